/*
 * Draws one video cell: a 16:9 thumbnail box and a title of up to two lines. The cell is
 * highlighted when the caller marks it focused. It reports its own index through setFocused when
 * it gains focus, and passes the video to onClick when clicked. Focus is taken through the
 * requester found for its index in the shared map, and cells cannot take focus while a modal is
 * open.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.data.YoutubeTrack

/** Célula de um vídeo do YouTube na grade, no molde do AlbumItem. */
@Composable
fun YoutubeVideoItem(
    video: YoutubeTrack,
    index: Int,
    focused: Boolean,
    modalOpen: Boolean,
    requesters: Map<Int, FocusRequester>,
    setFocused: (Int) -> Unit,
    onClick: (YoutubeTrack) -> Unit,
    width: Dp,
) {
    // When the map has no requester for this index, a local one is used, so the focusRequester
    // modifier always has one. The screen cannot reach that local requester.
    val requester = requesters[index] ?: remember { FocusRequester() }
    // produceState restarts when the thumbnail URL changes. The value stays null for a blank URL,
    // a failed load or a null bitmap, and the dark placeholder box is shown instead.
    val thumb by produceState<ImageBitmap?>(null, video.thumbnail) {
        value = if (video.thumbnail.isBlank()) null
        else runCatching { loadCoverBitmap(video.thumbnail)?.asImageBitmap() }.getOrNull()
    }
    // canFocus is false while a modal is open, so D-pad moves cannot land on cells behind it.
    // onFocusChanged is what keeps the screen's focusedIndex in step with the cell that actually
    // has focus.
    Column(
        modifier = Modifier
            .then(if (width != Dp.Unspecified) Modifier.width(width) else Modifier)
            .focusRequester(requester)
            .focusProperties { canFocus = !modalOpen }
            .onFocusChanged { if (it.isFocused) setFocused(index) }
            .then(
                if (focused) Modifier
                    .background(Color(0x4DFF9800), RoundedCornerShape(10.dp))
                    .border(4.dp, Color(0xFFFFC107), RoundedCornerShape(10.dp))
                else Modifier,
            )
            .clickable { onClick(video) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 16:9 ratio keeps every cell the same height whether or not its thumbnail has
        // loaded.
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)).background(Color(0xFF2A2A2A))) {
            thumb?.let { Image(it, video.title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        }
        // Long titles are cut to two lines with an ellipsis, so cells in a row stay aligned.
        Text(
            text = video.title,
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
            color = if (focused) Color(0xFFFFC107) else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (focused) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
