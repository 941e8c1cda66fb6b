package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableState

internal suspend fun boolSettingGuardedToggle(
    verificando: MutableState<Boolean>,
    onToggle: suspend () -> Boolean,
    current: MutableState<Boolean>,
) {
    verificando.value = true
    // Any failure while checking counts as a refusal to toggle.
    val ok = try {
        onToggle()
    } catch (t: Throwable) {
        false
    }
    // Reached on every path, because any throw from onToggle becomes false instead of propagating.
    verificando.value = false
    if (ok) {
        current.value = !current.value
    }
}
