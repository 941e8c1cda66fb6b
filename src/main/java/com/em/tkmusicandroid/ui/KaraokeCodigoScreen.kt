/*
 * Lets the user type a numeric karaoke code, look it up in the catalog and queue the matching
 * track. A plain background screen shows the catalog size and an open button, and while
 * tecladoAberto is true a full-screen dialog shows a 4x3 keypad, the typed code, the credits and a
 * preview of the match. Each digit starts a catalog lookup through consultarCodigo, and confirming
 * a shown match goes through enfileirar, which spends credits, enqueues and refunds the cost if
 * the queue rejects the track. All keypad state lives in MutableState objects remembered by
 * KaraokeCodigoScreen and passed into top-level helpers, so TratadorTeclasKaraoke edits the same
 * state as the on-screen keys. While media is playing the dialog becomes a small translucent panel
 * in the top-right corner and closes itself after 10 seconds without keypad input.
 */
package com.em.tkmusicandroid.ui

import android.view.KeyEvent
import android.view.WindowManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.enqueue
import com.em.tkmusicandroid.data.CatalogoKaraokeEntity
import com.em.tkmusicandroid.data.CatalogoKaraokeRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Upper limit on the length of the typed code; inserirDigito ignores any digit once the code has
 * this many characters.
 */
private const val MAX_DIGITOS_CODIGO = 19
/**
 * Keypad slots are numbered row by row, i = linha * 3 + col, so the bottom row holds 9 (delete),
 * 10 (zero) and 11 (confirm), and slots 0..8 are the digits 1..9.
 */
internal const val TECLA_DEL = 9
private const val TECLA_ZERO = 10
/**
 * Internal so the key handler outside this screen can trigger a confirm or a delete by slot index.
 */
internal const val TECLA_ENTER = 11

/**
 * Forwards every argument unchanged to KaraokeCodigoScreen and leaves its modifier at the default.
 */
@Composable
fun TecladoKaraokeNumerico(
    app: TKMusicApp,
    tecladoAberto: Boolean,
    onTecladoAbertoChange: (Boolean) -> Unit,
    onAlternarKaraoke: () -> Unit,
    onConfig: () -> Unit,
    onAviso: (String) -> Unit,
) {
    // The other optional callbacks are passed through explicitly, so the defaults declared on
    // KaraokeCodigoScreen never apply on this path.
    KaraokeCodigoScreen(
        app = app,
        tecladoAberto = tecladoAberto,
        onTecladoAbertoChange = onTecladoAbertoChange,
        onAlternarKaraoke = onAlternarKaraoke,
        onConfig = onConfig,
        onAviso = onAviso,
    )
}

