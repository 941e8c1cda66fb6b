package com.em.tkmusicandroid.player

import android.media.AudioTrack
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.TrackEntity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer

/** An AudioTrack whose playback head moves with the wall clock, as on a device (Robolectric's jumps to the frames written). */
@Implements(AudioTrack::class)
class AudioTrackComRelogio : ShadowAudioTrack() {
    @RealObject lateinit var real: AudioTrack
    private var tocadoMs = 0L
    private var desde = -1L
    private fun agora() = System.nanoTime() / 1_000_000
    @Implementation override fun play() { super.play(); if (desde < 0) desde = agora() }
    @Implementation protected fun pause() {
        Shadow.directlyOn<Any?, AudioTrack>(real, AudioTrack::class.java, "pause")
        if (desde >= 0) tocadoMs += agora() - desde
        desde = -1
    }
    @Implementation override fun flush() { super.flush(); tocadoMs = 0; if (desde >= 0) desde = agora() }
    @Implementation override fun getPlaybackHeadPosition(): Int {
        val ms = tocadoMs + if (desde >= 0) agora() - desde else 0
        return minOf(super.getPlaybackHeadPosition().toLong(), ms * real.sampleRate / 1000).toInt()
    }
}

/** What the player tests share: the app (its onCreate started the queue player), media files, the queue, the clock. */
@Config(shadows = [AudioTrackComRelogio::class])
abstract class PlayerTestBase {
    @get:Rule val tmp = TemporaryFolder()
    protected val app: TKMusicApp = ApplicationProvider.getApplicationContext()
    protected val qp get() = app.queuePlayer

    /** Resources of the MediaPlayers made (sounds; 0 for a file). The shadow MediaPlayer opens what it knows: all but [ruins], [duracaoNativa] ms long. */
    protected val sons = mutableListOf<ShadowMediaPlayer>()
    protected val ruins = mutableSetOf<String>()
    protected var duracaoNativa = 300
    init {
        ShadowMediaPlayer.setCreateListener { _, s -> sons += s }
        ShadowMediaPlayer.setMediaInfoProvider { ds -> if (ruins.any { ds == org.robolectric.shadows.util.DataSource.toDataSource(it) }) null else ShadowMediaPlayer.MediaInfo(duracaoNativa, 0) }
    }

    /** A mono 8 kHz 16-bit PCM WAV of [ms] milliseconds of silence: the real ExoPlayer plays it into the shadow AudioTrack. */
    protected fun wav(nome: String, ms: Int): String {
        val n = 16 * ms
        val b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(n)
        return arquivo(nome).apply { writeBytes(b.array()) }.path
    }

    protected fun arquivo(nome: String) = File(tmp.root, nome).apply { parentFile!!.mkdirs() }

    /** Enqueues as the screens do (.mp4 is a video). */
    protected fun fila(vararg paths: String) = runBlocking {
        for (p in paths) app.repository.enqueue(TrackEntity(albumId = 0, title = p, path = p, mediaType = if (p.endsWith(".mp4")) "VIDEO" else "AUDIO", sortOrder = 0), "A", true)
    }

    /** What the app's ExoPlayer holds. */
    protected fun naExo() = qp.player.currentMediaItem?.localConfiguration?.uri?.path

    protected fun filaVazia() = runBlocking { app.repository.queue.first() }.isEmpty()

    /** Runs the main looper, and with it the clock ExoPlayer's playback thread reads, until [ok]. */
    protected fun ate(ok: () -> Boolean) {
        val fim = System.currentTimeMillis() + 30_000
        while (!ok() && System.currentTimeMillis() < fim) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5)
        }
        assertTrue("estado=${qp.player.playbackState} atual=${qp.current.value?.path}", ok())
    }
}
