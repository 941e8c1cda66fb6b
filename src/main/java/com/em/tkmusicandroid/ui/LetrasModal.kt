/*
 * Shows a dimmed full-screen overlay for choosing the first character of album names in the
 * current genre, driven mainly by D-pad keys. LetrasModal loads the distinct sort keys once and
 * keeps a selected index and a close-mode flag in remembered state. It renders the keys as a
 * horizontal row with a close button below. Left and right move the index with wraparound, down
 * and up switch between the row and the close button, and center or enter either reports the
 * chosen key through onChar or closes. Each handled key press, and the arrival of the loaded list,
 * restarts a ten-second timer that closes the overlay.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.MediaRules
import kotlinx.coroutines.delay

@Composable
fun LetrasModal(
    app: TKMusicApp, onChar: (String) -> Unit, onClose: () -> Unit
) {
    // Target of the focus-retry loop below, attached to the outer Box so its key handler receives
    // events.
    val focus = remember { FocusRequester() }
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // Empty until the load effect finishes; while empty the row is replaced by a message and every
    // navigation branch is skipped.
    val letras = remember { mutableStateOf(listOf<String>()) }
    // Index into letras; it is only changed by modulo arithmetic against the list size, so it
    // stays in range once the list is non-empty.
    val letterIndex = remember { mutableIntStateOf(0) }
    // True when the close button is highlighted; the row then shows no selected key and confirm
    // closes instead of choosing.
    val closeMode = remember { mutableStateOf(false) }
    // Read only as the key of the timeout effect, so writing a new time cancels the pending delay
    // and starts a fresh ten seconds.
    val interactionAt = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val scale = rememberEscalaTela()
    // Closes the modal after 10 seconds without interaction
    androidx.compose.runtime.LaunchedEffect(interactionAt.longValue, letras.value) { delay(10_000); onClose() }

    LaunchedEffect(Unit) {
        // Trims each album name, takes its first character and passes it through
        // MediaRules.chaveOrdenacao; blank results are dropped and names sharing a key appear
        // once, in sorted order.
        letras.value = app.repository.albumsNow(app.currentGenre.genreId.value).map {
            MediaRules.chaveOrdenacao(it.name.trim().take(1))
        }.filter { it.isNotEmpty() }.distinct().sorted()
    }
    // Retries taking focus over the first frames so key events reach the modal
    LaunchedEffect(Unit) { repeat(20) { runCatching { focus.requestFocus() }; withFrameNanos { } } }
    // Scrolls the row so the newly selected key is visible; runCatching keeps a failed or
    // cancelled scroll from propagating.
    LaunchedEffect(letterIndex.intValue) {
        if (!closeMode.value && letras.value.isNotEmpty()) runCatching { listState.animateScrollToItem(letterIndex.intValue) }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .pointerInput(Unit) {
                // A tap that reaches the backdrop, not consumed by a clickable child, closes the
                // overlay.
                detectTapGestures(onTap = { onClose() })
            }
            .focusRequester(focus).focusable().onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount > 0) {
                    return@onPreviewKeyEvent false
                }
                // Every first KeyDown counts as interaction, including keys that fall through to
                // else.
                interactionAt.longValue = System.currentTimeMillis()
                when (event.key) {
                    Key.DirectionRight -> {
                        if (!closeMode.value && letras.value.isNotEmpty()) letterIndex.intValue =
                            (letterIndex.intValue + 1) % letras.value.size
                        true
                    }

                    Key.DirectionLeft -> {
                        if (!closeMode.value && letras.value.isNotEmpty()) letterIndex.intValue =
                            (letterIndex.intValue - 1 + letras.value.size) % letras.value.size
                        true
                    }

                    Key.DirectionDown -> {
                        // Down and up only toggle the mode and leave letterIndex unchanged, so
                        // returning to the row restores the previous key.
                        closeMode.value = true; true
                    }

                    Key.DirectionUp -> {
                        closeMode.value = false; true
                    }

                    Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> {
                        // With an empty list, confirm closes even outside close mode.
                        if (!closeMode.value && letras.value.isNotEmpty()) onChar(letras.value[letterIndex.intValue]) else onClose()
                        true
                    }

                    Key.Back -> {
                        onClose(); true
                    }

                    else -> false
                }
            }, contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(.86f),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xE61E1E1E),
            border = BorderStroke(2.dp, Color(0xFFFF9800))
        ) {
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("POR LETRAS", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                Text(
                    text = "SELECIONE O PRIMEIRO CARACTERE",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.White.copy(alpha = .9f),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(16.dp))

                if (letras.value.isEmpty()) {
                    Text(
                        text = "NENHUM ÁLBUM NESTE GÊNERO",
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    LazyRow(
                        Modifier.fillMaxWidth(), state = listState,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        contentPadding = PaddingValues(horizontal = 4.dp)
                    ) {
                        // Keys are unique because the list was made distinct, which LazyRow
                        // requires of item keys.
                        items(letras.value, key = { it }) { s ->
                            val focused = !closeMode.value && s == letras.value[letterIndex.intValue]
                            LetraButton(s, focused) { onChar(s) }
                        }
                    }
                }

                Spacer(Modifier.height(16.dp))
                // The button's highlight follows closeMode, mirroring the confirm branch in the
                // key handler.
                BrowseModalButton(
                    text = "FECHAR", onClick = onClose, selected = closeMode.value,
                    modifier = Modifier.fillMaxWidth(.5f),
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = scale.s(15f)),
                    padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    Color(0x33FF9800),
                    Color(0xFFFF9800),
                    Color(0xFFFFB300),
                    Color(0xFF1E1E1E),
                    Color(0xFFFF9800).copy(alpha = .9f),
                )
            }
        }
    }

}

/**
 * Draws one key as a pill; selected gives a white fill, teal text and a thicker border, and a
 * click calls onClick regardless of the keyboard selection.
 */
@Composable private fun LetraButton(label: String, selected: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(50),
        color = if(selected) Color.White else Color(0x26FFFFFF),
        contentColor = if(selected) Color(0xFF00695C) else Color.White,
        border = BorderStroke(if(selected) 3.dp else 1.dp, if(selected) Color.White else Color.White.copy(.9f))
    ) { Text(label, Modifier.width(64.dp).padding(vertical=12.dp), fontWeight=FontWeight.Bold, textAlign=TextAlign.Center, style=MaterialTheme.typography.titleMedium) }
}
