/*
 * Shows the music catalog's albums, either all of them or only one genre's, as a scrollable grid
 * or as a single centred horizontal row that is driven by remote keys and focus. Albums come from
 * a repository flow, are optionally stripped of karaoke entries and sorted by name, and are then
 * rendered as AlbumItem cards. Focus moves through shared int states: several effects and the key
 * handlers write a target index into pendingFocus, and one effect scrolls to that item and
 * requests focus on it. Letter-jump and demo-highlight requests arrive as app-level flows and are
 * cleared after use, and a "locating letter" card covers any jump that needs a scroll.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.withFrameNanos

import com.em.tkmusicandroid.R
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.AlbumEntity
import com.em.tkmusicandroid.data.MediaRules
import com.em.tkmusicandroid.data.ordenarPorNome

import kotlinx.coroutines.delay

/** Tema escuro da tela de ÁLBUNS */
private val AlbunsDark = darkColorScheme(
    primary = Color(0xFF00BFA5),
    onPrimary = Color(0xFF00201A),
    secondary = Color(0xFF80CBC4),
    background = Color(0xFF1E1E1E),
    onBackground = Color(0xFFE1E3E5),
    surface = Color(0xFF1E1E1E),
    onSurface = Color(0xFFE1E3E5),
    onSurfaceVariant = Color(0xFF9E9E9E),
)

/**
 * Tela de ÁLBUNS.
 * - genreId == null → raiz: todos os álbuns.
 * - genreId != null → álbuns de um gênero, com o nome do gênero no topo.
 */
