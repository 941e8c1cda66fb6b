/*
 * Builds the app's root screen. It navigates between home, a genre's albums, settings and YouTube,
 * opens home-screen modals from local flags, draws overlays driven by the app's state flows,
 * places the player's video, and turns hardware keys into app actions. Every key first goes
 * through tratarTecla on the root Box's preview handler. That handler maps the key code to a
 * KeyFunction through app.keyboard, then flips modal flags, calls app services or navigates. The
 * modal flags combine into modalAberto, which gates the OK and search keys and is passed down to
 * the screens. Idle timers are LaunchedEffects that restart whenever an interaction stamp, the
 * current track or the route changes.
 */
package com.em.tkmusicandroid.ui

import android.net.Uri
import android.view.TextureView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.AlbumEntity
import com.em.tkmusicandroid.data.CatalogStartupState
import com.em.tkmusicandroid.data.GenreEntity
import com.em.tkmusicandroid.data.KeyFunction
import com.em.tkmusicandroid.data.MODO_OCULTAR_NENHUM
import com.em.tkmusicandroid.data.MODO_OCULTAR_SO_CONFIG
import com.em.tkmusicandroid.data.MediaRules
import com.em.tkmusicandroid.data.QueueEntity
import com.em.tkmusicandroid.data.RecolhimentoRelatorio
import com.em.tkmusicandroid.data.SettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Rotas da navegação; iguais aos padrões que o ScreensaverController compara. */
internal object Rotas {
    /**
     * The route is compared with destination.route, which is this pattern string rather than a
     * filled-in path, so these constants can be matched directly.
     */
    const val HOME = "home"
    /**
     * Pattern with two path arguments, read back by name in the NavHost below; genreId is declared
     * as a Long.
     */
    const val ALBUMS = "albums/{genreId}/{genreName}"
    const val SETTINGS = "settings"
    const val YOUTUBE = "youtube"
    /**
     * Fills the albums pattern. Uri.encode escapes characters such as '/' or spaces, so the name
     * stays a single path segment; for example, id 7 and "Rock/Pop" give "albums/7/Rock%2FPop".
     */
    fun albums(genre: GenreEntity) = "albums/${genre.id}/${Uri.encode(genre.name)}"
}

/**
 * Pops everything above HOME (HOME itself stays), so the back stack holds at most HOME plus the
 * target. launchSingleTop stops a second copy of a route that is already on top.
 */
private fun NavHostController.irPara(rota: String) = navigate(rota) {
    popUpTo(Rotas.HOME)
    launchSingleTop = true
}

/**
 * Raiz da interface: a navegação entre as telas, os modais da tela inicial, os
 * overlays guiados pelo estado do app, o vídeo e as teclas (KeyboardStore).
 */
