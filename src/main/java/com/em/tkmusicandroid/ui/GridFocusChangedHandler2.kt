/*
 * Behaves the same as GridFocusChangedHandler. It bundles the modal flag and the focus-index
 * states so that each FocusState event becomes one onGridFocusChanged call.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState

/** Forwards grid container focus changes to the shared handler. */
private class GridFocusChangedHandler2(
    private val modalOpenState: State<Boolean>,
    private val focusedIndex: MutableIntState,
    private val restoreIndex: MutableIntState,
    private val awaitingHeaderReturn: MutableState<Boolean>,
    private val pendingFocus: MutableIntState,
) : (FocusState) -> Unit {
    override fun invoke(event: FocusState) {
        // The event is passed last. Every other argument is a state object captured when this
        // handler was built.
        onGridFocusChanged(
            modalOpenState,
            focusedIndex,
            restoreIndex,
            awaitingHeaderReturn,
            pendingFocus,
            event,
        )
    }
}