@Composable
fun KaraokeCodigoScreen(
    app: TKMusicApp,
    modifier: Modifier = Modifier,
    tecladoAberto: Boolean,
    onTecladoAbertoChange: (Boolean) -> Unit,
    onAlternarKaraoke: () -> Unit = {},
    onConfig: () -> Unit = {},
    onAviso: (String) -> Unit = {},
) {
    // The karaoke catalog repository, used for the on-screen count and handed to every lookup and
    // enqueue helper.
    val repository = app.catalogoKaraoke
    // midiaTocando decides between the full-screen layout and the compact corner panel, and it
    // also arms the auto-close timer.
    val midiaTocando by app.queuePlayer.isPlaying.collectAsState()
    val volumeVisivel by app.volumeUi.visible.collectAsState()
    val volume by app.volumeUi.volume.collectAsState()
    // Credit state is read here only to draw the CRÉDITOS label; spending and refunding happen in
    // enfileirar.
    val creditSnapshot by app.credits.snapshot.collectAsState()
    val avisoVisivel by app.avisoUi.visible.collectAsState()
    val avisoTexto by app.avisoUi.texto.collectAsState()
    // Until the repository emits, the count is 0, so the hint about generating the catalog is
    // shown first.
    val totalAtivos by repository.totalAtivos.collectAsState(initial = 0)
    // Lê a revisão das configurações para recompor quando elas mudam.
    app.settings.rev.collectAsState().value
    // Read on every recomposition, which the rev subscription above triggers. When true, OK/Enter
    // always confirms and the focus highlight and arrow hint are hidden.
    val usarEnterKaraoke = app.settings.usarEnterOkKaraoke
    // The state objects are kept so the top-level keypad helpers (also used by
    // TratadorTeclasKaraoke) can change them.
    val codigoState = remember { mutableStateOf("") }
    // Delegates to the same state object that the top-level helpers receive, so writes from either
    // side are seen by both.
    var codigo by codigoState
    val erroState = remember { mutableStateOf<String?>(null) }
    var erro by erroState
    // Holds the running lookup so each new keystroke can cancel the previous one before starting
    // its own.
    val consultaJobState = remember { mutableStateOf<Job?>(null) }
    var consultaJob by consultaJobState
    val musicaEncontradaState = remember { mutableStateOf<CatalogoKaraokeEntity?>(null) }
    var musicaEncontrada by musicaEncontradaState
    val capaEncontradaState = remember { mutableStateOf<String?>(null) }
    // Only the helpers write the cover; this screen just reads it.
    val capaEncontrada by capaEncontradaState
    // True while an enqueue is in flight. inserirDigito and the confirm branch refuse input while
    // it is set.
    val adicionandoState = remember { mutableStateOf(false) }
    // Index of the highlighted keypad slot, 0..11. It starts on slot 0, the "1" key.
    val focoTeclaState = remember { mutableIntStateOf(0) }
    var focoTecla by focoTeclaState
    val scope = rememberCoroutineScope()
    // Timestamp of the last keypad interaction. It is a key of the auto-close effect, so changing
    // it restarts the countdown.
    val ultimaInteracaoState = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val ultimaInteracao by ultimaInteracaoState

    // Restarts whenever the dialog opens or closes, playback starts or stops, or a key is pressed.
    // The 10 second close only happens when the dialog is open during playback and nothing changes
    // any key in that time. If one changes, this coroutine is cancelled and the wait starts over.
    LaunchedEffect(tecladoAberto, midiaTocando, ultimaInteracao) {
        if (tecladoAberto && midiaTocando) {
            delay(10_000)
            onTecladoAbertoChange(false)
        }
    }

    // Ao chegar na tela de Karaokê, abre o teclado automaticamente.
    LaunchedEffect(Unit) {
        onTecladoAbertoChange(true)
    }

    // Local shorthands bind the remembered state objects to the shared top-level helpers so the
    // key handler and the virtual keys call one implementation.
    fun inserirDigito(c: Char) = inserirDigito(
        codigoState, adicionandoState, scope, consultaJobState, musicaEncontradaState, capaEncontradaState, erroState, repository, c,
    )

    fun selecionarTecla(i: Int) = selecionarTecla(
        codigoState, adicionandoState, scope, consultaJobState, musicaEncontradaState, capaEncontradaState, erroState, repository,
        app, onAviso, onTecladoAbertoChange, i,
    )

    // Called on every key-down and on every virtual-key tap, which feeds the auto-close effect
    // above.
    fun registrarInteracaoTeclado() = registrarInteracaoTeclado(ultimaInteracaoState)

    // Moves the highlighted slot within the 4x3 grid; see moverFoco for how it wraps.
    fun moverFoco(keyCode: Int) = moverFoco(focoTeclaState, keyCode)

    // The keypad dialog is its own window, so the host's keys never reach it: the keys its own
    // handler leaves (credits, volume, CORRIGIR, CONFIG, karaoke toggle) go to TratadorTeclasKaraoke.
    val tratadorTeclas = TratadorTeclasKaraoke(
        app, onAlternarKaraoke, usarEnterKaraoke, onTecladoAbertoChange, onConfig, ultimaInteracaoState, codigoState,
        adicionandoState, scope, consultaJobState, musicaEncontradaState, capaEncontradaState, erroState, repository,
        focoTeclaState, onAviso,
    )

    // Background screen that stays behind the dialog and gives a way to reopen it after it has
    // been dismissed.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF081322)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "MODO KARAOKÊ NUMÉRICO",
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = when {
                    // For example, with 250 active tracks this reads "250 faixa(s) cadastrada(s)";
                    // with 0 it tells the user where to build the catalog.
                    totalAtivos > 0 -> "$totalAtivos faixa(s) cadastrada(s)"
                    else -> "Gere o catálogo em Configurações > Karaokê"
                },
                color = Color.White.copy(alpha = 0.75f),
                modifier = Modifier.padding(top = 8.dp),
            )
            // Tapping this only sets tecladoAberto through the callback; the parent owns that
            // flag.
            Text(
                text = "ABRIR TECLADO",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .background(Color(0xFF1260C4), RoundedCornerShape(12.dp))
                    .clickable { onTecladoAbertoChange(true) }
                    .padding(horizontal = 24.dp, vertical = 14.dp),
            )
        }
    }

    // The dialog exists only while the parent reports the keypad open; closing it through the
    // callback removes it, along with its focus requester and effects.
    if (tecladoAberto) {
        // Attached below to the dialog's root box so that box can take key focus.
        val keyboardFocus = remember { FocusRequester() }
        // The first frame lets the dialog content attach. Focus is then requested once per frame
        // for up to 40 frames, and runCatching absorbs the failures thrown while the requester is
        // not attached yet. Without focus on the box, its key handlers receive no events.
        LaunchedEffect(tecladoAberto) {
            withFrameNanos { }
            repeat(40) {
                runCatching { keyboardFocus.requestFocus() }
                withFrameNanos { }
            }
        }
        // Back closes the keypad through the callback, outside taps are ignored and the platform
        // width limit is off so the content can fill the window. decorFitsSystemWindows follows
        // playback.
        Dialog(
            onDismissRequest = { onTecladoAbertoChange(false) },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = midiaTocando,
            ),
        ) {
            // Inside the Dialog this is the dialog's own view, whose parent provides the dialog
            // window.
            val dialogHostView = LocalView.current
            // NaN marks that the window's original dim amount has not been captured yet, so the
            // first SideEffect run stores it and later runs can restore it.
            var dialogDimAmount by remember { mutableFloatStateOf(Float.NaN) }
            // Runs after every successful composition. During playback it removes the dim behind
            // the dialog so the video shows through; otherwise it restores the stored dim. If the
            // window cannot be found yet, it returns and tries again on the next composition.
            SideEffect {
                val dialogWindow = (dialogHostView.parent as? DialogWindowProvider)?.window ?: return@SideEffect
                if (dialogDimAmount.isNaN()) {
                    dialogDimAmount = dialogWindow.attributes.dimAmount
                }
                if (midiaTocando) {
                    dialogWindow.setDimAmount(0f)
                    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    dialogWindow.setDimAmount(dialogDimAmount)
                }
            }
            LaunchedEffect(midiaTocando) {
                // Reaplica a transparência depois que a janela do diálogo estiver anexada.
                dialogHostView.post {
                    // A null window token means the view is no longer attached, so there is no
                    // window to adjust.
                    if (dialogHostView.windowToken == null) return@post
                    val dialogWindow = (dialogHostView.parent as? DialogWindowProvider)?.window ?: return@post
                    if (midiaTocando) {
                        dialogWindow.setDimAmount(0f)
                        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            }
            // Root of the dialog content. It carries the focus target and both key handlers, and
            // it hosts the notice and volume overlays so they are drawn inside the dialog window.
            Box(
                // Com mídia tocando, o fundo fica transparente.
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (midiaTocando) {
                            Modifier.background(Color.Transparent)
                        } else {
                            Modifier.background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF07111F),
                                        Color(0xFF101D30),
                                        Color(0xFF07111F),
                                    ),
                                ),
                            )
                        },
                    )
                    .focusRequester(keyboardFocus)
                    .onPreviewKeyEvent { key ->
                        // Ignora key-up para não tratar a mesma tecla duas vezes.
                        if (key.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        // Records the interaction before any branch, so even keys passed on to
                        // TratadorTeclasKaraoke reset the auto-close timer.
                        registrarInteracaoTeclado()
                        // Physical digits, from the top row or the numpad, are typed directly no
                        // matter which slot has focus.
                        val digito = digitoDaTeclaFisica(key.nativeKeyEvent.keyCode)
                        if (digito != null) {
                            inserirDigito(digito)
                            return@onPreviewKeyEvent true
                        }
                        when (key.key) {
                            // Opens the settings and closes the keypad in the same step.
                            Key.SoftLeft -> {
                                onConfig()
                                onTecladoAbertoChange(false)
                                true
                            }
                            // Switches karaoke mode without closing the keypad.
                            Key.SoftRight -> {
                                onAlternarKaraoke()
                                true
                            }
                            // Handled here so Back and Escape close the keypad through the
                            // parent's flag, in the same way as onDismissRequest.
                            Key.Back,
                            Key.Escape,
                            -> { onTecladoAbertoChange(false); true }
                            // Backspace and the C key both act like the on-screen delete slot.
                            Key.Backspace,
                            Key.C,
                            -> { selecionarTecla(TECLA_DEL); true }
                            // The numpad Enter always confirms, whatever usarEnterKaraoke says.
                            Key.NumPadEnter -> { selecionarTecla(TECLA_ENTER); true }
                            Key.Enter,
                            Key.DirectionCenter,
                            -> {
                                // Sem ENTER direto, confirma a tecla em foco.
                                selecionarTecla(if (usarEnterKaraoke) TECLA_ENTER else focoTecla)
                                // For example, with navigation mode on and focus on slot 4, OK
                                // types '5'; with focus on slot 11 it confirms.
                                true
                            }
                            // Clears the code, the running lookup, the match and the error at
                            // once. It starts no new lookup, so the display falls back to the
                            // "0000" placeholder.
                            Key.MoveHome -> { codigo = ""; consultaJob?.cancel(); musicaEncontrada = null; erro = null; true }
                            Key.DirectionUp,
                            Key.DirectionDown,
                            Key.DirectionLeft,
                            Key.DirectionRight,
                            -> {
                                // The arrow keys move the highlight through the native keycode,
                                // which moverFoco compares with the Android DPAD constants.
                                moverFoco(key.nativeKeyEvent.keyCode)
                                true
                            }
                            else -> false
                        }
                    }
                    .onPreviewKeyEvent(tratadorTeclas)
                    .focusable(),
                contentAlignment = if (midiaTocando) Alignment.TopEnd else Alignment.Center,
            ) {
                // Everything that sizes itself below reads maxHeight and maxWidth from this box.
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = if (midiaTocando) Alignment.TopEnd else Alignment.Center,
                ) {
                    // Playback always counts as compact, and the very compact mode only applies
                    // without playback. For example, a 500dp tall window without playback is
                    // compact but not very compact, so each key is 46dp tall.
                    val compactHeight = midiaTocando || maxHeight < 560.dp
                    val veryCompactHeight = !midiaTocando && maxHeight < 430.dp
                    val keypadHeight = when {
                        midiaTocando -> 30.dp
                        veryCompactHeight -> 38.dp
                        compactHeight -> 46.dp
                        else -> 60.dp
                    }
                    // Width fraction: 30% capped at 312dp during playback. Otherwise 94% below
                    // 680dp of width and 68% above it, capped at 1000dp. For example, a 1280dp
                    // wide window gives about 870dp.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(if (midiaTocando) 0.30f else if (maxWidth < 680.dp) 0.94f else 0.68f)
                            .then(
                                if (midiaTocando) Modifier
                                else Modifier
                                    .fillMaxHeight(0.98f)
                                    .widthIn(max = 1000.dp),
                            )
                            .then(
                                if (midiaTocando) {
                                    // During playback the column becomes a translucent bordered
                                    // card that only takes the height it needs.
                                    Modifier
                                        .widthIn(max = 312.dp)
                                        .padding(horizontal = 8.dp, vertical = 4.dp)
                                        .background(Color(0x590A1525), RoundedCornerShape(16.dp))
                                        .border(2.dp, Color(0xFF168BFF), RoundedCornerShape(16.dp))
                                        .padding(8.dp)
                                        .wrapContentHeight()
                                } else {
                                    Modifier
                                },
                            ),
                        verticalArrangement = if (midiaTocando) Arrangement.Top else Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The title takes the remaining width through its weight, so the credits
                        // label keeps its natural size at the right edge.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // During playback the font is small and basicMarquee scrolls the title
                            // when it does not fit in the narrow panel.
                            Text(
                                text = "Digite o código da música",
                                color = Color(0xFFF4F7FC),
                                fontSize = when {
                                    midiaTocando -> 13.sp
                                    veryCompactHeight -> 21.sp
                                    compactHeight -> 25.sp
                                    else -> 32.sp
                                },
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier
                                    .weight(1f)
                                    .then(if (midiaTocando) Modifier.basicMarquee() else Modifier),
                            )
                            // In free mode no count is shown; otherwise the current number of
                            // credits is displayed.
                            Text(
                                text = if (creditSnapshot.modoLivre) {
                                    "CRÉDITOS: LIVRE"
                                } else {
                                    "CRÉDITOS: ${creditSnapshot.numCreditos}"
                                },
                                color = Color(0xFFFFE082),
                                fontSize = if (midiaTocando) 9.sp else if (compactHeight) 10.sp else 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                modifier = Modifier.padding(start = 6.dp),
                            )
                        }
                        // The instruction line is dropped when height is tight or during playback
                        // to leave room for the keypad.
                        if (!veryCompactHeight && !midiaTocando) {
                            Text(
                                text = "Selecione o código e pressione ESCOLHER para confirmar.",
                                color = Color(0xFFD5DFEF),
                                fontSize = if (compactHeight) 14.sp else 18.sp,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.padding(top = 4.dp, bottom = if (compactHeight) 8.dp else 16.dp),
                            )
                        }
                        // The display box has a fixed height per layout mode so the keypad below
                        // does not shift while typing.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(if (midiaTocando) 36.dp else if (veryCompactHeight) 52.dp else if (compactHeight) 64.dp else 80.dp)
                                .background(Color(0x6617263A), RoundedCornerShape(12.dp))
                                .border(2.dp, Color(0xFF168BFF), RoundedCornerShape(12.dp)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // An empty code shows a dimmed "0000" as a placeholder instead of an
                            // empty box.
                            Text(
                                text = codigo.ifBlank { "0000" },
                                maxLines = 1,
                                style = TextStyle(
                                    color = if (codigo.isBlank()) Color.White.copy(alpha = 0.35f) else Color.White,
                                    fontSize = when {
                                        veryCompactHeight -> 28.sp
                                        midiaTocando -> 20.sp
                                        compactHeight -> 33.sp
                                        else -> 40.sp
                                    },
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = if (midiaTocando) 3.sp else if (compactHeight) 5.sp else 8.sp,
                                    shadow = if (midiaTocando) Shadow(
                                        color = Color.Black,
                                        offset = Offset(0f, 1f),
                                        blurRadius = 4f,
                                    ) else null,
                                    textAlign = TextAlign.Center,
                                ),
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = if (midiaTocando) 7.dp else if (veryCompactHeight) 6.dp else if (compactHeight) 9.dp else 16.dp),
                            verticalArrangement = Arrangement.spacedBy(
                                if (midiaTocando) 5.dp else if (veryCompactHeight) 4.dp else if (compactHeight) 6.dp else 9.dp,
                            ),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Builds the grid row by row. The slot index i computed from linha and
                            // col is the same numbering that moverFoco and selecionarTecla use.
                            repeat(4) { linha ->
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(
                                        if (midiaTocando) 5.dp else if (compactHeight) 6.dp else 10.dp,
                                    ),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    repeat(3) { col ->
                                        val i = linha * 3 + col
                                        // For example, slot 3 (row 1, column 0) is labelled "4",
                                        // slot 9 is the delete key, slot 10 is "0" and slot 11 is
                                        // ESCOLHER.
                                        val label = when (i) {
                                            TECLA_DEL -> "⌫"
                                            TECLA_ZERO -> "0"
                                            TECLA_ENTER -> "ESCOLHER"
                                            else -> (i + 1).toString()
                                        }
                                        // The highlight is shown only in navigation mode. Tapping
                                        // a key also moves the focus to it and resets the
                                        // auto-close timer before acting.
                                        VirtualKaraokeKey(
                                            label = label,
                                            selected = !usarEnterKaraoke && focoTecla == i,
                                            actionKey = i == TECLA_ENTER,
                                            midiaTocando = midiaTocando,
                                            minHeight = keypadHeight,
                                            compact = compactHeight,
                                            modifier = Modifier.weight(1f),
                                            onClick = {
                                                focoTecla = i
                                                registrarInteracaoTeclado()
                                                selecionarTecla(i)
                                            },
                                        )
                                    }
                                }
                            }
                        }
                        // The result area keeps a fixed height whether it shows a match, an error
                        // or nothing, so the layout stays steady.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = if (midiaTocando) 6.dp else if (compactHeight) 4.dp else 10.dp)
                                .height(if (midiaTocando) 52.dp else if (compactHeight) 64.dp else 88.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The state is copied into a local so the null check carries over to
                            // the uses below.
                            val item = musicaEncontrada
                            // A match takes priority over an error. consultarCodigo clears both
                            // before each lookup, so normally only one of them is set.
                            if (item != null) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            Brush.horizontalGradient(
                                                if (midiaTocando) {
                                                    // The 0xB3 alpha keeps the match banner see-through
                                                    // over the video during playback.
                                                    listOf(Color(0xB3064FB5), Color(0xB30879E8), Color(0xB3064FB5))
                                                } else {
                                                    listOf(Color(0xFF064FB5), Color(0xFF0879E8), Color(0xFF064FB5))
                                                },
                                            ),
                                            RoundedCornerShape(12.dp),
                                        )
                                        .border(2.dp, Color(0xFF35CCFF), RoundedCornerShape(12.dp))
                                        .padding(horizontal = if (midiaTocando) 8.dp else 12.dp, vertical = if (compactHeight) 5.dp else 9.dp),
                                    horizontalArrangement = Arrangement.spacedBy(if (midiaTocando) 6.dp else if (compactHeight) 8.dp else 12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The cover shown is the one fetched together with the match,
                                    // and its size shrinks with the layout mode.
                                    CoverImage(
                                        capaEncontrada,
                                        Modifier
                                            .size(if (midiaTocando) 36.dp else if (compactHeight) 46.dp else 62.dp)
                                            .clip(RoundedCornerShape(8.dp)),
                                        if (midiaTocando) 72 else if (compactHeight) 96 else 128,
                                        "Capa do álbum",
                                    )
                                    Column(
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        Text(
                                            text = "MÚSICA ENCONTRADA · SELECIONE O BOTÃO ESCOLHER",
                                            color = Color(0xFFBFEAFF),
                                            fontSize = if (midiaTocando) 8.sp else if (compactHeight) 10.sp else 13.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                        // Falls back to the album name when the artist is blank,
                                        // then shows the title, all in upper case.
                                        Text(
                                            text = "${item.artista.ifBlank { item.albumName }.uppercase()}  •  ${item.titulo.uppercase()}",
                                            color = Color.White,
                                            fontSize = if (midiaTocando) 11.sp else if (compactHeight) 14.sp else 18.sp,
                                            fontWeight = FontWeight.ExtraBold,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = if (midiaTocando) 1 else 2,
                                            modifier = Modifier
                                                .padding(top = 2.dp)
                                                .then(if (midiaTocando) Modifier.basicMarquee() else Modifier),
                                        )
                                    }
                                }
                            } else if (erro != null) {
                                // Shows messages set by the lookup and enqueue helpers, such as a
                                // code that is not in the catalog.
                                Text(
                                    text = erro?.orEmpty().orEmpty(),
                                    color = Color(0xFFFF8A80),
                                    fontSize = if (midiaTocando) 10.sp else if (compactHeight) 11.sp else 14.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                        // The help row only appears in the roomiest layouts, and the arrow hint
                        // only in navigation mode.
                        if (!veryCompactHeight && !midiaTocando) {
                            Spacer(Modifier.height(if (compactHeight) 5.dp else 12.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                if (!usarEnterKaraoke) {
                                    Text(
                                        text = "▲ ▼ ◀ ▶ NAVEGAR",
                                        color = Color(0xFFD5DFEF),
                                        fontSize = if (compactHeight) 10.sp else 14.sp,
                                    )
                                    Spacer(Modifier.width(if (compactHeight) 10.dp else 25.dp))
                                }
                                Text(
                                    text = "OK = ESCOLHER",
                                    color = Color(0xFFD5DFEF),
                                    fontSize = if (compactHeight) 10.sp else 14.sp,
                                )
                                Spacer(Modifier.width(if (compactHeight) 10.dp else 25.dp))
                                Text(
                                    text = "CORRIGIR = APAGAR",
                                    color = Color(0xFFD5DFEF),
                                    fontSize = if (compactHeight) 10.sp else 14.sp,
                                )
                            }
                        }
                    }
                }
                // Notices and the volume overlay are drawn inside the dialog's box so they stay
                // visible above the keypad window.
                if (avisoVisivel) {
                    AvisoModal(this, avisoTexto)
                }
                if (volumeVisivel) {
                    VolumeModalContent(
                        volume,
                        Modifier.align(Alignment.TopCenter).padding(top = 48.dp),
                    )
                }
            }
        }
    }
}

