/*
 * Shows YouTube search results as a focusable grid of videos. It loads the saved search on first
 * entry, loads the next page when focus reaches the last cell, and opens YoutubeSearchModal to
 * start a new search. Focus is driven by two index states: focusedIndex records the cell that has
 * focus, and pendingFocus asks an effect to scroll to a cell and focus it. That effect uses the
 * FocusRequester map filled when the cell content is built. Choosing a video enqueues it in a
 * coroutine on the screen's scope.
 */
package com.em.tkmusicandroid.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.YoutubeTrack
import com.em.tkmusicandroid.data.YoutubeUiState
import kotlinx.coroutines.launch

/**
 * Tela do YouTube (rota "youtube"): a grade dos vídeos da pesquisa (app.youtube.state), o botão
 * PESQUISAR NO YOUTUBE (YoutubeSearchModal) e a próxima página ao focar o último vídeo.
 * Escolher um vídeo o enfileira (enqueueYoutubeVideo).
 */
@Composable
fun YoutubeScreen(app: TKMusicApp, modalOpen: Boolean, onBack: () -> Unit) {
    // These four flows come from app.youtube, so the header, the grid, the paging line and the
    // paging error redraw whenever the loader changes them.
    val estado by app.youtube.state.collectAsState()
    val query by app.youtube.queryAtual.collectAsState()
    val carregandoMais by app.youtube.loadingMore.collectAsState()
    val erroMais by app.youtube.erroCarregarMais.collectAsState()
    val scope = rememberCoroutineScope()
    var pesquisando by remember { mutableStateOf(false) }
    // Every state other than Ready gives an empty list, so the effects below treat loading and
    // error states as having no videos.
    val videos = (estado as? YoutubeUiState.Ready)?.videos.orEmpty()
    // The map is keyed by grid index and kept across recompositions. Entries are only added
    // through getOrPut and never removed.
    val requesters = remember { mutableMapOf<Int, FocusRequester>() }
    // -1 means no video has focus.
    val focusedIndex = remember { mutableIntStateOf(-1) }
    // -1 means no focus request is waiting. The effect keyed on this value resets it to -1 when it
    // finishes.
    val pendingFocus = remember { mutableIntStateOf(-1) }
    val suppressFocus = remember { mutableStateOf(false) }
    // Built through rememberUpdatedState, so lambdas created earlier still read the current modal
    // flag rather than the one captured when they were made.
    val modalState = rememberUpdatedState(modalOpen || pesquisando)
    val gridState = rememberLazyGridState()
    BackHandler(onBack = onBack)

    // Ao entrar, recarrega a última pesquisa salva (sem pesquisa: MSG_SEM_PESQUISA).
    LaunchedEffect(Unit) {
        if (estado is YoutubeUiState.Idle) app.youtube.carregar(app.settings.tempoMaximoVideoYoutube)
    }
    // Nova lista: foca o 1º vídeo, ou mantém o vídeo focado.
    LaunchedEffect(videos) {
        // A non-empty list gives lastIndex >= 0, so coerceIn is valid. For example, -1 after a new
        // search becomes 0 (the first video), and 7 against a 5-video list becomes 4.
        if (videos.isEmpty()) focusedIndex.intValue = -1
        else pendingFocus.intValue = focusedIndex.intValue.coerceIn(0, videos.lastIndex)
    }
    // Foco no último vídeo: pede a próxima página.
    LaunchedEffect(focusedIndex.intValue, videos.size) {
        // videos.size is a key, so the effect runs again after a page is appended. With 20 videos,
        // focus on 19 loads a page; at 40 videos, 19 is no longer last and nothing more is
        // requested.
        if (focusedIndex.intValue == videos.lastIndex && app.youtube.podeCarregarMais) {
            app.youtube.carregarMais(app.settings.tempoMaximoVideoYoutube)
        }
    }
    // Rola até o vídeo pedido e tenta o foco por até 20 quadros.
    LaunchedEffect(pendingFocus.intValue) {
        val idx = pendingFocus.intValue
        if (idx < 0) return@LaunchedEffect
        // Scrolls only when the target cell is not visible, so a visible cell gets focus without
        // the grid moving.
        if (gridState.layoutInfo.visibleItemsInfo.none { it.index == idx }) gridState.animateScrollToItem(idx)
        repeat(20) {
            // The requester may not exist yet or may not be attached until the cell is composed.
            // runCatching absorbs the throw, and withFrameNanos waits one frame before retrying.
            if (requesters[idx]?.runCatching { requestFocus() }?.isSuccess == true) {
                pendingFocus.intValue = -1
                return@LaunchedEffect
            }
            withFrameNanos { }
        }
        // The request is cleared even after 20 failed frames, so a later request for the same
        // index changes the key and restarts the effect.
        pendingFocus.intValue = -1
    }

    // The cell content is rebuilt only when the list or either modal flag changes. A requester is
    // first created for every index so the focus effect can find one.
    val conteudo = remember(videos, modalOpen, pesquisando) {
        videos.indices.forEach { requesters.getOrPut(it) { FocusRequester() } }
        VideoGridItemContent(videos, videos, modalOpen || pesquisando, requesters, modalState, focusedIndex,
            { v -> scope.launch { enqueueYoutubeVideo(app, v) } }, suppressFocus)
    }

    MaterialTheme(colorScheme = darkColorScheme()) {
    Box(Modifier.fillMaxSize().background(Color(0xFF1E1E1E))) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("YOUTUBE", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Text(query, Modifier.weight(1f).padding(horizontal = 16.dp), color = Color(0xFFFFC107))
                // Only sets pesquisando. Both the modal below and the cells' modal flag follow it.
                TkTextBtn({ pesquisando = true }) { Text("PESQUISAR NO YOUTUBE") }
                TkTextBtn(onBack) { Text("VOLTAR") }
            }
            // Idle is shown as loading because the first effect starts a load whenever the state
            // is Idle.
            when (val e = estado) {
                is YoutubeUiState.Idle, is YoutubeUiState.Loading ->
                    LoadingState(Modifier.weight(1f).fillMaxWidth(), "Carregando vídeos...")
                is YoutubeUiState.Erro -> EmptyState(Modifier.weight(1f).fillMaxWidth(), e.mensagem)
                is YoutubeUiState.Ready -> LazyVerticalGrid(
                    columns = GridCells.Adaptive(240.dp),
                    modifier = Modifier.weight(1f).fillMaxWidth()
                        .onPreviewKeyEvent(KeyMoveHandler4(videos, focusedIndex, pendingFocus)),
                    state = gridState,
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Cells are keyed by videoId, so they keep their identity and remembered state
                    // when a page is appended after them.
                    items(
                        videos.size,
                        key = ItemsKeyLookup({ (it as YoutubeTrack).videoId }, videos),
                        contentType = ItemsContentTypeLookup(ItemsDefaultKey, videos),
                    ) { i -> conteudo(this, i) }
                }
            }
            // Both paging lines sit below the grid, so the grid keeps its place while a page loads
            // or fails.
            if (carregandoMais) Text("Carregando mais vídeos...", Modifier.padding(8.dp), color = Color.White)
            erroMais?.let { Text(it, Modifier.padding(8.dp), color = Color(0xFFFF8A80)) }
        }
        if (pesquisando) {
            // Resetting focusedIndex to -1 makes the list effect coerce it to 0, so the new
            // results open with the first video focused.
            YoutubeSearchModal(app, onSearch = { q ->
                pesquisando = false
                focusedIndex.intValue = -1
                app.youtube.carregar(app.settings.tempoMaximoVideoYoutube, q)
            }, onClose = { pesquisando = false })
        }
    }
    }
}