@Composable
fun TKMusicHost(app: TKMusicApp, onInteracao: () -> Unit) {
    // The controller is remembered, so its back stack survives recomposition; all navigation in
    // this composable goes through it.
    val nav = rememberNavController()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val entrada by nav.currentBackStackEntryAsState()
    // This is null until the graph has a destination, and the effect below skips null so the app
    // only ever receives real route patterns.
    val rota = entrada?.destination?.route
    LaunchedEffect(rota) { rota?.let(app::setTelaAtual) }
    // Home and albums both render TelaPrincipal, so header, footer, OK and search handling all
    // follow this flag.
    val telaDeAlbuns = rota == Rotas.HOME || rota == Rotas.ALBUMS

    // Modal flags are local Compose state; the recolhimento flag comes from the app instead,
    // because ABRIR_BOX opens it through app.recolhimentoUi.
    var generosAberto by remember { mutableStateOf(false) }
    var letrasAberto by remember { mutableStateOf(false) }
    var filaAberta by remember { mutableStateOf(false) }
    var senhaAberta by remember { mutableStateOf(false) }
    var albumAberto by remember { mutableStateOf<AlbumEntity?>(null) }
    var pesquisaAberta by remember { mutableStateOf(false) }
    var pesquisaTermo by remember { mutableStateOf<String?>(null) }
    val recolhimentoAberto by app.recolhimentoUi.active.collectAsState()
    // Recomputed on every recomposition; any open modal disables OK forwarding and the search key
    // and is passed to the screens as modalOpen.
    val modalAberto = generosAberto || letrasAberto || filaAberta || senhaAberta || albumAberto != null ||
        pesquisaAberta || pesquisaTermo != null || recolhimentoAberto

    // When the karaoke keypad mode is selected, the home and albums routes show the numeric keypad
    // instead of the album browser, and the header and footer are hidden.
    val karaoke by app.modoTecladoKaraokeSelecionado.collectAsState()
    var tecladoAberto by remember { mutableStateOf(false) }
    val wake by app.tecladoKaraokeWake.collectAsState()
    // Each new positive wake value reopens the keypad. The initial zero is ignored, and emitting
    // the same value again does not restart the effect.
    LaunchedEffect(wake) { if (wake > 0L) tecladoAberto = true }

    // The waiting list drops the entry whose id matches the current track; for example, queue
    // A,B,C with B playing leaves A,C.
    val fila by app.repository.queue.collectAsState(initial = emptyList())
    val atual by app.queuePlayer.current.collectAsState()
    val tocando by app.queuePlayer.isPlaying.collectAsState()
    val snapshot by app.credits.snapshot.collectAsState()
    // The value is discarded. Subscribing to rev makes this composable recompose when settings
    // change, because reads such as app.settings.ocultarBotoesCabecalho are plain property reads.
    app.settings.rev.collectAsState().value
    // Entries waiting behind the one playing.
    val espera = remember { derivedStateOf { fila.filterNot { it.id == atual?.id } } }

    // Start target: settings.generoInicial ("" = TODOS, "YOUTUBE" or a genre name).
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per host lifetime. A blank value leaves the start on
        // HOME, and a genre name not found in the repository also stays on HOME.
        val inicial = app.settings.generoInicial
        if (inicial == SettingsStore.GENERO_INICIAL_YOUTUBE) {
            nav.irPara(Rotas.YOUTUBE)
        } else if (inicial.isNotBlank()) {
            val genero = app.repository.genreByName(inicial) ?: return@LaunchedEffect
            // The genre is set in the app before the route changes, so the albums screen opens
            // with it already chosen.
            setGenreFromLaunch(app, genero.id)
            nav.irPara(Rotas.albums(genero))
        }
    }

    // Credits that grow (coins, PIX) show the credits overlay.
    var creditosAntes by remember { mutableStateOf(snapshot.numCreditos) }
    // The baseline starts at the first snapshot, so credits present at startup never pop the
    // overlay. Only increases show it: 2 to 3 shows it, while 3 to 2 (spending) just moves the
    // baseline.
    LaunchedEffect(snapshot.numCreditos) {
        if (snapshot.numCreditos > creditosAntes) app.creditsUi.show()
        creditosAntes = snapshot.numCreditos
    }

    // Idle timers: now playing (audio), full-screen video, back to TODOS.
    val ehVideo = atual?.let { it.mediaType == "VIDEO" || MediaRules.isYoutube(it.path) } == true
    // A change in any key cancels the pending delay and starts it again, so the screen appears
    // only after a full idle period.
    val tocandoAgoraToque by app.tocandoAgora.lastInteraction.collectAsState()
    LaunchedEffect(tocandoAgoraToque, atual?.id, tocando, ehVideo) {
        // With nothing current, the now-playing screen is hidden. A pause or a video only skips
        // the timer and does not hide a screen already shown.
        if (atual == null) { app.tocandoAgora.hide(); return@LaunchedEffect }
        if (!tocando || ehVideo || !app.settings.exibirTelaTocandoAgora) return@LaunchedEffect
        // The setting is in seconds; for example, 20 gives a 20,000 ms wait after the last
        // interaction, track change or play-state change.
        delay(app.settings.tempoTelaTocandoAgora * 1000L)
        app.tocandoAgora.show()
    }
    val videoToque by app.videoUi.lastInteraction.collectAsState()
    // Leaving video resets the video mode; each interaction or track change restarts the countdown
    // to full screen.
    LaunchedEffect(videoToque, atual?.id, ehVideo) {
        if (!ehVideo) { app.videoUi.reset(); return@LaunchedEffect }
        delay(app.settings.tempoVideoTelaCheia * 1000L)
        app.videoUi.showFull()
    }
    val retornoToque by app.retornoTodos.lastInteraction.collectAsState()
    LaunchedEffect(retornoToque, rota) {
        if (rota != Rotas.ALBUMS || !app.settings.retornarTodosApos30s) return@LaunchedEffect
        delay(30_000)
        nav.irPara(Rotas.HOME)
    }

    // Key state: OK held (search hint) and CORRIGIR held (clear the queue).
    val okPressStart = remember { mutableStateOf<Long?>(null) }
    // These are State holders rather than delegates because the press coroutines receive them and
    // read or write them after this handler returns.
    val okRepeatVisto = remember { mutableStateOf(false) }
    val okEncaminhando = remember { mutableStateOf(false) }
    val mostraSoltePesquisar = remember { mutableStateOf(false) }
    val corrigirPressStart = remember { mutableStateOf<Long?>(null) }
    val corrigirRepeatVisto = remember { mutableStateOf(false) }
    val browseSelected = app.browsePos.selected.collectAsState()

    // Every key event, releases included, counts as an interaction before any gate. Returning true
    // consumes the event; returning false lets it reach focused children.
    fun tratarTecla(ev: KeyEvent): Boolean {
        onInteracao()
        val nativo = ev.nativeKeyEvent
        val codigo = nativo.keyCode
        val desce = ev.type == KeyEventType.KeyDown
        val primeira = desce && nativo.repeatCount == 0
        // Settings > Teclado: the next key is the one being captured.
        app.keyboard.captureRequest.value?.let { f ->
            if (desce) app.keyboard.setKey(f, codigo)
            // A pending capture takes every event: key-down stores the code and key-up is
            // swallowed too, so releasing the captured key triggers nothing.
            return true
        }
        // The trial's lock: no key acts behind it (the lock's own button takes them).
        // The search field (like the password) takes the letters.
        if (okEncaminhando.value || senhaAberta || pesquisaAberta || rota == Rotas.SETTINGS || app.licencaDemo.bloqueado.value) return false
        // A key with no function, or a function not listed here, falls to the else branch and is
        // not consumed.
        when (app.keyboard.functionForKey(codigo)) {
            // Volume uses any key-down, so a held key keeps stepping with auto-repeat; the other
            // actions use only the first key-down.
            KeyFunction.VOLUME_MAIS -> if (desce) app.ajustarVolume(+1)
            KeyFunction.VOLUME_MENOS -> if (desce) app.ajustarVolume(-1)
            KeyFunction.CREDITOS1, KeyFunction.CREDITOS2 -> if (primeira) app.credits.inserirPulso()
            KeyFunction.CREDITOS_QRCODE -> if (primeira) app.pixPagamento.pressionar(app)
            KeyFunction.CREDITOS_BONUS -> if (primeira) app.credits.devolverCreditos(1)
            KeyFunction.EXIBIR_LISTA_ESPERA -> if (primeira) filaAberta = true
            // The keypad is closed first so the password modal is not drawn behind it.
            KeyFunction.CONFIG -> if (primeira) { tecladoAberto = false; senhaAberta = true }
            // This toggles from karaoke as read at the last recomposition.
            KeyFunction.ALTERNA_KARAOKE -> if (primeira) app.modoTecladoKaraokeSelecionado.value = !karaoke
            KeyFunction.TOCAR -> if (primeira) app.queuePlayer.togglePlayPause()
            KeyFunction.FECHAR -> if (primeira) app.queuePlayer.next()
            // On first press, the long-press clear starts and, when allowed, the last waiting
            // entry is removed at once. Repeats mark the key as held, and release nulls the start
            // stamp the long-press coroutine was given.
            KeyFunction.CORRIGIR -> when {
                primeira -> {
                    corrigirPressStart.value = System.currentTimeMillis()
                    corrigirRepeatVisto.value = false
                    scope.launch { clearQueueAfterLongPress(app, corrigirPressStart, corrigirRepeatVisto, browseSelected, espera) }
                    val podeRemover = app.settings.permitirRemoverLista &&
                        (app.settings.apagarMidiaQqMomento || app.undoTimer.isActive())
                    // Removal needs permitirRemoverLista plus either apagarMidiaQqMomento or a
                    // running undo timer. For example, permission on, anytime off and undo active
                    // means it removes; with an empty waiting list nothing is launched.
                    if (podeRemover && espera.value.isNotEmpty()) scope.launch { removeLastQueueEntry(app, espera) }
                }
                desce -> corrigirRepeatVisto.value = true
                else -> corrigirPressStart.value = null
            }
            KeyFunction.ESCOLHER -> {
                // Held OK on the albums: forwarded after a short press, search hint when held.
                if (!telaDeAlbuns || modalAberto || karaoke) return false
                // The down event is consumed here, so children see OK only through encaminharOk,
                // either from the delayed coroutine or on release.
                when {
                    primeira -> {
                        okPressStart.value = System.currentTimeMillis()
                        okRepeatVisto.value = false
                        mostraSoltePesquisar.value = false
                        scope.launch { encaminharOkAfterDelay(codigo, okPressStart, okRepeatVisto, context, okEncaminhando) }
                        scope.launch { showSoltePesquisarAfterDelay(okPressStart, mostraSoltePesquisar) }
                    }
                    // An auto-repeat key-down marks OK as held.
                    desce -> okRepeatVisto.value = true
                    else -> {
                        // Released after the hint: PESQUISAR.
                        if (mostraSoltePesquisar.value) { okPressStart.value = null; pesquisaAberta = true }
                        mostraSoltePesquisar.value = false
                        // The start is still set only if nothing cleared it earlier; in that case
                        // the short press is forwarded once on release.
                        if (okPressStart.value != null) {
                            okPressStart.value = null
                            encaminharOk(context, okEncaminhando, codigo)
                        }
                    }
                }
            }
            // YouTube on (settings): switches between the YouTube screen and TODOS.
            KeyFunction.ALTERNAR_YOUTUBE -> if (primeira && app.settings.reproduzirVideoYoutube) {
                // From HOME or ALBUMS this goes to YOUTUBE; from YOUTUBE it goes back to HOME.
                nav.irPara(if (rota == Rotas.YOUTUBE) Rotas.HOME else Rotas.YOUTUBE)
            }
            KeyFunction.PESQUISAR -> {
                if (!telaDeAlbuns || modalAberto || karaoke) return false
                if (primeira) pesquisaAberta = true
            }
            // This is reached on any route except those passed through by the gate at the top,
            // since no route check is made here.
            KeyFunction.ABRIR_BOX -> if (primeira) app.recolhimentoUi.abrir()
            else -> return false
        }
        // Every listed function consumes the event, even when its press condition was false (for
        // example, a repeat of TOCAR).
        return true
    }

    // The host takes focus back whenever nothing in it holds focus (the start, after the settings or a modal closes).
    val foco = remember { FocusRequester() }
    // hasFocus is true when the host or any descendant holds focus.
    var temFoco by remember { mutableStateOf(false) }
    // Keyed on temFoco, so each loss of focus in the whole tree asks again. runCatching absorbs
    // the exception requestFocus throws when the requester is not yet attached.
    LaunchedEffect(temFoco) { if (!temFoco) runCatching { foco.requestFocus() } }

    // The Initial pass sees every pointer event before the children without consuming it, so
    // touches count as interaction and still reach the screens. The preview key handler runs
    // before any focused child, and focusable makes the Box itself able to hold focus.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Initial)
                        onInteracao()
                    }
                }
            }
            .onPreviewKeyEvent(::tratarTecla)
            .onFocusChanged { temFoco = it.hasFocus }
            .focusRequester(foco)
            .focusable(),
    ) {
        // The header and footer take their natural height, and the NavHost gets the remaining
        // space through its weight.
        Column(Modifier.fillMaxSize()) {
            if (telaDeAlbuns && !karaoke) {
                Cabecalho(
                    app,
                    onGeneros = { generosAberto = true },
                    onLetras = { letrasAberto = true },
                    onFila = { filaAberta = true },
                    onConfig = { senhaAberta = true },
                )
            }
            NavHost(nav, startDestination = Rotas.HOME, modifier = Modifier.weight(1f)) {
                composable(Rotas.HOME) {
                    // HOME means all genres: a null id, a blank name and a no-op back callback.
                    TelaPrincipal(app, null, "", karaoke, tecladoAberto, { tecladoAberto = it }, { senhaAberta = true }, modalAberto, {}) {
                        albumAberto = it
                    }
                }
                composable(
                    Rotas.ALBUMS,
                    arguments = listOf(
                        navArgument("genreId") { type = NavType.LongType },
                        navArgument("genreName") { type = NavType.StringType },
                    ),
                ) { e ->
                    val id = e.arguments?.getLong("genreId")
                    // A missing argument gives a null id and an empty name.
                    val nome = e.arguments?.getString("genreName").orEmpty()
                    TelaPrincipal(app, id, nome, karaoke, tecladoAberto, { tecladoAberto = it }, { senhaAberta = true }, modalAberto, {
                        nav.irPara(Rotas.HOME)
                    }) { albumAberto = it }
                }
                composable(Rotas.SETTINGS) {
                    // Settings is reached with a plain navigate, so back returns to the screen
                    // where CONFIG was confirmed, while onHome resets to HOME.
                    SettingsScreen(app, onBack = { nav.popBackStack() }, onHome = { nav.irPara(Rotas.HOME) })
                }
                composable(Rotas.YOUTUBE) {
                    // The YouTube screen receives modalAberto and can return to HOME through its
                    // callback.
                    YoutubeScreen(app, modalAberto) { nav.irPara(Rotas.HOME) }
                }
            }
            // The footer counts only entries waiting behind the current track.
            if (telaDeAlbuns && !karaoke) Rodape(app, espera.value.size, snapshot.modoLivre, snapshot.numCreditos)
        }

        // The video sits above the routes in the Box: either full screen or a 320x180 corner, and
        // never on settings.
        if (ehVideo && rota != Rotas.SETTINGS) {
            // The mode is read only while a video is present, since the block is skipped
            // otherwise.
            val modo by app.videoUi.mode.collectAsState()
            VideoDoPlayer(
                app,
                if (modo == VideoMode.FULL) Modifier.fillMaxSize()
                else Modifier.align(Alignment.BottomEnd).padding(12.dp).size(320.dp, 180.dp),
            )
        }

        // ── Modals of the home screen ──
        albumAberto?.let { AlbumTracksModal(app, it) { albumAberto = null } }
        // Each modal closes by clearing its own flag; picking a genre or YouTube also navigates
        // with irPara.
        if (generosAberto) {
            GenerosModal(
                app,
                onAllClick = { generosAberto = false; nav.irPara(Rotas.HOME) },
                onGenreClick = { g -> generosAberto = false; nav.irPara(Rotas.albums(g)) },
                onYoutubeClick = { generosAberto = false; nav.irPara(Rotas.YOUTUBE) },
                onClose = { generosAberto = false },
            )
        }
        if (letrasAberto) LetrasModal(app, onChar = { c -> letrasAberto = false; app.irParaLetra(c) }) { letrasAberto = false }
        if (filaAberta) QueueModal(app) { filaAberta = false }
        // Search runs in two steps: submitting closes the input and stores the term, which opens
        // the results modal.
        if (pesquisaAberta) PesquisaInputModal(app, onSearch = { q -> pesquisaAberta = false; pesquisaTermo = q }) { pesquisaAberta = false }
        // The results modal's second callback clears the term and reopens the input for a new
        // search.
        pesquisaTermo?.let { q ->
            PesquisaResultadoModal(app, q, onClose = { pesquisaTermo = null }) { pesquisaTermo = null; pesquisaAberta = true }
        }
        if (senhaAberta) {
            // Confirming the password clears the flag before navigating, so modalAberto is already
            // false on the settings route.
            SenhaConfigModal(app, onConfirm = { senhaAberta = false; nav.navigate(Rotas.SETTINGS) }) { senhaAberta = false }
        }

        // ── Overlays from the app's state ──
        Overlays(app, atual, espera.value.size, snapshot.modoLivre, snapshot.numCreditos, karaoke && telaDeAlbuns && tecladoAberto, telaDeAlbuns)
        // This shows while OK is held long enough that releasing it will open search.
        if (mostraSoltePesquisar.value) Faixa(this, "SOLTE PARA PESQUISAR", Alignment.Center)

        // Recolhimento (ABRIR_BOX): the sales since the last settlement; the player stops while it is open.
        if (recolhimentoAberto) {
            // Keyed on Unit inside the if block, so the player stops when the modal enters
            // composition and is released when it leaves.
            DisposableEffect(Unit) {
                app.queuePlayer.pararAoAbrirRecolhimento()
                onDispose { app.queuePlayer.sairRecolhimento() }
            }
            // abertura keys the report below; the PDF helper receives it, and a change rebuilds
            // the report while the modal stays open.
            val abertura = remember { mutableStateOf(0) }
            val pdfEmAndamento = remember { mutableStateOf(false) }
            // The report is built from credits, PIX and the venue name only when abertura changes,
            // not on every recomposition.
            val relatorio = remember(abertura.value) { RecolhimentoRelatorio.criar(app.credits, app.pix, app.settings.nomePonto) }
            // A null uri means the document picker was cancelled, which clears the in-progress
            // flag so the modal's timeout runs again.
            val salvarPdf = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
                if (uri == null) pdfEmAndamento.value = false
                else scope.launch { recolhimentoSalvarPdf(context, uri, gerarPdfBytes(relatorio), app, scope, abertura, pdfEmAndamento) }
            }
            // The timeout stays paused from the export tap until the save finishes or is
            // cancelled.
            RecolhimentoModal(
                relatorio,
                timeoutPausado = pdfEmAndamento.value,
                onClose = app.recolhimentoUi::fechar,
                onAcertar = {
                    app.credits.acertarPagamento()
                    app.pix.acertarPagamentoPix(app.credits.comissaoDoBar)
                },
                onExportarPdf = {
                    pdfEmAndamento.value = true
                    salvarPdf.launch("${relatorio.id}.pdf")
                },
            )
        }

        // Trial over: the lock covers every screen and playback stops; PIX modals above it.
        val bloqueado by app.licencaDemo.bloqueado.collectAsState()
        // Keyed also on the current track id, so while locked, any track that starts is stopped
        // again.
        LaunchedEffect(bloqueado, atual?.id) { if (bloqueado) app.queuePlayer.pararTudoLicenca() }
        // The PIX modals are drawn after the lock, so they appear above it and stay usable.
        if (bloqueado) BloqueioLicenca(app)
        PixPagamentoModal(app)
        PixRegistroModal(app)
    }
}

