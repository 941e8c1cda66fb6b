/*
 * Wraps registrarInteracao on one MutableLongState as a reusable no-argument callback object.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableLongState

private class RegistrarInteracao4(private val interacao: MutableLongState) : () -> Unit {
    override fun invoke() {
        registrarInteracao(interacao)
    }
}
