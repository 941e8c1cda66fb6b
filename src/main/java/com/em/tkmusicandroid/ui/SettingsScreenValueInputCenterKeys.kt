/*
 * Handles keys on the value dialog's text field as a key-event lambda. Confirm keys call
 * confirmar, Back calls onDismiss, and Down moves focus to the OK button. It also updates the
 * shared inputHasFocus and selectedBtn, so the dialog knows the field has lost focus and OK is
 * selected.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// Teclas do campo de texto: Enter confirma; Back fecha; ⮛ desce ao botão OK.
internal class SettingsScreenValueInputCenterKeys(
    private val confirmar: () -> Unit,
    private val okFocusReq: FocusRequester,
    private val onDismiss: () -> Unit,
    private val inputHasFocus: MutableState<Boolean>,
    private val selectedBtn: MutableIntState,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean =
        handleKey(keyEvent)

    private fun handleKey(event: KeyEvent): Boolean {
        // Only the first KeyDown is acted on. Key-up and auto-repeat events return false, so
        // holding Enter does not confirm over and over.
        if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) return false
        return when (event.key) {
            Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> { confirmar(); true }
            Key.Back -> { onDismiss(); true }
            Key.DirectionDown -> { inputHasFocus.value = false; selectedBtn.intValue = 0; okFocusReq.requestFocus(); true }
            else -> false
        }
    }
}