/**
 * Draws one keypad slot. It looks up no state of its own and relies on the caller for the selected
 * state, the action role and the sizes.
 */
@Composable
private fun VirtualKaraokeKey(
    label: String,
    selected: Boolean,
    actionKey: Boolean,
    minHeight: Dp = 60.dp,
    compact: Boolean = false,
    midiaTocando: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // Selected wins over the action role. Each color has a translucent variant with 0xB3 or 0x59
    // alpha used during playback.
    val backgroundColor = when {
        midiaTocando && selected -> Color(0xB3075BC8)
        midiaTocando && actionKey -> Color(0xB3064FB5)
        midiaTocando -> Color(0x591A293E)
        selected -> Color(0xFF075BC8)
        actionKey -> Color(0xFF064FB5)
        else -> Color(0xFF1A293E)
    }
    val contentColor = Color(0xFFF4F7FC)
    // A selected key gets a thicker, brighter border, so the focus is visible even at the small
    // playback size.
    Surface(
        modifier = modifier
            .height(minHeight)
            .clickable(onClick = onClick),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        border = BorderStroke(
            width = if (selected) 3.dp else 1.dp,
            color = when {
                midiaTocando && selected -> Color(0xB327C5FF)
                selected -> Color(0xFF27C5FF)
                midiaTocando && actionKey -> Color(0x80168BFF)
                actionKey -> Color(0xFF168BFF)
                midiaTocando -> Color(0x593B506C)
                else -> Color(0xFF3B506C)
            },
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(if (midiaTocando) 2.dp else if (compact) 3.dp else 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                color = Color(0xFFF4F7FC),
                fontSize = if (label.length == 1) {
                    if (midiaTocando) 20.sp else if (compact) 25.sp else 34.sp
                } else {
                    if (midiaTocando) 11.sp else if (compact) 14.sp else 19.sp
                },
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = if (midiaTocando) 14.sp else if (compact) 17.sp else 24.sp,
                style = TextStyle(
                    shadow = if (midiaTocando) Shadow(
                        color = Color.Black,
                        offset = Offset(0f, 1f),
                        blurRadius = 4f,
                    ) else null,
                ),
            )
        }
    }
}

