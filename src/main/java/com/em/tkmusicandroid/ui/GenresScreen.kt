package com.em.tkmusicandroid.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.GenreEntity
import com.em.tkmusicandroid.data.MediaRules
import kotlinx.coroutines.delay

/**
 * The caller owns visibility: every close path (timer, backdrop tap, Left, FECHAR) only invokes
 * onClose, so the caller must stop composing this modal for it to disappear.
 */
@Composable
fun GenerosModal(
    app: TKMusicApp,
    onAllClick: () -> Unit,
    onGenreClick: (GenreEntity) -> Unit,
    onYoutubeClick: () -> Unit = {},
    onClose: () -> Unit,
) {
    val genres by app.repository.genres.collectAsState(emptyList())
    val reproduzirVideoYoutube = app.settings.reproduzirVideoYoutube
    val generoKaraoke = app.settings.generoKaraoke
    val todosRequester = remember { FocusRequester() }
    val containerRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    var selected by remember { mutableIntStateOf(0) }
    // Initialised at composition, so the inactivity timer is already running before any key is
    // pressed.
    var lastInteraction by remember { mutableLongStateOf(System.currentTimeMillis()) }

    // Order is the first karaoke genre (if any), then YouTube when enabled, then every non-karaoke
    // genre; karaoke genres after the first are dropped entirely because the filterNot below
    // removes them all.
    val itens = remember(genres, reproduzirVideoYoutube, generoKaraoke) {
        val karaoke = genres.filter { MediaRules.ehGeneroKaraoke(it.name, generoKaraoke) }
        buildList {
            karaoke.firstOrNull()?.let { add(ItemGenero.Karaoke(it)) }
            if (reproduzirVideoYoutube) {
                add(ItemGenero.Youtube)
            }
            genres
                .filterNot { genre -> karaoke.any { it.id == genre.id } }
                .forEach { add(ItemGenero.Outro(it)) }
        }
    }
    val total = itens.size + 2
    val tela = rememberEscalaTela()

    // Closes the modal after 10 s without interaction.
    LaunchedEffect(lastInteraction, genres.size) {
        delay(10_000)
        onClose()
    }
    // Tries to focus the "TODOS" item; if that never works, focuses the container instead.
    LaunchedEffect(Unit) {
        var focado = false
        repeat(40) {
            if (!focado) {
                focado = runCatching { todosRequester.requestFocus() }.isSuccess
            }
            withFrameNanos { }
        }
        if (focado) return@LaunchedEffect
        repeat(20) {
            runCatching { containerRequester.requestFocus() }
            withFrameNanos { }
        }
    }
    LaunchedEffect(genres.size) {
        if (selected > total - 1) {
            selected = 0
        }
    }

    // Acts as the dimmed backdrop and the focus fallback; because it uses onPreviewKeyEvent, it
    // sees each key before the focused row does.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x99000000))
            .pointerInput(Unit) { detectTapGestures(onTap = { onClose() }) }
            .focusRequester(containerRequester)
            .focusable()
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount > 0) {
                    // Key-up events and auto-repeats of a held key pass through unconsumed, so
                    // holding a direction neither repeats actions nor refreshes the timer.
                    return@onPreviewKeyEvent false
                }
                // Changing this key of the timer effect cancels its pending delay and starts a new
                // 10-second wait.
                lastInteraction = System.currentTimeMillis()
                when (event.key) {
                    // Up and Down are left unconsumed so the focus system moves between rows, and
                    // the rows' onFocus callbacks then update selected.
                    Key.DirectionDown -> false
                    Key.DirectionUp -> false
                    Key.DirectionRight -> true
                    Key.DirectionLeft -> { onClose(); true }
                    // Enter is handled here and consumed, so the focused row's clickable does not
                    // also fire; the action comes from selected rather than from which node has
                    // focus.
                    Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                        when (selected) {
                            total - 1 -> onClose()
                            0 -> onAllClick()
                            else -> itens.getOrNull(selected - 1)?.let { acionarItem(onYoutubeClick, onGenreClick, it) }
                        }
                        true
                    }
                    else -> false
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Surface(modifier = Modifier.fillMaxSize(0.70f).fillMaxWidth(0.60f), shape = RoundedCornerShape(16.dp), color = Color(0xE61E1E1E), border = BorderStroke(2.dp, Color(0xFFFF9800))) {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(14.dp))
                Text("GÊNEROS", modifier = Modifier.fillMaxWidth(), color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
                Text("SELECIONE O GÊNERO PARA NAVEGAR", modifier = Modifier.fillMaxWidth(), color = Color.White.copy(alpha = 0.9f), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(6.dp))
                // weight(1f) lets the list take the height left between the header and the FECHAR
                // button, scrolling when genres overflow.
                LazyColumn(
                    state = listState,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                ) {
                    item("todos") {
                        ModalGenreItem("TODOS", "Todas as mídias do sistema", selected == 0, todosRequester, onFocus = { selected = 0; lastInteraction = System.currentTimeMillis() }) { onAllClick() }
                    }
                    itemsIndexed(itens, key = { _, genero -> acaoKey(genero) }) { index, genero ->
                        val titulo = genero.genre?.name ?: "YOUTUBE"
                        // The title falls back to "YOUTUBE" when the item carries no genre; only
                        // the special items get a subtitle.
                        val subtitulo = when (genero) {
                            ItemGenero.Youtube -> "Reproduzir vídeos do YouTube"
                            is ItemGenero.Karaoke -> "Solte sua voz e divirta-se"
                            is ItemGenero.Outro -> null
                        }
                        ModalGenreItem(
                            label = titulo,
                            support = subtitulo,
                            selected = selected == index + 1,
                            onFocus = { selected = index + 1; lastInteraction = System.currentTimeMillis() },
                        ) { acionarItem(onYoutubeClick, onGenreClick, genero) }
                    }
                }
                Spacer(Modifier.height(10.dp))
                // Its focus listener sets selected to total - 1, which makes Enter close the modal
                // through the key handler.
                BrowseModalButton(
                    "FECHAR",
                    onClose,
                    selected = selected == total - 1,
                    modifier = Modifier.fillMaxWidth(0.5f).onFocusChanged { if (it.isFocused) { selected = total - 1; lastInteraction = System.currentTimeMillis() } },
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = tela.s(15f)),
                    padding = PaddingValues(12.dp, 8.dp),
                    container = Color(0x33FF9800),
                    content = Color(0xFFFF9800),
                    focusContainer = Color(0xFFFFB300),
                    focusContent = Color(0xFF1E1E1E),
                    focusBorder = Color(0xFFFF9800).copy(alpha = 0.9f),
                )
                Spacer(Modifier.height(14.dp))
            }
        }
    }
}

