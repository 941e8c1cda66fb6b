/*
 * Tracks whether the queue preview is shown and when the user last interacted; any interaction
 * records the time and hides the preview, while show and hide leave the timestamp alone.
 */
package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FilaPreviewUiState {
    private val _active = MutableStateFlow(false)
    val active: StateFlow<Boolean> = _active.asStateFlow()

    private val _lastInteraction = MutableStateFlow(System.currentTimeMillis())
    val lastInteraction: StateFlow<Long> = _lastInteraction.asStateFlow()

    fun onInteraction() {
        _lastInteraction.value = System.currentTimeMillis()
        if (_active.value) _active.value = false
    }

    fun show() { _active.value = true }
    fun hide() { _active.value = false }
}