/** Tela da rota de álbuns; no modo teclado karaokê, o teclado numérico a substitui. */
@Composable
private fun TelaPrincipal(
    app: TKMusicApp,
    genreId: Long?,
    genreName: String,
    karaoke: Boolean,
    tecladoAberto: Boolean,
    onTeclado: (Boolean) -> Unit,
    onConfig: () -> Unit,
    modalAberto: Boolean,
    onBack: () -> Unit,
    onAlbum: (AlbumEntity) -> Unit,
) {
    // The toggle reads the flow's current value rather than a captured one.
    if (karaoke) {
        TecladoKaraokeNumerico(
            app,
            tecladoAberto,
            onTeclado,
            onAlternarKaraoke = { app.modoTecladoKaraokeSelecionado.value = !app.modoTecladoKaraokeSelecionado.value },
            onConfig = onConfig,
            onAviso = app.avisoUi::show,
        )
    } else {
        // Non-karaoke mode shows the album browser, which receives the open-modal flag to hold
        // back its own input handling.
        AlbumsScreen(app, genreId, genreName, onBack, onAlbum, modalOpen = modalAberto)
    }
}

/**
 * Draws the button row above the routes. Modes other than MODO_OCULTAR_NENHUM and
 * MODO_OCULTAR_SO_CONFIG hide the whole row, and SO_CONFIG hides only the CONFIG button.
 */