// ── Keypad helpers, shared by KaraokeCodigoScreen and TratadorTeclasKaraoke ──

private fun consultarCodigo(
    codigo: MutableState<String>,
    scope: CoroutineScope,
    consultaJob: MutableState<Job?>,
    encontrado: MutableState<CatalogoKaraokeEntity?>,
    capaEncontrada: MutableState<String?>,
    erro: MutableState<String?>,
    catalogo: CatalogoKaraokeRepository,
    input: String,
    avisarVazio: Boolean,
) {
    // Any earlier lookup is cancelled and the shown result is cleared first, so a stale match
    // never stays on screen while a new code is checked.
    consultaJob.value?.cancel()
    encontrado.value = null
    capaEncontrada.value = null
    erro.value = null
    // Codes that are not numbers, or are zero or below, start no lookup. For example, "000" gives
    // 0, which is silent while typing and shows the "INFORME" message only when avisarVazio is set
    // by a confirm.
    val numero = input.trim().toLongOrNull()
    if (numero == null || numero <= 0L) {
        if (avisarVazio) erro.value = "INFORME O CÓDIGO DA FAIXA."
        return
    }
    // The job is stored so the next keystroke can cancel it.
    consultaJob.value = scope.launch {
        val item = catalogo.porCodigo(numero)
        // After each suspension, the result is dropped if the code has changed since launch. For
        // example, if the lookup for "12" finishes after the user has typed "123", it writes
        // nothing.
        if (codigo.value != input) return@launch
        if (item == null) {
            erro.value = "Karaokê não encontrado."
            return@launch
        }
        // The cover is fetched only for a match, and the code is checked again because this is a
        // second suspension point.
        val capa = catalogo.capaDaFaixa(item.path)
        if (codigo.value != input) return@launch
        encontrado.value = item
        capaEncontrada.value = capa
    }
}

