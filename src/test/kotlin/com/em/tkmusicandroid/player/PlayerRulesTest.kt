/*
 * Checks four player rules against the app set up by PlayerTestBase: the credit balance after a
 * video whose file is missing, the night-mode volume cap across midnight, the karaoke score and
 * the sounds around it, and when the real duration replaces the container's. The first three tests
 * change settings before they enqueue with fila, because each item is handled when it reaches the
 * player. They then run the main looper with ate until the queue empties or the awaited state
 * appears.
 */
package com.em.tkmusicandroid.player

import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.R
import java.io.File
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** The player's rules: credit refund, night volume across midnight, score thresholds. */
@RunWith(AndroidJUnit4::class)
class PlayerRulesTest : PlayerTestBase() {
    @Test fun refundIsTheMediaCostAndNoneInFreeMode() {
        // The file below is never written, so it cannot play; once it has left the queue, the
        // balance is expected back at this video cost.
        app.credits.creditoVideos = 3
        fila(File(tmp.root, "falta.mp4").path)
        ate { filaVazia() }
        assertEquals(3, app.credits.snapshot.value.numCreditos)
        // In free mode the same failure leaves the balance at 3, neither charged nor refunded.
        app.credits.setModoLivre(true)
        fila(File(tmp.root, "falta2.mp4").path)
        ate { filaVazia() }
        app.credits.setModoLivre(false)
        assertEquals(3, app.credits.snapshot.value.numCreditos)
    }

    @Test fun nightCapHoldsFrom22To7AcrossMidnight() {
        app.settings.modoNoturnoAtivo = true // 22:00-07:00, at most 30
        val tz = TimeZone.getDefault()
        /** The volume after [delta], with the local clock set to [hora]:[min]. */
        fun volumeAs(hora: Int, min: Int, delta: Int): Int {
            // Minutes of the day in UTC right now, for example 10:00 gives 600.
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] }
            // The offset, in ms, that makes the local clock read hora:min. floorMod keeps it
            // within 0 to 1439 minutes, so a target earlier than UTC wraps. For example, 5:59 at
            // 10:00 UTC gives floorMod(359 - 600, 1440) = 1199 minutes, and 600 + 1199 = 1799,
            // which is 359 minutes after midnight, or 05:59.
            TimeZone.setDefault(SimpleTimeZone(Math.floorMod(hora * 60 + min - utc, 1440) * 60_000, "t"))
            app.ajustarVolume(delta)
            return app.volumeUi.volume.value
        }
        // finally restores the default zone, so later tests read the real clock.
        try {
            // At 23:30 even a zero change comes back capped at 30. At 5:59 a +10 still stays at
            // 30. From 7:00 the cap no longer holds, so 30 becomes 40, and 40 becomes 50 at 21:00.
            assertEquals(30, volumeAs(23, 30, 0))
            assertEquals(30, volumeAs(5, 59, 10))
            assertEquals(40, volumeAs(7, 0, 10))
            assertEquals(50, volumeAs(21, 0, 10))
        } finally { TimeZone.setDefault(tz) }
    }

    @Test fun scoreAtLeastTheMinimumCappedAt100AndNoneWhenOff() {
        // A minimum of 150 would put the score above 100, so the cap must bring it to exactly 100.
        app.settings.pontuacaoMinima = 150
        fila(wav("Karaoke_TK/a.wav", 500))
        ate { app.esperaCantor.isActive }
        qp.dismissKaraokeWait()
        ate { app.karaokeScore.revealed.value }
        assertEquals(100, app.karaokeScore.score.value)
        ate { filaVazia() }
        app.settings.exibirPontuacao = false
        fila(wav("Karaoke_TK/b.wav", 500))
        ate { filaVazia() }
        assertFalse(app.karaokeScore.active.value)
        // The first song plays the singer call, a note and the 100 sound. The second, with the
        // score off, plays only the singer call.
        assertEquals(listOf(R.raw.chama_cantor, R.raw.nota, R.raw.som_100, R.raw.chama_cantor), sons.map { it.sourceResId })
    }

    @Test fun durationFixNeedsBoth3sAnd3Percent() {
        // Each real/container pair gets its own path, so metadata registered for one call is not
        // read by another.
        fun exibir(real: Int, container: Long) = "/d$real-$container".let {
            ShadowMediaMetadataRetriever.addMetadata(it, METADATA_KEY_DURATION, "$real"); DuracaoRealFix.duracaoExibir(it, container)
        }
        // 57,001 is 2,999 ms short of 60,000, under 3 s, so the container's value stays. 57,000 is
        // 3,000 ms and 5% short, so the real value is shown. 195,000 is 5 s but only 2.5% short of
        // 200,000, so the container's value stays.
        assertEquals(60_000L, exibir(57_001, 60_000))
        assertEquals(57_000L, exibir(57_000, 60_000))
        assertEquals(200_000L, exibir(195_000, 200_000))
    }
}