@Composable
private fun Cabecalho(app: TKMusicApp, onGeneros: () -> Unit, onLetras: () -> Unit, onFila: () -> Unit, onConfig: () -> Unit) {
    val ocultar = app.settings.ocultarBotoesCabecalho
    if (ocultar != MODO_OCULTAR_NENHUM && ocultar != MODO_OCULTAR_SO_CONFIG) return
    val p = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
    Row(Modifier.fillMaxWidth().background(Color(0xFF121212)).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TkTextBtn(onGeneros, contentPadding = p) { Text("GÊNEROS") }
        TkTextBtn(onLetras, contentPadding = p) { Text("LETRAS") }
        TkTextBtn(onFila, contentPadding = p) { Text("LISTA DE ESPERA") }
        if (ocultar == MODO_OCULTAR_NENHUM) TkTextBtn(onConfig, contentPadding = p) { Text("CONFIG") }
    }
}

/**
 * Shows credits, the waiting count and the album position from browsePos. It appears only on album
 * screens outside karaoke mode.
 */
@Composable
private fun Rodape(app: TKMusicApp, naFila: Int, modoLivre: Boolean, creditos: Int) {
    val sel by app.browsePos.selected.collectAsState()
    val total by app.browsePos.total.collectAsState()
    Row(Modifier.fillMaxWidth().background(Color(0xFF121212)).padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(textoCreditos(modoLivre, creditos), color = Color(0xFFFFC107), fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(24.dp))
        Text("NA FILA: $naFila", color = Color.White)
        Spacer(Modifier.weight(1f))
        Text("ÁLBUM $sel/$total", color = Color.White)
    }
}