/**
 * Appends one digit and immediately looks up the new code without the empty-code warning, so the
 * match appears while typing.
 */
internal fun inserirDigito(
    codigo: MutableState<String>,
    ocupado: MutableState<Boolean>,
    scope: CoroutineScope,
    consultaJob: MutableState<Job?>,
    encontrado: MutableState<CatalogoKaraokeEntity?>,
    capaEncontrada: MutableState<String?>,
    erro: MutableState<String?>,
    catalogo: CatalogoKaraokeRepository,
    c: Char,
) {
    // Both limits drop the digit silently: the code stays unchanged and no lookup runs.
    if (codigo.value.length >= MAX_DIGITOS_CODIGO || ocupado.value) return
    val novoCodigo = codigo.value + c
    codigo.value = novoCodigo
    consultarCodigo(codigo, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, novoCodigo, false)
}

// Order matters here. The track is re-resolved first, then credits are consumed, then it is
// enqueued. If enqueue rejects the track with IllegalStateException, the cost is refunded. On
// every failure path, ocupado returns to false so the keyboard accepts input again.
private fun enfileirar(
    codigo: MutableState<String>,
    ocupado: MutableState<Boolean>,
    scope: CoroutineScope,
    encontrado: MutableState<CatalogoKaraokeEntity?>,
    capaEncontrada: MutableState<String?>,
    erro: MutableState<String?>,
    catalogo: CatalogoKaraokeRepository,
    app: TKMusicApp,
    onAviso: (String) -> Unit,
    onTecladoAbertoChange: (Boolean) -> Unit,
    item: CatalogoKaraokeEntity,
) {
    // Set before launching so a second confirm arriving before the coroutine runs is already
    // refused by selecionarTecla.
    ocupado.value = true
    scope.launch {
        // Resolves the catalog entry again by path, because the catalog may have changed since the
        // match was shown. A null result means the entry is gone.
        val par = catalogo.faixaDaFaixa(item.path)
        if (par == null) {
            ocupado.value = false
            encontrado.value = null
            erro.value = "FAIXA NÃO ESTÁ MAIS NO CATÁLOGO. ATUALIZE O CATÁLOGO DE KARAOKÊ."
            return@launch
        }
        val (track, path) = par
        // consumeFor returning false means nothing was spent; the screen shows the
        // insufficient-credits message and leaves the code as typed.
        if (!app.credits.consumeFor(track.mediaType, track.path)) {
            ocupado.value = false
            erro.value = null
            onAviso(app.credits.mensagemCreditosInsuficientes(track.mediaType, track.path))
            return@launch
        }
        // The repeat setting is read at enqueue time, so a change made while the keypad is open
        // takes effect.
        val podeMidiaRepetida = app.settings.podeMidiaRepetida
        try {
            // enqueue returns the queue position shown in the notice, and it receives the id of
            // the item now playing, if there is one.
            val posicao = app.repository.enqueue(
                path,
                track,
                podeMidiaRepetida,
                app.queuePlayer.current.value?.id,
            )
            onAviso("MÍDIA ADICIONADA À LISTA DE ESPERA - POSIÇÃO $posicao.")
            // After success the code and result are reset, so reopening the keypad starts empty.
            codigo.value = ""
            encontrado.value = null
            capaEncontrada.value = null
            erro.value = null
            // Só fecha depois que a música foi confirmada na fila e o crédito não foi devolvido.
            onTecladoAbertoChange(false)
        } catch (e: IllegalStateException) {
            // The refund amount is recomputed from the same media type and path that consumeFor
            // was charged for.
            app.credits.devolverCreditos(app.credits.creditCostFor(track.mediaType, track.path))
            onAviso(e.message ?: "MÍDIA JÁ ESTÁ NA FILA.")
        }
        // Reached both after a successful enqueue and after a refunded rejection, which unlocks
        // the keypad again.
        ocupado.value = false
    }
}

