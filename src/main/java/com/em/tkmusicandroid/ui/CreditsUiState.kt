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

/**
 * Estado de UI para controlar a exibição da tela de Créditos.
 *
 * [show] exibe a tela de créditos e agenda o auto-ocultamento após [hideDelayMillis];
 * [dismiss] oculta imediatamente.
 */
class CreditsUiState {
    /**
     * Main dispatcher keeps flow writes and hideJob updates on the main thread; SupervisorJob
     * keeps one failed timer from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var hideJob: Job? = null

    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    /** Intervalo em ms até a tela de créditos se auto-ocultar. */
    private val hideDelayMillis = 3000L

    /**
     * Exibe a tela de créditos e (re)agenda o auto-ocultamento.
     * Uma nova chamada cancela o timer anterior antes de reagendar.
     */
    fun show() {
        _visible.value = true
        // Cancel before relaunching, or an earlier timer would hide newly shown credits before
        // their full three seconds.
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(hideDelayMillis)
            _visible.value = false
            // Runs only after an uncancelled delay, so it never clears a newer job.
            hideJob = null
        }
    }

    /**
     * Cancela o timer pendente e oculta os créditos imediatamente.
     */
    fun dismiss() {
        // Cancel before nulling, otherwise an orphaned timer could hide a later show early.
        hideJob?.cancel()
        hideJob = null
        _visible.value = false
    }
}
