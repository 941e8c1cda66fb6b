/*
 * Keeps the shared selection in step with focus. When a result row gains focus, sel becomes its
 * 1-based position and the interaction time is refreshed.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.focus.FocusState
import com.em.tkmusicandroid.data.TrackEntity

internal class ResultadoFocusListener(
    private val results: List<TrackEntity>,
    private val track: TrackEntity,
    private val sel: MutableIntState,
    private val lastInteraction: MutableLongState,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // indexOf matches by equality and takes the first match. A track not found gives -1,
            // and sel becomes 0, the close button's index.
            sel.intValue = results.indexOf(track) + 1
            lastInteraction.longValue = System.currentTimeMillis()
        }
    }
}
