/*
 * Renders one lazy grid cell. It takes the video at the cell's index in items, finds that video's
 * position in the full videos list, and draws a YoutubeVideoItem that is marked focused when that
 * position equals the shared focused index. Focus changes go through a remembered
 * FocusOnIndexHandler, and clicks go through a remembered TrackClickHandler.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp

import com.em.tkmusicandroid.data.YoutubeTrack

class VideoGridItemContent(
    private val items: List<YoutubeTrack>,
    private val videos: List<YoutubeTrack>,
    private val modalOpen: Boolean,
    private val requesters: Map<Int, FocusRequester>,
    private val modalOpenState: State<Boolean>,
    private val focusedIndex: MutableIntState,
    private val onTrackClick: (YoutubeTrack) -> Unit,
    private val suppressFocus: MutableState<Boolean>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val video = items[index]
        // Position of the video in the full list, used for focus tracking
        val globalIndex = videos.indexOf(video)
        val focused = focusedIndex.intValue == globalIndex
        // suppressFocus is not a remember key, so a new suppressFocus object keeps the earlier
        // handler.
        val setFocused = remember(modalOpenState, focusedIndex) {
            FocusOnIndexHandler(
                modalOpenState,
                suppressFocus,
                focusedIndex
            )
        }
        val onClick = remember(onTrackClick) { TrackClickHandler(onTrackClick) }
        YoutubeVideoItem(
            video = video,
            index = globalIndex,
            focused = focused,
            modalOpen = modalOpen,
            requesters = requesters,
            setFocused = setFocused,
            onClick = onClick,
            Dp.Unspecified
        )
    }
}
