/*
 * Holds the "now playing" overlay state as StateFlows, together with the time of the last
 * interaction. show() turns the overlay on. An interaction while it is on turns it off and, for
 * the next 600 ms, makes toqueBloqueado() return true for callers to check.
 */
package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TocandoAgoraUiState {

    private val _active = MutableStateFlow(false)
    val active: StateFlow<Boolean> = _active.asStateFlow()

    private val _lastInteraction = MutableStateFlow(System.currentTimeMillis())
    val lastInteraction: StateFlow<Long> = _lastInteraction.asStateFlow()

    /**
     * Timestamp (millis) até o qual o "tocando agora" deve ignorar novos toques.
     */
    private var bloqueioToqueAte: Long = 0L

    /**
     * While inactive, this only refreshes the timestamp and leaves any running block in place.
     */
    fun onInteraction() {
        _lastInteraction.value = System.currentTimeMillis()
        if (_active.value) {
            _active.value = false
            // Bloqueia novos toques por um curto intervalo.
            bloqueioToqueAte = System.currentTimeMillis() + DELAY_BLOQUEIO_TOQUE_MS
        }
    }

    fun toqueBloqueado(): Boolean = System.currentTimeMillis() < bloqueioToqueAte

    fun show() {
        _active.value = true
    }

    fun hide() {
        _active.value = false
    }

    companion object {
        const val DELAY_BLOQUEIO_TOQUE_MS = 600L
    }
}
