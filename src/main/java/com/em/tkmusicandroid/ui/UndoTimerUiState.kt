package com.em.tkmusicandroid.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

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

    private var desfazerPendente: CompletableDeferred<Unit>? = null

    private val _mensagem = MutableStateFlow<String?>(null)
    /** Texto da remoção que ainda pode ser desfeita; null no undo da mídia recém-enfileirada. */
    val mensagem: StateFlow<String?> = _mensagem

    /**
     * Shows the countdown with [message] for [undoWindowMs]. Returns true (after calling [onUndo])
     * when [desfazer] came first, false when the time ran out.
     */
    suspend fun awaitTimeoutOrUndo(undoWindowMs: Long, message: String, onUndo: () -> Unit): Boolean {
        val pedido = CompletableDeferred<Unit>()
        desfazerPendente?.cancel()
        desfazerPendente = pedido
        _mensagem.value = message
        // The countdown runs as a child of the caller, so it ends with it.
        start(((undoWindowMs + 999) / 1000).toInt(), CoroutineScope(currentCoroutineContext()))
        try {
            val desfeito = withTimeoutOrNull(undoWindowMs) { pedido.await() } != null
            if (desfeito) onUndo()
            return desfeito
        } finally {
            if (desfazerPendente === pedido) {
                desfazerPendente = null
                _mensagem.value = null
                cancel()
            }
        }
    }

    /** Desfaz a remoção pendente de [awaitTimeoutOrUndo]. */
    fun desfazer() {
        desfazerPendente?.complete(Unit)
    }
}
