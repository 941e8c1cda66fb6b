/*
 * Plays short WAV files and non-audio files through the app's QueuePlayer, using the shared test
 * base's helpers. It checks the order of play, skips and refunds, the native player fallback, the
 * karaoke wait and score sounds, volume and resume after a restart, the host's pause and stop
 * entry points, diagnostics logging and the duration fix. Most waits follow the player's state
 * flows; the watchdog test and the duration test run on the wall clock.
 */
package com.em.tkmusicandroid.player

import android.media.AudioManager
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** The player's jobs (a YouTube entry's is YoutubeJobTest). */
@RunWith(AndroidJUnit4::class)
class PlayerJobsTest : PlayerTestBase() {
    @Test fun playsTheQueue() {
        // Two 1.5 s files play back to back; at the end the player is idle and no credits remain.
        val a = wav("a.wav", 1500); val b = wav("b.wav", 1500)
        fila(a, b)
        ate { naExo() == a }
        ate { naExo() == b }
        ate { qp.current.value == null && filaVazia() }
        assertEquals(Player.STATE_IDLE, qp.player.playbackState)
        assertEquals(0, app.credits.snapshot.value.numCreditos)
    }

    @Test fun brokenMediaIsSkippedAndRefundedUnlessTheNativePlayerTakesIt() {
        // Both files hold text, not audio; only ruim is added to ruins, and falta.wav is never
        // created.
        val nativo = arquivo("nativo.mp3").apply { writeText("nada") }.path
        val ruim = arquivo("ruim.mp3").apply { writeText("nada") }.path
        ruins += ruim
        fila(nativo, ruim, File(tmp.root, "falta.wav").path)
        ate { qp.current.value?.path == nativo && qp.usandoPlayerNativo.value }
        ate { filaVazia() }
        // Two of the three items are refunded: ruim and the missing file, but not the one the
        // native player took.
        assertEquals(2, app.credits.snapshot.value.numCreditos)
    }

    @Test fun theNativePlayerPausedPastItsStartWatchdogKeepsTheItem() {
        // A native duration of ten minutes, so the item cannot end during the wait.
        duracaoNativa = 600_000
        val nativo = arquivo("nativo.mp3").apply { writeText("nada") }.path
        fila(nativo)
        ate { qp.usandoPlayerNativo.value && qp.isPlaying.value }
        qp.togglePlayPause()
        val fim = System.currentTimeMillis() + 11_000 // the watchdog's 10 s, on the wall clock
        ate { System.currentTimeMillis() > fim }
        // Paused past the watchdog, the item is still the current one.
        assertEquals(nativo, qp.current.value?.path)
    }

    @Test fun karaokeWaitsForTheSingerThenScores() {
        val k = wav("Karaoke_TK/Autor - Musica.wav", 1000)
        fila(k)
        // The karaoke item waits for the singer while ExoPlayer stays idle.
        ate { app.esperaCantor.item.value?.path == k }
        assertEquals(Player.STATE_IDLE, qp.player.playbackState)
        ate { naExo() == k }
        ate { app.karaokeScore.revealed.value }
        val nota = app.karaokeScore.score.value!!
        // The score is at least the configured minimum.
        assertTrue(nota in app.settings.pontuacaoMinima..100)
        ate { qp.current.value == null }
        // Each band's upper bound paired with its sound; the first bound at or above the score
        // picks it, so 72 gives som_61_80.
        val faixa = listOf(49 to R.raw.som_menor_50, 60 to R.raw.som_50_60, 80 to R.raw.som_61_80, 99 to R.raw.som_81_99, 100 to R.raw.som_100)
        // The sounds play in order: the singer call, the score, then the band's sound.
        assertEquals(listOf(R.raw.chama_cantor, R.raw.nota, faixa.first { nota <= it.first }.second), sons.map { it.sourceResId })
    }

    @Test fun volumeAndResumeAfterRestart() {
        val am = app.getSystemService(AudioManager::class.java)!!
        app.ajustarVolume(0)
        assertEquals(app.settings.volumeInicial, app.volumeUi.volume.value)
        app.ajustarVolume(10)
        assertEquals(70, app.volumeUi.volume.value)
        // The stream volume is 70% of its maximum, rounded; with a maximum of 15, round(10.5)
        // gives 11.
        assertEquals(Math.round(70 * am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100f), am.getStreamVolume(AudioManager.STREAM_MUSIC))
        val a = wav("a.wav", 30_000)
        fila(a)
        ate { qp.position.value > 2500 }
        // Stops as on exit; a new QueuePlayer over the same repository then resumes the file past
        // 2.5 s.
        qp.pararAoSair()
        val depois = QueuePlayer(app, app.repository, app.karaokeScore, app.settings, app.esperaCantor, app.credits)
        depois.start()
        ate { depois.current.value?.path == a && depois.isPlaying.value }
        assertTrue(depois.player.currentPosition > 2500)
    }

    @Test fun hostEntryPoints() {
        val a = wav("a.wav", 30_000); val b = wav("b.wav", 30_000)
        fila(a, b)
        ate { qp.position.value > 1500 }
        qp.togglePlayPause(); ate { !qp.isPlaying.value }
        qp.togglePlayPause(); ate { qp.isPlaying.value }
        qp.pausarAoFechar(); ate { !qp.isPlaying.value }
        qp.retomarAoAbrir(); ate { qp.isPlaying.value }
        // Opening settings clears the current item; after leaving them, b is current and plays
        // past 1.5 s.
        qp.pararAoAbrirConfiguracoes()
        assertNull(qp.current.value)
        qp.sairConfiguracoes(); ate { qp.current.value?.path == b && qp.position.value > 1500 }
        // pararTudo clears the current item, yet retomarAoAbrir brings b back and plays it.
        qp.pararTudo()
        assertNull(qp.current.value)
        qp.retomarAoAbrir(); ate { qp.current.value?.path == b && qp.isPlaying.value }
        // Skipping past b, the last item, leaves nothing current and the queue empty.
        qp.next(); ate { qp.current.value == null && filaVazia() }
    }

    @Test fun videoDiagnosticsLogsASessionPerMedia() {
        app.settings.diagnosticoVideo = true
        // Logging is turned on for this test and turned off again in finally, even if an assertion
        // fails.
        VideoDiagnostics.configurar(app, true)
        try {
            fila(wav("a.wav", 500), wav("b.wav", 500))
            ate { qp.current.value == null && filaVazia() }
            val log = File(app.filesDir, VideoDiagnostics.LOG_FILE_NAME).readText()
            // One SELECIONADO line per file, in the order they played.
            val sessoes = Regex("SELECIONADO \\| file=(\\w)\\.wav session=\\d+").findAll(log).map { it.groupValues[1] }.toList()
            assertEquals(listOf("a", "b"), sessoes)
            assertTrue(log.contains("AUDIO_RENDERER_ON | file=b.wav"))
        } finally { VideoDiagnostics.configurar(app, false) }
    }

    @Test fun durationFixEndsAtTheFilesRealLength() {
        val a = wav("a.wav", 60_000)
        // The metadata says 2 s though the file holds 60 s; the duration follows the metadata.
        ShadowMediaMetadataRetriever.addMetadata(a, METADATA_KEY_DURATION, "2000")
        fila(a)
        ate { qp.duration.value == 2000L }
        ate { filaVazia() } // well before the container's minute, which the wall clock paces
    }
}