@Composable
fun AlbumsScreen(
    app: TKMusicApp,
    genreId: Long?,
    genreName: String,
    onBack: () -> Unit,
    onAlbumClick: (AlbumEntity) -> Unit,
    /** Oculta os álbuns de karaokê */
    ocultarAlbunsKaraoke: Boolean = false,
    /** Modal aberto por cima da tela: os itens deixam de receber foco */
    modalOpen: Boolean = false,
    /** Espaço livre abaixo da grade/lista */
    footerHeight: Dp = 0.dp,
) {
    // Sem gênero → tela raiz
    val isRoot = genreId == null
    // null até o repositório emitir a primeira lista
    val albums by remember(genreId) {
        // The flow is rebuilt only when genreId changes. Starting from null lets the screen tell
        // "still loading" apart from "loaded but empty".
        if (genreId == null) app.repository.allAlbums else app.repository.albums(genreId)
    }.collectAsState(initial = null)

    // Filtro de karaokê e ordenação A→Z
    val sortedAlbums = remember(albums, ocultarAlbunsKaraoke) {
        // While albums is null the result stays null, so the loading state is kept instead of the
        // empty state.
        albums?.let { lista ->
            val base = if (ocultarAlbunsKaraoke) {
                lista.filterNot { it.isKaraoke }
            } else {
                lista
            }
            // The selector sorts on the album name, so the list indices used by focus, the letter
            // search and the demo lookup all refer to this filtered, sorted order.
            ordenarPorNome(base) { it.name }
        }
    }

    // The grid state and the list state are both kept whatever the display mode. The visibility
    // checks and the scroll calls below choose between them using exibicaoAlbunsLista.
    val gridState = rememberLazyGridState()
    val listState = rememberLazyListState()
    // FocusRequester de cada item, por índice
    val requesters = remember { mutableMapOf<Int, FocusRequester>() }
    // -1 means no item is focused. Because it is saveable, the last index survives recreation, and
    // the effect keyed on sortedAlbums then reuses it, clamped to the list size.
    val focusedIndex = rememberSaveable { mutableIntStateOf(-1) }
    // Any value of 0 or more triggers the focus executor. The executor resets it to -1 when it
    // finishes, so the same index can be requested again later.
    val pendingFocus = remember { mutableIntStateOf(-1) }

    // Set on click. While true, focus changes do not update focusedIndex and the key handlers
    // ignore input, until the 400 ms effect clears it.
    var suppressFocus by remember { mutableStateOf(false) }
    // Wrapping modalOpen lets the focus lambdas, which may have been created in an earlier
    // composition, read the current value.
    val modalState = rememberUpdatedState(modalOpen)
    // foco só após o gate de loading
    val startupGate = remember { mutableStateOf(!isRoot) }
    // -1 means nothing to restore. It holds the item that was focused when the modal opened or
    // when focus left the grid.
    val restoreIndex = remember { mutableIntStateOf(-1) }
    // a grade perdeu o foco fora do modal → restaura o item ao voltar
    val focusLeftGrid = remember { mutableStateOf(false) }
    // A non-null value shows LetraIndoCard and starts the timer effect that later hides it.
    val indoParaLetra = remember { mutableStateOf<String?>(null) } // rótulo exibido no card
    val letraChegou = remember { mutableStateOf(false) }          // foco chegou → pode fechar o card
    val exibicaoAlbunsLista = app.settings.exibicaoAlbunsLista

    val tela = rememberEscalaTela()

    // Novo gênero: registra o gênero atual e foca o 1º álbum
    LaunchedEffect(genreId) {
        // The app is told which genre is shown; it receives null at the root.
        app.currentGenre.setGenre(genreId)
        focusedIndex.intValue = -1
        // This runs on first entry as well. If the items are not composed yet, the executor gives
        // up after 20 frames, and the effect keyed on sortedAlbums asks again once the list and
        // the gate are ready.
        pendingFocus.intValue = 0 // 1º álbum do gênero novo
    }
    // Posição atual na lista
    LaunchedEffect(focusedIndex.intValue, sortedAlbums) {
        // Reports the focused index and the total count, for example (-1, 0) while loading or (3,
        // 40) with the fourth of 40 albums focused.
        app.browsePos.set(focusedIndex.intValue, sortedAlbums?.size ?: 0)
    }

    // Pedido de letra: foca o 1º álbum cuja inicial bate com a letra.
    // Se o alvo não está visível, mostra o card "Localizando" até o foco chegar.
    val browseLetra by app.browseLetra.collectAsState()
    // Also keyed on the list and the gate, so a request that arrives too early is kept and handled
    // when both become ready.
    LaunchedEffect(browseLetra, sortedAlbums, startupGate.value) {
        val rotulo = browseLetra ?: return@LaunchedEffect
        // Returning here leaves the request in place; it is only cleared further down.
        if (!startupGate.value || sortedAlbums == null) return@LaunchedEffect
        // Drops any pending modal restore so it cannot later pull focus away from the letter
        // target.
        restoreIndex.intValue = -1
        val lista = sortedAlbums!!
        val idx = if (lista.isNotEmpty()) {
            val alvo = MediaRules.chaveOrdenacao(rotulo)
            // Only the first character of the trimmed name is compared, after both sides pass
            // through the same sort key. For example, " Zeca" becomes "Z" and matches the request
            // "Z" whenever chaveOrdenacao maps both to the same key.
            lista.indexOfFirst { MediaRules.chaveOrdenacao(it.name.trim().take(1)) == alvo }
        } else -1
        // When no album matches, focus stays where it is, but the request is still cleared.
        if (idx >= 0) {
            val visivel = if (exibicaoAlbunsLista) {
                listState.layoutInfo.visibleItemsInfo.any { it.index == idx }
            } else {
                gridState.layoutInfo.visibleItemsInfo.any { it.index == idx }
            }
            // The card is shown only when a scroll is needed. letraChegou is reset so that an
            // earlier arrival cannot close the card for this jump.
            if (!visivel) {
                letraChegou.value = false
                indoParaLetra.value = rotulo
            }
            // Hands the index to the single focus executor.
            pendingFocus.intValue = idx
        }
        // consome o pedido
        app.limparBrowseLetra()
    }
    // Card "Localizando…": fecha quando o foco chegou ou após 10s; fica visível no mínimo 500ms.
    LaunchedEffect(indoParaLetra.value) {
        // Setting the value back to null at the end re-runs this effect, and it returns here at
        // once.
        indoParaLetra.value ?: return@LaunchedEffect
        val inicio = System.currentTimeMillis()
        // Polls every 60 ms until the executor reports arrival, or for at most 10 seconds.
        while (!letraChegou.value && System.currentTimeMillis() - inicio < 10_000) delay(60)
        // Keeps the card up for at least 500 ms. If focus arrives after 120 ms, it waits 380 ms
        // more. If focus arrives after 700 ms, falta is negative and the card closes at once.
        val falta = 500 - (System.currentTimeMillis() - inicio)
        if (falta > 0) delay(falta)
        indoParaLetra.value = null
        letraChegou.value = false
    }

    // Gate da raiz: abre 1s após entrar na tela.
    LaunchedEffect(isRoot) {
        // Only the root delays. Until the gate opens, the loading state is shown even if albums
        // have already arrived.
        if (isRoot) {
            delay(1000)
            startupGate.value = true
        }
    }

    // foco só após o gate e com a lista não vazia
    LaunchedEffect(sortedAlbums, startupGate.value) {
        // Runs when the list changes or the gate opens, but only once the list is loaded and not
        // empty.
        if (!startupGate.value) return@LaunchedEffect
        val lista = sortedAlbums ?: return@LaunchedEffect
        if (lista.isEmpty()) return@LaunchedEffect
        if (focusedIndex.intValue >= 0) {
            // Keeps the earlier position, clamped to the new size. For example, index 15 in a list
            // that shrinks to 10 items becomes 9.
            pendingFocus.intValue = focusedIndex.intValue.coerceAtMost(lista.lastIndex)
        } else {
            pendingFocus.intValue = 0
        }
    }

    // Demo: foca o álbum pedido pelo nome e consome o pedido.
    val destacarAlbum by app.destacarAlbumDemo.collectAsState()
    LaunchedEffect(destacarAlbum, sortedAlbums, startupGate.value) {
        // null means there is no request to handle.
        val alvo = destacarAlbum ?: return@LaunchedEffect
        // The lookup runs only with the gate open and the list loaded. The request is cleared
        // below in every case, so a request that arrives earlier is dropped.
        if (startupGate.value && sortedAlbums != null) {
            restoreIndex.intValue = -1
            // Lifts the click block so that the focus the demo gives is recorded in focusedIndex.
            suppressFocus = false
            // Matches the exact, untrimmed album name. A miss leaves focus unchanged.
            val idx = sortedAlbums!!.indexOfFirst { it.name == alvo }
            if (idx >= 0) pendingFocus.intValue = idx
        }
        // Clearing the flow lets the same album name be requested again.
        app.limparDestacarAlbum()
    }

    // único executor de foco: rola até o item se preciso e pede o foco
    LaunchedEffect(pendingFocus.intValue) {
        // The executor's own reset to -1 restarts this effect, which then stops here.
        if (pendingFocus.intValue < 0) return@LaunchedEffect
        val idx = pendingFocus.intValue
        // If a new pendingFocus value cancels this run, the finally block sees that non -1 value,
        // so letraChegou is not set for the jump that was abandoned.
        try {
            // Items already on screen are not scrolled, so focus can jump straight to them.
            val jaVisivel = if (exibicaoAlbunsLista) {
                listState.layoutInfo.visibleItemsInfo.any { it.index == idx }
            } else {
                gridState.layoutInfo.visibleItemsInfo.any { it.index == idx }
            }
            if (!jaVisivel) {
                if (exibicaoAlbunsLista) {
                    // Suspends until the scroll animation ends, so the target item has been laid
                    // out before focus is tried.
                    listState.animateScrollToItem(idx)
                } else {
                    gridState.animateScrollToItem(idx)
                }
            }
            // tenta o foco por até 20 frames
            repeat(20) {
                // The requester may not exist yet, or may not be attached to a composed item.
                // runCatching turns the exception that requestFocus throws in that case into a
                // retry.
                if (requesters[idx]?.runCatching { requestFocus() }?.isSuccess == true) {
                    // Success clears the request, and the finally block still runs on this early
                    // return.
                    pendingFocus.intValue = -1
                    return@LaunchedEffect
                }
                // Waits one frame so the lazy layout can compose the item before the next attempt.
                withFrameNanos { }
            }
            // After 20 failed frames the request is dropped. The card is still told focus
            // "arrived" so that it can close.
            pendingFocus.intValue = -1
        } finally {
            // foco consumido → o card "Localizando" pode fechar
            if (pendingFocus.intValue == -1) {
                // Also reached when the executor gives up, which is why the card never has to wait
                // its full 10 seconds for a failed jump.
                letraChegou.value = true
            }
        }
    }
    // libera o bloqueio de foco após 400ms
    LaunchedEffect(suppressFocus) {
        // Gives a click 400 ms during which focus changes and keys are ignored.
        if (suppressFocus) {
            delay(400)
            suppressFocus = false
        }
    }

    // guarda o item focado ao abrir o modal e o restaura ao fechar
    LaunchedEffect(modalOpen) {
        // Saves the current item before the modal makes every item unfocusable.
        if (modalOpen) {
            suppressFocus = false
            restoreIndex.intValue = focusedIndex.intValue
        } else if (restoreIndex.intValue >= 0) {
            val alvo = restoreIndex.intValue
            // Cleared before the request, so later focus events cannot reuse the stale value.
            restoreIndex.intValue = -1
            if (startupGate.value && sortedAlbums != null && sortedAlbums!!.isNotEmpty()) {
                // Clamped because the list may have shrunk while the modal was open.
                pendingFocus.intValue = alvo.coerceAtMost(sortedAlbums!!.lastIndex)
            }
        }
    }

    // AlbunsDark applies only inside this screen.
    MaterialTheme(colorScheme = AlbunsDark) {
        Scaffold(
            topBar = {
                // Gêneros mostram o título; a raiz não tem barra própria.
                if (!isRoot) {
                    // The title row is composed only for genre screens. At the root the topBar
                    // slot stays empty.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Falls back to "Álbuns" when the genre name is empty.
                        Text(
                            genreName.ifEmpty { "Álbuns" },
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                }
            },
        ) { padding ->
            Box(Modifier.fillMaxSize()) {
                // The content waits for both the data and the startup gate. Until then the loading
                // text is shown.
                when {
                    sortedAlbums != null && startupGate.value -> {
                        val lista = sortedAlbums!!
                        if (lista.isEmpty()) {
                            // The empty message differs: at the root it points to scanning the
                            // media folder, and for a genre it says that genre has no albums.
                            EmptyState(
                                modifier = Modifier.padding(padding),
                                text = if (isRoot) "Catálogo vazio.\nAbra Config, escolha a pasta de mídia e escaneie." else "Nenhum álbum neste gênero.",
                            )
                        } else {
                            // The row mode is read from settings on every composition and picks
                            // which lazy state the effects use.
                            if (exibicaoAlbunsLista) {
                                // Lista: uma fileira horizontal centralizada
                                Column(
                                    Modifier
                            .fillMaxSize()
                                        .padding(padding)
                                        .padding(bottom = footerHeight),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // onFocusChanged on the container sees focus entering or
                                    // leaving any child. onPreviewKeyEvent sees keys before the
                                    // focused item does.
                                    LazyRow(
                                        modifier = Modifier
                                            .onFocusChanged { st ->
                                                onGridFocusChanged(
                                                    modalState,
                                                    focusedIndex,
                                                    restoreIndex,
                                                    focusLeftGrid,
                                                    pendingFocus,
                                                    st,
                                                )
                                            }
                                            .onPreviewKeyEvent { ev ->
                                                onListKey(
                                                    suppressFocus,
                                                    sortedAlbums,
                                                    focusedIndex,
                                                    pendingFocus,
                                                    ev,
                                                )
                                            },
                                        state = listState,
                                        contentPadding = PaddingValues(6.dp),
                                        horizontalArrangement = Arrangement.Center,
                                    ) {
                                        // Keying by album id keeps each item's composition tied to
                                        // its album. Focus bookkeeping still uses the position.
                                        items(lista.size, key = { lista[it].id }) { index ->
                                            val album = lista[index]
                                            Box(
                                                modifier = Modifier.padding(horizontal = 6.dp),
                                                contentAlignment = Alignment.TopStart,
                                            ) {
                                                // Width is fixed here and scaled by tela, because a
                                                // horizontal row gives its items no width
                                                // constraint.
                                                AlbumItem(
                                                    entity = album,
                                                    index = index,
                                                    focused = focusedIndex.intValue == index,
                                                    modalOpen = modalOpen,
                                                    requesters = requesters,
                                                    onFocus = { i ->
                                                        if (!modalState.value && !suppressFocus) {
                                                            focusedIndex.intValue = i
                                                        }
                                                    },
                                                    onAlbumClick = { a ->
                                                        suppressFocus = true
                                                        focusedIndex.intValue = index
                                                        onAlbumClick(a)
                                                    },
                                                    width = tela.d(234f),
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Adaptive columns fit as many cells of at least the scaled 180 as
                                // the width allows. Arrow keys are left to the default focus
                                // search, and only K, L and the volume keys are intercepted.
                                LazyVerticalGrid(
                                    columns = GridCells.Adaptive(tela.d(180f)),
                                    modifier = Modifier
                            .fillMaxSize()
                                        .padding(padding)
                            .onFocusChanged { st ->
                                            onGridFocusChanged(
                                                modalState,
                                                focusedIndex,
                                                restoreIndex,
                                                focusLeftGrid,
                                                pendingFocus,
                                                st,
                                            )
                            }
                            .onPreviewKeyEvent { ev ->
                                            onGridKey(
                                                suppressFocus,
                                                sortedAlbums,
                                                focusedIndex,
                                                pendingFocus,
                                                ev,
                                            )
                            },
                        state = gridState,
                                    contentPadding = PaddingValues(
                                        start = 12.dp,
                                        top = 12.dp,
                                        end = 12.dp,
                                        bottom = 12.dp + footerHeight,
                                    ),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                ) {
                                    // footerHeight goes into the bottom content padding, so the
                                    // last row can scroll clear of the footer.
                                    itemsIndexed(lista, key = { _, a -> a.id }) { index, album ->
                                        AlbumItem(
                                            entity = album,
                                            index = index,
                                            focused = focusedIndex.intValue == index,
                                            modalOpen = modalOpen,
                                            requesters = requesters,
                                            onFocus = { i ->
                                                if (!modalState.value && !suppressFocus) {
                                                    focusedIndex.intValue = i
                                                }
                                            },
                                            onAlbumClick = { a ->
                                                suppressFocus = true
                                                focusedIndex.intValue = index
                                                onAlbumClick(a)
                                            },
                                            width = Dp.Unspecified,
                                        )
                                    }
                                }
                    }
                        }
                    }
                    else -> LoadingState(modifier = Modifier.padding(padding), text = "Carregando álbuns...")
                }
                // Drawn last in the Box, so it sits above the grid or the row. It is hidden while
                // indoParaLetra is null.
                LetraIndoCard(
                    letra = indoParaLetra.value,
                    modifier = Modifier.align(Alignment.Center).padding(padding),
                )
            }
        }
    }
}

/** Card "Localizando letra" exibido enquanto a lista vai até a letra pedida. */
@Composable
private fun LetraIndoCard(letra: String?, modifier: Modifier = Modifier) {
    // Scale helper used for the card's size and text.
    val tela = rememberEscalaTela()
    // Keeps the last letter so the text does not go blank while the exit animation runs after
    // letra becomes null.
    val letraExibida = remember { mutableStateOf("") }
    // mantém a última letra durante a animação de saída
    LaunchedEffect(letra) {
        if (letra != null) letraExibida.value = letra
    }
    // The fade and the slight scale run in both directions.
    AnimatedVisibility(
        visible = letra != null,
        modifier = modifier,
        enter = fadeIn() + scaleIn(initialScale = 0.92f),
        exit = fadeOut() + scaleOut(targetScale = 0.92f),
    ) {
        // Takes 32% of the width, capped by the scaled maximum. canFocus is false so the card
        // never takes focus from the albums.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.32f)
                .widthIn(max = tela.w(380f))
                .focusProperties { canFocus = false },
            shape = RoundedCornerShape(16.dp),
            color = Color(0xE6000000),
            border = BorderStroke(2.dp, Color(0xFFFF9800)),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val laranja = Color(0xFFFF9800)
                // The spinner runs with no set progress while the jump is in flight.
                CircularProgressIndicator(
                    modifier = Modifier.size(tela.d(28f)),
                    color = laranja,
                    strokeWidth = 3.dp,
                )
                Spacer(Modifier.width(14.dp))
                Column {
                    // One line only, with an ellipsis when the text is too long for the capped
                    // width.
                    Text(
                        text = "LOCALIZANDO LETRA \"${letraExibida.value}\"...",
                        color = Color.White,
                        fontSize = tela.s(13f),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = "AGUARDE...",
                        color = Color(0xB3FFFFFF),
                        fontSize = tela.s(9.5f),
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/** Item de álbum: capa quadrada (com selo de karaokê), nome em até 2 linhas, número de faixas e barra.
 *  width Dp.Unspecified (grade Adaptive) ou fixo (fileira). */
@Composable
internal fun AlbumItem(
    entity: AlbumEntity,
    index: Int,
    focused: Boolean,
    modalOpen: Boolean,
    requesters: MutableMap<Int, FocusRequester>,
    onFocus: (Int) -> Unit,
    onAlbumClick: (AlbumEntity) -> Unit,
    width: Dp,
) {
    // The requester is created the first time this index is composed and reused afterwards. The
    // executor looks it up by the same index.
    val requester = requesters.getOrPut(index) { FocusRequester() }
    // The highlight follows the focused parameter, which comes from focusedIndex, not the item's
    // own focus state. Focus events only report the index back through onFocus. canFocus turns off
    // while a modal is open.
    val base = Modifier
        .then(if (width != Dp.Unspecified) Modifier.width(width) else Modifier)
        .focusRequester(requester)
        .focusProperties { canFocus = !modalOpen }
        .onFocusChanged { if (it.isFocused) onFocus(index) }
        .then(
            if (focused) Modifier
                .background(Color(0x4DFF9800), RoundedCornerShape(10.dp))
                .border(4.dp, Color(0xFFFFC107), RoundedCornerShape(10.dp))
            else Modifier,
        )
        .clickable { onAlbumClick(entity) }

    Column(
        modifier = base,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A square cover whose side is the item's width.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            CoverImage(
                path = entity.coverPath,
                modifier = Modifier.fillMaxSize(),
            )
            // The badge is chosen from the album path through MediaRules, while the optional
            // hiding in AlbumsScreen uses entity.isKaraoke.
            if (MediaRules.isKaraoke(entity.path)) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(Color(0xCC000000))
                        .border(2.dp, Color(0xFFFFC107), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ico_mic),
                        contentDescription = "Karaokê",
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
        }

        // The name box is always two body lines tall, so one-line and two-line names keep the
        // counts and bars aligned.
        val lineHeight = MaterialTheme.typography.bodyMedium.lineHeight
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .height(with(LocalDensity.current) { lineHeight.toDp() } * 2),
            contentAlignment = Alignment.Center,
        ) {
            // The marquee runs only on the focused item, so its full name can scroll while the
            // others are cut at two lines.
            Text(
                text = entity.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (focused) Modifier.basicMarquee() else Modifier),
                color = if (focused) Color(0xFFFFC107) else MaterialTheme.colorScheme.onSurface,
                fontWeight = if (focused) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Shown as the count followed by "faixas", with no singular form.
        Text(
            text = "${entity.trackCount} faixas",
            modifier = Modifier.fillMaxWidth(),
            color = if (focused) Color(0xFFFFC107) else MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )

        // A thin bar at 55% width, brighter when the item is focused.
        Box(
            Modifier
                .padding(top = 6.dp, bottom = 4.dp)
                .fillMaxWidth(0.55f)
                .height(2.dp)
                .background(
                    if (focused) Color(0xFFFFC107) else Color(0x59FF9800),
                    RoundedCornerShape(1.dp),
                ),
        )
    }
}

// Ao perder o foco fora do modal guarda o item; ao recuperá-lo, foca o item guardado.
internal fun onGridFocusChanged(
    modal: State<Boolean>,
    focused: MutableIntState,
    restore: MutableIntState,
    leftGrid: MutableState<Boolean>,
    pending: MutableIntState,
    state: FocusState,
) {
    // hasFocus is false only when no child of the container holds focus.
    if (!state.hasFocus) {
        // Skipped while a modal is open, because the modal effect does its own save and restore.
        // Nothing is saved if no item was ever focused.
        if (!modal.value && focused.intValue >= 0) {
            restore.intValue = focused.intValue
            leftGrid.value = true
        }
    } else if (leftGrid.value) {
        // Only a return after a recorded exit triggers the restore, so ordinary moves between
        // items inside the container do nothing here.
        leftGrid.value = false
        if (restore.intValue >= 0) {
            // Sends focus back to the saved album rather than to whatever item the focus system
            // picked on entry.
            pending.intValue = restore.intValue
        }
    }
}

// Move o foco em delta posições, dando a volta nas pontas da lista.
internal fun move(list: List<*>?, focused: MutableIntState, pending: MutableIntState, delta: Int) {
    // A null list, meaning still loading, makes this a no-op.
    val lista = list ?: return
    val size = lista.size
    if (size == 0) return
    // An index outside the list, such as -1, counts as 0. With nothing focused, +1 therefore goes
    // to 1.
    val cur = if (focused.intValue in 0 until size) focused.intValue else 0
    var next = cur + delta
    if (next < 0) next = size - 1
    // Wraps at both ends. With 5 items, 4 + 1 gives 0 and 0 - 1 gives 4. Writing pendingFocus lets
    // the executor scroll and focus the new item.
    pending.intValue = if (next < size) next else 0
}

/**
 * Grid key handler. Only K, L and the volume keys are taken; everything else returns false and
 * falls through.
 */
private fun onGridKey(
    suppress: Boolean,
    list: List<AlbumEntity>?,
    focused: MutableIntState,
    pending: MutableIntState,
    event: KeyEvent,
): Boolean {
    // Acting only on KeyDown moves focus once per press. While suppressed, keys are passed through
    // untouched.
    if (suppress || event.type != KeyEventType.KeyDown) return false
    return when (event.key) {
        // Returning true consumes the key, so the volume keys step forward through the albums
        // instead of changing volume.
        Key.K, Key.VolumeDown -> {
            move(list, focused, pending, 1)
            true
        }
        // L and volume up step back by one, wrapping to the last album.
        Key.L, Key.VolumeUp -> {
            move(list, focused, pending, -1)
            true
        }
        else -> false
    }
}

/**
 * Row key handler. Because the row has one axis, both arrow pairs are mapped to moving back or
 * forward.
 */
private fun onListKey(
    suppress: Boolean,
    list: List<AlbumEntity>?,
    focused: MutableIntState,
    pending: MutableIntState,
    event: KeyEvent,
): Boolean {
    if (suppress || event.type != KeyEventType.KeyDown) return false
    return when (event.key) {
        // Left and up step back, wrapping from the first album to the last.
        Key.DirectionLeft,
        Key.DirectionUp -> {
            move(list, focused, pending, -1)
            true
        }
        // Right and down step forward, wrapping from the last album to the first.
        Key.DirectionRight,
        Key.DirectionDown -> {
            move(list, focused, pending, 1)
            true
        }
        // Same forward mapping as in the grid, so the two modes share the remote's K and
        // volume-down keys.
        Key.K, Key.VolumeDown -> {
            move(list, focused, pending, 1)
            true
        }
        // Same backward mapping as in the grid.
        Key.L, Key.VolumeUp -> {
            move(list, focused, pending, -1)
            true
        }
        else -> false
    }
}
