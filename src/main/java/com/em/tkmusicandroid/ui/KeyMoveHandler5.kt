/*
 * Handles D-pad key events for a list of videos. Each left or right key down calls move with a
 * step of -1 or +1, together with the focusedIndex and pendingFocus state holders.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import com.em.tkmusicandroid.data.YoutubeTrack

// Moves the focus one video left or right on D-pad key down.
internal class KeyMoveHandler5(
    private val videos: List<YoutubeTrack>,
    private val focusedIndex: MutableIntState,
    private val pendingFocus: MutableIntState
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Key up is filtered out so a single press never steps twice.
        if (keyEvent.type != KeyEventType.KeyDown) {
            return false
        }
        // Any key other than Left or Right returns false.
        return when (keyEvent.key) {
            Key.DirectionRight -> {
                move(videos, focusedIndex, pendingFocus, 1)
                true
            }
            Key.DirectionLeft -> {
                move(videos, focusedIndex, pendingFocus, -1)
                true
            }
            else -> false
        }
    }
}
