/*
 * Key handler for the value dialog's OK button, passed wherever a (KeyEvent) -> Boolean is
 * expected. Up returns focus to the text field and shows the soft keyboard. Left or Right select
 * Cancelar by setting selectedBtn to 1 and focusing it. Confirm keys call confirmar and Back calls
 * onDismiss. Returning true consumes the key; returning false lets it propagate.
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
import androidx.compose.ui.platform.SoftwareKeyboardController

// Teclas do botão OK do ValueInputDialog: ⮙ volta ao campo, Enter confirma, ⮘/⮚ vai a Cancelar.
// `selectedBtn` 0 = OK, 1 = Cancelar.
internal class SettingsScreenValueInputKeys(
    private val focusReq: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val cancelFocusReq: FocusRequester,
    private val confirmar: () -> Unit,
    private val onDismiss: () -> Unit,
    private val inputHasFocus: MutableState<Boolean>,
    private val selectedBtn: MutableIntState,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean =
        handleKey(keyEvent)

    private fun handleKey(event: KeyEvent): Boolean {
        // Acts only on the first KeyDown. Key-up and held-key repeats (repeatCount above 0) return
        // false without being handled.
        if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) return false
        return when (event.key) {
            Key.DirectionUp -> {
                inputHasFocus.value = true
                focusReq.requestFocus()
                // keyboard may be null; focus still moves back to the field, but no keyboard is
                // shown.
                keyboard?.show()
                true
            }
            Key.DirectionLeft, Key.DirectionRight -> {
                selectedBtn.intValue = 1         // ⮘/⮚ passa o foco a Cancelar
                cancelFocusReq.requestFocus()
                true
            }
            Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> { confirmar(); true }
            Key.Back -> { onDismiss(); true }
            else -> false
        }
    }
}