/**
 * For example, free mode gives "MODO LIVRE" regardless of count, and 3 credits otherwise give
 * "CRÉDITOS: 3".
 */
private fun textoCreditos(modoLivre: Boolean, creditos: Int) = if (modoLivre) "MODO LIVRE" else "CRÉDITOS: $creditos"

/** O vídeo do player: ExoPlayer (playerRef) ou o player nativo, cada um num TextureView. */
@Composable
private fun VideoDoPlayer(app: TKMusicApp, modifier: Modifier) {
    // This switches between the native player's TextureView and one bound to the ExoPlayer
    // instance in playerRef.
    val nativo by app.queuePlayer.usandoPlayerNativo.collectAsState()
    Box(modifier.background(Color.Black)) {
        if (nativo) {
            // The native path hands the surface over through a listener rather than binding a
            // player.
            AndroidView({ TextureView(it).apply { surfaceTextureListener = VideoSurfaceListener(app) } }, Modifier.fillMaxSize())
        } else {
            val exo by app.queuePlayer.playerRef.collectAsState()
            // This is null until the AndroidView factory runs, and the binding effect does nothing
            // until then.
            var vista by remember { mutableStateOf<TextureView?>(null) }
            AndroidView({ TextureView(it).also { v -> vista = v } }, Modifier.fillMaxSize())
            // Keyed on player and view, so a new player instance or a new view unbinds the old
            // pair and binds the new one.
            DisposableEffect(exo, vista) {
                val v = vista
                if (v != null) {
                    exo.setVideoTextureView(v)
                    app.queuePlayer.atualizarSuperficieExo(true)
                }
                onDispose {
                    if (v != null) {
                        // This clears the same view captured at bind time and reports the surface
                        // as detached.
                        exo.clearVideoTextureView(v)
                        app.queuePlayer.atualizarSuperficieExo(false)
                    }
                }
            }
        }
    }
}

