/*
 * Drives the home screen through MainActivity with Compose test rules and the main looper: albums
 * and genres, letter browsing, the queue modal, credits and the remote keys. The rule catalogo
 * writes four WAVs under musica, scans them and adds 5 credits before the activity starts.
 * semCatalogo is the one test left without them. esperar is how every step waits, because it also
 * runs the main looper that the app's coroutines and the player's clock use. Credit counts in the
 * assertions start from those 5.
 */
package com.em.tkmusicandroid.ui

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.enqueue
import com.em.tkmusicandroid.player.AudioTrackComRelogio
import com.em.tkmusicandroid.wav
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The home screen's jobs, through MainActivity; the tracks play in real time, as on a device. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = [AudioTrackComRelogio::class])
class HomeScreenTest {
    /**
     * A getter, so each read returns the current application.
     */
    private val app: TKMusicApp get() = ApplicationProvider.getApplicationContext()

    /**
     * Order 0 makes the folder exist before catalogo writes into it.
     */
    @get:Rule(order = 0) val tmp = TemporaryFolder()

    /** Before MainActivity starts: a scanned catalogue (except in semCatalogo) and 5 credits. */
    @get:Rule(order = 1) val catalogo = TestRule { base, d ->
        object : org.junit.runners.model.Statement() {
            override fun evaluate() {
                // semCatalogo gets no files, scan or credits, so the app starts with an empty
                // catalogue.
                if (d.methodName != "semCatalogo") {
                    for (p in listOf("Rock/Classicos/A song.wav", "Rock/Classicos/B song.wav", "Pop/Hits/C song.wav", "Karaoke_TK/Sertanejo/Autor - Musica.wav"))
                        wav(File(tmp.root, "musica/$p"))
                    runBlocking { app.repository.scan(File(tmp.root, "musica").path) }
                    app.catalogStartup.reiniciar()
                    // The 5 credits that the credit assertions count from.
                    app.credits.addCreditos(5)
                }
                base.evaluate()
            }
        }
    }

