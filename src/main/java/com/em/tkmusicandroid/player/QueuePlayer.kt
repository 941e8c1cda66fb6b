/*
 * Plays a queue of local files and YouTube streams on an ExoPlayer, and can hand a failing item to
 * a native MediaPlayer. It also handles a free demo item, a karaoke singer-wait screen and a
 * random karaoke score. The repository queue head reaches play or beginKaraokeWait. Natural ends,
 * skips, errors and watchdogs all go through advance, which shows the score or waits a gap, then
 * removes the finished id from the queue. A 500 ms loop started by start mirrors position and
 * duration into StateFlows, saves resume data, enforces test cuts, corrected durations and the
 * night volume cap. Each player swap releases the old ExoPlayer before publishing the new one.
 */
package com.em.tkmusicandroid.player

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.widget.Toast
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.em.tkmusicandroid.R
import com.em.tkmusicandroid.data.CatalogRepository
import com.em.tkmusicandroid.data.Conectividade
import com.em.tkmusicandroid.data.CreditsStore
import com.em.tkmusicandroid.data.MediaRules
import com.em.tkmusicandroid.data.QueueEntity
import com.em.tkmusicandroid.data.SettingsStore
import com.em.tkmusicandroid.data.YoutubeStreamResolver
import com.em.tkmusicandroid.ui.EsperaCantorUiState
import com.em.tkmusicandroid.ui.KaraokeScoreUiState
import java.io.File
import java.util.Calendar
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Dono do estado do ExoPlayer (com fallback para o player nativo), do YouTube, da demo,
 * da espera do cantor karaokê e da fila. A Activity consome este estado e repassa o
 * ciclo de vida (pause/resume/stop) e o toque do usuário.
 *
 * - Pular/terminar remove o item da fila.
 * - Corrompida ao tocar: devolve o credito de forma idempotente.
 */
