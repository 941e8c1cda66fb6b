/*
 * Key handler for the value dialog's Cancelar button, mirroring the OK button handler. Up returns
 * to the text field and shows the soft keyboard, and Left or Right set selectedBtn to 0 and focus
 * OK. Both the confirm keys and Back call onDismiss, so nothing is saved from this button.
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

// Teclas do botão Cancelar: ⮙ volta ao campo, Enter fecha sem salvar, ⮘/⮚ vai a OK.
internal class SettingsScreenValueInputOkKeys(
    private val focusReq: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val okFocusReq: FocusRequester,
    private val onDismiss: () -> Unit,
    private val inputHasFocus: MutableState<Boolean>,
    private val selectedBtn: MutableIntState,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean =
        handleKey(keyEvent)

    private fun handleKey(event: KeyEvent): Boolean {
        // Same filter as the other dialog handlers: only the initial KeyDown is handled, so a held
        // direction key moves focus just once.
        if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) return false
        return when (event.key) {
            Key.DirectionUp -> {
                inputHasFocus.value = true       // ⮙ volta ao campo de texto
                focusReq.requestFocus()
                keyboard?.show()
                true
            }
            Key.DirectionLeft, Key.DirectionRight -> {
                selectedBtn.intValue = 0         // ⮘/⮚ passa o foco a OK
                okFocusReq.requestFocus()
                true
            }
            // Enter on Cancelar closes the dialog without confirming, since this handler is given
            // no confirmar callback.
            Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> { onDismiss(); true }
            Key.Back -> { onDismiss(); true }
            else -> false
        }
    }
}
