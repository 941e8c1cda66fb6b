/*
 * Stores a newly focused index into the shared focusedIndex state, but only while no modal is open
 * and focus suppression is off; otherwise the call is ignored.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class FocusOnIndexHandler(
    private val modalOpenState: State<Boolean>,
    private val suppressFocus: MutableState<Boolean>,
    private val focusedIndex: MutableIntState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (!modalOpenState.value && !suppressFocus.value) {
            focusedIndex.intValue = index
        }
    }
}
