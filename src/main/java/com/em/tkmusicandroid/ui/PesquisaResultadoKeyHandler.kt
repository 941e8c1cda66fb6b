/*
 * Handles key presses on the search results list. The shared sel index is 0 for the close button
 * and 1 onward for results. Up and Down are left to the focus system, while Left and Back close
 * the list. Enter closes, starts a new search when there are no results, or passes the result at
 * sel - 1 to enqueue.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.em.tkmusicandroid.data.TrackEntity

internal class PesquisaResultadoKeyHandler(
    private val onClose: () -> Unit,
    private val results: List<TrackEntity>,
    private val onNovaPesquisa: () -> Unit,
    private val lastInteraction: MutableLongState,
    private val sel: MutableIntState,
    private val enqueue: (TrackEntity) -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Key-up events and auto-repeats are ignored, so holding Enter cannot enqueue a track
        // several times.
        if (event.type != KeyEventType.KeyDown || nativeEvent.repeatCount > 0) return false
        lastInteraction.longValue = System.currentTimeMillis()
        return when (event.key) {
            Key.DirectionLeft -> {
                onClose()
                true
            }
            // Vertical navigation is left to the focus system
            Key.DirectionUp, Key.DirectionDown -> false
            // For example, sel 3 enqueues results[2]. A sel beyond the list gives null from
            // getOrNull, and nothing happens.
            Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                // Selection 0 is the close button; results start at 1
                when {
                    sel.intValue == 0 -> onClose()
                    // With an empty list, Enter on any non-zero selection opens a new search.
                    results.isEmpty() -> onNovaPesquisa()
                    else -> results.getOrNull(sel.intValue - 1)?.let(enqueue)
                }
                // Enter is consumed in every branch, including the case where nothing was
                // enqueued.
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
