/*
 * Holds an open flag, starting false, as a read-only StateFlow; abrir sets it true and fechar sets
 * it false.
 */
package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RecolhimentoUiState {
    private val _active = MutableStateFlow(false)
    val active: StateFlow<Boolean> = _active
    fun abrir() { _active.value = true }
    fun fechar() { _active.value = false }
}
