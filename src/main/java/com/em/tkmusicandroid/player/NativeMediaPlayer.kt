package com.em.tkmusicandroid.player

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import android.view.Surface
import java.io.File

/**
 * Reproduz vídeo e áudio usando o `MediaPlayer` nativo do Android e desenha
 * direto numa [android.view.Surface].
 *
 * Ciclo de vida puramente imperativo, sem estado do Compose:
 *  - `setSuperficie(surface)` recebe a superfície (null = liberada).
 *  - `tocar(path, temVideo, volume)` inicia a mídia. Se `temVideo` e a
 *    superfície ainda não existe, fica PENDENTE até ela chegar e então inicia.
 *  - Toda chamada ao MediaPlayer nativo é `Throwable`-safe: um codec instável
 *    não derruba o app.
 */
class NativeMediaPlayer {
    private var mp: MediaPlayer? = null
    private var prepared = false
    private var surfaceAtual: Surface? = null
    private var caminhoPendente: String? = null
    private var volumePendente = 100
    private var posicaoPendenteMs = 0
    private var pausaPendente = false
    private var liberando = false

    /** Disparado quando a mídia termina naturalmente. */
    var onFim: (() -> Unit)? = null

    /** Disparado em erro do MediaPlayer, com o detalhe textual. */
    var onErro: ((detalhe: String) -> Unit)? = null

    val isAtivo: Boolean get() = mp != null

    fun setSuperficie(surface: Surface?) {
        val anterior = surfaceAtual
        surfaceAtual = surface
        Log.d("TKMusic", "Player nativo: superficie ${if (surface != null) "recebida" else "liberada"}")
        // Atualiza o destino já, mesmo durante o preparo.
        runCatching { mp?.setSurface(surface) }
        // Only the change from no surface to a surface starts a waiting path; swapping one surface
        // for another just retargets the current player.
        if (surface != null && anterior == null) {
            caminhoPendente?.let {
                caminhoPendente = null
                iniciar(it)
            }
        }
    }

    fun tocar(
        path: String,
        temVideo: Boolean,
        volume: Int,
        posicaoInicialMs: Int = 0
    ) {
        // Stopping first also clears any waiting path, position or pause left from an earlier
        // call.
        parar()
        volumePendente = volume
        // Negative start positions become 0, so no seek is done.
        posicaoPendenteMs = posicaoInicialMs.coerceAtLeast(0)
        if (temVideo && surfaceAtual == null) {
            caminhoPendente = path
            Log.e("TKMusic", "Player nativo: aguardando superficie para ${path.fileFrom().name}")
            return
        }
        iniciar(path)
    }

    private fun iniciar(path: String) {
        prepared = false
        liberando = false
        // Snapshot da posição a retomar no onPrepared; a pendência é consumida aqui.
        val pos = posicaoPendenteMs
        posicaoPendenteMs = 0
        val player = MediaPlayer()
        mp = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            surfaceAtual?.let { player.setSurface(it) }
            player.setDataSource(path)
            player.setOnPreparedListener { p ->
                prepared = true
                // Aplica o volume mais recente pedido antes do preparo.
                runCatching { p.setVolume(volumePendente / 100f, volumePendente / 100f) }
                // pos was captured when this player was built, so a later tocar cannot change
                // where this one resumes; 0 means no seek.
                if (pos > 0) runCatching { p.seekTo(pos) }
                if (pausaPendente) {
                    pausaPendente = false
                    Log.e("TKMusic", "Player nativo: preparado em ${pos}ms (pausado) (${path.fileFrom().name})")
                } else {
                    runCatching { p.start() }
                    Log.e("TKMusic", "Player nativo: iniciado em ${pos}ms (${path.fileFrom().name})")
                }
            }
            player.setOnCompletionListener {
                Log.e("TKMusic", "Player nativo: midia concluida (${path.fileFrom().name})")
                onFim?.invoke()
            }
            player.setOnErrorListener { _, what, extra ->
                Log.e("TKMusic", "Player nativo: erro what=$what extra=$extra (${path.fileFrom().name})")
                onErro?.invoke("what=$what extra=$extra")
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and onFim stays silent after an error.
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            if (mp === player) mp = null
            runCatching { player.release() }
            Log.e("TKMusic", "Player nativo: falha ao preparar - ${e.message}")
            onErro?.invoke(e.message ?: "prepare falhou")
        }
    }

    fun play() {
        // Cancela um pause() ainda pendente do preparo.
        pausaPendente = false
        val m = mp ?: return
        if (!prepared) return
        runCatching { if (!m.isPlaying) m.start() }
    }

    fun pause() {
        // While waiting for a surface mp is still null, so a pause here is ignored and the media
        // will start on its own.
        val m = mp ?: return
        if (!prepared) {
            // Ainda não preparado: o onPrepared não chamará start().
            pausaPendente = true
            return
        }
        runCatching { if (m.isPlaying) m.pause() }
    }

    /**
     * Before preparation these reads return false or 0 without touching the player.
     */
    fun isPlaying(): Boolean = mp?.takeIf { prepared }?.let { runCatching { it.isPlaying }.getOrDefault(false) } ?: false
    fun positionMs(): Int = mp?.takeIf { prepared }?.let { runCatching { it.currentPosition }.getOrDefault(0) } ?: 0
    fun durationMs(): Int = mp?.takeIf { prepared }?.let { runCatching { it.duration }.getOrDefault(0) } ?: 0

    /** Volume em percentual (100 = normal). Antes do preparo, fica guardado e é
     *  aplicado no onPrepared. */
    fun setVolume(percent: Int) {
        volumePendente = percent
        val m = mp ?: return
        if (!prepared) return
        runCatching { m.setVolume(percent / 100f, percent / 100f) }
    }

    /** Salto de posição direto na mídia. */
    fun seekTo(ms: Int) {
        val m = mp ?: return
        if (!prepared) return
        runCatching { m.seekTo(ms) }
    }

    fun parar() {
        liberando = true
        caminhoPendente = null
        posicaoPendenteMs = 0
        pausaPendente = false
        // `mp` zera antes da liberação: chamadas seguintes leem null e retornam inertes.
        val m = mp
        mp = null
        prepared = false
        if (m != null) {
            // Listeners are removed before stop and reset so the discarded player cannot fire
            // onFim or onErro for a stop that was asked for.
            runCatching { m.setOnCompletionListener(null) }
            runCatching { m.setOnErrorListener(null) }
            // Each step has its own runCatching so a failing stop or reset never skips release.
            runCatching { if (m.isPlaying) m.stop() }
            runCatching { m.reset() }
            runCatching { m.release() }
        }
        liberando = false
    }
}

private fun String.fileFrom() = File(this)
