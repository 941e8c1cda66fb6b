/*
 * Shows an album's tracks as a dimmed full-screen overlay that can be driven by D-pad keys or
 * touch, and that closes itself after ten seconds without interaction. The track list comes from a
 * repository flow, where null means still loading. Key presses, list scrolling and callbacks from
 * each TrackItem all update one shared lastInteraction timestamp, and every update restarts the
 * auto-close timer. Once tracks arrive, focus is moved to the first track through a FocusRequester
 * map that is shared with TrackItem. Two helpers map a track to an icon and a label, checking for
 * karaoke before the media type.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.em.tkmusicandroid.R
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.AlbumEntity
import com.em.tkmusicandroid.data.MediaRules
import com.em.tkmusicandroid.data.TrackEntity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AlbumTracksModal(
    app: TKMusicApp,
    album: AlbumEntity,
    onClose: () -> Unit,
) {
    // The initial value is null rather than an empty list, so loading can be told apart from an
    // album with no tracks.
    val tracks by app.repository.tracks(album.id).collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This map is keyed by track id and passed to every TrackItem; the initial-focus effect reads
    // the first track's entry from it.
    val requesters = remember { mutableMapOf<Long, FocusRequester>() }
    // A value of -1 means no track has focus yet; the initial-focus effect only acts while this is
    // negative.
    var focusedTrackId by remember { mutableStateOf(-1L) }
    var lastInteraction by remember { mutableLongStateOf(System.currentTimeMillis()) }
    val listState = rememberLazyListState()
    val tela = rememberEscalaTela()

    // Any change to either key cancels and relaunches this effect, so onClose runs only after a
    // full 10 000 ms with no new interaction. While tracks is still null no timer runs, so a slow
    // load never closes the modal.
    LaunchedEffect(lastInteraction, tracks) {
        if (tracks != null) {
            delay(10_000)
            onClose()
        }
    }

    // The snapshotFlow emits whenever the scroll flag, first index or offset changes. This means
    // scrolling, including scrolling caused by focus moving down the list, counts as interaction.
    LaunchedEffect(listState) {
        snapshotFlow {
            Triple(
                listState.isScrollInProgress,
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
            )
        }.collect { lastInteraction = System.currentTimeMillis() }
    }

    LaunchedEffect(tracks) {
        val current = tracks ?: return@LaunchedEffect
        if (current.isEmpty() || focusedTrackId >= 0) return@LaunchedEffect
        val firstId = current.first().id
        // The first item's requester may not exist or be attached until the LazyColumn has
        // composed it. The loop therefore retries once per frame, up to 20 times. A missing entry
        // yields null and simply waits for the next frame. A throwing requestFocus is caught by
        // runCatching, and the first success ends the effect.
        repeat(20) {
            requesters[firstId]?.runCatching { requestFocus() }?.onSuccess { return@LaunchedEffect }
            withFrameNanos { }
        }
    }

    // The enqueue runs in the composition's coroutine scope, so the suspending call does not block
    // the click handler, and it is cancelled if the modal leaves composition.
    val onEnqueue: (TrackEntity) -> Unit = { track ->
        scope.launch { enqueueTrack(app, track, album) }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .pointerInput(Unit) { detectTapGestures { onClose() } }
            .focusable()
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) {
                    // Every key-down resets the timer, including keys that are not handled here.
                    // Because this is a preview handler, it runs before the focused child sees the
                    // key.
                    lastInteraction = System.currentTimeMillis()
                    when (event.key) {
                        // Left is consumed to close the modal even when focus is inside the list.
                        // Every other key returns false, so D-pad navigation still reaches the
                        // tracks.
                        Key.DirectionLeft -> { onClose(); true }
                        else -> false
                    }
                } else {
                    false
                }
            }
    ) {
        Surface(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = tela.d(2f), bottom = tela.d(2f))
                .fillMaxWidth(0.92f)
                .fillMaxHeight(),
            shape = RoundedCornerShape(24.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 8.dp,
        ) {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CoverImage(
                        album.coverPath,
                        Modifier.size(120.dp).clip(RoundedCornerShape(12.dp)),
                        256,
                        contentDescription = "Capa do album",
                    )
                    Column(Modifier.weight(1f).padding(start = 16.dp)) {
                        Text(album.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, maxLines = 2)
                        Text("${album.trackCount} faixas", modifier = Modifier.padding(top = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // This focus flag is local to the close button and only selects its
                            // colours and border width.
                            var focused by remember { mutableStateOf(false) }
                            Surface(
                                modifier = Modifier
                                    .onFocusChanged { focused = it.isFocused }
                                    .clickable(onClick = onClose),
                                shape = RoundedCornerShape(10.dp),
                                color = if (focused) Color(0xFFB2DFDB) else Color(0x1A00695C),
                                contentColor = if (focused) Color(0xFF004D40) else Color(0xFF00695C),
                                border = BorderStroke(if (focused) 2.dp else 1.dp, if (focused) Color(0xFF00695C) else Color(0x6600695C)),
                            ) {
                                Box(modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), contentAlignment = Alignment.Center) {
                                    Text("FECHAR", fontSize = tela.s(8.8f))
                                }
                            }
                        }
                        Text(
                            "Pressione tecla Esquerda para fechar.".uppercase(),
                            modifier = Modifier.padding(top = 2.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = tela.s(8f)),
                        )
                    }
                }
                HorizontalDivider(Modifier.padding(top = 12.dp, bottom = 8.dp))
                // The delegated tracks property is copied to a local value so the null and empty
                // checks can smart-cast it.
                val trackList = tracks
                when {
                    trackList == null -> LoadingState(Modifier.weight(1f).fillMaxWidth(), "Carregando faixas...")
                    trackList.isEmpty() -> EmptyState(Modifier.weight(1f).fillMaxWidth(), "Nenhuma faixa neste álbum.")
                    else -> LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 8.dp),
                    ) {
                        // Keying items by track id keeps each row's state and focus attached to
                        // the same track when the list updates.
                        items(trackList.size, key = { trackList[it].id }) { idx ->
                            val track = trackList[idx]
                            // Interactions reported by a row reset the same timestamp that drives
                            // the auto-close timer.
                            TrackItem(track, requesters, onEnqueue, tela, focusedTrackId = focusedTrackId, onInteraction = { lastInteraction = System.currentTimeMillis() })
                        }
                    }
                }
            }
        }
    }
}

/**
 * The karaoke check on the path comes first, so a karaoke file gets the mic icon whatever its
 * mediaType. Any mediaType other than "AUDIO", including an unexpected one, falls through to the
 * video icon.
 */
fun trackIcon(track: TrackEntity): Int {
    return when {
        MediaRules.isKaraoke(track.path) -> R.drawable.ico_mic
        track.mediaType == "AUDIO" -> R.drawable.ico_music
        else -> R.drawable.ico_video
    }
}

/**
 * This uses the same branch order as trackIcon, so a track's label and icon always agree: for
 * example, a karaoke path with mediaType "AUDIO" gives "Karaokê" and the mic icon.
 */
fun trackKind(track: TrackEntity): String {
    return when {
        MediaRules.isKaraoke(track.path) -> "Karaokê"
        track.mediaType == "AUDIO" -> "Áudio"
        else -> "Vídeo"
    }
}