    /**
     * Order 2, so MainActivity starts only after the catalogue is ready.
     */
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits up to 20 s. Each poll first idles the main looper 50 ms, so the app's main-thread work
     * moves on between checks.
     */
    private fun esperar(cond: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); cond()
    }
    /**
     * A substring match, so text inside a longer label counts too.
     */
    private fun existe(t: String) = rule.onAllNodesWithText(t, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun ver(t: String) = esperar { existe(t) }
    private fun clicar(t: String) {
        // Here the match is on the exact text, and the first matching node is clicked.
        esperar { rule.onAllNodesWithText(t).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(t)[0].performClick()
    }
    /**
     * Sends the key to the root node, as a keyboard or remote would.
     */
    private fun tecla(k: Key) = rule.onRoot().performKeyInput { pressKey(k) }
    /**
     * The current queue, read once from the repository.
     */
    private fun fila() = runBlocking { app.repository.queue.first() }

    @Test fun comCatalogoMostraOsAlbuns() {
        ver("CLASSICOS"); ver("HITS")
        // The route name for the home screen is "home".
        assertEquals("home", app.telaAtual.value)
        assertEquals(false, existe("Catálogo de Mídias não encontrado!"))
    }

    @Test fun semCatalogo() {
        ver("Catálogo de Mídias não encontrado!")
        ver("Catálogo vazio.")
    }

    @Test fun generosELetras() {
        ver("CLASSICOS")
        clicar("GÊNEROS"); clicar("ROCK")
        // ROCK's albums, with Pop's HITS gone.
        esperar { app.telaAtual.value == "albums/{genreId}/{genreName}" && !existe("HITS") }
        ver("CLASSICOS")
        clicar("GÊNEROS"); clicar("KARAOKÊ")
        // The Karaoke_TK folder is listed under KARAOKÊ.
        ver("SERTANEJO")
        clicar("GÊNEROS"); clicar("TODOS")
        esperar { app.telaAtual.value == "home" }
        ver("HITS")
        clicar("LETRAS"); clicar("S")
        // Letter S moves the browse selection to 3.
        esperar { app.browsePos.selected.value == 3 }
        clicar("GÊNEROS"); ver("ROCK")
        rule.runOnUiThread { rule.activity.window.decorView.requestFocusFromTouch() } // a remote's keys from here on
        rule.onNodeWithText("ROCK").requestFocus(); tecla(Key.Enter) // OK on the last genre opens it
        esperar { app.telaAtual.value == "albums/{genreId}/{genreName}" && !existe("HITS") }
    }

    @Test fun albumEnfileiraETocaAFaixa() {
        clicar("CLASSICOS"); clicar("A song")
        // The first track enqueued goes to position 1.
        ver("MÍDIA ADICIONADA À LISTA DE ESPERA - POSIÇÃO 1.")
        esperar { app.queuePlayer.isPlaying.value && app.queuePlayer.current.value?.title == "A song" }
        rule.runOnUiThread { app.queuePlayer.pause() } // A stays the one playing while the test runs
        clicar("B song") // first waiting behind the one playing: position 1 again, with the undo timer
        esperar { app.undoTimer.isActive() && existe("NA FILA: 1") }
        // 5 credits less the two tracks enqueued gives 3.
        assertEquals(3, app.credits.snapshot.value.numCreditos)
        // With the delay at 0, TOCANDO AGORA is expected as soon as playback resumes.
        app.settings.tempoTelaTocandoAgora = 0
        rule.runOnUiThread { app.queuePlayer.resume() }
        ver("TOCANDO AGORA")
    }

    @Test fun filaDeEspera() {
        ver("CLASSICOS")
        runBlocking {
            for (n in listOf("A song", "B song", "C song")) {
                val t = app.repository.search(n).first().single()
                // Each track is enqueued without charging. The current id is passed, so after A
                // starts, B and C wait behind it.
                app.repository.enqueue("", t, false, app.queuePlayer.current.value?.id)
            }
        }
        esperar { app.queuePlayer.isPlaying.value }
        rule.runOnUiThread { app.queuePlayer.pause() }
        // L opens the waiting list, showing B and C.
        tecla(Key.L)
        ver("LISTA DE ESPERA (2)")
        clicar("SUBIR") // the first row has none: C moves up
        esperar { fila().map { it.title } == listOf("A song", "C song", "B song") }
        ver("1/2  C song")
        // Now C is first. The first SUBIR button is on B's row, so B moves back up.
        clicar("SUBIR")
        esperar { fila().map { it.title } == listOf("A song", "B song", "C song") }
        ver("1/2  B song")
        // The first DESCER is on the first row, B, so B goes down.
        clicar("DESCER")
        esperar { fila().map { it.title } == listOf("A song", "C song", "B song") }
        ver("1/2  C song") // the modal's rows follow the queue before the next click
        // DESFAZER undoes the removal while the undo timer runs.
        clicar("REMOVER"); clicar("DESFAZER")
        esperar { !app.undoTimer.isActive() && !existe("DESFAZER") } // C's row shows REMOVER again
        assertEquals(3, fila().size)
        clicar("REMOVER")
        // Without the undo, C is removed and B is left alone.
        esperar { fila().size == 2 }
        ver("1/1  B song")
        // TOCAR plays B right away.
        clicar("TOCAR")
        esperar { app.queuePlayer.current.value?.title == "B song" }
    }

    @Test fun teclas() {
        ver("CLASSICOS")
        tecla(Key.W)
        // W, the coin pulse, adds 2: 5 becomes 7.
        esperar { app.credits.snapshot.value.numCreditos == 7 }
        tecla(Key.J)
        // J opens the volume control.
        ver("VOLUME")
        runBlocking { app.repository.enqueue("", app.repository.search("A song").first().single(), false, null) }
        esperar { app.queuePlayer.isPlaying.value }
        rule.runOnUiThread { app.queuePlayer.pause() }
        runBlocking { app.repository.enqueue("", app.repository.search("B song").first().single(), false, app.queuePlayer.current.value?.id) }
        // Allows D to delete a waiting track.
        app.settings.apagarMidiaQqMomento = true
        esperar { fila().size == 2 }
        ver("NA FILA: 1") // the footer: the host sees B waiting behind A
        tecla(Key.D)
        // D removes B and refunds one credit: 7 becomes 8.
        esperar { fila().size == 1 && app.credits.snapshot.value.numCreditos == 8 }
        app.settings.apagarListaTelaPrincipal = true
        val presaDesde = mutableStateOf<Long?>(System.currentTimeMillis())
        val espera = mutableStateOf(fila())
        runBlocking {
            // The long-press clear runs in its own coroutine. yield lets it start before the press
            // is released.
            launch { clearQueueAfterLongPress(app, presaDesde, mutableStateOf(true), mutableStateOf(2), espera) }
            yield(); presaDesde.value = null // CORRIGIR let go long before its 10 s
        }
        // The released press leaves the queue as it was.
        assertEquals(1, fila().size)
        app.settings.senhaConfig = "1234"
        tecla(Key.M)
        // A wrong password shows a toast and stays on the screen.
        rule.onNode(hasSetTextAction()).performTextReplacement("9"); clicar("OK")
        esperar { ShadowToast.getTextOfLatestToast() == "SENHA INCORRETA!" }
        // The right password opens the settings.
        rule.onNode(hasSetTextAction()).performTextReplacement("1234"); clicar("OK")
        esperar { app.telaAtual.value == "settings" }
    }
}
