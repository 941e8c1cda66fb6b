/*
 * Renders a remote-driven search screen: the text field's query feeds a repository search flow,
 * and matches appear as focusable cards that play their track when clicked. Focus is moved by
 * code. The field gets focus and the soft keyboard on first composition, and the first result gets
 * focus when results arrive. The column's key handler sends Down and Up from the field to the
 * first result or the back button. A map of per-track FocusRequesters, filled as cards compose,
 * links these steps. Key presses and focus gains refresh an activity timestamp, and 45 seconds
 * without one calls onBack.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(app: TKMusicApp, onBack: () -> Unit) {
    var query by remember { mutableStateOf("") }
    // Results start as an empty list until the flow emits, so an empty list can mean either that
    // nothing has loaded yet or that nothing matched.
    val results by app.repository.search(query).collectAsState(initial = emptyList())
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current

    // requester do campo de pesquisa (autofoco) via FocusRequester + Show keyboard
    val queryRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Maps each track id to its card's FocusRequester, filled by getOrPut when the card composes;
    // nothing here removes entries, so ids of tracks no longer listed stay in the map.
    val resultFocus = remember { mutableMapOf<Long, FocusRequester>() }
    // -1 means no result card has gained focus yet; once one has, the auto-focus effect below no
    // longer moves focus when results change.
    var lastFocusedTrackId by remember { mutableStateOf(-1L) }
    var isFieldFocused by remember { mutableStateOf(false) }
    var lastActivityAt by remember { mutableLongStateOf(System.currentTimeMillis()) }
    val backFocus = remember { FocusRequester() }

    // auto-voltar após 45s sem interação
    LaunchedEffect(lastActivityAt, query) {
        // The effect is keyed on lastActivityAt and query, so typing or any refresh of the
        // timestamp cancels this wait and starts a new 45_000 ms one.
        delay(45_000)
        onBack()
    }

    LaunchedEffect(Unit) {
        // Primeiro garante o foco no campo
        queryRequester.requestFocus()
        // Waits one frame so the focus request is applied before the keyboard is shown.
        withFrameNanos {}
        keyboard?.show()
    }
    // Foca o primeiro resultado, tentando por até 20 frames até o item estar composto
    LaunchedEffect(results) {
        // Runs for each new results list, but only until some card has been focused by the user or
        // by this effect.
        if (results.isEmpty() || lastFocusedTrackId >= 0) return@LaunchedEffect
        val first = results.first()
        // If the first card's requester appears on, say, the third frame, requestFocus succeeds
        // there and the effect returns; after 20 frames without success it gives up without error.
        repeat(20) { i ->
            val r = resultFocus[first.id]
            if (r != null) {
                // requestFocus throws if the requester is not yet attached to a composed node, so
                // a failure just means trying again next frame.
                val ok = runCatching { r.requestFocus() }.isSuccess
                if (ok) return@LaunchedEffect
            }
            withFrameNanos {}
        }
    }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Pesquisa") },
            navigationIcon = { TkTextBtn(onBack, Modifier.focusRequester(backFocus)) { Text("Voltar") } },
        )
    }) { pv ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(pv)
                .onPreviewKeyEvent { ev ->
                    if (ev.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                    val key = ev.key
                    
                    // Bloqueia navegação inferior PLAY_PAUSE
                    if (key == Key.MediaPlayPause) return@onPreviewKeyEvent true
                    
                    // Only key-down events other than play/pause reach this point, so key-up
                    // events and the blocked key do not count as activity.
                    lastActivityAt = System.currentTimeMillis()
                    
                    // Do campo de pesquisa: baixo vai ao primeiro resultado, cima ao botão Voltar
                    if (isFieldFocused && key == Key.DirectionDown) {
                        // With no results the event is not consumed, so default focus movement
                        // handles Down.
                        val first = results.firstOrNull() ?: return@onPreviewKeyEvent false
                        // Focus is requested a frame later in a coroutine, while returning true
                        // below stops the default focus search from also moving focus.
                        scope.launch {
                            withFrameNanos {}
                            runCatching { resultFocus[first.id]?.requestFocus() }
                        }
                        return@onPreviewKeyEvent true
                    }
                    
                    if (isFieldFocused && key == Key.DirectionUp) {
                        backFocus.requestFocus()
                        return@onPreviewKeyEvent true
                    }
                    
                    // Every other key passes on to the focused child and the default handling.
                    false
                },
        ) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .focusRequester(queryRequester)
                    .onFocusChanged { 
                        // Tracked here because the key handler on the parent column cannot tell by
                        // itself whether the field holds focus.
                        isFieldFocused = it.isFocused
                        if (it.isFocused) lastActivityAt = System.currentTimeMillis()
                    },
                label = { Text("Digite e use o teclado do controle") },
                singleLine = true,
            )
            // A query of only whitespace counts as blank and shows the prompt, whatever the
            // results hold.
            if (query.isBlank()) {
                EmptyState(
                    Modifier.fillMaxSize(),
                    "Digite para buscar no catálogo.",
                )
            } else if (results.isEmpty()) {
                EmptyState(Modifier.fillMaxSize(), "Nada encontrado.")
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    // Keying by id keeps each card's state and its requester tied to the same
                    // track when the list changes; ids must be unique, or LazyColumn throws.
                    items(results, key = { it.id }) { item ->
                        TkCard(
                            onClick = { app.player.playTrack(item) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .focusRequester(resultFocus.getOrPut(item.id) { FocusRequester() })
                                .onTvNavigation(
                                    app = app,
                                    onTrackClick = { single -> app.player.playTrack(single) }
                                )
                                .onFocusChanged {
                                    // Setting this id also stops the first-result auto-focus from
                                    // running on later result lists.
                                    if (it.isFocused) {
                                        lastFocusedTrackId = item.id
                                        lastActivityAt = System.currentTimeMillis()
                                    }
                                },
                        ) {
                            Text(item.title, fontWeight = FontWeight.Bold, color = Color.White)
                            Text(item.source, color = Color.LightGray)
                        }
                    }
                }
            }
        }
    }
}
