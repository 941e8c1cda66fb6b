/*
 * Renders one row of a lazy track list as a Material list item that feeds focus and clicks into
 * shared state. The invoke function looks up the track by index and keeps one FocusRequester per
 * track id in the shared map. When a row gains focus, it writes its id into focusedId and stamps
 * lastInteraction. Each row compares focusedId with its own id to decide whether to draw a border,
 * and a click starts playback through the app.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.TrackEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 搜索结果曲目行，处理焦点与点击。
internal class SearchTrackItem(
    private val items: List<TrackEntity>,
    private val requesters: MutableMap<Long, FocusRequester>,
    private val coroutineScope: CoroutineScope,
    private val app: TKMusicApp,
    private val focusedId: MutableState<Long>,
    private val lastInteraction: MutableLongState
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val track = items[index]
        // getOrPut keeps one requester per track id, so recomposition reuses the stored entry
        // instead of replacing it.
        val requester = requesters.getOrPut(track.id) { FocusRequester() }
        val content: @Composable () -> Unit = {
            Text(track.title)
        }
        val focusModifier = Modifier.focusRequester(requester).onFocusChanged { state ->
            if (state.isFocused) {
                focusedId.value = track.id
                // Stored as epoch milliseconds from the system clock.
                lastInteraction.longValue = System.currentTimeMillis()
            }
        }
        // 当前获得焦点的曲目加边框高亮
        val borderModifier = if (focusedId.value == track.id) {
            Modifier.border(
                2.dp,
                MaterialTheme.colorScheme.primary,
                RoundedCornerShape(8.dp)
            )
        } else Modifier
        ListItem(
            headlineContent = content,
            modifier = focusModifier.then(borderModifier)
                .clickable {
                    // Playback is started in a coroutine on the supplied scope, so the click
                    // handler returns at once.
                    coroutineScope.launch {
                        app.playTrack(track)
                    }
                }
        )
        HorizontalDivider()
    }
}
