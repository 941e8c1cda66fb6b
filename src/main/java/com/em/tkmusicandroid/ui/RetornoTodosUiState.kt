/*
 * Exposes, read-only, the wall-clock time in milliseconds of the latest interaction. It starts at
 * construction time, and onInteraction sets it to the current time.
 */
package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RetornoTodosUiState {
    private val _lastInteraction = MutableStateFlow(System.currentTimeMillis())
    val lastInteraction: StateFlow<Long> = _lastInteraction.asStateFlow()

    fun onInteraction() {
        _lastInteraction.value = System.currentTimeMillis()
    }
}
