/*
 * Handles D-pad and remote key presses on the search input screen, moving a shared highlight index
 * between the text field (0) and two buttons below it (1 and 2). Only fresh key-down events are
 * acted on, and each one refreshes the lastInteraction timestamp. Enter on the field or on the
 * first button goes through confirmarInput, which either searches the trimmed text or warns and
 * puts focus back on the field. Enter on the second button and Back both call onClose.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

internal class PesquisaInputKeyHandler(
    private val onClose: () -> Unit,
    private val lastInteraction: MutableLongState,
    private val selected: MutableIntState,
    private val context: Context,
    private val keyboard: SoftwareKeyboardController?,
    private val onSearch: (String) -> Unit,
    private val campo: MutableState<TextFieldValue>,
    private val fieldRequester: FocusRequester,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Key-up events and auto-repeats return false so they pass on to other handlers, and a
        // held key cannot cycle the highlight.
        if (event.type != KeyEventType.KeyDown || nativeEvent.repeatCount > 0) return false
        // Every fresh key-down counts as interaction, even one that ends in the else branch and is
        // not consumed.
        lastInteraction.longValue = System.currentTimeMillis()
        return when (event.key) {
            // Down from the field (0) or from button 2 goes to 1, and from 1 goes to 2, so
            // repeated presses alternate between the buttons.
            Key.DirectionDown -> {
                // Selection 0 is the text field; 1 and 2 are the buttons below it
                selected.intValue = if (selected.intValue == 1) 2 else 1
                true
            }
            Key.DirectionUp -> {
                // Up always returns to the field, whichever button was highlighted.
                selected.intValue = 0
                true
            }
            // Left and Right swap the two buttons. On the field they return false, so the event
            // stays available to the text field.
            Key.DirectionLeft, Key.DirectionRight -> when (selected.intValue) {
                1 -> {
                    selected.intValue = 2
                    true
                }
                2 -> {
                    selected.intValue = 1
                    true
                }
                else -> false
            }
            Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                when (selected.intValue) {
                    // Both the field and the first button confirm the query.
                    1, 0 -> confirmarInput(context, keyboard, onSearch, campo, selected, lastInteraction, fieldRequester)
                    2 -> onClose()
                }
                // Enter is consumed even when the selection is outside 0..2 and nothing runs.
                true
            }
            Key.Back -> {
                onClose()
                true
            }
            else -> false
        }
    }
}

/**
 * Confirms the input: a blank (trimmed) query only warns and returns the highlight to the field;
 * otherwise the trimmed text is searched.
 */
internal fun confirmarInput(
    context: Context,
    keyboard: SoftwareKeyboardController?,
    onSearch: (String) -> Unit,
    campo: MutableState<TextFieldValue>,
    selected: MutableIntState,
    lastInteraction: MutableLongState,
    fieldRequester: FocusRequester,
) {
    // Trimming makes whitespace-only input count as blank, and "  rock " is searched as "rock".
    val value = campo.value.text.trim()
    if (value.isEmpty()) {
        Toast.makeText(context, "Digite o que deseja pesquisar.", Toast.LENGTH_SHORT).show()
        selected.intValue = 0
        lastInteraction.longValue = System.currentTimeMillis()
        // requestFocus throws when the requester is not attached to a composable. The failure is
        // swallowed so that the warning and the keyboard still appear.
        runCatching { fieldRequester.requestFocus() }
        keyboard?.show()
    } else {
        onSearch(value)
    }
}
