/*
 * Turns Media3 player analytics callbacks into named diagnostic events. Each event goes to
 * VideoDiagnostics.log tagged with the session id and s.arquivo. Most callbacks also write running
 * state into the shared VideoDiagnostics.Sessao: formats, decoder names, renderer on/off flags,
 * surface sizes and error and dropped-frame counters. Later callbacks read that state back, so the
 * first-frame, playing, error and release events describe only what earlier callbacks had stored
 * when they fire. Reaching STATE_ENDED cancels and clears s.fimRelatorio, then hands the session
 * to VideoDiagnostics.relatorioFinal.
 */
package com.em.tkmusicandroid.player

import android.os.SystemClock
import android.view.Surface
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Listener do Media3 para diagnóstico de vídeo. Cada callback registra um evento da
 * sessão e mantém contadores que alimentam o resumo final.
 */
@OptIn(UnstableApi::class)
internal class VideoDiagnosticsListener(private val s: VideoDiagnostics.Sessao) : AnalyticsListener {

    // ---------------- carregamento (rede/cache) ----------------
    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        // Every event map carries "session" to s.id so that lines from different sessions writing
        // to the same file can be told apart; positionBytes is the byte offset where this
        // request's data spec starts.
        VideoDiagnostics.log(
            "LOAD_INICIADO", s.arquivo,
            mapOf(
                "session" to s.id,
                "uri" to loadEventInfo.uri.toString(),
                "positionBytes" to loadEventInfo.dataSpec.position,
            )
        )
    }

    /**
     * Logs bytesLoaded next to s.tamanhoBytes, so one line shows how much of the file this load
     * brought in and how fast.
     */
    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        // The value is in bytes per second, with integer division. For example, 1_000_000 bytes in
        // 500 ms gives 1_000_000_000 / 500 = 2_000_000. A duration of 0 gives null instead of
        // dividing by zero.
        val bps = if (loadEventInfo.loadDurationMs > 0)
            (loadEventInfo.bytesLoaded * 1000L / loadEventInfo.loadDurationMs) else null
        VideoDiagnostics.log(
            "LOAD_CONCLUIDO", s.arquivo,
            mapOf(
                "session" to s.id,
                "bytesLoaded" to loadEventInfo.bytesLoaded,
                "tamanhoArquivo" to s.tamanhoBytes,
                "loadDurationMs" to loadEventInfo.loadDurationMs,
                "bytesPorSegundo" to bps,
            )
        )
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        // Canceled loads also count here, so s.erros includes loads stopped on purpose; the same
        // counter is raised by the player, codec and audio sink error callbacks and reported when
        // the player is released.
        s.erros++
        VideoDiagnostics.log(
            "ERRO_LOAD", s.arquivo,
            mapOf(
                "session" to s.id,
                "cancelado" to wasCanceled,
                "pos" to eventTime.currentPlaybackPositionMs,
                "erro" to error.toString(),
            )
        )
    }

    // ---------------- timeline ----------------
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        val tl = eventTime.timeline
        // The timeline counts as known only when it is non-empty and has at least one window;
        // other callbacks in this class only write this flag and never read it.
        s.timelineConhecida = !tl.isEmpty && tl.windowCount > 0
        VideoDiagnostics.log(
            "TIMELINE", s.arquivo,
            mapOf(
                "session" to s.id,
                "motivo" to reason,
                "classe" to tl.javaClass.simpleName,
                "periodCount" to tl.periodCount,
                "windowCount" to tl.windowCount,
                "vazio" to tl.isEmpty,
                "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
    }

    // ---------------- trilhas / formato resolvido ----------------
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        // Builds one string for all groups, with each track prefixed by its group and track index,
        // e.g. " [0:1] tipo=…", so a whole track set fits in a single TRACKS event.
        val sb = StringBuilder()
        for ((gi, group) in tracks.groups.withIndex()) {
            val tipo = group.type
            for (ti in 0 until group.length) {
                val f = group.getTrackFormat(ti)
                sb.append(" [").append(gi).append(':').append(ti).append("] tipo=")
                    .append(VideoDiagnostics.tipoTrilha(tipo))
                    .append(" mime=").append(f.sampleMimeType ?: "unknown")
                    .append(" container=").append(f.containerMimeType ?: "unknown")
                    .append(" codecs=").append(f.codecs ?: "unknown")
                    .append(" suportada=").append(group.isTrackSupported(ti))
                    .append(" selecionada=").append(group.isTrackSelected(ti))
                // Optional fields are appended only when the format reports them; since either
                // dimension being known is enough, a line can read like "res=1920x-1" when only
                // the width is set.
                if (f.width != Format.NO_VALUE || f.height != Format.NO_VALUE)
                    sb.append(" res=").append(f.width).append('x').append(f.height)
                if (f.decodedWidth != Format.NO_VALUE || f.decodedHeight != Format.NO_VALUE)
                    sb.append(" dec=").append(f.decodedWidth).append('x').append(f.decodedHeight)
                // Float fields such as frame rate and pixel ratio are compared against
                // VideoDiagnostics.NO_VALUE_F rather than the integer Format.NO_VALUE.
                if (f.frameRate != VideoDiagnostics.NO_VALUE_F)
                    sb.append(" fps=").append(f.frameRate)
                if (f.pixelWidthHeightRatio != VideoDiagnostics.NO_VALUE_F)
                    sb.append(" pixelRatio=").append(f.pixelWidthHeightRatio)
                if (f.bitrate != Format.NO_VALUE) sb.append(" bitrate=").append(f.bitrate)
                if (f.averageBitrate != Format.NO_VALUE) sb.append(" avgBitrate=").append(f.averageBitrate)
                if (f.peakBitrate != Format.NO_VALUE) sb.append(" peakBitrate=").append(f.peakBitrate)
                if (f.channelCount != Format.NO_VALUE) sb.append(" canais=").append(f.channelCount)
                if (f.sampleRate != Format.NO_VALUE) sb.append(" sampleRate=").append(f.sampleRate)

                // Guarda dados de vídeo e de áudio no resumo
                if (tipo == C.TRACK_TYPE_VIDEO) {
                    // The elvis keeps an earlier value when this format has no mime or codecs.
                    // Resolution is always overwritten, even with unset dimensions. If there are
                    // several video or audio tracks, the last one iterated sets these fields,
                    // whether or not it is selected.
                    s.videoMime = f.sampleMimeType ?: s.videoMime
                    s.videoCodecs = f.codecs ?: s.videoCodecs
                    s.videoResolucao = "${f.width}x${f.height}"
                    if (f.frameRate != VideoDiagnostics.NO_VALUE_F) s.videoFps = f.frameRate
                    if (f.bitrate != Format.NO_VALUE) s.videoBitrate = f.bitrate
                } else if (tipo == C.TRACK_TYPE_AUDIO) {
                    // Audio summary fields follow the same rule as video: a null mime or codecs
                    // keeps the earlier value, and numeric fields change only when the format
                    // reports them.
                    s.audioMime = f.sampleMimeType ?: s.audioMime
                    s.audioCodecs = f.codecs ?: s.audioCodecs
                    if (f.sampleRate != Format.NO_VALUE) s.audioSampleRate = f.sampleRate
                    if (f.channelCount != Format.NO_VALUE) s.audioCanais = f.channelCount
                    if (f.bitrate != Format.NO_VALUE) s.audioBitrate = f.bitrate
                }
            }
        }
        // "grupos" is the number of track groups, not tracks; the per-track detail is in the
        // string built above.
        VideoDiagnostics.log(
            "TRACKS", s.arquivo,
            mapOf("session" to s.id, "grupos" to tracks.groups.size, "detalhe" to sb.toString())
        )
    }

    // ---------------- decoders ----------------
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationTimeMs: Long,
    ) {
        // Sets the audio decoder name and the audioDecodificou flag, which the player error event
        // later reports as context.
        s.audioDecoder = decoderName
        s.audioDecodificou = true
        VideoDiagnostics.log(
            "AUDIO_DECODER", s.arquivo,
            mapOf(
                "session" to s.id, "decoder" to decoderName,
                "initMs" to initializationTimeMs, "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
        // The decoder is detailed only after the AUDIO_DECODER event, so its output follows that
        // line in the log.
        VideoDiagnostics.detalharDecoder(decoderName)
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationTimeMs: Long,
    ) {
        // s.videoDecoder is later echoed in the first-frame, dropped-frame, state and error
        // events, so those show which decoder was in use.
        s.videoDecoder = decoderName
        s.videoDecodificou = true
        VideoDiagnostics.log(
            "VIDEO_DECODER", s.arquivo,
            mapOf(
                "session" to s.id, "decoder" to decoderName,
                "initMs" to initializationTimeMs, "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
        // As with audio, decoder details are requested after the VIDEO_DECODER event is written.
        VideoDiagnostics.detalharDecoder(decoderName)
    }

    /**
     * reusoDecoder is null when Media3 passes no reuse evaluation; otherwise it is the evaluation
     * result as rendered by VideoDiagnostics.reuso.
     */
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        // Unlike onTracksChanged, this logs raw format values, so unset fields show up as their
        // sentinel values instead of being left out.
        VideoDiagnostics.log(
            "VIDEO_FORMATO_ENTRADA", s.arquivo,
            mapOf(
                "session" to s.id,
                "mime" to (format.sampleMimeType ?: "unknown"),
                "codecs" to (format.codecs ?: "unknown"),
                "res" to "${format.width}x${format.height}",
                "fps" to format.frameRate,
                "bitrate" to format.bitrate,
                "avgBitrate" to format.averageBitrate,
                "reusoDecoder" to decoderReuseEvaluation?.let { VideoDiagnostics.reuso(it.result) },
                "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
    }

    /**
     * Logs the audio format the renderer receives, with the same null handling for mime, codecs
     * and reuse evaluation as the video version.
     */
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        VideoDiagnostics.log(
            "AUDIO_FORMATO_ENTRADA", s.arquivo,
            mapOf(
                "session" to s.id,
                "mime" to (format.sampleMimeType ?: "unknown"),
                "codecs" to (format.codecs ?: "unknown"),
                "sampleRate" to format.sampleRate,
                "canais" to format.channelCount,
                "bitrate" to format.bitrate,
                "reusoDecoder" to decoderReuseEvaluation?.let { VideoDiagnostics.reuso(it.result) },
                "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
    }

    // ---------------- renderers ligados/desligados ----------------
    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // The videoAtivado flag follows the video renderer's enabled state: set on enable and
        // cleared in onVideoDisabled. The state, playing and error events read it to show whether
        // video was live at that moment.
        s.videoAtivado = true
        VideoDiagnostics.log(
            "VIDEO_RENDERER_ON", s.arquivo,
            mapOf("session" to s.id, "contadores" to decoderCounters.toString())
        )
    }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // audioAtivado is the audio counterpart of videoAtivado; it is set here and cleared in
        // onAudioDisabled.
        s.audioAtivado = true
        VideoDiagnostics.log("AUDIO_RENDERER_ON", s.arquivo, mapOf("session" to s.id, "contadores" to decoderCounters.toString()))
    }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // Disable callbacks log the decoder counters as text, which gives the renderer's totals at
        // the point it was switched off.
        s.videoAtivado = false
        VideoDiagnostics.log("VIDEO_RENDERER_OFF", s.arquivo, mapOf("session" to s.id, "contadores" to decoderCounters.toString()))
    }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // Clears audioAtivado when the audio renderer is disabled and logs its final decoder
        // counters.
        s.audioAtivado = false
        VideoDiagnostics.log("AUDIO_RENDERER_OFF", s.arquivo, mapOf("session" to s.id, "contadores" to decoderCounters.toString()))
    }

    // ---------------- vídeo / surface / frames ----------------
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        // Stored as "WxH" text and reused by the first-frame and playing events, which otherwise
        // have no video size at hand.
        s.tamanhoVideo = "${videoSize.width}x${videoSize.height}"
        VideoDiagnostics.log(
            "VIDEO_SIZE", s.arquivo,
            mapOf(
                "session" to s.id, "largura" to videoSize.width, "altura" to videoSize.height,
                "pixelWidthHeightRatio" to videoSize.pixelWidthHeightRatio,
                "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
    }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
        // Records the output surface size in the same "WxH" form; it is reported with player
        // errors under "surface".
        s.superficie = "${width}x$height"
        VideoDiagnostics.log("SURFACE_SIZE", s.arquivo, mapOf("session" to s.id, "largura" to width, "altura" to height))
    }

    /**
     * Time to first frame is measured from s.inicioMs with SystemClock.elapsedRealtime, so
     * s.inicioMs must come from the same clock. For example, inicioMs 10_000 and now 12_750 give
     * 2_750 ms, logged as 2 seconds by integer division. The full millisecond value stays in
     * primeiraTelaEmMs.
     */
    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        val emMs = SystemClock.elapsedRealtime() - s.inicioMs
        s.primeiraTelaEmMs = emMs
        VideoDiagnostics.log(
            "PRIMEIRO_FRAME", s.arquivo,
            mapOf(
                "session" to s.id,
                "emSegundos" to (emMs / 1000L),
                "renderTimeMs" to renderTimeMs,
                "classeSaida" to output.javaClass.name,
                "eSurfaceReal" to (output is Surface),
                "videoSize" to s.tamanhoVideo,
                "videoDecoder" to s.videoDecoder,
            )
        )
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        // The total keeps growing across events, and only this per-event count is added; each log
        // line shows both the count for this event and the running total.
        s.droppedFrames += droppedFrames
        VideoDiagnostics.log(
            "FRAMES_PERDIDOS", s.arquivo,
            mapOf(
                "session" to s.id, "perdidosNoEvento" to droppedFrames, "acumulado" to s.droppedFrames,
                "elapsedMs" to elapsedMs, "pos" to eventTime.currentPlaybackPositionMs,
                "fpsInformado" to s.videoFps, "videoDecoder" to s.videoDecoder,
            )
        )
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int,
    ) {
        // mediaUsPorFrame is integer microseconds per frame, e.g. 50_000 us over 20 frames gives
        // 2_500; zero frames give 0 instead of dividing by zero.
        VideoDiagnostics.log(
            "FRAME_PROCESSING_OFFSET", s.arquivo,
            mapOf(
                "session" to s.id,
                "offsetTotalUs" to totalProcessingOffsetUs,
                "frames" to frameCount,
                "mediaUsPorFrame" to (if (frameCount > 0) totalProcessingOffsetUs / frameCount else 0L),
                "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
    }

    // ---------------- estado / stall / posição ----------------
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // The position is saved on every state change, before logging, so s.posAnterior always
        // holds the position at the latest state transition.
        s.posAnterior = eventTime.currentPlaybackPositionMs
        VideoDiagnostics.log(
            "ESTADO", s.arquivo,
            mapOf(
                "session" to s.id, "estado" to VideoDiagnostics.estado(state),
                "pos" to eventTime.currentPlaybackPositionMs,
                "bufferedMs" to eventTime.totalBufferedDurationMs,
                "videoDecoder" to s.videoDecoder, "audioDecoder" to s.audioDecoder,
                "videoAtivado" to s.videoAtivado,
            )
        )
        // Ao terminar, grava o resumo final
        if (state == Player.STATE_ENDED) {
            // Any pending fimRelatorio is cancelled and cleared before relatorioFinal runs, and
            // this only happens on STATE_ENDED.
            s.fimRelatorio?.cancel()
            s.fimRelatorio = null
            VideoDiagnostics.relatorioFinal(s)
        }
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        VideoDiagnostics.log(
            "IS_PLAYING", s.arquivo,
            mapOf(
                "session" to s.id, "isPlaying" to isPlaying,
                "pos" to eventTime.currentPlaybackPositionMs,
                "videoAtivado" to s.videoAtivado, "videoSize" to s.tamanhoVideo,
            )
        )
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        VideoDiagnostics.log(
            "IS_LOADING", s.arquivo,
            mapOf("session" to s.id, "isLoading" to isLoading, "pos" to eventTime.currentPlaybackPositionMs)
        )
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Uma descontinuidade interrompe qualquer marcação de stall
        s.stalls = 0
        // The stall start time and stalled position are cleared together with s.stalls. The stall
        // count shown at player release therefore covers only the time since the last
        // discontinuity.
        s.travamentoInicioMs = null
        s.posTravada = null
        // deltaMs is the new position minus the old one, so a seek back from 30_000 to 10_000 logs
        // -20_000.
        VideoDiagnostics.log(
            "DISCONTINUIDADE", s.arquivo,
            mapOf(
                "session" to s.id,
                "motivo" to VideoDiagnostics.motivoDiscont(reason),
                "dePosMs" to oldPosition.positionMs,
                "paraPosMs" to newPosition.positionMs,
                "deltaMs" to (newPosition.positionMs - oldPosition.positionMs),
            )
        )
    }

    // ---------------- erros (registra a cadeia de causa inteira) ----------------
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        // runCatching makes errorCodeName null if reading it throws, so the error event is still
        // written.
        s.erros++
        VideoDiagnostics.log(
            "ERRO_REPRODUCAO", s.arquivo,
            mapOf(
                "session" to s.id,
                "pos" to eventTime.currentPlaybackPositionMs,
                "errorCodeName" to runCatching { error.errorCodeName }.getOrNull(),
                "classe" to error.javaClass.name,
                "mensagem" to error.message,
                // Contexto coletado até aqui — o que estava decodificando
                "videoMime" to s.videoMime, "videoCodecs" to s.videoCodecs,
                "videoResolucao" to s.videoResolucao, "videoFps" to s.videoFps,
                "videoDecoder" to s.videoDecoder, "videoDecodificou" to s.videoDecodificou,
                "videoAtivado" to s.videoAtivado,
                "audioMime" to s.audioMime, "audioCodecs" to s.audioCodecs,
                "audioDecoder" to s.audioDecoder, "audioDecodificou" to s.audioDecodificou,
                // Estabilidade da superfície
                "primeiraTelaEmS" to s.primeiraTelaEmMs?.let { it / 1000L },
                "tamanhoVideo" to s.tamanhoVideo, "surface" to s.superficie,
            )
        )
        // Cadeia de causa inteira: ExoPlaybackException -> MediaCodec.CodecException -> ...
        val cadeia = StringBuilder()
        // The cause chain is walked with three stop conditions. The depth limit caps it at 12
        // levels, and the identity set stops on a cause already seen, so a cyclic chain cannot
        // loop forever. Each level is indented by six spaces per depth, e.g. depth 2 gets 12
        // spaces.
        var causa: Throwable? = error
        val vistos = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        var prof = 0
        while (causa != null && prof < 12 && vistos.add(causa)) {
            val pad = "      ".repeat(prof)
            cadeia.append("\n").append(pad).append('[').append(prof).append("] ")
                .append(causa.javaClass.name).append(": ").append(causa.message)
            // ExoPlaybackException is tested before PlaybackException because it is a subclass; in
            // the other order its renderer details would never be printed.
            if (causa is ExoPlaybackException) {
                cadeia.append("\n").append(pad).append("       tipo=")
                    .append(VideoDiagnostics.tipoExo(causa.type))
                    .append(" renderer=").append(causa.rendererName ?: "unknown")
                    .append(" rendererFormatSupport=").append(causa.rendererFormatSupport)
                    .append(" rendererFormat=").append(causa.rendererFormat?.sampleMimeType ?: "unknown")
            } else if (causa is PlaybackException) {
                cadeia.append("\n").append(pad).append("       errorCode=").append(causa.errorCodeName)
            }
            // A cause that points to itself ends the walk.
            causa = if (causa.cause === causa) null else causa.cause
            prof++
        }
        // profundidade equals the number of levels written to cadeia, at most 12.
        VideoDiagnostics.log(
            "ERRO_CAUSA_RAIZ", s.arquivo,
            mapOf("session" to s.id, "pos" to eventTime.currentPlaybackPositionMs, "profundidade" to prof, "cadeia" to cadeia.toString())
        )
    }

    /**
     * Codec errors feed the same s.erros counter as load and player errors, with the exception
     * class and text logged separately.
     */
    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, exception: Exception) {
        s.erros++
        VideoDiagnostics.log(
            "ERRO_CODEC_VIDEO", s.arquivo,
            mapOf("session" to s.id, "pos" to eventTime.currentPlaybackPositionMs,
                "classe" to exception.javaClass.name, "erro" to exception.toString())
        )
    }

    /**
     * Audio codec errors are handled the same way as video ones, under their own event name.
     */
    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, exception: Exception) {
        s.erros++
        VideoDiagnostics.log(
            "ERRO_CODEC_AUDIO", s.arquivo,
            mapOf("session" to s.id, "pos" to eventTime.currentPlaybackPositionMs,
                "classe" to exception.javaClass.name, "erro" to exception.toString())
        )
    }

    /**
     * Audio sink errors raise s.erros too, but only the exception text is logged, without its
     * class.
     */
    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, exception: Exception) {
        s.erros++
        VideoDiagnostics.log(
            "ERRO_SINK_AUDIO", s.arquivo,
            mapOf("session" to s.id, "pos" to eventTime.currentPlaybackPositionMs, "erro" to exception.toString())
        )
    }

    /**
     * Underruns are only logged; no session counter is changed, so they do not show up in the
     * release summary.
     */
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        audioSinkUnderrunCount: Int,
        audioSinkBufferUnderrunDurationUs: Long,
        audioSinkJitterDurationUs: Long,
    ) {
        VideoDiagnostics.log(
            "AUDIO_UNDERRUN", s.arquivo,
            mapOf(
                "session" to s.id, "contagem" to audioSinkUnderrunCount,
                "bufferUnderrunUs" to audioSinkBufferUnderrunDurationUs, "jitterUs" to audioSinkJitterDurationUs,
                "pos" to eventTime.currentPlaybackPositionMs,
            )
        )
    }

    // ---------------- pipeline geral ----------------
    override fun onRendererReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        rendererIndex: Int,
        rendererType: Int,
        ready: Boolean,
    ) {
        // Only the renderer index and its readiness are logged; the renderer type parameter is not
        // written to the event.
        VideoDiagnostics.log(
            "RENDERER_READY", s.arquivo,
            mapOf("session" to s.id, "indice" to rendererIndex, "ready" to ready)
        )
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
        // Logs the load totals and bitrate estimate exactly as Media3 reports them, without
        // computing anything.
        VideoDiagnostics.log(
            "BANDA", s.arquivo,
            mapOf(
                "session" to s.id, "loadTimeMs" to totalLoadTimeMs, "bytesLoaded" to totalBytesLoaded,
                "bitrateEstimado" to bitrateEstimate,
            )
        )
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        // The release event sums up the session counters kept by this listener (dropped frames,
        // stalls, errors) together with the session's posFinalMs.
        VideoDiagnostics.log(
            "PLAYER_LIBERADO", s.arquivo,
            mapOf(
                "session" to s.id, "droppedFrames" to s.droppedFrames, "stalls" to s.stalls,
                "erros" to s.erros, "posFinalMs" to s.posFinalMs,
            )
        )
    }
}
