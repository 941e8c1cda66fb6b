package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Posição visual (1-based) no catálogo filtrado + total filtrado.
 * `selected == 0` significa fora da lista (filtro).
 */
class BrowsePosUiState {
    private val _selected = MutableStateFlow(0)
    val selected: StateFlow<Int> = _selected

    private val _total = MutableStateFlow(0)
    val total: StateFlow<Int> = _total

    fun set(index0Based: Int, total: Int) {
        // Turns a 0-based index into a 1-based position. Index 0 with total 10 gives 1; index -1
        // or total 0 gives 0.
        _selected.value = if (total > 0 && index0Based >= 0) index0Based + 1 else 0
        _total.value = total
    }
}
