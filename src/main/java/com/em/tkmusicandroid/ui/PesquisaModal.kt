/*
 * Two full-screen Compose dialogs drive media search. PesquisaInputModal collects a query and
 * hands it to onSearch. PesquisaResultadoModal runs repository.search for that query within the
 * current genre, sorts the hits by title and lets the user enqueue tracks while it stays open.
 * Each dialog keeps its selection index, field value and last-interaction time in raw MutableState
 * holders that are also delegated to local vars, so the key handler, confirmarInput and
 * PesquisaResultadoItem read and write the same state the UI renders. A LaunchedEffect keyed on
 * the last-interaction time closes a dialog after a quiet period, and focus is taken by retrying
 * requestFocus once per frame.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.AlbumEntity
import com.em.tkmusicandroid.data.TrackEntity
import com.em.tkmusicandroid.data.ordenarPorNome

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders the query dialog. The selection index decides which element is active, and the shared
 * holders are passed by reference to PesquisaInputKeyHandler and confirmarInput, so key events and
 * the PESQUISAR button can both confirm, move selection or close.
 */
@Composable
fun PesquisaInputModal(
    app: TKMusicApp,
    onSearch: (String) -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The value is held as a TextFieldValue, so cursor and selection survive edits and the full
    // value is handed on through campo. It starts as empty text with the cursor at position zero.
    val campo = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    var query by campo
    val selecionado = remember { mutableIntStateOf(0) }
    // Selection starts at 0, so the text field is the active element when the dialog opens.
    var activeButton by selecionado // 0 = campo, 1 = pesquisar, 2 = fechar
    // Initialised to the composition time, and every interaction writes a fresh value here.
    val ultimaInteracao = remember { mutableLongStateOf(System.currentTimeMillis()) }
    var lastInteractionMs by ultimaInteracao
    val tela = rememberEscalaTela()

    // Each write to lastInteractionMs changes the key, which cancels the pending delay and starts
    // a new 60-second one. For example, a keystroke at 10 s moves the close to 70 s; with no
    // further input, onClose runs then.
    LaunchedEffect(lastInteractionMs) {
        delay(60_000)
        onClose()
    }

    // The field's FocusRequester may not be attached in the first frame, and requestFocus throws
    // until it is. runCatching absorbs that, and withFrameNanos waits one frame between attempts.
    // The loop always runs all 20 frames before the soft keyboard is shown.
    LaunchedEffect(Unit) {
        repeat(20) {
            runCatching { focusRequester.requestFocus() }
            withFrameNanos { }
        }
        keyboardController?.show()
    }

    // Runs whenever the selection changes. Returning to the field (0) refocuses it and reopens the
    // keyboard, while selecting either button (1 or 2) hides the keyboard.
    LaunchedEffect(activeButton) {
        if (activeButton == 0) {
            runCatching { focusRequester.requestFocus() }
            keyboardController?.show()
        } else {
            keyboardController?.hide()
        }
    }

    // A tap on the dimmed backdrop closes the modal. Keys go through PesquisaInputKeyHandler.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .pointerInput(Unit) { detectTapGestures(onTap = { onClose() }) }
            .focusable()
            .onPreviewKeyEvent(
                PesquisaInputKeyHandler(onClose, ultimaInteracao, selecionado, context, keyboardController, onSearch, campo, focusRequester)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The panel is 90% of the width, capped at tela.w(600f). Its own tap detector consumes
        // taps inside it, so they only refresh the inactivity timer and never reach the backdrop's
        // close handler.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = tela.w(600f))
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { lastInteractionMs = System.currentTimeMillis() })
                },
            shape = RoundedCornerShape(16.dp),
            color = Color(0xE61E1E1E),
            border = BorderStroke(2.dp, Color(0xFFFF9800))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "PESQUISA DE MÍDIAS",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )

                // onValueChange stores the whole TextFieldValue and refreshes the timer.
                // onFocusChanged refreshes it on both gaining and losing focus.
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        query = it
                        lastInteractionMs = System.currentTimeMillis()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { lastInteractionMs = System.currentTimeMillis() },
                    placeholder = { Text("Digite o que deseja pesquisar") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        activeButton = 1
                        keyboardController?.hide()
                        lastInteractionMs = System.currentTimeMillis()
                    }),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedContainerColor = Color(0x33FFFFFF),
                        unfocusedContainerColor = Color(0x26FFFFFF),
                        cursorColor = Color.White,
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.White.copy(alpha = 0.8f)
                    )
                )

                // Both buttons take equal width through weight(1f). Their highlight comes only
                // from activeButton, not from actual focus.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Passes the same state holders the key handler gets, so a tap and a key
                    // confirmation go through the one confirmarInput path.
                    BrowseModalButton(
                        "PESQUISAR",
                        { confirmarInput(context, keyboardController, onSearch, campo, selecionado, ultimaInteracao, focusRequester) },
                        activeButton == 1,
                        Modifier.weight(1f)
                    )
                    // Closes directly without touching the selection or timer state.
                    BrowseModalButton(
                        "FECHAR",
                        { onClose() },
                        activeButton == 2,
                        Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Renders the results dialog. Here selectedIndex 0 is FECHAR and n > 0 is the n-th sorted track,
 * or the NOVA PESQUISA button when the list is empty. The key handler and each list item share the
 * selecionado and ultimaInteracao holders with this function.
 */
@Composable
fun PesquisaResultadoModal(
    app: TKMusicApp,
    query: String,
    onClose: () -> Unit,
    onNovaPesquisa: () -> Unit
) {
    // The genre list starts empty, so currentGenreName is "" and the genre line is hidden until
    // the flow emits a genre matching currentGenreId.
    val currentGenreId by app.currentGenre.genreId.collectAsState()
    val genres by app.repository.genresWithCount.collectAsState(initial = emptyList())
    // Recomputed only when the id or the list changes. An id with no matching genre also yields
    // "", via orEmpty.
    val currentGenreName = remember(currentGenreId, genres) {
        genres.firstOrNull { it.genreId == currentGenreId }?.name.orEmpty()
    }
    // Results are filtered by both the query and the current genre. Because the initial value is
    // an empty list, the first frames show the empty state and NOVA PESQUISA until the flow emits.
    val results by app.repository
        .search(query, currentGenreId)
        .collectAsState(initial = emptyList())
    // The list is sorted by title through ordenarPorNome. All indexing below, including
    // selectedIndex, the key handler and the items, refers to this sorted list, not to results.
    val resultadosOrdenados = remember(results) { ordenarPorNome(results) { it.title } }

    val context = LocalContext.current
    // Starts at 1, so the first track is current. With no results, 1 highlights NOVA PESQUISA
    // instead.
    val selecionado = remember { mutableIntStateOf(1) }
    var selectedIndex by selecionado // 0 = fechar, >0 = item
    val ultimaInteracao = remember { mutableLongStateOf(System.currentTimeMillis()) }
    var lastInteractionMs by ultimaInteracao
    var initialFocusApplied by remember { mutableStateOf(false) }
    // Maps track ids to FocusRequesters. The map is handed to every PesquisaResultadoItem, and the
    // initial-focus loop looks up the first track's id in it.
    val itemRequesters = remember { mutableMapOf<Long, FocusRequester>() }
    // enqueue launches its jobs in this scope, which is tied to the composition. The jobs are
    // cancelled when the dialog leaves composition.
    val keepFocusCoroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val closeRequester = remember { FocusRequester() }
    val novaPesquisaRequester = remember { FocusRequester() }
    var selectedAlbum by remember { mutableStateOf<AlbumEntity?>(null) }
    val tela = rememberEscalaTela()

    // Same inactivity close as the input dialog, but after 30 seconds.
    LaunchedEffect(lastInteractionMs) {
        delay(30_000)
        onClose()
    }

    // Maps the selection to a track. Index 0 (FECHAR) gives getOrNull(-1), and an index past the
    // end also gives null; either way the album header is hidden.
    val currentTrack = resultadosOrdenados.getOrNull(selectedIndex - 1)

    // Keyed on the emptiness flag, so it runs at start and again whenever the list switches
    // between empty and non-empty. initialFocusApplied limits the focus jump to the first time
    // results appear. Each frame it checks whether the first item has registered a requester and
    // accepted focus, returning on success and giving up after 60 frames.
    LaunchedEffect(resultadosOrdenados.isNotEmpty()) {
        if (resultadosOrdenados.isEmpty() || initialFocusApplied) return@LaunchedEffect
        initialFocusApplied = true
        selectedIndex = 1
        repeat(60) {
            val firstRequester = resultadosOrdenados.getOrNull(0)?.id?.let { itemRequesters[it] }
            if (firstRequester != null && runCatching { firstRequester.requestFocus() }.isSuccess) {
                return@LaunchedEffect
            }
            withFrameNanos { }
        }
    }

    // Up to 40 per-frame attempts to focus NOVA PESQUISA. The button exists only while the list is
    // empty, so attempts fail (isSuccess false) whenever its requester is not attached.
    LaunchedEffect(Unit) {
        repeat(40) {
            if (runCatching { novaPesquisaRequester.requestFocus() }.isSuccess) {
                return@LaunchedEffect
            }
            withFrameNanos { }
        }
    }

    // Reloads the album whenever the current track's id changes. A null track or a null albumId
    // clears selectedAlbum, so the header falls back to the track title.
    LaunchedEffect(currentTrack?.id) {
        val albumId = currentTrack?.albumId
        selectedAlbum = if (albumId == null) {
            null
        } else {
            app.repository.albumById(albumId)
        }
    }

    // Wraps the call to enqueuePesquisaResultado in a launched coroutine, so the key handler and
    // items can call enqueue synchronously. Enqueuing never closes the dialog.
    val enqueue: (TrackEntity) -> Unit = { track ->
        keepFocusCoroutineScope.launch { enqueuePesquisaResultado(app, track) }
    }

    // There is no focusable() here, so preview key events only arrive while focus sits on a
    // descendant such as a list item, FECHAR or NOVA PESQUISA. That is why the focus effects above
    // matter.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .pointerInput(Unit) { detectTapGestures(onTap = { onClose() }) }
            // Enter on FECHAR closes, with no results starts a new search, otherwise enqueues the
            // selected track and the modal stays open; Left and Back close.
            .onPreviewKeyEvent(
                PesquisaResultadoKeyHandler(onClose, resultadosOrdenados, onNovaPesquisa, ultimaInteracao, selecionado, enqueue)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The panel is capped at tela.w(820f) wide and 82% of the height. Taps inside it are
        // consumed and only refresh the timer.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = tela.w(820f))
                .fillMaxHeight(0.82f)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { lastInteractionMs = System.currentTimeMillis() })
                },
            shape = RoundedCornerShape(16.dp),
            color = Color(0xE61E1E1E),
            border = BorderStroke(2.dp, Color(0xFFFF9800))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title column takes the remaining width, while the close button sits in a
                // fixed 105.dp box on the right.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            "RESULTADOS DA PESQUISA",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        // Chooses singular only for exactly one hit, so zero results reads "0
                        // RESULTADOS".
                        Text(
                            text = if (resultadosOrdenados.size == 1) {
                                "1 RESULTADO ENCONTRADO PELO TERMO: \"$query\""
                            } else {
                                "${resultadosOrdenados.size} RESULTADOS ENCONTRADOS PELO TERMO: \"$query\""
                            },
                            color = Color.White.copy(alpha = 0.7f),
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Shown only once a genre name has been resolved, so it tells the user
                        // that the search was limited to that genre.
                        if (currentGenreName.isNotEmpty()) {
                            Text(
                                text = "SOMENTE NO GÊNERO: ${currentGenreName.uppercase()}",
                                color = Color(0xFFFF9800),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                    // Focus and selection stay in sync here: whenever FECHAR gains focus, for
                    // example by directional navigation, selectedIndex becomes 0 and the timer is
                    // refreshed.
                    Box(modifier = Modifier.width(105.dp), contentAlignment = Alignment.TopStart) {
                        BrowseModalButton(
                            "FECHAR",
                            onClose,
                            selectedIndex == 0,
                            Modifier
                                .focusRequester(closeRequester)
                                .onFocusChanged { if (it.isFocused) { selectedIndex = 0; lastInteractionMs = System.currentTimeMillis() } },
                            MaterialTheme.typography.titleLarge.copy(fontSize = tela.s(15f)),
                            PaddingValues(horizontal = 16.dp, vertical = 10.dp)
                        )
                    }
                }
                Text(
                    text = "USE A TECLA DA ESQUERDA PARA FECHAR.",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFFFEB3B),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelSmall
                )

                HorizontalDivider(
                    modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                    color = Color.White.copy(alpha = 0.2f)
                )

                // Header for the selected track. The album name falls back to the track title
                // while the album is loading or when the track has none.
                if (currentTrack != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The cover path is null until albumById returns, which also happens for
                        // tracks without an album.
                        CoverImage(
                            selectedAlbum?.coverPath,
                            Modifier
                                .size(56.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            128,
                            "Capa do album"
                        )
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = "ÁLBUM",
                                color = Color(0xFFFFB300),
                                fontSize = tela.s(9f),
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.labelSmall
                            )
                            Text(
                                text = (selectedAlbum?.name ?: currentTrack.title).uppercase(),
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Text(
                                text = currentTrack.title.uppercase(),
                                color = Color.White.copy(alpha = 0.7f),
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    HorizontalDivider(color = Color.White.copy(alpha = 0.2f))
                }

                // With no results, EmptyState fills the remaining height and NOVA PESQUISA is
                // offered. Focusing that button sets selectedIndex to 1, the same value the key
                // handler treats as the new-search target.
                if (resultadosOrdenados.isEmpty()) {
                    EmptyState(
                        Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        "Nada encontrado."
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(modifier = Modifier.width(220.dp), contentAlignment = Alignment.TopStart) {
                            BrowseModalButton(
                                "NOVA PESQUISA",
                                onNovaPesquisa,
                                selectedIndex == 1,
                                Modifier
                                    .focusRequester(novaPesquisaRequester)
                                    .onFocusChanged {
                                        if (it.isFocused) {
                                            selectedIndex = 1
                                            lastInteractionMs = System.currentTimeMillis()
                                        }
                                    }
                            )
                        }
                    }
                } else {
                    // Items are keyed by track id, so each item's state and registered
                    // FocusRequester follow its track when the sorted list changes. Ids must be
                    // unique, because LazyColumn rejects duplicate keys.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 8.dp)
                    ) {
                        // PesquisaResultadoItem returns a function that is called with the track's
                        // position in the sorted list. That position is the selection index minus
                        // one that the rest of the dialog uses.
                        items(
                            resultadosOrdenados,
                            key = { track -> track.id }
                        ) { track ->
                            PesquisaResultadoItem(
                                resultadosOrdenados, currentTrack, itemRequesters, resultadosOrdenados,
                                enqueue, selecionado, ultimaInteracao, tela
                            )(resultadosOrdenados.indexOf(track))
                        }
                    }
                }
            }
        }
    }
}
