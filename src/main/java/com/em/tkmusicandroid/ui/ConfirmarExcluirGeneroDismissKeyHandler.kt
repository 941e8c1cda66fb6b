/*
 * Mirrors the confirm handler for the dismiss button. Arrow keys call
 * confirmarExcluirGeneroDialogFocar with true, and Enter, NumPadEnter or DirectionCenter calls
 * onDismiss. Only fresh key presses are consumed, and everything else returns false.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class ConfirmarExcluirGeneroDismissKeyHandler(
    private val onDismiss: () -> Unit,
    private val simReq: FocusRequester,
    private val naoReq: FocusRequester
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Auto-repeated presses have a nonzero repeatCount and are ignored, so holding Enter
        // dismisses only once.
        val down = event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount == 0
        if (!down) return false
        when (event.key) {
            Key.DirectionUp,
            Key.DirectionDown,
            Key.DirectionLeft,
            Key.DirectionRight -> {
                confirmarExcluirGeneroDialogFocar(simReq, naoReq, true)
                return true
            }
            Key.Enter,
            Key.NumPadEnter,
            Key.DirectionCenter -> {
                onDismiss()
                return true
            }
        }
        return false
    }
}
