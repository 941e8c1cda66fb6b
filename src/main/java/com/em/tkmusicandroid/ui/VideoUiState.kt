/*
 * Tracks whether video is mini or full and when the last interaction happened. Every mode change
 * is explicit and starts from MINI. idleTimeoutMs is stored, but none of this class's own methods
 * read it.
 */
package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VideoUiState(val idleTimeoutMs: Long = 10_000L) {

    private val _mode = MutableStateFlow(VideoMode.MINI)
    val mode: StateFlow<VideoMode> = _mode.asStateFlow()

    private val _lastInteraction = MutableStateFlow(System.currentTimeMillis())
    val lastInteraction: StateFlow<Long> = _lastInteraction.asStateFlow()

    val isFull: Boolean get() = _mode.value == VideoMode.FULL

    fun noteInteraction() {
        _lastInteraction.value = System.currentTimeMillis()
    }

    /**
     * Unlike noteInteraction, this also drops FULL back to MINI.
     */
    fun onInteraction() {
        noteInteraction()
        if (_mode.value == VideoMode.FULL) {
            _mode.value = VideoMode.MINI
        }
    }

    fun showFull() {
        _mode.value = VideoMode.FULL
    }

    fun showMini() {
        _mode.value = VideoMode.MINI
    }

    fun reset() {
        _mode.value = VideoMode.MINI
    }
}