/**
 * Dispatches a keypad slot index (0..11) to typing, deleting or confirming. Indexes outside that
 * range do nothing.
 */
internal fun selecionarTecla(
    codigo: MutableState<String>,
    ocupado: MutableState<Boolean>,
    scope: CoroutineScope,
    consultaJob: MutableState<Job?>,
    encontrado: MutableState<CatalogoKaraokeEntity?>,
    capaEncontrada: MutableState<String?>,
    erro: MutableState<String?>,
    catalogo: CatalogoKaraokeRepository,
    app: TKMusicApp,
    onAviso: (String) -> Unit,
    onTecladoAbertoChange: (Boolean) -> Unit,
    i: Int,
) {
    when {
        // '1' + i turns the slot index into its digit. For example, slot 4 gives '5'.
        i in 0..8 -> inserirDigito(codigo, ocupado, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, '1' + i)
        // With a code, the last digit is removed and the shorter code is looked up again. For
        // example, "123" becomes "12" and 12 is queried; dropping to "" just clears the result
        // without a warning.
        i == TECLA_DEL -> {
            if (codigo.value.isNotEmpty()) {
                codigo.value = codigo.value.dropLast(1)
                consultarCodigo(codigo, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, codigo.value, false)
            } else {
                // With an empty code, only the running lookup and any result or error are cleared.
                consultaJob.value?.cancel()
                encontrado.value = null
                erro.value = null
            }
        }
        i == TECLA_ZERO -> inserirDigito(codigo, ocupado, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, '0')
        i == TECLA_ENTER -> {
            // A queue request is still running, so another confirm is ignored until it ends.
            if (ocupado.value) return
            // Without a match, the confirm only queries again and shows an error if the code is
            // empty. A second confirm, made once the match is on screen, enqueues it.
            val item = encontrado.value
            if (item == null) {
                consultarCodigo(codigo, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, codigo.value, true)
            } else {
                enfileirar(codigo, ocupado, scope, encontrado, capaEncontrada, erro, catalogo, app, onAviso, onTecladoAbertoChange, item)
            }
        }
    }
}