/**
 * Shared by row clicks and the Enter handler so both trigger the same callback; a Karaoke or Outro
 * item without a genre does nothing.
 */
private fun acionarItem(
    onYoutube: () -> Unit,
    onGenreClick: (GenreEntity) -> Unit,
    genero: ItemGenero,
) {
    when (genero) {
        ItemGenero.Youtube -> onYoutube()
        is ItemGenero.Karaoke -> genero.genre?.let(onGenreClick)
        is ItemGenero.Outro -> genero.genre?.let(onGenreClick)
    }
}

/**
 * The prefixes keep the same genre id from colliding between a karaoke and a regular row; these
 * keys must stay unique within the LazyColumn.
 */
private fun acaoKey(genero: ItemGenero): String = when (genero) {
    ItemGenero.Youtube -> "youtube"
    is ItemGenero.Karaoke -> "karaoke-${genero.genre?.id}"
    is ItemGenero.Outro -> "genero-${genero.genre?.id}"
}

@Composable private fun ModalGenreItem(label: String, support: String? = null, selected: Boolean, focusRequester: FocusRequester? = null, onFocus: () -> Unit = {}, onClick: () -> Unit) {
    // focusRequester and onFocusChanged sit before clickable so they attach to the focus target
    // that clickable provides.
    Surface(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 5.dp)
        .let { if (focusRequester != null) it.focusRequester(focusRequester) else it }
        .onFocusChanged { if (it.isFocused) onFocus() }
        .clickable { onClick() }, shape = RoundedCornerShape(50),
        color = if (selected) Color.White else Color(0x26FFFFFF),
        contentColor = if (selected) Color(0xFF00695C) else Color.White,
        border = BorderStroke(if (selected) 3.dp else 1.dp, if (selected) Color.White else Color.White.copy(alpha = 0.9f))) {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp), horizontalAlignment = Alignment.Start) {
            Text(label, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMedium)
            if (support != null) {
                Text(support, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
