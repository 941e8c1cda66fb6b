/*
 * Records video-playback diagnostics as one-line "EVENT | file=... key=value" records. Each record
 * goes to Logcat and is also appended to a size-rotated file in the app's files directory; nothing
 * is recorded while the runtime flag is off. configurar switches the flag and prepares the file
 * and scope. onMidiaSelecionada then opens a numbered Sessao and probes the file's metadata on the
 * IO dispatcher, and attach starts a periodic sampler and a delayed final report for that session.
 * AnalyticsListener callbacks, as built by listener, fill the shared Sessao with formats,
 * decoders, errors and counters that the sampler and the report read back. Every path writes
 * through log, which serializes file access on a single lock.
 */
package com.em.tkmusicandroid.player

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Diagnostico de reproducao de video.
 *
 * Tudo sai via Log.i (tag "TKVideoDiag") e e espelhado em arquivo:
 *  - amostragem periodica do player (posicao/duracao/buffered/loading/estado) e
 *    deteccao de TRAVAMENTO durante a reproducao;
 *  - metadados do arquivo via MediaMetadataRetriever;
 *  - dump do aparelho (ABIs e decoders disponiveis) na 1a configuracao habilitada;
 *  - relatorio final por [Sessao].
 * Com a flag desligada nada e registrado.
 */
object VideoDiagnostics {

    /**
     * Tag on every Logcat line, so filtering on it yields the whole trace, including the on/off
     * line that bypasses log.
     */
    const val TAG = "TKVideoDiag"
    const val LOG_FILE_NAME = "video_diag.log"
    const val UNKNOWN = "unknown"
    /**
     * Pause between samples in attach's loop; stall detection compares positions taken this far
     * apart.
     */
    private const val INTERVALO_AMOSTRA_MS = 2000L
    /**
     * Once the file is larger than this, log moves it aside before the next append.
     */
    private const val MAX_LOG_BYTES = 4194304L
    /** Tempo minimo de travamento para emitir a linha TRAVAMENTO. */
    private const val STALL_MIN_MS = 4000L
    /** Espera apos anexar o player antes do relatorio final da sessao. */
    private const val SEGUNDOS_ATE_RELATORIO = 15L

    /** Liga/desliga em runtime. */
    @Volatile var enabled: Boolean = false
        /**
         * Only configurar changes the flag; it is volatile because log reads it from IO and Main
         * coroutines alike.
         */
        private set

    @Volatile private var appContext: Context? = null
    /**
     * Null means lines reach Logcat only; configurar sets it on enable and clears it on disable.
     */
    @Volatile private var logFile: File? = null
    /**
     * Created lazily by garantirScope and reused by every later launch.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds the single running sampler so a later attach or detach can cancel it before another
     * starts.
     */
    private var samplerJob: Job? = null
    /**
     * Float form of the -1 "no value" marker, used in onVideoInputFormatChanged to treat an unset
     * frame rate as unknown.
     */
    internal val NO_VALUE_F = -1f
    /**
     * Guards every truncate, rotate and append so concurrent log calls from IO and Main don't
     * interleave lines or race the rename.
     */
    private val fileLock = Any()
    /**
     * Flips to true once, so the device dump runs at most once per process, even if diagnostics
     * are switched off and on again.
     */
    private val deviceDump = AtomicBoolean(false)
    /**
     * Source of session ids: incrementAndGet gives 1 for the first session, 2 for the next, and so
     * on.
     */
    private val sessionSeq = AtomicInteger(0)

    /**
     * Session currently followed; relatorioFinal compares against it, so a report still scheduled
     * for a replaced session logs nothing.
     */
    @Volatile internal var session: Sessao? = null

    /**
     * Liga ou desliga o diagnostico. Ao ligar, zera o arquivo de log. Com [ligado]=false,
     * desarma tudo e NAO mexe no arquivo de log existente — use "Limpar log".
     */
    fun configurar(context: Context, ligado: Boolean) {
        appContext = context.applicationContext
        enabled = ligado
        if (ligado) {
            // Enabling always starts from an empty file, and write errors are swallowed so turning
            // diagnostics on never throws.
            logFile = File(context.applicationContext.filesDir, LOG_FILE_NAME).also { f ->
                runCatching { synchronized(fileLock) { f.writeText("") } }
            }
            garantirScope()
            // compareAndSet lets only the first enable launch the dump, on IO because building the
            // codec list and writing the file block.
            if (deviceDump.compareAndSet(false, true)) {
                scope?.launch(Dispatchers.IO) { despejarAparelho() }
            }
        } else {
            // Disabling cancels the sampler and pending report and drops the file; later log calls
            // stop at the enabled check anyway.
            detach()
            logFile = null
        }
        // Uses Log.i directly instead of log, so the switch to off still shows in Logcat even
        // though enabled is already false.
        Log.i(TAG, "diagnostico=${if (ligado) "LIGADO" else "DESLIGADO"}")
    }

    /** Caminho do log em disco. */
    fun caminhoLog(): String = logFile?.absolutePath ?: "sem log"

    /**
     * Truncates the current file, then writes a LOG_LIMPO marker; with no file it returns at once,
     * and the marker only appears while enabled.
     */
    fun limparLog() {
        val f = logFile ?: return
        runCatching { synchronized(fileLock) { f.writeText("") } }
        log("LOG_LIMPO", null, emptyMap())
    }

