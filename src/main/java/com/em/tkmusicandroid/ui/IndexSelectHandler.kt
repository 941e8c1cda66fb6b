package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Records the focused index unless a modal is open or focus tracking is suppressed. */
internal class IndexSelectHandler(
    private val modalOpenState: State<Boolean>,
    private val suppressFocus: MutableState<Boolean>,
    private val focusedIndex: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // While a modal is open or after a click, focus events leave the recorded index unchanged.
        if (!modalOpenState.value && !suppressFocus.value) {
            focusedIndex.intValue = index
        }
    }
}
