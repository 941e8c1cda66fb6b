/*
 * Handles keys for the confirm button of the delete-genre dialog. On a fresh key press, any arrow
 * key calls confirmarExcluirGeneroDialogFocar with false, and Enter, NumPadEnter or
 * DirectionCenter calls onConfirmar. Both cases consume the event. Key-ups, repeats and other keys
 * return false, so they are passed on.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class ConfirmarExcluirGeneroConfirmKeyHandler(
    private val onConfirmar: () -> Unit,
    private val simReq: FocusRequester,
    private val naoReq: FocusRequester
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Requiring repeatCount 0 makes a held key act only once, not on every auto-repeat.
        val down = event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount == 0
        if (!down) return false
        when (event.key) {
            Key.DirectionUp,
            Key.DirectionDown,
            Key.DirectionLeft,
            Key.DirectionRight -> {
                confirmarExcluirGeneroDialogFocar(simReq, naoReq, false)
                return true
            }
            Key.Enter,
            Key.NumPadEnter,
            Key.DirectionCenter -> {
                onConfirmar()
                return true
            }
        }
        return false
    }
}
