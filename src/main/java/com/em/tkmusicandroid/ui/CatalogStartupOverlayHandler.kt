package com.em.tkmusicandroid.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Consome os toques sobre o overlay de inicialização do catálogo,
 * impedindo cliques nos elementos compostos por baixo.
 */
internal val CatalogStartupOverlayHandler = PointerInputEventHandler { detectTapGestures { } }