class QueuePlayer(
    context: Context,
    internal val repository: CatalogRepository,
    private val karaokeScore: KaraokeScoreUiState,
    internal val settings: SettingsStore,
    internal val esperaCantor: EsperaCantorUiState,
    private val credits: CreditsStore,
    private val isForegroundProvider: () -> Boolean = { true }
) {
    // Only the application context is kept, so no Activity is held by this long-lived object.
    private val appContext = context.applicationContext
    // Used only by playYoutube, which calls it on the IO dispatcher and treats any exception as a
    // failed stream.
    internal val youtubeResolver = YoutubeStreamResolver(appContext)

    // Retomada ao voltar do segundo plano.
    internal val resumePrefs: SharedPreferences =
        appContext.getSharedPreferences("tkmusic_resume", Context.MODE_PRIVATE)

    // App volume, kept within 0..maxEfetivo(). Example: volumeInicial 90 and volumeMaximo 80 give
    // 80; during night hours with modoNoturnoVolumeMax 40 it becomes 40.
    private var volumeAtual = settings.volumeInicial.coerceIn(0, maxEfetivo())
    // Every volume change is handed to this object through sincronizar. The ExoPlayer volume
    // itself stays at 1f in createPlayer. It must be initialized before activePlayer, because
    // createPlayer calls sincronizar right away.
    private val volumeSistema = VolumeSistema(appContext).apply { recuperarSePendente() }
    // Fixed level passed to the native player on every tocar call; the user level goes through
    // volumeSistema instead.
    private val volumeAtualNativo = 100

    // Replaced on every play, advance, YouTube resolve and demo stop. The old instance is released
    // by liberarPlayer before or right after the swap.
    private var activePlayer: ExoPlayer = createPlayer()
    // Updated together with activePlayer on every swap, so the UI can rebind its view to the live
    // instance.
    private val _playerRef = MutableStateFlow(activePlayer)
    /** Flow com a referência do player ATUAL (Compose usa para recriar PlayerView). */
    val playerRef: StateFlow<ExoPlayer> = _playerRef
    // Always reads the current activePlayer. A captured reference can go stale after a swap, which
    // is why coroutines compare against activePlayer with !==.
    val player: ExoPlayer get() = activePlayer

    // Main dispatcher keeps all state changes on the main thread. SupervisorJob keeps a failing
    // child coroutine from cancelling the polling loop or the queue collector.
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // May hold an item while currentId is null; that combination means the demo is playing
    // (tocarDemo sets only _current). Most guards compare an item id with currentId to drop stale
    // work.
    internal val _current = MutableStateFlow<QueueEntity?>(null)
    val current: StateFlow<QueueEntity?> = _current

    // Written by the ExoPlayer listener, by the polling loop while the native player is in use,
    // and directly by setYoutubePaused and advance.
    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    /** True enquanto o player está se preparando para o PRÓXIMO item. */
    internal val _isTransitioning = MutableStateFlow(false)
    // Goes true in advance and back to false when the finished item has been removed, and in the
    // play/stop paths.
    val isTransitioning: StateFlow<Boolean> = _isTransitioning

    private val _position = MutableStateFlow(0L)
    // Clamped to the corrected duration when one exists, so the bar never runs past the measured
    // end.
    val position: StateFlow<Long> = _position

    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration

    // Pause between tracks when no karaoke score is shown.
    private val trackGapMs = 1_000L
    // Score screen time; advance adds the length of the score sound to it.
    private val noteShowMs = 8_000L
    // Countdown for the singer-wait screen, in seconds, one tick per second.
    private val tempoEsperaCantor = 6
    // Watchdog: se a mídia não ficar READY (nem reproduzir) nesse tempo após começar a
    // tocar, o player travou/falhou calado.
    private val tempoPreverErroMs = 10_000L
    // deveForcarFim fires this many milliseconds before a corrected end. Example: corrected end
    // 180000 ms fires at position 179600.
    private val MARGEM_FIM_CORRIGIDO = 400L
    // Fim antes deste tempo, sem vídeo exibido, conta como "encerrou sem reproduzir".
    private val LIMITE_FIM_IMEDIATO_MS = 30_000L
    // With LIMITE_FIM_IMEDIATO_MS: an end within 30 s of start at a position under 1000 ms counts
    // as a failed play, for example an end at 300 ms after 5 s.
    private val MINIMO_REPRODUZIDO_MS = 1_000L

    // When true, ends, cuts and errors call pararDemo instead of advance, and no credit is
    // refunded.
    internal val _tocandoDemo = MutableStateFlow(false)
    /** Tocando a demo (mídia grátis). */
    val tocandoDemo: StateFlow<Boolean> = _tocandoDemo
    // The pause state for YouTube items. togglePlayPause flips it, and playYoutube checks it
    // before calling play, so a pause made while the stream resolves is kept.
    private val _youtubePaused = MutableStateFlow(false)
    val youtubePaused: StateFlow<Boolean> = _youtubePaused
    // True from playYoutube until the first rendered frame, a player error or
    // tratarMidiaComProblema.
    internal val _carregandoYoutube = MutableStateFlow(false)
    val carregandoYoutube: StateFlow<Boolean> = _carregandoYoutube
    /** True enquanto um vídeo se prepara e o primeiro frame ainda não foi exibido. */
    private val _preparandoVideo = MutableStateFlow(false)
    // Cleared by onIsPlayingChanged(true), onRenderedFirstFrame, errors and the native loop once
    // the native player plays.
    val preparandoVideo: StateFlow<Boolean> = _preparandoVideo
    /** Superfície de vídeo do ExoPlayer visível. */
    private val _superficieExoPronta = MutableStateFlow(false)

    /** Player nativo usado quando o ExoPlayer não consegue abrir/tocar o vídeo. */
    private val playerNativo = NativeMediaPlayer()
    // While true, controls and the polling loop talk to playerNativo, and ExoPlayer errors are
    // ignored.
    private val _usandoPlayerNativo = MutableStateFlow(false)
    val usandoPlayerNativo: StateFlow<Boolean> = _usandoPlayerNativo

    // Id of the queue item being played, or null for none and for the demo. Pending coroutines
    // re-check it after each suspension.
    internal var currentId: Long? = null
    // Makes start idempotent, so only one collector and one polling loop exist.
    private var started = false
    // Set while advance's coroutine runs, so a second end event for the same item cannot remove it
    // twice or stack score screens.
    private var advancing = false
    // True while settings are open; queue heads are not started and forcarRetomadaImediata does
    // nothing.
    internal var bloqueadoConfig = false
    // Item stopped on entering settings, removed again in sairConfiguracoes.
    private var idParadoPelaConfig: Long? = null
    private var demoJob: Job? = null
    private var waitingJob: Job? = null
    private var efeitoPlayer: MediaPlayer? = null
    // One-shot flag read and cleared by advance to skip the score.
    private var pularNota = false
    // Keeps refundCorruptedMedia to one refund per item; play and playYoutube reset it.
    private var refundedCurrent = false
    // Set only by togglePlayPause. It keeps watchdogTravamento from treating a user pause as a
    // stall.
    private var pausadoPeloUsuario = false
    // In-memory copy of the resume_play preference, checked by retomarAoAbrir.
    private var retomarAoVoltar = false
    // Last position written to resumePrefs. Saves are throttled against it at 2 s steps.
    private var lastSavedPos = 0L
    // Start time for the start watchdogs; 0 turns them off. Reset while a karaoke wait or
    // transition runs.
    internal var playInicioMs = 0L
    // Allows one native fallback per item. It is reset in play, advance and pararDemoBase.
    private var nativaTentouFalhar = false
    // Stops onYoutubeEnded from advancing more than once per item.
    private var youtubeEndedDisparado = false
    // Watchdog de reprodução travada: última posição vista + há quantos ms ela não muda.
    private var ultimaPosTravada: Long = -1L
    // Grows by 500 ms per poll while the position stays at ultimaPosTravada.
    private var msPosTravada: Long = 0L
    // Momento em que o item começou a tocar (detecção de fim sem reproduzir).
    private var inicioReproducaoMs = 0L
    // Se o ExoPlayer expôs trilha de VÍDEO durante a reprodução deste item.
    private var exoMostrouVideo = false

    // Duração real medida do arquivo quando difere da informada pelo container.
    private var duracaoCorrigidaMs = 0L
    // Player duration at the time of measurement. deveForcarFim only forces an end when the
    // corrected value is below it.
    private var duracaoContainerMs = 0L
    // Set before the measurement is launched, so each item is measured at most once.
    private var duracaoChecada = false
    private var fimCorrigidoDisparado = false
    // Number of polls spent waiting for a positive player duration; after 20 (about 10 s) it
    // measures anyway.
    private var tentativasDuracao = 0

    // Wall-clock start used by encerrouSemReproduzir.
    private fun marcarInicioReproducao() {
        inicioReproducaoMs = System.currentTimeMillis()
    }

    // Zeroing the start time turns off the ended-without-playing test until the next
    // marcarInicioReproducao.
    internal fun limparInicioReproducao() {
        inicioReproducaoMs = 0L
        exoMostrouVideo = false
    }

    // Called whenever an item starts or playback stops, so a correction or a forced end never
    // carries over to the next item.
    internal fun resetarDuracaoCorrigida() { duracaoCorrigidaMs = 0L; duracaoContainerMs = 0L; duracaoChecada = false; tentativasDuracao = 0; fimCorrigidoDisparado = false }

    // O fim corrigido (menor que o do container) pode nunca disparar STATE_ENDED: quando a
    // posição chega perto dele, força o avanço uma única vez.
    private fun deveForcarFim(fimEfetivo: Long, posicaoMs: Long): Boolean {
        // Fires at most once per item. Example: container 200000 ms and corrected 180000 ms give
        // true at position 179600 or later; a corrected 210000 ms never fires, so the natural end
        // is used.
        if (fimEfetivo <= 0L || fimCorrigidoDisparado) return false
        // fim corrigido MAIOR que o reportado não "corrige": deixa o natural rolar.
        if (duracaoContainerMs <= 0L || fimEfetivo >= duracaoContainerMs) return false
        // Corta a partir de "fim − MARGEM". 1 vez só.
        if (posicaoMs >= fimEfetivo - MARGEM_FIM_CORRIGIDO) { fimCorrigidoDisparado = true; return true }
        return false
    }

    /** Informa se existe uma superfície de vídeo do ExoPlayer viva. */
    fun atualizarSuperficieExo(disponivel: Boolean) {
        // The UI reports surface changes here. pausarAoFechar and pararAoSair clear it so later
        // resumes wait for a new surface.
        if (_superficieExoPronta.value != disponivel) _superficieExoPronta.value = disponivel
    }

    /** Espera (até 2s) a superfície do ExoPlayer antes do prepare. */
    private suspend fun aguardarSuperficieExo() {
        // Returns at once when the surface is ready, otherwise after it appears or 2 s pass.
        // Callers go on either way and re-check currentId.
        if (_superficieExoPronta.value) return
        withTimeoutOrNull(2_000) { _superficieExoPronta.first { pronta -> pronta } }
    }

    /** Item atual é do YouTube? */
    private val ehYoutubeAtual: Boolean
        get() = _current.value?.let { MediaRules.isYoutube(it.path) } ?: false

    // Forwards the surface to the native player, which draws video there when it is in use.
    fun setSuperficieNativa(surface: Surface?) {
        playerNativo.setSuperficie(surface)
    }

    // Video means a YouTube path, mediaType "VIDEO" or a known video extension; false when nothing
    // is current.
    private fun ehMidiaDeVideo(): Boolean {
        val atual = _current.value ?: return false
        return MediaRules.isYoutube(atual.path) ||
            atual.mediaType == "VIDEO" ||
            MediaRules.VIDEO_EXT.contains(MediaRules.extensionOf(atual.path))
    }

    /** Vídeo READY no ExoPlayer, mas sem nenhuma trilha de vídeo exposta. */
    private fun semTrilhaDeVideoNoExo(): Boolean {
        // False unless a READY video item lists tracks with no video group among them. An empty
        // group list means tracks are not known yet, so it is not treated as a failure.
        if (activePlayer.isReleased) return false
        if (activePlayer.playbackState != Player.STATE_READY) return false
        if (!ehMidiaDeVideo()) return false
        val grupos = activePlayer.currentTracks.groups
        if (grupos.isEmpty()) return false
        return grupos.none { it.type == C.TRACK_TYPE_VIDEO }
    }

    /** True se o item atual da fila é um vídeo local (não YouTube). */
    private fun ehMidiaLocalDeVideo(): Boolean {
        // The currentId check rules out the demo, whose currentId is null, and stale items.
        val atual = _current.value ?: return false
        if (currentId == null || atual.id != currentId) return false
        if (MediaRules.isYoutube(atual.path)) return false
        return ehMidiaDeVideo()
    }

    // Prefers the corrected duration; used only in log messages.
    private fun tempoTotalMs(playerDurationMs: Long): Long =
        if (duracaoCorrigidaMs > 0L) duracaoCorrigidaMs else playerDurationMs

    // True only if the start was marked, at most 30 s passed and the end position is under 1000
    // ms. Example: 5 s after start at 300 ms gives true; 40 s after start gives false.
    private fun encerrouSemReproduzir(playerDurationMs: Long, posicaoFinalMs: Long): Boolean {
        if (inicioReproducaoMs <= 0L) return false
        val tocouMs = System.currentTimeMillis() - inicioReproducaoMs
        if (tocouMs > LIMITE_FIM_IMEDIATO_MS) return false
        return posicaoFinalMs < MINIMO_REPRODUZIDO_MS
    }

    // Returns true when it handled the end, so the ENDED listener skips its normal advance. It
    // applies only to local video on the ExoPlayer that never showed a video track and ended at
    // once.
    private fun tratarFimDeReproducao(playerDurationMs: Long, posicaoFinalMs: Long): Boolean {
        if (_usandoPlayerNativo.value || !ehMidiaLocalDeVideo() || exoMostrouVideo) return false
        if (!encerrouSemReproduzir(playerDurationMs, posicaoFinalMs)) return false

        Log.e(
            "TKMusic",
            "Fim sem reproduzir: pos=${posicaoFinalMs}ms dur=${tempoTotalMs(playerDurationMs)}ms " +
                "sem trilha de video no ExoPlayer - ${_current.value?.path}"
        )
        // The native player gets one try; if it declines, the credit is refunded and the queue
        // moves on.
        if (tentarPlayerNativo()) return true
        tratarMidiaComProblema()
        return true
    }

    /** Passa o item atual para o player nativo (uma tentativa por item). */
    private fun tentarPlayerNativo(): Boolean {
        // Declines for no current item, fallback disabled, a fallback already tried, or an item
        // that is not the current queue entry.
        val atual = _current.value ?: return false
        if (!settings.fallbackPlayerNativo) return false
        if (nativaTentouFalhar) return false
        if (currentId == null || atual.id != currentId) return false
        // Marked before switching, so a later failure cannot start a second native attempt for
        // this item.
        nativaTentouFalhar = true
        Log.e(
            "TKMusic",
            "Fallback: MediaPlayer nativo vai tocar ${File(atual.path).name} " +
                "(ExoPlayer nao exp\u00f4s trilha de video / nao ficou READY / nao reproduziu)"
        )
        // Each call has its own try, so a throwing pause still lets the surface be cleared and the
        // player stopped. The ExoPlayer stays as activePlayer, unreleased.
        try {
            activePlayer.pause()
        } catch (e: Throwable) {
        }
        try {
            activePlayer.clearVideoSurface(null)
        } catch (e: Throwable) {
        }
        try {
            activePlayer.stop()
        } catch (e: Throwable) {
        }
        // The callback does nothing once _usandoPlayerNativo is false, so late events from a
        // replaced session cannot advance the queue.
        playerNativo.onFim = fim@{
            if (_usandoPlayerNativo.value) {
                // Reading failures count as 0, which counts as an immediate end.
                val posicaoFinalMs = runCatching { playerNativo.positionMs() }.getOrDefault(0).toLong()
                val duracaoFinalMs = runCatching { playerNativo.durationMs() }.getOrDefault(0).toLong()
                // Same quick-end test as the ExoPlayer path. A native end at under 1000 ms within
                // 30 s refunds and skips instead of advancing normally.
                if (ehMidiaLocalDeVideo() && encerrouSemReproduzir(duracaoFinalMs, posicaoFinalMs)) {
                    Log.e(
                        "TKMusic",
                        "Player nativo tambem encerrou sem reproduzir " +
                            "(pos=${posicaoFinalMs}ms dur=${tempoTotalMs(duracaoFinalMs)}ms) " +
                            "- devolvendo o credito",
                    )
                    // The flag is cleared before parar, so any end or error event from stopping is
                    // ignored by the guards.
                    marcarPlayerNativoDesligado()
                    playerNativo.parar()
                    tratarMidiaComProblema()
                    return@fim
                }
                // A normal native end finishes the demo or advances the queue.
                if (_tocandoDemo.value) pararDemo() else advance()
            }
        }
        // Any native error after the switch refunds and skips the item; there is no further
        // fallback.
        playerNativo.onErro = {
            if (_usandoPlayerNativo.value) {
                Log.e("TKMusic", "Fallback: player nativo tambem falhou - devolvendo credito")
                marcarPlayerNativoDesligado()
                playerNativo.parar()
                tratarMidiaComProblema()
            }
        }
        // Set before tocar, so the polling loop and controls already route to the native player.
        _usandoPlayerNativo.value = true
        _isPlaying.value = false
        // The video-preparing flag is raised only for local video, so audio shows no video
        // placeholder.
        _preparandoVideo.value = ehMidiaLocalDeVideo()
        // Retoma da posição salva quando é o mesmo item.
        val salvoId = resumePrefs.getLong("resume_id", -1L)
        val salvoPos = resumePrefs.getLong("resume_pos", 0L)
        val startPos = if (atual.id == salvoId && salvoPos > 1000L) salvoPos.toInt() else 0
        _position.value = startPos.toLong()
        lastSavedPos = startPos.toLong()
        // Starts the native start watchdog in the polling loop; it is cleared once the native
        // player reports playing.
        playInicioMs = System.currentTimeMillis()
        marcarInicioReproducao()
        playerNativo.tocar(atual.path, ehMidiaDeVideo(), volumeAtualNativo, startPos)
        volumeSistema.sincronizar(volumeAtual)
        // In the background the item is loaded but held paused.
        if (!isForegroundProvider()) playerNativo.pause()
        return true
    }

    // Clears the native flag and restores the system volume.
    private fun marcarPlayerNativoDesligado() {
        _usandoPlayerNativo.value = false
        volumeSistema.restaurar()
    }

    // Callbacks are detached before parar, so stopping cannot trigger end or error handling.
    internal fun pararPlayerNativo() {
        marcarPlayerNativoDesligado()
        playerNativo.onFim = null
        playerNativo.onErro = null
        playerNativo.parar()
    }

    /** Chamado a cada 500ms: se a posição não anda por 4s tocando, tenta destravar com um seek. */
    private fun watchdogTravamento(p: ExoPlayer) {
        // Any pause, wait screen, released or non-READY state resets the stall counter, so only an
        // unexpected freeze is counted.
        if (currentId == null || pausadoPeloUsuario || esperaCantor.isActive ||
            p.isReleased || !p.isPlaying || !p.playWhenReady || p.playbackState != Player.STATE_READY
        ) {
            ultimaPosTravada = -1L; msPosTravada = 0L; return
        }
        val pos = p.currentPosition
        // Movement restarts the count from this position.
        if (pos != ultimaPosTravada) { ultimaPosTravada = pos; msPosTravada = 0L; return }
        // Eight unchanged polls reach 4000 ms. Example: stuck at 61000 ms for 4 s gives
        // seekTo(61200) and a new count.
        msPosTravada += 500L
        if (msPosTravada >= 4_000L) {
            msPosTravada = 0L
            Log.e("TKMusic", "Reproducao travada em ${pos}ms - tentando recuperar")
            try { p.seekTo(pos + 200) } catch (_: Throwable) { }
        }
    }

    // Skips players already released, so it can be called twice. Each step has its own try so one
    // failure cannot leave the player half torn down.
    private fun liberarPlayer(p: ExoPlayer) {
        if (p.isReleased) return
        try { p.pause() } catch (_: Throwable) { }
        try { p.clearVideoSurface(null) } catch (_: Throwable) { }
        try { p.stop() } catch (_: Throwable) { }
        try { p.clearMediaItems() } catch (_: Throwable) { }
        try { p.release() } catch (_: Throwable) { }
    }

    // Without headers it uses the default builder; with headers, HTTP requests carry them.
    private fun createPlayer(headers: Map<String, String>? = null): ExoPlayer {
        val builder = if (headers != null) {
            // Requisições HTTP com os cabeçalhos informados (stream do YouTube).
            val httpFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers)
            // DefaultDataSource wraps the header-carrying HTTP factory while still reading local
            // files and other URI schemes.
            val dataFactory = DefaultDataSource.Factory(appContext, httpFactory)
            ExoPlayer.Builder(appContext)
                .setMediaSourceFactory(DefaultMediaSourceFactory(appContext).setDataSourceFactory(dataFactory))
        } else {
            ExoPlayer.Builder(appContext)
        }
        // The listener closes over p, the player it was made for, so end reads come from that
        // instance.
        return builder.build().also { p ->
            p.repeatMode = Player.REPEAT_MODE_OFF
            // The ExoPlayer plays at full scale; loudness is handled through volumeSistema.
            p.volume = 1f
            volumeSistema.sincronizar(volumeAtual)
            p.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // The native loop also writes _isPlaying, but native playback runs with the
                    // ExoPlayer stopped.
                    _isPlaying.value = isPlaying
                    if (isPlaying) _preparandoVideo.value = false
                }

                override fun onTracksChanged(tracks: Tracks) {
                    if (!exoMostrouVideo) {
                        // Once a video track is seen, the flag stays true until
                        // limparInicioReproducao, so later track changes cannot undo it.
                        exoMostrouVideo = tracks.groups.any { it.type == C.TRACK_TYPE_VIDEO }
                    }
                }

                override fun onRenderedFirstFrame() {
                    // The first visible frame ends both the YouTube-loading and video-preparing
                    // states.
                    _carregandoYoutube.value = false
                    _preparandoVideo.value = false
                }

                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) {
                        // Position and duration are read safely, with 0 if the player throws.
                        val posicaoFinalMs =
                            runCatching { p.currentPosition }.getOrDefault(0L)
                        val playerDurationMs =
                            runCatching { p.duration }.getOrDefault(0L)
                        // A last check of the tracks at end time, in case onTracksChanged never
                        // reported video.
                        if (!exoMostrouVideo) {
                            exoMostrouVideo =
                                runCatching { p.currentTracks.groups.any { it.type == C.TRACK_TYPE_VIDEO } }
                                    .getOrDefault(false)
                        }
                        // A quick end without video goes to the native fallback or a refund
                        // instead of a normal advance.
                        val fimTratado = tratarFimDeReproducao(playerDurationMs, posicaoFinalMs)
                        if (fimTratado) return
                        if (_tocandoDemo.value) pararDemo() else advance()
                    }
                }

                // Errors clear the loading flags first, so the UI leaves its spinner even when the
                // item is skipped.
                override fun onPlayerError(error: PlaybackException) {
                    Log.e("TKMusic", "Erro ao tocar mídia: ${error.errorCode} - ${error.message}")
                    _carregandoYoutube.value = false
                    _preparandoVideo.value = false
                    // Once the native player has taken over, errors from the stopped ExoPlayer are
                    // ignored.
                    if (_usandoPlayerNativo.value) return
                    // Erros de I/O de rede (2001..2008) ou sem Internet contam como falha de rede.
                    val precisaInternet = ehYoutubeAtual &&
                        (error.errorCode in 2001..2008 || !Conectividade.temInternet(appContext))
                    // The fallback gets the first chance; otherwise the item is refunded and
                    // skipped, and the network flag picks the offline message.
                    if (tentarPlayerNativo()) return
                    tratarMidiaComProblema(erroDeRede = precisaInternet)
                }
            })
        }
    }

    // Idempotent through started; a second call starts nothing.
    fun start() {
        if (started) return
        started = true
        scope.launch {
            // Each queue change goes to QueueListCollector, which starts a changed head.
            repository.queue.collect(QueueListCollector(this@QueuePlayer))
        }
        // Polls every 500 ms on Main for the life of the scope, with separate paths for native,
        // YouTube and local ExoPlayer playback.
        scope.launch {
            while (true) {
                if (_usandoPlayerNativo.value) {
                    // Native duration is an Int; zero or negative values are shown as 0.
                    val dur = playerNativo.durationMs()
                    verificarDuracaoRealSePrecisar(if (dur > 0) dur.toLong() else 0L)
                    val corrigidaMs = duracaoCorrigidaMs
                    _duration.value = if (corrigidaMs > 0L) corrigidaMs else if (dur > 0) dur.toLong() else 0L
                    val nativePos = playerNativo.positionMs().toLong()
                    // Position is clamped to the corrected end, so the bar stops there.
                    _position.value = if (corrigidaMs > 0L) nativePos.coerceAtMost(corrigidaMs) else nativePos
                    _isPlaying.value = playerNativo.isPlaying()
                    // Uses the raw native position so the forced end fires 400 ms before the
                    // corrected end.
                    if (deveForcarFim(corrigidaMs, nativePos)) {
                        Log.e("TKMusic", "Fim real do arquivo em ${corrigidaMs}ms (container informava ${duracaoContainerMs}ms, player nativo) - avancando a fila")
                        if (_tocandoDemo.value) pararDemo() else advance()
                    }
                    val idAtual = currentId
                    if (playerNativo.isPlaying() && idAtual != null) {
                        _preparandoVideo.value = false
                        // Real playback turns off the native start watchdog for this item.
                        playInicioMs = 0L
                        val pos = playerNativo.positionMs().toLong()
                        // Saves when the position moves 2 s past the last save or goes backward.
                        // Example: last save 10000 ms, 11500 skips, 12000 saves, a seek to 3000
                        // saves.
                        if (pos >= lastSavedPos + 2_000 || pos < lastSavedPos) {
                            lastSavedPos = pos
                            resumePrefs.edit().putLong("resume_id", idAtual).putLong("resume_pos", pos).apply()
                        }
                    }
                    // Test mode cuts every item after tempoDuracaoMidiaTeste seconds, for example
                    // 30 gives 30000 ms.
                    val corteNativo = if (settings.ativarModoTeste) settings.tempoDuracaoMidiaTeste * 1_000L else null
                    if (corteNativo != null && playerNativo.isPlaying() && _position.value >= corteNativo) {
                        if (_tocandoDemo.value) pararDemo() else advance()
                    }
                    // Watchdog do player nativo: não começou a tocar dentro do prazo.
                    if (!_tocandoDemo.value && currentId != null && playInicioMs > 0L &&
                        !playerNativo.isPlaying() &&
                        System.currentTimeMillis() - playInicioMs > tempoPreverErroMs
                    ) {
                        // Cleared first, so the watchdog fires once per start.
                        playInicioMs = 0L
                        Log.e("TKMusic", "Watchdog: player nativo nao iniciou em ${tempoPreverErroMs}ms")
                        marcarPlayerNativoDesligado()
                        playerNativo.parar()
                        tratarMidiaComProblema()
                    }
                } else {
                // YouTube has no duration correction, resume saving or watchdogs; an unknown
                // duration (TIME_UNSET) shows as 0.
                if (ehYoutubeAtual) {
                    val dur = player.duration
                    _duration.value = if (dur == C.TIME_UNSET || dur < 0L) 0L else dur
                    _position.value = player.currentPosition.coerceAtLeast(0L)
                    val corteYoutube = if (settings.ativarModoTeste) settings.tempoDuracaoMidiaTeste * 1_000L else null
                    // The test cut for YouTube calls advance directly.
                    if (corteYoutube != null && player.isPlaying && _position.value >= corteYoutube) {
                        advance()
                    }
                } else {
                    val dur = player.duration
                    // TIME_UNSET or a negative duration becomes 0, which also drives the
                    // measurement wait in verificarDuracaoRealSePrecisar.
                    val duracaoPlayerMs = if (dur == C.TIME_UNSET || dur < 0L) 0L else dur
                    verificarDuracaoRealSePrecisar(duracaoPlayerMs)
                    val corrigidaMs = duracaoCorrigidaMs   // 0 se ainda não medido
                    _duration.value = if (corrigidaMs > 0L) corrigidaMs else duracaoPlayerMs
                    val rawPos = player.currentPosition.coerceAtLeast(0L)
                    _position.value = if (corrigidaMs > 0L) rawPos.coerceAtMost(corrigidaMs) else rawPos
                    // Uses the raw position, because the shown position is clamped and might never
                    // pass the 400 ms margin.
                    if (deveForcarFim(corrigidaMs, rawPos)) {
                        Log.e("TKMusic", "Fim real do arquivo em ${corrigidaMs}ms (container informava ${duracaoContainerMs}ms) - avancando a fila")
                        if (_tocandoDemo.value) pararDemo() else advance()
                    }
                    val idAtual = currentId
                    // Saves are written only while playing a real queue item; the demo, with null
                    // currentId, never saves.
                    if (player.isPlaying && idAtual != null) {
                        // Salva a posição a cada 2s (ou se voltou).
                        val pos = player.currentPosition.coerceAtLeast(0L)
                        if (pos >= lastSavedPos + 2_000 ||
                            pos < lastSavedPos
                        ) {
                            lastSavedPos = pos
                            resumePrefs.edit()
                                .putLong("resume_id", idAtual)
                                .putLong("resume_pos", pos)
                                .apply()
                        }
                    }

                    // Modo teste: corta a música quando atinge o tempo configurado.
                    val tempoTeste = if (settings.ativarModoTeste) {
                        settings.tempoDuracaoMidiaTeste * 1_000L
                    } else null
                    // Compares the raw player position with the test cut in milliseconds.
                    if (tempoTeste != null && player.isPlaying && player.currentPosition >= tempoTeste) {
                        if (_tocandoDemo.value) pararDemo() else advance()
                    }
                    if (!_tocandoDemo.value && currentId != null && playInicioMs > 0L &&
                        player.playbackState != Player.STATE_READY &&
                        System.currentTimeMillis() - playInicioMs > tempoPreverErroMs
                    ) {
                        // Not READY 10 s after playInicioMs: the native fallback is tried,
                        // otherwise the item is refunded and skipped.
                        playInicioMs = 0L
                        val detalheErro = "Watchdog: mídia não ficou READY em ${tempoPreverErroMs}ms - estado=${player.playbackState} playWhenReady=${player.playWhenReady} isPlaying=${player.isPlaying} erro=${player.playerError?.errorCode} ${player.playerError?.message} path=${_current.value?.path}"
                        Log.e("TKMusic", detalheErro)
                        if (!tentarPlayerNativo()) tratarMidiaComProblema()
                    } else if (playInicioMs > 0L && semTrilhaDeVideoNoExo() && !tentarPlayerNativo()) {
                        // A READY video with no video track also goes to the fallback or refund
                        // while playInicioMs is set.
                        tratarMidiaComProblema()
                    }
                    // Runs after the start checks, so stall recovery only acts on READY playback.
                    watchdogTravamento(player)
                }
                }
                // Runs on every tick in all branches, so entering night hours lowers the volume
                // within about 500 ms.
                aplicarLimiteNoturno()
                delay(500)
            }
        }
    }

    // Routes to the native player, the YouTube pause flag or the ExoPlayer. Only here is
    // pausadoPeloUsuario set, for the stall watchdog.
    fun togglePlayPause() {
        if (_usandoPlayerNativo.value) {
            if (playerNativo.isPlaying()) { pausadoPeloUsuario = true; playerNativo.pause() }
            else { pausadoPeloUsuario = false; playerNativo.play() }
            return
        }
        if (ehYoutubeAtual) {
            setYoutubePaused(!_youtubePaused.value)
        } else {
            if (player.isPlaying) { pausadoPeloUsuario = true; player.pause() }
            else { pausadoPeloUsuario = false; player.play() }
        }
    }

    /** Volume máximo considerando o limite do modo noturno. */
    private fun maxEfetivo(): Int {
        // The lower of the normal maximum and, inside night hours, the night maximum.
        var m = settings.volumeMaximo
        if (settings.modoNoturnoAtivo) {
            val cal = Calendar.getInstance()
            // Minutes since midnight; 22:30 gives 1350.
            val agora = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
            if (dentroHorarioNoturno(agora)) m = minOf(m, settings.modoNoturnoVolumeMax)
        }
        return m
    }

    // Start and end are compared with minutes since midnight. Equal values turn the window off.
    // Example: start 1320, end 360 wraps midnight: 1350 and 300 are inside, 720 is not.
    private fun dentroHorarioNoturno(agoraMin: Int): Boolean {
        val i = settings.modoNoturnoHoraInicio
        val f = settings.modoNoturnoHoraFim
        if (i == f) return false
        return if (i < f) agoraMin in i until f else (agoraMin >= i || agoraMin < f)
    }

    // Only lowers the volume; leaving night hours does not raise it back.
    fun aplicarLimiteNoturno() {
        val max = maxEfetivo()
        if (volumeAtual > max) { volumeAtual = max; volumeSistema.sincronizar(volumeAtual) }
    }

    // Adds delta, clamps, applies and returns the new level. Example: level 10 with delta -15
    // gives 0.
    fun ajustarVolume(delta: Int): Int {
        volumeAtual = (volumeAtual + delta).coerceIn(0, maxEfetivo())
        volumeSistema.sincronizar(volumeAtual)
        return volumeAtual
    }

    // Restores the configured start level under the current cap.
    fun reaplicarVolumeInicial() {
        volumeAtual = settings.volumeInicial.coerceIn(0, maxEfetivo())
        volumeSistema.sincronizar(volumeAtual)
    }

    // Unlike togglePlayPause, this leaves pausadoPeloUsuario unchanged.
    fun pause() {
        if (_usandoPlayerNativo.value) {
            if (playerNativo.isPlaying()) playerNativo.pause()
            return
        }
        if (ehYoutubeAtual) {
            setYoutubePaused(true)
            return
        }
        if (player.isPlaying) player.pause()
    }

    fun resume() {
        if (_usandoPlayerNativo.value) {
            // Plays only if an item is current, so an empty player is never started.
            if (!playerNativo.isPlaying() && _current.value != null) playerNativo.play()
            return
        }
        if (ehYoutubeAtual) {
            setYoutubePaused(false)
            return
        }
        if (!player.isPlaying && _current.value != null) player.play()
    }

    // _isPlaying is set right away instead of waiting for the listener, so the UI reflects the
    // pause during resolve. Play is called only when an item is current.
    private fun setYoutubePaused(pausado: Boolean) {
        _youtubePaused.value = pausado
        _isPlaying.value = !pausado
        if (pausado) {
            if (activePlayer.isPlaying) activePlayer.pause()
        } else if (!activePlayer.isPlaying && _current.value != null) {
            activePlayer.play()
        }
    }

    /** App indo para o segundo plano: pausa e guarda se deve retomar. */
    fun pausarAoFechar() {
        if (_usandoPlayerNativo.value) {
            if (playerNativo.isPlaying()) {
                retomarAoVoltar = true
                resumePrefs.edit().putBoolean("resume_play", true).apply()
                val idAtual = currentId
                // Saves the native position, clamped to the duration, for retomarAoAbrir.
                if (idAtual != null) salvarPosicaoAtual(idAtual, posicaoNativa())
                playerNativo.pause()
                return
            }
            // Nothing was playing, so the resume intent is cleared and coming back stays paused.
            retomarAoVoltar = false
            resumePrefs.edit().remove("resume_play").apply()
            return
        }
        if (ehYoutubeAtual) {
            if (_isPlaying.value) {
                retomarAoVoltar = true
                resumePrefs.edit().putBoolean("resume_play", true).apply()
                setYoutubePaused(true)
                return
            }
            retomarAoVoltar = false
            resumePrefs.edit().remove("resume_play").apply()
            return
        }
        // The demo is not paused but stopped outright.
        if (_tocandoDemo.value) {
            pararDemoBase()
            return
        }
        if (player.isPlaying) {
            retomarAoVoltar = true
            resumePrefs.edit().putBoolean("resume_play", true).apply()
            val idAtual = currentId
            if (idAtual != null) {
                // Falls back to the last shown position if the player throws.
                val pos = runCatching { player.currentPosition }.getOrDefault(_position.value)
                salvarPosicaoAtual(idAtual, pos)
            }
            // A local video's surface goes away in the background; clearing the flag makes
            // retomarVideo wait for a new one.
            if (ehMidiaLocalDeVideo()) _superficieExoPronta.value = false
            player.pause()
            return
        }
        retomarAoVoltar = false
        resumePrefs.edit().remove("resume_play").apply()
    }

    /** Saída do app: salva a posição para retomar e libera tudo. */
    fun pararAoSair() {
        if (!_tocandoDemo.value && currentId != null) {
            val usandoNativo = _usandoPlayerNativo.value
            // The native path uses posicaoNativa; the ExoPlayer path falls back to the shown
            // position on exceptions.
            val pos = if (usandoNativo) {
                posicaoNativa()
            } else {
                try {
                    player.currentPosition
                } catch (e: Exception) {
                    _position.value
                }
            }
            val idAtual = currentId
            if (idAtual != null && pos >= 0L) {
                val duracaoNativa = if (usandoNativo) {
                    runCatching { playerNativo.durationMs().toLong() }.getOrDefault(0L)
                } else 0L
                // Uses the shown duration if known, else the native one, for clamping the saved
                // position.
                val dur = if (_duration.value > 0L) _duration.value else duracaoNativa.coerceAtLeast(0L)
                val posSalva = if (dur > 0L) pos.coerceAtMost(dur) else pos
                resumePrefs.edit()
                    .putLong("resume_id", idAtual)
                    .putLong("resume_pos", posSalva)
                    .putBoolean("resume_play", true)
                    .apply()
            }
        } else {
            // The demo or an empty player leaves nothing to resume.
            limparResume()
        }
        _superficieExoPronta.value = false
        if (_tocandoDemo.value) pararDemoBase()
        if (_usandoPlayerNativo.value) playerNativo.parar()
        if (ehYoutubeAtual) setYoutubePaused(true)
        // activePlayer is left released. liberarPlayer skips released players, so the next play
        // can build a fresh one.
        try { player.stop() } catch (e: Exception) { }
        try { player.release() } catch (e: Exception) { }
        pararEfeito()
        pararSomEfeito()

        // Clears every per-item flag so a later start begins from a clean state.
        _tocandoDemo.value = false
        _isPlaying.value = false
        _isTransitioning.value = false
        _usandoPlayerNativo.value = false
        currentId = null
        _current.value = null
        _position.value = 0L
        _duration.value = 0L
        playInicioMs = 0L
        inicioReproducaoMs = 0L
        exoMostrouVideo = false
        refundedCurrent = false
        advancing = false
        pularNota = false
    }

    /** App voltando ao primeiro plano: retoma o que estava tocando. */
    fun retomarAoAbrir() {
        // Either the in-memory flag or the stored one asks to resume; the stored one is consumed
        // here.
        val deveRetomar = retomarAoVoltar || resumePrefs.getBoolean("resume_play", false)
        val salvoId = resumePrefs.getLong("resume_id", -1L)
        val salvoPos = resumePrefs.getLong("resume_pos", 0L)
        resumePrefs.edit().remove("resume_play").apply()
        retomarAoVoltar = false
        // YouTube only needs to be unpaused; its position is not saved.
        if (deveRetomar && ehYoutubeAtual && !_usandoPlayerNativo.value) {
            setYoutubePaused(false)
            return
        }
        // Nothing to resume without a saved id or with 1000 ms or less saved.
        if (!deveRetomar || salvoId == -1L || salvoPos <= 1000L) return
        if (_usandoPlayerNativo.value) {
            if (!playerNativo.isPlaying()) {
                // The native player seeks to the saved position before playing.
                playerNativo.seekTo(salvoPos.toInt())
                playerNativo.play()
            }
            return
        }
        val atual = _current.value
        // Same item still loaded: local video is re-prepared for the new surface, audio seeks and
        // plays.
        if (atual != null && atual.id == salvoId && !esperaCantor.isActive && !activePlayer.isReleased) {
            if (ehMidiaLocalDeVideo()) {
                retomarVideo(activePlayer, salvoId, salvoPos)
                return
            }
            if (!activePlayer.isPlaying) {
                activePlayer.seekTo(salvoPos)
                activePlayer.play()
            }
        } else {
            // Nothing current, or a different item: try to restart the saved id if it is still at
            // the queue head.
            retomarAoVoltar = true
            forcarRetomadaImediata(salvoId, salvoPos)
        }
    }

    // Stops and re-prepares the same player, so video output rebinds to the new surface, then
    // seeks to the saved position. Each suspension is followed by checks of id, release and
    // identity.
    private fun retomarVideo(p: ExoPlayer, id: Long, pos: Long) {
        scope.launch {
            _preparandoVideo.value = true
            aguardarSuperficieExo()
            if (currentId != id || p.isReleased || p !== activePlayer) return@launch
            if (esperaCantor.isActive) return@launch
            runCatching { p.stop() }
            if (currentId != id || p.isReleased) return@launch
            playInicioMs = System.currentTimeMillis()
            marcarInicioReproducao()
            runCatching {
                p.prepare()
                p.seekTo(pos)
            }
            _position.value = pos
            // In the background it stays paused and sets the resume flag for the next foreground
            // return.
            if (isForegroundProvider()) {
                runCatching { p.play() }
            } else {
                retomarAoVoltar = true
                resumePrefs.edit().putBoolean("resume_play", true).apply()
            }
            Log.e("TKMusic", "Video retomado em ${pos}ms (${_current.value?.path})")
        }
    }

    // Starts the head only when it is the saved id, nothing is playing and settings are closed.
    // play then reads the saved position from the preferences.
    private fun forcarRetomadaImediata(resumeId: Long, resumePos: Long) {
        if (resumeId == -1L || resumePos <= 1000L) return
        scope.launch {
            if (bloqueadoConfig || currentId != null) return@launch
            val head = repository.queueHead() ?: return@launch
            if (head.id != resumeId) return@launch
            currentId = head.id
            _current.value = head
            play(head)
        }
    }

    // Writes -1 rather than removing the key, matching the -1 default read elsewhere.
    internal fun limparResume() {
        lastSavedPos = 0L
        resumePrefs.edit().putLong("resume_id", -1L).remove("resume_play").apply()
    }

    /** The native player's position, or the last one shown while it reports none. */
    private fun posicaoNativa(): Long =
        runCatching { playerNativo.positionMs().toLong() }.getOrDefault(0L).let { if (it <= 0L) _position.value else it }

    // Clamps to 0..duration when the duration is known. Example: duration 200000 with position
    // 205000 saves 200000.
    private fun salvarPosicaoAtual(id: Long, pos: Long) {
        val dur = _duration.value
        val posSalva = if (dur > 0L) pos.coerceIn(0L, dur) else pos.coerceAtLeast(0L)
        lastSavedPos = posSalva
        resumePrefs.edit().putLong("resume_id", id).putLong("resume_pos", posSalva).apply()
    }

    /** Pula para o próximo item sem mostrar a nota do karaokê. */
    fun next() {
        // advance reads and clears this flag, so the score is skipped only for this skip.
        pularNota = true
        advance()
    }

    /** Abrir Configurações para a reprodução e remove o item atual da fila. */
    fun pararAoAbrirConfiguracoes() {
        // Repeated calls while blocked do nothing.
        if (bloqueadoConfig) return
        bloqueadoConfig = true
        // The demo is just stopped; no queue item is removed.
        if (_tocandoDemo.value) {
            pararDemoBase()
            return
        }
        val idAtual = currentId
        // currentId is cleared first, so pending coroutines that compare against it drop their
        // work.
        currentId = null
        _current.value = null
        _isPlaying.value = false
        _isTransitioning.value = false
        _position.value = 0L
        _duration.value = 0L
        playInicioMs = 0L
        _youtubePaused.value = false
        _carregandoYoutube.value = false
        _preparandoVideo.value = false
        youtubeEndedDisparado = false
        cancelKaraokeWait()
        VideoDiagnostics.detach()
        pararPlayerNativo()
        if (!activePlayer.isReleased) {
            try { activePlayer.pause() } catch (_: Throwable) { }
            try { activePlayer.stop() } catch (_: Throwable) { }
        }
        limparInicioReproducao()
        resetarDuracaoCorrigida()
        limparResume()
        if (idAtual != null) {
            // Remembered for sairConfiguracoes, which removes it again before starting the next
            // head.
            idParadoPelaConfig = idAtual
            scope.launch { repository.removeFromQueueById(idAtual) }
        }
    }

    fun pararAoAbrirRecolhimento() {
        pararAoAbrirConfiguracoes()
    }

    // Starts nothing unless settings were blocked, and only when neither the demo nor an item is
    // active.
    fun sairConfiguracoes() {
        if (!bloqueadoConfig) return
        bloqueadoConfig = false
        val idParado = idParadoPelaConfig
        idParadoPelaConfig = null
        if (!_tocandoDemo.value && currentId == null) {
            scope.launch {
                // The stopped id is removed before the head is read, and the state is re-checked
                // after the suspension.
                if (idParado != null) repository.removeFromQueueById(idParado)
                if (bloqueadoConfig || _tocandoDemo.value || currentId != null) return@launch
                val head = repository.queueHead() ?: return@launch
                currentId = head.id
                _current.value = head
                // Karaoke heads open the singer-wait screen first; others play right away.
                if (MediaRules.isKaraoke(head.path)) beginKaraokeWait(head) else play(head)
            }
        }
    }

    fun sairRecolhimento() {
        sairConfiguracoes()
    }

    // Stops playback like the settings path, but without removing the item or blocking the queue.
    // The ExoPlayer is stopped, not released.
    fun pararTudoLicenca() {
        demoJob?.cancel()
        demoJob = null
        cancelKaraokeWait()
        if (_tocandoDemo.value) {
            pararDemoBase()
            return
        }
        _isTransitioning.value = false
        currentId = null
        _current.value = null
        _position.value = 0L
        _duration.value = 0L
        limparInicioReproducao()
        limparResume()
        VideoDiagnostics.detach()
        pararPlayerNativo()
        if (!activePlayer.isReleased) {
            activePlayer.pause()
            activePlayer.stop()
        }
    }

    internal fun play(item: QueueEntity) {
        _isTransitioning.value = false
        // Any native session is torn down first, and the one-try fallback is re-armed for this
        // item.
        pararPlayerNativo()
        nativaTentouFalhar = false
        if (MediaRules.isYoutube(item.path)) {
            playYoutube(item)
            return
        }
        _carregandoYoutube.value = false
        if (item.mediaType == "VIDEO") _preparandoVideo.value = true
        // Starts the start watchdog, which also covers the file check below.
        playInicioMs = System.currentTimeMillis()
        refundedCurrent = false
        val file = File(item.path)
        // A missing, non-file or empty path is refunded and skipped before any player is built.
        if (!file.exists() || !file.isFile || file.length() <= 0L) {
            tratarMidiaComProblema()
            return
        }
        _position.value = 0L
        _duration.value = 0L
        resetarDuracaoCorrigida()
        lastSavedPos = 0L
        limparInicioReproducao()
        marcarInicioReproducao()
        VideoDiagnostics.onMidiaSelecionada(
            appContext,
            item.path,
            File(item.path).name,
            item.path.substringAfterLast('.', ""),
            item.mediaType
        )
        // A fresh player per item: the old one is released and the new one published, so old
        // listeners stop acting.
        val antigo = activePlayer
        val np = createPlayer()
        liberarPlayer(antigo)
        activePlayer = np
        _playerRef.value = np
        np.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(item.path))))
        VideoDiagnostics.attach(np, item.path)
        // Resume applies only when this id is the saved one.
        val posRetomada = if (item.id == resumePrefs.getLong("resume_id", -1L)) {
            resumePrefs.getLong("resume_pos", 0L)
        } else 0L
        // Video with a saved position waits for the surface asynchronously, then checks that this
        // item and player are still current.
        if (item.mediaType == "VIDEO" && posRetomada > 1000L) {
            // Vídeo com posição salva: espera a superfície antes do prepare/seek.
            scope.launch {
                _preparandoVideo.value = true
                aguardarSuperficieExo()
                if (currentId != item.id || np.isReleased || np !== activePlayer) return@launch
                runCatching {
                    np.prepare()
                    np.seekTo(posRetomada)
                }
                _position.value = posRetomada
                playInicioMs = System.currentTimeMillis()
                marcarInicioReproducao()
                if (isForegroundProvider()) {
                    runCatching { np.play() }
                } else {
                    retomarAoVoltar = true
                    resumePrefs.edit().putBoolean("resume_play", true).apply()
                }
                Log.e("TKMusic", "Video retomado do zero em ${posRetomada}ms (${item.path})")
            }
            return
        }
        // Audio, or video without a saved position, is prepared and played right away; a seek
        // applies only above 1000 ms.
        np.prepare()
        if (posRetomada > 1000L) np.seekTo(posRetomada)
        np.play()
        // In the background the item is paused right after play, and the resume flag is set.
        if (!isForegroundProvider()) {
            retomarAoVoltar = true
            resumePrefs.edit().putBoolean("resume_play", true).apply()
            np.pause()
        }
    }

    /**
     * Mede uma vez, em background, a duração do arquivo local; se diferir da informada pelo
     * player, passa a valer para a barra e para o fim. Espera até 20 ciclos pela duração.
     */
    private fun verificarDuracaoRealSePrecisar(duracaoPlayerMs: Long) {
        // Runs once per item, for local files with correction on.
        if (duracaoChecada) return
        val path = _current.value?.path ?: return
        if (MediaRules.isYoutube(path) || !settings.corrigirDuracaoMidia) return
        val id = currentId
        // Waits up to 20 polls for a positive player duration; after that it measures with 0.
        if (duracaoPlayerMs <= 0L && tentativasDuracao < 20) {
            tentativasDuracao += 1
            return
        }
        // Marked before launching, so later polls do not start a second measurement.
        duracaoChecada = true
        scope.launch {
            // DuracaoRealFix keeps the container's duration unless the file's differs by the
            // minimum (absolute and relative).
            val real = withContext(Dispatchers.IO) { duracaoReal(path, duracaoPlayerMs) }
            // Dropped if the item changed while measuring.
            if (currentId != id) return@launch
            // Stored even without a correction, for deveForcarFim. Example: player 200000 and
            // measured 185000 set the bar to 185000 and force the end from 184600.
            duracaoContainerMs = duracaoPlayerMs
            // A corrected duration is stored only when it differs from what the player reported.
            if (real > 0L && real != duracaoPlayerMs) {
                duracaoCorrigidaMs = real
                _duration.value = real
            }
        }
    }

    // Publishes a plain placeholder player right away, then builds the real one once the stream is
    // resolved.
    private fun playYoutube(item: QueueEntity) {
        _isTransitioning.value = false
        _position.value = 0L
        _duration.value = 0L
        refundedCurrent = false
        lastSavedPos = 0L
        playInicioMs = 0L
        youtubeEndedDisparado = false
        _youtubePaused.value = false
        _isPlaying.value = true
        _carregandoYoutube.value = true
        if (item.mediaType == "VIDEO") _preparandoVideo.value = true
        limparInicioReproducao()
        VideoDiagnostics.onMidiaSelecionada(appContext, item.path, "YOUTUBE", "", "VIDEO")
        limparResume()
        liberarPlayer(activePlayer)
        val inicial = createPlayer()
        activePlayer = inicial
        _playerRef.value = inicial
        // Set again after the resolve, so it marks a start time, but the YouTube branch of the
        // loop has no watchdog.
        playInicioMs = System.currentTimeMillis()
        scope.launch {
            val stream = withContext(Dispatchers.IO) {
                // Any exception while resolving becomes null.
                runCatching { youtubeResolver.resolverStreamUrl(item.path) }.getOrNull()
            }
            // A stale item is dropped silently. A failed resolve for the current item is refunded,
            // with the offline message only when there is no Internet.
            if (currentId != item.id || stream == null) {
                if (currentId == item.id) {
                    tratarMidiaComProblema(!Conectividade.temInternet(appContext))
                }
                return@launch
            }
            val headers = mapOf(
                "User-Agent" to stream.userAgent,
                "Referer" to "https://www.youtube.com/",
                "Origin" to "https://www.youtube.com"
            )
            // A second player carries the stream headers; the placeholder is released.
            val np = createPlayer(headers)
            liberarPlayer(activePlayer)
            activePlayer = np
            _playerRef.value = np
            // Without a separate audio URL, the video URL is played alone.
            val audioUrl = stream.audioUrl
            if (audioUrl == null) {
                np.setMediaItem(MediaItem.fromUri(stream.videoUrl))
            } else {
                // Vídeo e áudio em streams separados: junta as duas fontes.
                val factory = ProgressiveMediaSource.Factory(
                    DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers)
                )
                // Both sources share the header-carrying HTTP factory.
                val video = factory.createMediaSource(MediaItem.fromUri(stream.videoUrl))
                val audio = factory.createMediaSource(MediaItem.fromUri(audioUrl))
                np.setMediaSource(MergingMediaSource(video, audio))
            }
            np.prepare()
            VideoDiagnostics.attach(np, item.path)
            // Respects a pause made during the resolve.
            if (!_youtubePaused.value) np.play()
            playInicioMs = System.currentTimeMillis()
        }
    }

    // External progress is ignored unless the current item is YouTube; negative values become 0.
    fun onYoutubeProgress(positionMs: Long, durationMs: Long) {
        if (!ehYoutubeAtual) return
        _duration.value = if (durationMs > 0L) durationMs else 0L
        _position.value = if (positionMs >= 0L) positionMs else 0L
    }

    // Advances at most once per YouTube item; playYoutube and advance re-arm it.
    fun onYoutubeEnded() {
        if (!ehYoutubeAtual || youtubeEndedDisparado) return
        youtubeEndedDisparado = true
        _isPlaying.value = false
        advance()
    }

    // Only a real queue item can end the wait; the demo has a null currentId.
    fun dismissKaraokeWait() {
        if (currentId != null && esperaCantor.isActive) finishKaraokeWait()
    }

    /** Toca a mídia grátis (demo) quando nada está tocando; para após o tempo configurado. */
    fun tocarDemo(item: QueueEntity) {
        // Plays only when nothing is current. currentId stays null, so queue guards treat this as
        // the demo.
        if (_current.value != null) return
        _isTransitioning.value = false
        demoJob?.cancel()
        demoJob = null
        _tocandoDemo.value = true
        _current.value = item
        play(item)
        if (!settings.tocarMidiaGratisAteOFinal) {
            demoJob = scope.launch {
                // At least 1 second; 0 gives 1000 ms, 30 gives 30000 ms.
                delay(settings.tempoDaMidiaGratis.coerceAtLeast(1) * 1_000L)
                if (_tocandoDemo.value) pararDemo()
            }
        }
    }

    fun pararDemo() {
        if (!_tocandoDemo.value) return
        pararDemoBase()
        // When tocarMidiaUsuarioImediatamente is false, the queue head is started here, through
        // the wait screen for karaoke.
        if (!settings.tocarMidiaUsuarioImediatamente) {
            scope.launch {
                val head = repository.queueHead() ?: return@launch
                currentId = head.id
                _current.value = head
                if (MediaRules.isKaraoke(head.path)) beginKaraokeWait(head) else play(head)
            }
        }
    }

    // Also used by pararTudo and settings; it ends by building a fresh published player, so the
    // next play starts clean.
    private fun pararDemoBase() {
        _tocandoDemo.value = false
        demoJob?.cancel()
        demoJob = null
        currentId = null
        _current.value = null
        _position.value = 0L
        _duration.value = 0L
        pararPlayerNativo(); nativaTentouFalhar = false
        resetarDuracaoCorrigida()
        limparInicioReproducao()
        limparResume()
        liberarPlayer(activePlayer); val np = createPlayer(); activePlayer = np; _playerRef.value = np
    }

    // A failing demo is just stopped; queue items are refunded once and then advanced.
    private fun tratarMidiaComProblema(erroDeRede: Boolean = false) {
        _carregandoYoutube.value = false
        _preparandoVideo.value = false
        if (_tocandoDemo.value) { pararDemo(); return }
        refundCorruptedMedia(erroDeRede)
        advance()
    }

    private fun refundCorruptedMedia(erroDeRede: Boolean = false) {
        // Only one refund per item, even if errors and watchdogs all report it.
        if (refundedCurrent) return
        val media = _current.value ?: return
        refundedCurrent = true
        Log.e("TKMusic", "Midia com problema ao tocar: ${media.path}")
        val aviso = if (erroDeRede) "Sem conexão com a Internet." else "Faixa com problema."
        // Free mode only shows the notice; otherwise the item's credit cost is returned.
        if (credits.snapshot.value.modoLivre) {
            Toast.makeText(appContext, aviso, Toast.LENGTH_LONG).show()
        } else {
            credits.devolverCreditos(credits.creditCostFor(media.mediaType, media.path))
            Toast.makeText(appContext, "$aviso Seu crédito foi devolvido.", Toast.LENGTH_LONG).show()
        }
    }

    // ---- Espera cantor + nota karaokê ----

    internal fun beginKaraokeWait(item: QueueEntity) {
        // Start watchdogs stay off during the wait, since nothing plays.
        playInicioMs = 0L
        // Cancels any previous countdown and effect before showing the new wait.
        cancelKaraokeWait()
        esperaCantor.show(item)
        if (settings.tocarSomEsperaCantor) tocarSomEsperaCantor()
        if (settings.fecharAutomaticamenteTelaEsperaCantor) {
            esperaCantor.setRemaining(tempoEsperaCantor)
            // Counts down from 6 to 0 once per second, then plays the item.
            waitingJob = scope.launch {
                var remaining = tempoEsperaCantor
                while (remaining > 0) {
                    delay(1_000)
                    remaining -= 1
                    esperaCantor.setRemaining(remaining)
                }
                finishKaraokeWait()
            }
        } else {
            // Without auto-close the screen stays until dismissKaraokeWait.
            esperaCantor.setRemaining(tempoEsperaCantor)
        }
    }

    // Plays only if the shown item is still the current queue entry.
    private fun finishKaraokeWait() {
        waitingJob?.cancel(); waitingJob = null
        esperaCantor.dismiss()
        pararEfeito()
        val item = _current.value ?: return
        if (item.id != currentId) return
        play(item)
    }

    // Closes the wait without playing anything.
    internal fun cancelKaraokeWait() {
        waitingJob?.cancel(); waitingJob = null
        esperaCantor.dismiss()
        pararEfeito()
    }

    private fun tocarSomEsperaCantor() {
        pararEfeito()
        // A failed create returns null and the sound is skipped.
        val player = MediaPlayer.create(appContext, R.raw.chama_cantor) ?: return
        efeitoPlayer = player
        player.setVolume(1f, 1f)
        // Released on completion or error; efeitoPlayer is cleared only if it still points at this
        // instance.
        player.setOnCompletionListener { mp -> mp.release(); if (efeitoPlayer === mp) efeitoPlayer = null }
        player.setOnErrorListener { mp, _, _ -> mp.release(); if (efeitoPlayer === mp) efeitoPlayer = null; true }
        player.start()
    }

    // Releases and forgets the current effect player, if any.
    private fun pararEfeito() {
        efeitoPlayer?.release(); efeitoPlayer = null
    }

    fun pararSomEfeito() {
        pararEfeito()
    }

    /** Toca o som da nota; ao terminar revela a nota e toca o som final. Retorna a duração do som. */
    private fun tocarSomNota(note: Int): Long {
        pararEfeito()
        // A failed create returns 0, so advance waits only noteShowMs.
        val player = MediaPlayer.create(appContext, R.raw.nota) ?: return 0L
        efeitoPlayer = player
        player.setVolume(1f, 1f)
        // Completion or error both reveal the score and chain to the final sound.
        player.setOnCompletionListener { mp ->
            mp.release()
            if (efeitoPlayer === mp) efeitoPlayer = null
            karaokeScore.reveal(note)
            tocarSomNotaFinal(note)
        }
        player.setOnErrorListener { mp, _, _ ->
            mp.release(); if (efeitoPlayer === mp) efeitoPlayer = null
            karaokeScore.reveal(note)
            tocarSomNotaFinal(note)
            true
        }
        // Length in milliseconds, read before start; negative becomes 0 and is added to the screen
        // time.
        val duration = player.duration.toLong().coerceAtLeast(0L)
        player.start()
        return duration
    }

    // Picks the final sound by score: 0 to 49, 50 to 60, 61 to 80, 81 to 99, and 100 or more; for
    // example 73 gives som_61_80.
    private fun somNotaFinal(note: Int): Int = when {
        note < 0 -> R.raw.nota
        note < 50 -> R.raw.som_menor_50
        note <= 60 -> R.raw.som_50_60
        note <= 80 -> R.raw.som_61_80
        note <= 99 -> R.raw.som_81_99
        else -> R.raw.som_100
    }

    private fun tocarSomNotaFinal(note: Int) {
        val rawRes = somNotaFinal(note)
        // Takes the efeitoPlayer slot, so pararEfeito can cut it short.
        val player = MediaPlayer.create(appContext, rawRes) ?: return
        efeitoPlayer = player
        player.setVolume(1f, 1f)
        player.setOnCompletionListener { mp ->
            mp.release()
            if (efeitoPlayer === mp) efeitoPlayer = null
        }
        player.setOnErrorListener { mp, _, _ ->
            mp.release()
            if (efeitoPlayer === mp) efeitoPlayer = null
            true
        }
        player.start()
        Log.e("TKMusic", "Nota karaoke $note: ${appContext.resources.getResourceEntryName(rawRes)}")
    }

    /** Para TUDO na hora, guardando a posição do item do usuário para retomar. */
    fun pararTudo() {
        // The resume point is captured before pararDemoBase, because that call clears resume data.
        var idRetomada: Long? = null
        var posRetomada = 0L
        if (!_tocandoDemo.value && currentId != null) {
            // The native path uses posicaoNativa; the ExoPlayer path falls back to the shown
            // position.
            val rp = if (_usandoPlayerNativo.value) posicaoNativa() else try {
                player.currentPosition
            } catch (e: Exception) {
                _position.value
            }
            val idAtual = currentId
            if (idAtual != null && rp >= 0L) {
                val dur = _duration.value.coerceAtLeast(0L)
                idRetomada = idAtual
                // Clamped to the known duration, as in pararAoSair.
                posRetomada = if (dur > 0L) rp.coerceAtMost(dur) else rp
            }
        } else {
            limparResume()
        }
        pararDemoBase()
        // Gravado depois de pararDemoBase, que limpa os dados de retomada.
        if (idRetomada != null) {
            resumePrefs.edit()
                .putLong("resume_id", idRetomada)
                .putLong("resume_pos", posRetomada)
                .putBoolean("resume_play", true)
                .apply()
        }
        // This also releases the fresh player pararDemoBase just built.
        pararPlayerNativo()
        try { player.stop() } catch (e: Exception) { }
        try { player.release() } catch (e: Exception) { }
        pararEfeito()
        pararSomEfeito()

        // Clears every per-item flag, as pararAoSair does.
        _tocandoDemo.value = false
        _isPlaying.value = false
        _isTransitioning.value = false
        _usandoPlayerNativo.value = false
        currentId = null
        _current.value = null
        _position.value = 0L
        _duration.value = 0L
        playInicioMs = 0L
        inicioReproducaoMs = 0L
        exoMostrouVideo = false
        refundedCurrent = false
        advancing = false
        pularNota = false
    }

    /**
     * Encerra o item atual: mostra a nota do karaokê (se for o caso), espera o intervalo
     * entre faixas e remove o item da fila.
     */
    private fun advance() {
        // Per-item flags and the native session are cleared before the null and busy checks, so
        // every call leaves them reset.
        playInicioMs = 0L
        _youtubePaused.value = false
        _carregandoYoutube.value = false
        _preparandoVideo.value = false
        youtubeEndedDisparado = false
        pararPlayerNativo(); nativaTentouFalhar = false
        resetarDuracaoCorrigida()
        limparInicioReproducao()
        val finishedId = currentId
        // With no current item there is nothing to remove: the player is stopped and resume data
        // cleared.
        if (finishedId == null) { pularNota = false; player.stop(); limparResume(); return }
        // A second call while one is pending is dropped, but its skip flag is cleared.
        if (advancing) { pularNota = false; return }
        advancing = true

        _isPlaying.value = false

        // The skip flag is captured before being cleared, so this advance uses it.
        val pulaNota = pularNota
        pularNota = false

        _isTransitioning.value = true

        // A fresh player means late events from the finished one cannot reach the next item.
        liberarPlayer(activePlayer)
        val np = createPlayer()
        activePlayer = np
        _playerRef.value = np

        limparResume()

        scope.launch {
            try {
                val item = _current.value
                // The score shows only for karaoke that was not skipped with scoring enabled;
                // otherwise the gap is waited.
                if (item == null || !MediaRules.isKaraoke(item.path) || pulaNota || !settings.exibirPontuacao) {
                    delay(trackGapMs)
                } else {
                    val minima = settings.pontuacaoMinima.coerceIn(0, 100)
                    // Score in minima..100. Example: minima 70 gives nextInt(31)+70, so 70 to 100;
                    // minima 100 gives 100.
                    val nota = if (minima < 100) Random.nextInt(101 - minima) + minima else 100
                    karaokeScore.showSpin()
                    val somDuracao = tocarSomNota(nota)
                    // Screen time plus the score sound length.
                    delay(noteShowMs + somDuracao)
                    karaokeScore.dismiss()
                    pararEfeito()
                }
                // The finished item is removed only after the gap or score.
                repository.removeFromQueueById(finishedId)
            } finally {
                // In finally, so a cancelled wait still clears the busy and transition flags.
                advancing = false
                _isTransitioning.value = false
            }
        }
    }
}
