package com.em.tkmusicandroid.ui

import androidx.compose.foundation.ScrollState

// Sobe o scroll até o topo (y = 0) quando um controle ganha o foco.
internal suspend fun revealTopoAoFocar(scrollState: ScrollState) {
    // Suspends until the animation finishes or another scroll interrupts it.
    scrollState.animateScrollTo(0)
}
