/*
 * Keeps three observable values, active, score and revealed, that move through a spin, reveal and
 * dismiss cycle. Only the three methods change them, and readers collect the read-only StateFlow
 * views.
 */
package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Estado de exibição do sorteio de nota do karaokê.
 */
class KaraokeScoreUiState {
    private val _active = MutableStateFlow(false)
    val active: StateFlow<Boolean> = _active.asStateFlow()

    private val _score = MutableStateFlow<Int?>(null)
    val score: StateFlow<Int?> = _score.asStateFlow()

    private val _revealed = MutableStateFlow(false)
    val revealed: StateFlow<Boolean> = _revealed.asStateFlow()

    /** Inicia o sorteio: ativo, ainda sem nota revelada. */
    fun showSpin() {
        _active.value = true
        _revealed.value = false
        _score.value = null
    }

    /**
     * Does not touch active, so calling it without showSpin first leaves the state revealed but
     * inactive.
     */
    fun reveal(value: Int) {
        _score.value = value
        _revealed.value = true
    }

    /**
     * Puts all three values back to the same state as a fresh instance.
     */
    fun dismiss() {
        _active.value = false
        _score.value = null
        _revealed.value = false
    }
}