    /**
     * Creates the scope once; SupervisorJob keeps one failing child from cancelling its siblings,
     * and each launch picks its own dispatcher.
     */
    private fun garantirScope() {
        if (scope != null) return
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    /**
     * Renders a field value: null and empty strings become "unknown", and line breaks become
     * spaces so each event stays on one line. Float and Double print with three decimals in
     * Locale.ROOT, so 29.97f becomes "29.970" with a dot whatever the device locale, and NaN
     * prints "unknown".
     */
    private fun Any?.formatValue(): String = when (this) {
        null -> "unknown"
        is String -> if (isEmpty()) "unknown" else replace('\n', ' ').replace('\r', ' ')
        is Float -> if (isNaN()) "unknown" else String.format(Locale.ROOT, "%.3f", this)
        is Double -> if (isNaN()) "unknown" else String.format(Locale.ROOT, "%.3f", this)
        else -> toString()
    }

    /**
     * Builds the event name, an optional " | file=" part, then space-separated key=value pairs in
     * map order, e.g. "SELIONADO | file=a.mp4 session=3 ext=mp4"; returns before any formatting
     * while disabled.
     */
    internal fun log(event: String, arquivo: String?, campos: Map<String, Any?>) {
        if (!enabled) return
        val sb = StringBuilder(320).append(event)
        if (arquivo != null) sb.append(" | file=").append(arquivo)
        campos.forEach { (k, v) -> sb.append(' ').append(k).append('=').append(v.formatValue()) }
        val linha = sb.toString()
        Log.i(TAG, linha)
        // Without a file the line has already gone to Logcat, and nothing more happens.
        val f = logFile ?: return
        synchronized(fileLock) {
            // runCatching swallows I/O failures, so a full disk or a missing directory never
            // surfaces in the playback code that calls log.
            runCatching {
                // Rotacao simples: acima de MAX_LOG_BYTES o log vira video_diag_anterior.log.
                if (f.exists() && f.length() > MAX_LOG_BYTES) {
                    // Deleting the old backup first keeps exactly one previous generation; the
                    // appendText below then creates a fresh file at the original path.
                    val backup = File(f.parentFile, "video_diag_anterior.log")
                    backup.delete()
                    f.renameTo(backup)
                }
                f.appendText(linha + "\n")
            }
        }
    }

    // === nomes legiveis de constantes Media3/MediaCodec ===

    internal fun estado(n: Int): String = when (n) {
        // Maps Player state constants to names; unknown values fall back to STATE_n so the raw
        // number stays visible.
        Player.STATE_IDLE -> "IDLE"
        Player.STATE_BUFFERING -> "BUFFERING"
        Player.STATE_READY -> "READY"
        Player.STATE_ENDED -> "ENDED"
        else -> "STATE_$n"
    }

    /**
     * Names a discontinuity reason; reasons not listed here print as MOTIVO_n.
     */
    internal fun motivoDiscont(n: Int): String = when (n) {
        Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> "AUTO_TRANSITION"
        Player.DISCONTINUITY_REASON_SEEK -> "SEEK"
        Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "SEEK_ADJUSTMENT"
        Player.DISCONTINUITY_REASON_SKIP -> "SKIP"
        Player.DISCONTINUITY_REASON_REMOVE -> "REMOVE"
        Player.DISCONTINUITY_REASON_INTERNAL -> "INTERNAL"
        Player.DISCONTINUITY_REASON_SILENCE_SKIP -> "SILENCE_SKIP"
        else -> "MOTIVO_$n"
    }

    /**
     * Names a track type; in this object only onVideoDisabled calls it, always with the video
     * type.
     */
    internal fun tipoTrilha(n: Int): String = when (n) {
        C.TRACK_TYPE_AUDIO -> "AUDIO"
        C.TRACK_TYPE_VIDEO -> "VIDEO"
        C.TRACK_TYPE_TEXT -> "TEXT"
        C.TRACK_TYPE_IMAGE -> "IMAGE"
        else -> "TIPO_$n"
    }

    /** Fabricante extraido do nome do codec (ex: OMX.qcom.* -> qcom; c2.exynos.* -> exynos). */
    private fun fabricante(nome: String?): String {
        // Null or empty names print as "unknown".
        if (nome.isNullOrEmpty()) return "unknown"
        val partes = nome.split('.')
        // Takes the next-to-last dot-separated segment: "a.b.c" gives "b", and a name without any
        // dot gives "unknown".
        return if (partes.size >= 2) partes[partes.size - 2] else "unknown"
    }

    /**
     * Names ExoPlaybackException.type values for PLAYER_ERROR; other values print as TIPO_n.
     */
    internal fun tipoExo(n: Int): String = when (n) {
        ExoPlaybackException.TYPE_SOURCE -> "SOURCE"
        ExoPlaybackException.TYPE_RENDERER -> "RENDERER"
        ExoPlaybackException.TYPE_UNEXPECTED -> "UNEXPECTED"
        ExoPlaybackException.TYPE_REMOTE -> "REMOTE"
        else -> "TIPO_$n"
    }

    /** Resultado de reuso do decoder (DecoderReuseEvaluation.result). */
    internal fun reuso(n: Int): String = when (n) {
        // Results not listed here print as REUSO_n.
        0 -> "NAO_REUSADO"
        1 -> "REUSOU_COM_FLUSH"
        2 -> "REUSOU_COM_RECONFIG"
        3 -> "REUSOU_SEM_RECONFIG"
        else -> "REUSO_$n"
    }

    // === APARELHO: dump completo na 1a configuracao habilitada ===

    internal fun despejarAparelho() {
        // ABIs are joined with "+" so the list stays one token in the key=value line, e.g.
        // "arm64-v8a+armeabi-v7a".
        val abis = Build.SUPPORTED_ABIS.joinToString("+")
        log("DEVICE_INFO", null, mapOf(
            "sdk" to Build.VERSION.SDK_INT,
            "release" to Build.VERSION.RELEASE,
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "device" to Build.DEVICE,
            "hardware" to Build.HARDWARE,
            "board" to Build.BOARD,
            "abis" to abis,
            "logPath" to caminhoLog()
        ))

        // REGULAR_CODECS lists the codecs meant for normal playback; if building the list throws,
        // a single DEVICE_INFO_ERRO line replaces the whole codec section.
        val list = runCatching { MediaCodecList(MediaCodecList.REGULAR_CODECS) }.getOrElse {
            log("DEVICE_INFO_ERRO", null, mapOf("erro" to it.toString()))
            return
        }

        // Suporte de decoder por tipo MIME.
        val tipos = listOf(
            "video/avc", "video/hevc", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9",
            "video/mp4v-es", "video/mp4v", "video/3gpp", "video/3gpp2",
            "video/x-ms-wmv", "video/x-ms-wmv-v3", "video/mpeg2", "video/mpeg4",
            "video/x-msvideo", "video/x-ms-mvc", "video/quicktime", "video/mpeg",
            "audio/mpeg", "audio/mpeg-L2", "audio/mp4a-latm", "audio/3gpp",
            "audio/amr-wb", "audio/x-ms-wma", "audio/x-ms-wma-v3", "audio/raw",
            "audio/ac3", "audio/vnd.dts", "audio/flac", "audio/opus"
        )

        // For each MIME type, only the first decoder in MediaCodecList order that declares the
        // type (compared case-insensitively) is reported. Encoders are skipped, so a type served
        // only by an encoder logs disponivel=false.
        tipos.forEach { tipo ->
            val c = runCatching {
                list.codecInfos.firstOrNull { !it.isEncoder && it.supportedTypes.any { t -> t.equals(tipo, true) } }
            }.getOrNull()
            if (c == null) {
                log("CODEC_SUPORTE", null, mapOf("mime" to tipo, "disponivel" to false))
            } else {
                // The hardware, software-only and vendor flags exist from API 29, so older devices
                // log "unknown" for them.
                log("CODEC_SUPORTE", null, mapOf(
                    "mime" to tipo,
                    "disponivel" to true,
                    "decoder" to c.name,
                    "hardwareAccelerated" to (if (Build.VERSION.SDK_INT >= 29) c.isHardwareAccelerated else "unknown"),
                    "softwareOnly" to (if (Build.VERSION.SDK_INT >= 29) c.isSoftwareOnly else "unknown"),
                    "isVendor" to (if (Build.VERSION.SDK_INT >= 29) c.isVendor else "unknown"),
                    "fabricante" to fabricante(c.name)
                ))
            }
        }

        // Counted separately so that a failure while counting gives -1 in CODEC_LIST_END without
        // stopping the dump.
        val total = runCatching { list.codecInfos.count { !it.isEncoder } }.getOrDefault(-1)
        // Then lists every decoder with all of its types joined by "|", independent of the MIME
        // list above.
        list.codecInfos.forEach { ci ->
            // So decoders.
            if (!ci.isEncoder) {
                log("CODEC_INFO", null, mapOf(
                    "nome" to ci.name,
                    "types" to ci.supportedTypes.joinToString("|")
                ))
            }
        }
        log("CODEC_LIST_END", null, mapOf("totalDecoders" to total))
    }

    /** Detalha um decoder pelo nome (hw/sw/vendor/fabricante). */
    internal fun detalharDecoder(nome: String?) {
        // Called from the decoder-initialized callbacks; builds a fresh MediaCodecList on each
        // call and logs nothing if that fails.
        if (nome.isNullOrEmpty()) return
        val list = runCatching { MediaCodecList(MediaCodecList.REGULAR_CODECS) }.getOrNull() ?: return
        // Matches the exact codec name the player reported; a miss is logged with
        // encontrado=false.
        val c = runCatching { list.codecInfos.firstOrNull { it.name == nome } }.getOrNull()
        if (c == null) {
            log("DECODER_INFO", null, mapOf("decoder" to nome, "encontrado" to false))
            return
        }
        val types = runCatching { c.supportedTypes.joinToString(",") }.getOrDefault("unknown")
        log("DECODER_INFO", null, mapOf(
            "decoder" to nome,
            "encontrado" to true,
            "isEncoder" to c.isEncoder,
            "hardwareAccelerated" to (if (Build.VERSION.SDK_INT >= 29) c.isHardwareAccelerated else "unknown"),
            "softwareOnly" to (if (Build.VERSION.SDK_INT >= 29) c.isSoftwareOnly else "unknown"),
            "isVendor" to (if (Build.VERSION.SDK_INT >= 29) c.isVendor else "unknown"),
            "fabricante" to fabricante(nome),
            "types" to types
        ))
    }

    // === ARQUIVO: metadados via MediaMetadataRetriever (fora do main thread) ===

    internal class Probe(
        var duracaoMs: Long? = null,
        var mimeType: String? = null,
        var largura: Int? = null,
        var altura: Int? = null,
        var captureFps: Float? = null,
        var bitrate: Int? = null,
        var temVideo: String? = null,
        var temAudio: String? = null,
        var sampleRateMeta: Int? = null,
        var framesMeta: Int? = null,
        var erro: String? = null
    )

    /**
     * Reads container metadata for a local path. Each field stays null when its key is missing,
     * empty or not a number. An exception from setDataSource or later leaves the fields read so
     * far in place and stores its text in erro. It blocks on file I/O, which is why
     * onMidiaSelecionada runs it on Dispatchers.IO.
     */
    internal fun sondar(path: String): Probe {
        val p = Probe()
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(path)
            // Local helper: a throwing extractMetadata and an empty string both become null, so
            // one bad key never aborts the probe.
            fun get(key: Int) = runCatching { mmr.extractMetadata(key) }.getOrNull()?.takeIf { it.isNotEmpty() }
            p.duracaoMs = get(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            p.mimeType = get(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            p.largura = get(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            p.altura = get(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            p.captureFps = get(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toFloatOrNull()
            p.bitrate = get(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toIntOrNull()
            p.temVideo = get(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
            p.temAudio = get(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            // Sample rate and frame count are read only on API 29 and later, and stay null below
            // that.
            if (Build.VERSION.SDK_INT >= 29) {
                p.sampleRateMeta = get(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)?.toIntOrNull()
                p.framesMeta = get(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toIntOrNull()
            }
        } catch (t: Throwable) {
            p.erro = t.toString()
        } finally {
            // Release runs in finally on both success and failure, and its own errors are ignored.
            runCatching { mmr.release() }
        }
        return p
    }

    /** Linha "vamos nessa" do log: codec/metadado do arquivo que COMECA a tocar. */
    internal fun resumoArquivo(sessao: Sessao) {
        // The probe is null for YouTube sessions and until a local probe finishes, so every meta_
        // field then prints "unknown". Resolution appears only when both width and height were
        // read, e.g. "1920x1080", and YOUTUBE takes priority over VIDEO in tipo.
        val p = sessao.probe
        val arquivo = sessao.arquivo
        log("ARQUIVO", arquivo, mapOf(
            "session" to sessao.id,
            "path" to sessao.path,
            "ext" to sessao.ext,
            "tamanhoBytes" to sessao.tamanhoBytes,
            "tipo" to (if (sessao.isYoutube) "YOUTUBE" else if (sessao.isVideo) "VIDEO" else "AUDIO"),
            "meta_mime" to p?.mimeType,
            "meta_duracaoMs" to p?.duracaoMs,
            "meta_resolucao" to (if (p?.largura != null && p.altura != null) "${p.largura}x${p.altura}" else null),
            "meta_captureFps" to p?.captureFps,
            "meta_bitrate" to p?.bitrate,
            "meta_temVideo" to p?.temVideo,
            "meta_temAudio" to p?.temAudio,
            "meta_sampleRate" to p?.sampleRateMeta,
            "meta_frames" to p?.framesMeta,
            "meta_erro" to p?.erro
        ))
    }

    // === CICLO DE VIDA ===

    /** Marca a sessao da midia selecionada e dispara a sondagem do arquivo. */
    fun onMidiaSelecionada(context: Context, path: String, arquivo: String, ext: String, mediaType: String) {
        // Nothing happens while disabled, not even creating a session, so a later attach finds no
        // session and returns.
        if (!enabled) return
        appContext = context.applicationContext
        // Re-creates the file handle without truncating, unlike configurar, so lines from earlier
        // sessions stay.
        if (logFile == null) logFile = File(context.applicationContext.filesDir, LOG_FILE_NAME)
        garantirScope()
        val isYoutube = path.startsWith("https://")
        val file = if (isYoutube) null else runCatching { File(path) }.getOrNull()
        // File.length reports 0 for a missing local file, so 0 here can mean the path does not
        // exist.
        val sessao = Sessao(
            id = sessionSeq.incrementAndGet(),
            path = path,
            arquivo = arquivo,
            ext = ext,
            tamanhoBytes = file?.length() ?: -1L,
            isVideo = mediaType == "VIDEO",
            isYoutube = isYoutube
        )
        // Replacing the session makes relatorioFinal ignore any report still pending for the
        // previous one.
        session = sessao
        log("SELECIONADO", arquivo, mapOf("session" to sessao.id, "mediaType" to mediaType, "ext" to ext, "path" to path, "isFile" to file?.isFile))
        // Local files are probed on IO and the ARQUIVO line is written when metadata is ready, so
        // it can land after PLAYER_ANEXADO or the first samples.
        if (!isYoutube && file != null) {
            scope?.launch(Dispatchers.IO) {
                sessao.probe = sondar(path)
                resumoArquivo(sessao)
            }
        } else {
            resumoArquivo(sessao) // youtube: nao tem File local pra sondar
        }
    }

    /** Anexa o listener ao player, agenda o relatorio final e inicia a amostragem. */
    fun attach(player: ExoPlayer, path: String?) {
        // Needs a session from onMidiaSelecionada; without one, nothing is attached or started.
        if (!enabled) return
        val sessao = session ?: return
        // Resets stall tracking so a position left over from an earlier player is not compared
        // with the new player's first sample.
        sessao.posAnterior = -1L
        sessao.travamentoInicioMs = null
        sessao.posTravada = null
        log("PLAYER_ANEXADO", sessao.arquivo, mapOf("session" to sessao.id, "path" to path))
        player.addAnalyticsListener(VideoDiagnosticsListener(sessao))
        // An earlier report for the same session is cancelled, so attaching again restarts the
        // countdown: RELATORIO comes 15 000 ms after the latest attach.
        sessao.fimRelatorio?.cancel()
        sessao.fimRelatorio = scope?.launch(Dispatchers.Main.immediate) {
            delay(SEGUNDOS_ATE_RELATORIO * 1000L)
            relatorioFinal(sessao)
        }
        // Only one sampler runs at a time. Main.immediate keeps player calls on the main thread
        // and runs the first sample without waiting when already there; later samples follow every
        // INTERVALO_AMOSTRA_MS.
        samplerJob?.cancel()
        samplerJob = scope?.launch(Dispatchers.Main.immediate) {
            while (isActive) {
                amostrar(sessao, player)
                delay(INTERVALO_AMOSTRA_MS)
            }
        }
    }

    /** Encerra a amostragem e a sessao atual. */
    fun detach() {
        // Cancels sampling and the pending report, then forgets the session so stale reports are
        // skipped.
        samplerJob?.cancel(); samplerJob = null
        session?.fimRelatorio?.cancel()
        session = null
    }

    // === AMOSTRAGEM ===

    internal fun amostrar(sessao: Sessao, player: ExoPlayer) {
        // Each player getter has a runCatching fallback such as -1, TIME_UNSET or false, so a
        // failing getter yields a sample with those values instead of an exception in the sampler
        // loop. An isReleased call that throws counts as released.
        if (!enabled) return
        if (runCatching { player.isReleased }.getOrDefault(true)) return
        val pos = runCatching { player.currentPosition }.getOrDefault(-1L)
        val dur = runCatching { player.duration }.getOrDefault(C.TIME_UNSET)
        val buffered = runCatching { player.bufferedPosition }.getOrDefault(-1L)
        val bufferedTotal = runCatching { player.totalBufferedDuration }.getOrDefault(-1L)
        val loading = runCatching { player.isLoading }.getOrDefault(false)
        val playing = runCatching { player.isPlaying }.getOrDefault(false)
        val estadoInt = runCatching { player.playbackState }.getOrDefault(-1)
        val tracks = runCatching { player.currentTracks }.getOrNull()

        // Stored for relatorioFinal, which reports the last sampled duration and position.
        sessao.duracaoPlayerMs = dur
        sessao.posFinalMs = pos

        // Travamento: isPlaying=true mas a posicao nao avancou desde a amostra anterior.
        val travando = if (sessao.posAnterior >= 0) {
            // A sample counts as frozen when the player reports playing but the position has not
            // moved forward; the first sample after attach never counts. Example: previous 10000,
            // now 10000 with isPlaying=true adds one stall and records posTravada=10000 and the
            // start time. Any sample where the position advances or playback has stopped clears
            // both.
            if (pos <= sessao.posAnterior && playing) {
                // Counts frozen samples, not episodes: one freeze that spans three samples adds 3.
                sessao.stalls++
                if (sessao.travamentoInicioMs == null) {
                    sessao.travamentoInicioMs = SystemClock.elapsedRealtime()
                    sessao.posTravada = sessao.posAnterior
                }
                true
            } else {
                sessao.travamentoInicioMs = null
                sessao.posTravada = null
                false
            }
        } else {
            false
        }
        sessao.posAnterior = pos

        // Seconds since the Sessao was created in onMidiaSelecionada, not since attach.
        val secTocados = (SystemClock.elapsedRealtime() - sessao.inicioMs) / 1000

        // Counts track groups with at least one selected track; -1 when the tracks could not be
        // read.
        val trilhasAtivas = tracks?.groups?.count { g ->
            (0 until g.length).any { g.isTrackSelected(it) }
        } ?: -1

        // bufferedAtrasMs is how far the buffer reaches past the position, e.g. pos 30000 and
        // buffered 42000 give 12000, and 0 when the buffer is not ahead.
        log("AMOSTRA", sessao.arquivo, mapOf(
            "session" to sessao.id,
            "tSeg" to secTocados,
            "estado" to estado(estadoInt),
            "isPlaying" to playing,
            "isLoading" to loading,
            "pos" to pos,
            "durPlayerMs" to dur,
            "durUiMs" to duracaoUi(dur),
            "bufferedMs" to buffered,
            "bufferedAtrasMs" to (if (pos >= 0 && buffered > pos) buffered - pos else 0L),
            "totalBufferedMs" to bufferedTotal,
            "videoSize" to sessao.tamanhoVideo,
            "surface" to sessao.superficie,
            "droppedFrames" to sessao.droppedFrames,
            "stalls" to sessao.stalls,
            "posTravadaMs" to sessao.posTravada,
            "travamentoHaSeg" to (sessao.travamentoInicioMs?.let { (SystemClock.elapsedRealtime() - it) / 1000 }),
            "trava" to (if (travando) "SIM" else "no"),
            "primeiraTelaEmS" to (sessao.primeiraTelaEmMs?.let { it / 1000 }),
            "trilhasSelecionadas" to trilhasAtivas,
            "videoAtivado" to sessao.videoAtivado,
            "audioAtivado" to sessao.audioAtivado
        ))

        // Linha forense quando a janela de travamento cruza o limiar (4s).
        sessao.travamentoInicioMs?.let {
            // Logged on every sample while the freeze has lasted strictly longer than
            // STALL_MIN_MS. The start time is set at the first frozen sample, so with 2 s sampling
            // the line usually first appears two or three samples later and then repeats until the
            // position advances.
            if (SystemClock.elapsedRealtime() - it > STALL_MIN_MS) {
                log("TRAVAMENTO", sessao.arquivo, mapOf(
                    "session" to sessao.id,
                    "posicaoCongeladaMs" to sessao.posTravada,
                    "travamentoHaSeg" to (SystemClock.elapsedRealtime() - it) / 1000,
                    "estado" to estado(estadoInt),
                    "isPlaying" to playing,
                    "isLoading" to loading,
                    "bufferedAtrasMs" to (if (pos >= 0 && buffered > pos) buffered - pos else 0L),
                    "videoSize" to sessao.tamanhoVideo,
                    "surface" to sessao.superficie,
                    "droppedFrames" to sessao.droppedFrames,
                    "videoDecoder" to sessao.videoDecoder,
                    "audioDecoder" to sessao.audioDecoder,
                    "primeiraTelaEmS" to (sessao.primeiraTelaEmMs?.let { it / 1000 })
                ))
            }
        }
    }

    /** Duracao truncada em segundos inteiros, como exibida na UI; 0 se desconhecida. */
    private fun duracaoUi(dur: Long): Long =
        if (dur != C.TIME_UNSET && dur >= 0) (dur / 1000L * 1000L) else 0L

    // === RELATORIO FINAL ===

    internal fun relatorioFinal(sessao: Sessao) {
        // Runs from attach's delayed job and skips when disabled or when a newer session or detach
        // has replaced this one.
        if (!enabled || session != sessao) return
        val p = sessao.probe
        val metaDur = p?.duracaoMs
        val playerDur = sessao.duracaoPlayerMs
        // Example: player 180500 and metadata 180000 give deltaPlayerMenosMetaMs 500 and
        // ui_duracaoMs 180000 once duracaoUi truncates to whole seconds. A null or TIME_UNSET
        // player duration leaves both null, which also makes the !! below unreachable for null.
        val timelineOk = playerDur != null && playerDur != C.TIME_UNSET && playerDur >= 0

        // duracaoTocadaSeg counts from session creation, so it includes the time before the player
        // was attached.
        log("RELATORIO", sessao.arquivo, mapOf(
            "session" to sessao.id,
            "duracaoTocadaSeg" to (SystemClock.elapsedRealtime() - sessao.inicioMs) / 1000,
            "meta_duracaoMs" to metaDur,
            "player_duracaoMs" to playerDur,
            "playerDuracaoConhecida" to timelineOk,
            "deltaPlayerMenosMetaMs" to (if (metaDur != null && timelineOk) playerDur!! - metaDur else null),
            "ui_duracaoMs" to (if (timelineOk) duracaoUi(playerDur!!) else null),
            "timelineTemJanelas" to sessao.timelineConhecida,
            "posicaoFinalMs" to sessao.posFinalMs,
            "primeiraTelaEmS" to (sessao.primeiraTelaEmMs?.let { it / 1000 }),
            "videoSize" to sessao.tamanhoVideo,
            "surface" to sessao.superficie,
            "videoMime" to sessao.videoMime,
            "videoCodecs" to sessao.videoCodecs,
            "videoResolucao" to sessao.videoResolucao,
            "videoFps" to sessao.videoFps,
            "videoBitrate" to sessao.videoBitrate,
            "videoDecoder" to sessao.videoDecoder,
            "videoDecodificou" to sessao.videoDecodificou,
            "videoAtivado" to sessao.videoAtivado,
            "audioMime" to sessao.audioMime,
            "audioCodecs" to sessao.audioCodecs,
            "audioSampleRate" to sessao.audioSampleRate,
            "audioCanais" to sessao.audioCanais,
            "audioBitrate" to sessao.audioBitrate,
            "audioDecoder" to sessao.audioDecoder,
            "audioDecodificou" to sessao.audioDecodificou,
            "audioAtivado" to sessao.audioAtivado,
            "droppedFrames" to sessao.droppedFrames,
            "stalls" to sessao.stalls,
            "erros" to sessao.erros
        ))
    }

    /**
     * Builds an AnalyticsListener bound to one Sessao; its callbacks fill fields that amostrar and
     * relatorioFinal read, and log each event tagged with the session id.
     */
    private fun listener(sessao: Sessao) = object : AnalyticsListener {
        override fun onTimelineChanged(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            reason: Int
        ) {
            val tl = eventTime.timeline
            // timelineConhecida goes from null to true or false at the first timeline event; the
            // reason is logged as its raw number.
            sessao.timelineConhecida = !tl.isEmpty
            log("TIMELINE", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "motivo" to reason,
                "janelas" to tl.windowCount,
                "timelineEmpty" to tl.isEmpty
            ))
        }

        override fun onPlaybackStateChanged(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            state: Int
        ) {
            log("ESTADO", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "tSeg" to (SystemClock.elapsedRealtime() - sessao.inicioMs) / 1000,
                "estado" to estado(state)
            ))
            // Only the first READY of the session is recorded, measured from session creation and
            // logged in whole seconds: a session created at 1000 ms elapsed realtime and READY at
            // 3500 ms gives 2500 ms, shown as 2.
            if (state == Player.STATE_READY && sessao.primeiraTelaEmMs == null) {
                sessao.primeiraTelaEmMs = SystemClock.elapsedRealtime() - sessao.inicioMs
                log("PRIMEIRA_TELA", sessao.arquivo, mapOf(
                    "session" to sessao.id,
                    "primeiraTelaEmS" to sessao.primeiraTelaEmMs!! / 1000
                ))
            }
        }

        override fun onPositionDiscontinuity(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            oldPositionInfo: Player.PositionInfo,
            newPositionInfo: Player.PositionInfo,
            reason: Int
        ) {
            log("DISCONTINUITY", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "motivo" to motivoDiscont(reason),
                "fromMs" to oldPositionInfo.positionMs,
                "toMs" to newPositionInfo.positionMs
            ))
        }

        override fun onDroppedVideoFrames(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
            // Summed into the session total shown by AMOSTRA, TRAVAMENTO and RELATORIO.
            sessao.droppedFrames += droppedFrames
            log("DROPPED", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "frames" to droppedFrames,
                "emMs" to elapsedMs,
                "posMs" to eventTime.currentPlaybackPositionMs
            ))
        }

        override fun onPlayerError(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            error: PlaybackException
        ) {
            // Every player error raises the count in RELATORIO; for an ExoPlaybackException two
            // levels of cause are logged, otherwise only the direct cause.
            sessao.erros++
            val exo = error as? ExoPlaybackException
            log("PLAYER_ERROR", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "codigo" to error.errorCode,
                "codigoNome" to error.errorCodeName,
                "tipo" to (exo?.let { tipoExo(it.type) } ?: "NAO_EXO"),
                "de" to error.toString(),
                "causa" to (exo?.cause?.toString() ?: error.cause?.toString()),
                "causaDeCausa" to exo?.cause?.cause?.toString(),
                "posicaoMs" to eventTime.currentPlaybackPositionMs
            ))
        }

        override fun onLoadError(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo,
            mediaLoadData: androidx.media3.exoplayer.source.MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            // Load errors, canceled or not, only add a log line and leave the session counters
            // unchanged.
            log("LOAD_ERROR", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "cancelado" to wasCanceled,
                "erro" to error.toString(),
                "media" to (mediaLoadData.mediaStartTimeMs),
                "uri" to (loadEventInfo.uri.toString())
            ))
        }

        override fun onVideoInputFormatChanged(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            // Each new video format overwrites the session fields; an unset frame rate or bitrate
            // becomes null, while an unset resolution keeps the previous value.
            sessao.videoMime = format.sampleMimeType
            sessao.videoCodecs = format.codecs
            sessao.videoFps = format.frameRate.takeIf { it != NO_VALUE_F }
            if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
                sessao.videoResolucao = "${format.width}x${format.height}"
            }
            sessao.videoBitrate = format.bitrate.takeIf { it != Format.NO_VALUE }
            log("VIDEO_FORMATO", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "reuso" to decoderReuseEvaluation?.let { reuso(it.result) },
                "mime" to format.sampleMimeType,
                "codecs" to (format.codecs ?: "unknown"),
                "resolucao" to (sessao.videoResolucao ?: "unknown"),
                "fps" to format.frameRate,
                "bitrate" to (if (format.bitrate != Format.NO_VALUE) format.bitrate else "unknown")
            ))
        }

        override fun onAudioInputFormatChanged(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            sessao.audioMime = format.sampleMimeType
            sessao.audioCodecs = format.codecs
            // Unset sample rate, channel count or bitrate become null and print "unknown" in
            // RELATORIO.
            sessao.audioSampleRate = format.sampleRate.takeIf { it != Format.NO_VALUE }
            sessao.audioCanais = format.channelCount.takeIf { it != Format.NO_VALUE }
            sessao.audioBitrate = format.bitrate.takeIf { it != Format.NO_VALUE }
            log("AUDIO_FORMATO", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "reuso" to decoderReuseEvaluation?.let { reuso(it.result) },
                "mime" to format.sampleMimeType,
                "codecs" to (format.codecs ?: "unknown"),
                "sampleRate" to (if (format.sampleRate != Format.NO_VALUE) format.sampleRate else "unknown"),
                "canais" to (if (format.channelCount != Format.NO_VALUE) format.channelCount else "unknown"),
                "bitrate" to (if (format.bitrate != Format.NO_VALUE) format.bitrate else "unknown")
            ))
        }

        override fun onVideoEnabled(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            decoderCounters: DecoderCounters
        ) {
            // Only ever set to true, so the report shows whether video was enabled at any point in
            // the session.
            sessao.videoAtivado = true
        }

        override fun onAudioEnabled(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            decoderCounters: DecoderCounters
        ) {
            sessao.audioAtivado = true
        }

        override fun onVideoDecoderInitialized(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            decoderName: String,
            initializedTimestampMs: Long,
            initializationDurationMs: Long
        ) {
            // Remembers the latest decoder name for TRAVAMENTO and RELATORIO and marks that a
            // video decoder came up.
            sessao.videoDecoder = decoderName
            sessao.videoDecodificou = true
            // Enriquece com info do MediaCodecList.
            runCatching { detalharDecoder(decoderName) }
            log("VIDEO_DECODER", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "decoder" to decoderName,
                "inicializadoEmMs" to initializationDurationMs,
                "posMs" to eventTime.currentPlaybackPositionMs
            ))
        }

