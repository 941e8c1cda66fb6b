/*
 * Works the same as KeyNavigationHandler. A key-down of right or left clears focus suppression and
 * calls move with +1 or -1 over albums, focusedIndex and pendingFocus. Any other key or event type
 * is reported as not consumed.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import com.em.tkmusicandroid.data.AlbumEntity

/** Moves grid focus one album left or right on D-pad key presses. */
private class KeyNavigationHandler2(
    private val suppressFocus: MutableState<Boolean>,
    private val albums: List<AlbumEntity>,
    private val focusedIndex: MutableIntState,
    private val pendingFocus: MutableIntState,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up and other event types skip the when block, so each press moves only once.
        if (event.type == KeyEventType.KeyDown) {
            when (event.key) {
                Key.DirectionRight -> {
                    // Turns index recording in IndexSelectHandler back on, because an earlier
                    // click may have left suppression set.
                    suppressFocus.value = false
                    move(albums, focusedIndex, pendingFocus, 1)
                    return true
                }
                Key.DirectionLeft -> {
                    suppressFocus.value = false
                    move(albums, focusedIndex, pendingFocus, -1)
                    return true
                }
            }
        }
        // False means not consumed, so the event keeps travelling to other handlers.
        return false
    }
}