/** Os overlays que o estado do app liga: cada um aparece enquanto o seu estado diz. */
@Composable
private fun Overlays(app: TKMusicApp, atual: QueueEntity?, naFila: Int, modoLivre: Boolean, creditos: Int, telaKaraoke: Boolean, telaDeAlbuns: Boolean) {
    // Each overlay below depends only on its own flow, so several can show at once, layered in
    // drawing order.
    val tocandoAgora by app.tocandoAgora.active.collectAsState()
    val espera by app.esperaCantor.item.collectAsState()
    val restante by app.esperaCantor.remaining.collectAsState()
    val nota by app.karaokeScore.active.collectAsState()
    val score by app.karaokeScore.score.collectAsState()
    val revelada by app.karaokeScore.revealed.collectAsState()
    val avisoVisivel by app.avisoUi.visible.collectAsState()
    val aviso by app.avisoUi.texto.collectAsState()
    val volumeVisivel by app.volumeUi.visible.collectAsState()
    val volume by app.volumeUi.volume.collectAsState()
    val creditosVisiveis by app.creditsUi.visible.collectAsState()
    val undo by app.undoTimer.active.collectAsState()
    val undoSegundos by app.undoTimer.remainingSeconds.collectAsState()
    val undoMensagem by app.undoTimer.mensagem.collectAsState()
    val filaPreview by app.filaPreview.active.collectAsState()
    val catalogo by app.catalogStartup.state.collectAsState()

    Box(Modifier.fillMaxSize()) {
        if (tocandoAgora && atual != null) {
            // The now-playing screen is drawn inside a full-size Box whose pointer handler awaits
            // events in a loop without consuming them.
            Box(Modifier.fillMaxSize().pointerInput(Unit) { awaitPointerEventScope { while (true) awaitPointerEvent() } }) {
                TocandoAgoraModal(app, atual, naFila, textoCreditos(modoLivre, creditos))
            }
        }
        espera?.let { item ->
            Painel(this, "PREPARE-SE PARA CANTAR", item.displayTitle(), if (restante > 0) "$restante" else null) {
                // Shows the singer's preparation panel with a countdown only while remaining is
                // positive.
                TkBtn({ app.queuePlayer.dismissKaraokeWait() }) { Text("CANTAR AGORA") }
            }
        }
        if (nota) {
            // The score shows "..." until it is both revealed and non-null.
            val feedback = KaraokeScoreFeedback("SUA NOTA", if (revelada && score != null) "$score" else "...")
            Painel(this, feedback.titulo, feedback.mensagem, null)
        }
        if (filaPreview && app.settings.exibirModalFilaPreview) {
            // The next entry is the first queue item that is not the current track; if there is
            // none, a fixed notice is shown.
            val proxima = app.repository.queue.collectAsState(initial = emptyList()).value.firstOrNull { it.id != atual?.id }
            Faixa(this, "PRÓXIMA: ${proxima?.displayTitle() ?: "NENHUMA MÍDIA NA FILA"}", Alignment.BottomCenter)
        }
        if (undo) {
            // A message from the undo timer replaces the default CORRIGIR hint, and the remaining
            // seconds are appended in both cases.
            val texto = undoMensagem?.let { "$it DESFAZER ($undoSegundos s)" } ?: "PARA REMOVER A MÍDIA, APERTE CORRIGIR ($undoSegundos s)"
            Faixa(this, texto, Alignment.BottomStart)
        }
        if (creditosVisiveis) Faixa(this, textoCreditos(modoLivre, creditos), Alignment.TopEnd)
        // The open karaoke keypad draws its own aviso and volume.
        if (avisoVisivel && !telaKaraoke) AvisoModal(this, aviso)
        // The open karaoke keypad draws its own aviso and volume, so both are skipped here in that
        // state.
        if (volumeVisivel && !telaKaraoke) VolumeModalContent(volume, Modifier.align(Alignment.TopCenter).padding(top = 48.dp))
        // A Found catalogue maps to null, which hides the notice; Checking shows a remaining count
        // and Missing shows its message.
        val textoCatalogo = when (val c = catalogo) {
            is CatalogStartupState.Checking -> "VERIFICANDO CATÁLOGO DE MÍDIAS... ${c.remaining}"
            is CatalogStartupState.Missing -> c.message
            is CatalogStartupState.Found -> null
        }
        // The catalogue notice belongs to the screens that browse it, so it never covers the settings.
        if (textoCatalogo != null && telaDeAlbuns) {
            // Pointer input on the notice goes to CatalogStartupOverlayHandler.
            Surface(
                Modifier.align(Alignment.TopCenter).padding(top = 56.dp).pointerInput(Unit, CatalogStartupOverlayHandler),
                shape = RoundedCornerShape(12.dp),
                color = Color(0xE6B71C1C),
                contentColor = Color.White,
            ) {
                Text(textoCatalogo, Modifier.padding(horizontal = 24.dp, vertical = 12.dp), fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Draws a small bordered text strip. It takes the caller's BoxScope so it can align itself inside
 * that Box.
 */
@Composable
private fun Faixa(scope: androidx.compose.foundation.layout.BoxScope, texto: String, alinhamento: Alignment) {
    with(scope) {
        Surface(
            Modifier.align(alinhamento).padding(16.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color(0xE61E1E1E),
            contentColor = Color.White,
            border = BorderStroke(1.dp, Color(0xFFFF9800)),
        ) {
            Text(texto, Modifier.padding(horizontal = 20.dp, vertical = 10.dp), fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Draws a centred panel with a title, text, an optional large count and an optional action below;
 * a null count or action omits that row.
 */
@Composable
private fun Painel(
    scope: androidx.compose.foundation.layout.BoxScope,
    titulo: String,
    texto: String,
    contagem: String?,
    acao: (@Composable () -> Unit)? = null,
) {
    with(scope) {
        Surface(
            Modifier.align(Alignment.Center).padding(32.dp),
            shape = RoundedCornerShape(20.dp),
            color = Color(0xF0101D30),
            contentColor = Color.White,
            border = BorderStroke(2.dp, Color(0xFFFFC107)),
        ) {
            Column(Modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(titulo, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Text(texto, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                contagem?.let { Text(it, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.displayMedium) }
                acao?.let { Box(Modifier.padding(top = 16.dp)) { it() } }
            }
        }
    }
}