        override fun onAudioDecoderInitialized(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            decoderName: String,
            initializedTimestampMs: Long,
            initializationDurationMs: Long
        ) {
            sessao.audioDecoder = decoderName
            sessao.audioDecodificou = true
            // As for video, a failure while detailing the decoder does not stop the AUDIO_DECODER
            // line.
            runCatching { detalharDecoder(decoderName) }
            log("AUDIO_DECODER", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "decoder" to decoderName,
                "inicializadoEmMs" to initializationDurationMs,
                "posMs" to eventTime.currentPlaybackPositionMs
            ))
        }

        override fun onAudioDecoderReleased(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            decoderName: String
        ) {
            log("AUDIO_DECODER_RELEASED", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "decoder" to decoderName
            ))
        }

        override fun onVideoDecoderReleased(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            decoderName: String
        ) {
            log("VIDEO_DECODER_RELEASED", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "decoder" to decoderName
            ))
        }

        override fun onAudioTrackInitialized(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            audioTrackConfig: AudioSink.AudioTrackConfig
        ) {
            // Encoding and channel configuration are logged as their raw integer values.
            log("AUDIO_TRACK_INIT", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "encoding" to audioTrackConfig.encoding,
                "bufferSize" to audioTrackConfig.bufferSize,
                "sampleRate" to audioTrackConfig.sampleRate,
                "channelConfig" to audioTrackConfig.channelConfig
            ))
        }

        override fun onAudioUnderrun(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            bufferSize: Int,
            bufferSizeMs: Long,
            elapsedSinceLastFeedMs: Long
        ) {
            log("AUDIO_UNDERRUN", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "bufferMs" to bufferSizeMs,
                "desdeFeedMs" to elapsedSinceLastFeedMs,
                "posMs" to eventTime.currentPlaybackPositionMs
            ))
        }

        override fun onVideoDisabled(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            decoderCounters: DecoderCounters
        ) {
            // Logs the renderer's buffer counters at disable time: rendered, skipped and dropped
            // output totals.
            log("DECODER_DISABLED", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "trackType" to tipoTrilha(C.TRACK_TYPE_VIDEO),
                "frames" to decoderCounters.renderedOutputBufferCount,
                "skipped" to decoderCounters.skippedOutputBufferCount,
                "dropped" to decoderCounters.droppedBufferCount
            ))
        }

        override fun onVideoSizeChanged(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            videoSize: VideoSize
        ) {
            // Zero width or height is ignored, so tamanhoVideo keeps its last real size.
            if (videoSize.width != 0 && videoSize.height != 0) {
                sessao.tamanhoVideo = "${videoSize.width}x${videoSize.height}"
                log("VIDEO_SIZE", sessao.arquivo, mapOf(
                    "session" to sessao.id,
                    "videoSize" to sessao.tamanhoVideo,
                    "pixelRatio" to videoSize.pixelWidthHeightRatio
                ))
            }
        }

        override fun onRenderedFirstFrame(
            eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime,
            output: Any,
            renderTimeMs: Long
        ) {
            // Records the output's class name, such as Surface, as the surface field shown in
            // samples and the report.
            sessao.superficie = output.javaClass.simpleName
            log("RENDERED_FIRST_FRAME", sessao.arquivo, mapOf(
                "session" to sessao.id,
                "renderTimeMs" to renderTimeMs,
                "posMs" to eventTime.currentPlaybackPositionMs
            ))
        }
    }

    // === dados da sessao ===

    internal class Sessao(
        val id: Int,
        val path: String,
        val arquivo: String,
        val ext: String,
        val tamanhoBytes: Long,
        val isVideo: Boolean,
        val isYoutube: Boolean
    ) {
        /**
         * Base for tSeg, duracaoTocadaSeg and primeiraTelaEmMs, fixed when onMidiaSelecionada
         * builds the session.
         */
        val inicioMs: Long = SystemClock.elapsedRealtime()
        /**
         * Set by the IO probe; null until it finishes and for YouTube sessions.
         */
        var probe: Probe? = null
        var fimRelatorio: Job? = null
        /**
         * -1 means no sample yet, so the first sample after attach never counts as frozen.
         */
        var posAnterior: Long = -1L
        var stalls: Int = 0
        /**
         * Non-null only while the position is frozen; cleared together with posTravada by an
         * advancing or non-playing sample and by attach.
         */
        var travamentoInicioMs: Long? = null
        var posTravada: Long? = null
        /**
         * Last values from amostrar; null before the first sample.
         */
        var duracaoPlayerMs: Long? = null
        var posFinalMs: Long? = null
        var droppedFrames: Int = 0
        var erros: Int = 0
        /**
         * Milliseconds from construction to the first READY state; null until then.
         */
        var primeiraTelaEmMs: Long? = null

        /**
         * Last non-zero video size, written by onVideoSizeChanged.
         */
        var tamanhoVideo: String? = null
        var superficie: String? = null

        var videoMime: String? = null
        var videoCodecs: String? = null
        var videoResolucao: String? = null
        var videoFps: Float? = null
        var videoBitrate: Int? = null
        var videoDecoder: String? = null
        /**
         * True once a decoder of this kind has initialized in this session.
         */
        var videoDecodificou: Boolean = false
        var videoAtivado: Boolean = false

        var audioMime: String? = null
        var audioCodecs: String? = null
        var audioSampleRate: Int? = null
        var audioCanais: Int? = null
        var audioBitrate: Int? = null
        var audioDecoder: String? = null
        var audioDecodificou: Boolean = false
        var audioAtivado: Boolean = false

        /**
         * Null until the first timeline event, then whether that timeline had any windows.
         */
        var timelineConhecida: Boolean? = null
    }
}
