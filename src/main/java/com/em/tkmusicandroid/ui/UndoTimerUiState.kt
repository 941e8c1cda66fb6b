package com.em.tkmusicandroid.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Estado compartilhado do timer de desfazer.
 */
class UndoTimerUiState {
    private var timerJob: Job? = null
    private var generation: Long = 0L

    private val _active = MutableStateFlow(false)
    val active: StateFlow<Boolean> = _active

    private val _remainingSeconds = MutableStateFlow(0)
    val remainingSeconds: StateFlow<Int> = _remainingSeconds

    fun start(durationSeconds: Int, scope: kotlinx.coroutines.CoroutineScope) {
        timerJob?.cancel()
        // Bumping generation marks the cancelled job as stale, so its finally block cannot clear
        // the state of this newer timer.
        generation++
        val myGeneration = generation
        _active.value = true
        _remainingSeconds.value = durationSeconds
        // One tick per second: a duration of 3 clears after about 3 s. A duration of 0 or less
        // skips the loop and clears at once.
        timerJob = scope.launch(Dispatchers.Main) {
            try {
                while (_remainingSeconds.value > 0) {
                    kotlinx.coroutines.delay(1000)
                    // Checked again after the delay so the count never goes below zero.
                    if (_remainingSeconds.value > 0) _remainingSeconds.value = _remainingSeconds.value - 1
                }
            } finally {
                // Só limpa o estado se nenhum timer mais novo foi iniciado ou cancelado.
                if (myGeneration == generation) {
                    _active.value = false
                    _remainingSeconds.value = 0
                }
            }
        }
    }

    fun cancel() {
        // Bumped before cancelling so the old job's finally leaves the state alone. The state is
        // cleared directly here instead.
        generation++
        timerJob?.cancel()
        timerJob = null
        _active.value = false
        _remainingSeconds.value = 0
    }

    fun isActive(): Boolean = _active.value
}