/**
 * Moves the highlight on the 4x3 grid with wrap-around on every side. For example, Up from slot 1
 * goes to slot 10, Down from slot 11 goes to slot 2, and Left from slot 3 goes to slot 5. Any
 * other keycode leaves the focus where it is.
 */
internal fun moverFoco(focoTecla: MutableIntState, keyCode: Int) {
    // Row and column come from the slot index with three slots per row.
    val linha = focoTecla.intValue / 3
    val col = focoTecla.intValue % 3
    focoTecla.intValue = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_UP -> if (linha == 0) 9 + col else (linha - 1) * 3 + col
        // (linha + 1) % 4 sends Down from the bottom row back to the top row in the same column.
        KeyEvent.KEYCODE_DPAD_DOWN -> (linha + 1) % 4 * 3 + col
        KeyEvent.KEYCODE_DPAD_RIGHT -> linha * 3 + (col + 1) % 3
        // Adding 2 modulo 3 is the same as subtracting one column with wrap, so Left from column 0
        // lands on column 2.
        KeyEvent.KEYCODE_DPAD_LEFT -> linha * 3 + (col + 2) % 3
        else -> focoTecla.intValue
    }
}

/**
 * Maps both the top-row and the numpad digit keycodes to their character. Every other key returns
 * null, so the caller falls through to its key-by-key handling.
 */
internal fun digitoDaTeclaFisica(keyCode: Int): Char? = when (keyCode) {
    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_0 -> '0'
    KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_NUMPAD_1 -> '1'
    KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_NUMPAD_2 -> '2'
    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_NUMPAD_3 -> '3'
    KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_NUMPAD_4 -> '4'
    KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_NUMPAD_5 -> '5'
    KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_NUMPAD_6 -> '6'
    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_NUMPAD_7 -> '7'
    KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_NUMPAD_8 -> '8'
    KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_NUMPAD_9 -> '9'
    else -> null
}

/**
 * Storing the current time changes a key of the auto-close LaunchedEffect, which restarts its 10
 * second wait.
 */
internal fun registrarInteracaoTeclado(ultimaInteracao: MutableLongState) {
    ultimaInteracao.longValue = System.currentTimeMillis()
}
