/*
 * Shows a volume indicator that hides itself three seconds after the latest show() call. Each
 * show() cancels the pending hide and schedules a new one on this object's own Main-dispatcher
 * scope. dismiss() hides it at once.
 */
package com.em.tkmusicandroid.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VolumeUiState {

    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    private val _volume = MutableStateFlow(0)
    val volume: StateFlow<Int> = _volume.asStateFlow()

    /**
     * SupervisorJob stops a failed hide coroutine from cancelling the scope, and nothing here ever
     * cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var hideJob: Job? = null

    fun show(volume: Int) {
        _volume.value = volume
        _visible.value = true
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(3_000)
            _visible.value = false
            hideJob = null
        }
    }

    fun dismiss() {
        hideJob?.cancel()
        hideJob = null
        _visible.value = false
    }
}
