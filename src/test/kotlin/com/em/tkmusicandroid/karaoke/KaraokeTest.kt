/*
 * Runs MainActivity in a 1280x720 landscape Compose test, with PDF documents shadowed, and works
 * it through the Tela helper. Each test first builds a small scanned catalogue of one-second WAV
 * files through catalogo(). It then drives the karaoke keypad, the KARAOKÊ settings page, the PDF
 * export or the catalogue viewer. The temporary folder rule has order 0, so it wraps the activity
 * rule: the folder exists before the activity starts and is removed only after it finishes.
 */
package com.em.tkmusicandroid.karaoke

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.data.enqueue
import com.em.tkmusicandroid.ui.MainActivity
import com.em.tkmusicandroid.wav
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.pdf.PdfDocumentStandIn

/** The karaoke keypad mode, the settings KARAOKÊ module, the PDF export and the catalogue screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = [PdfDocumentStandIn::class])
class KaraokeTest {
    /**
     * A getter, so every read fetches the current application object.
     */
    private val app: TKMusicApp get() = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val t = Tela(rule)

    /** Karaoke files "Artista - Música" (and a Rock album), scanned; with sync, each gets a code. */
    private fun catalogo(vararg nomes: String, sync: Boolean = true): Map<String, Long> = runBlocking {
        // A Rock album is always written next to the karaoke files; moduloKaraoke later picks ROCK
        // as the genre to toggle.
        wav(File(tmp.root, "m/Rock/Classicos/A.wav"), 1)
        nomes.forEach { wav(File(tmp.root, "m/Karaoke_TK/Sertanejo/$it.wav"), 1) }
        app.repository.scan(File(tmp.root, "m").path)
        // Without sync no entry gets a code, so the returned map is empty, which is what
        // moduloKaraoke's first export relies on.
        if (sync) app.catalogoKaraoke.sincronizar { _, _ -> }
        // Maps each title, the text after " - ", to its numeric code, reading a page of up to 100
        // entries.
        app.catalogoKaraoke.listarPagina(100).associate { it.titulo to it.codigo }
    }

    /** "Exportar catálogo para impressão", answered with a file Uri. */
    private fun exportar(pdf: File) {
        t.clicar("Exportar catálogo para impressão")
        // The click must start ACTION_CREATE_DOCUMENT for a result; the test answers it with the
        // given file's Uri, as if the user had picked it.
        val pedido = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pedido.intent.action)
        shadowOf(rule.activity).receiveResult(pedido.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
    }

    @Test fun tecladoNumerico() {
        // Cancao is queued and playing first, so the later keypad pick lands in the wait list at
        // position 1.
        val cod = catalogo("Autor - Musica", "Outro - Cancao")
        // The W key below adds 2 credits, taking 5 to the 7 awaited.
        app.credits.addCreditos(5)
        runBlocking { app.repository.enqueue("", app.repository.search("Cancao").first().single(), false, null) }
        t.esperar { app.queuePlayer.current.value != null }
        app.modoTecladoKaraokeSelecionado.value = true
        // Robolectric runs the keypad's 40 focus frames before the dialog window attaches: focus it here.
        fun abrir() { t.ver("Digite o código da música"); rule.onNodeWithText("Digite o código da música").onParent().requestFocus() }
        fun tecla(k: Key) = rule.onNodeWithText("Digite o código da música").performKeyInput { pressKey(k) }
        abrir()
        // Types the code one digit at a time, mapping each character to KEYCODE_0 plus its value;
        // for example, '4' becomes KEYCODE_4.
        fun codigo() = cod.getValue("Musica").toString().forEach { tecla(Key(android.view.KeyEvent.KEYCODE_0 + (it - '0'))) }
        tecla(Key.W) // CREDITOS1, through TratadorTeclasKaraoke
        t.esperar { app.credits.snapshot.value.numCreditos == 7 }
        // The code 99 matches no entry.
        tecla(Key.Nine); tecla(Key.Nine); t.ver("Karaokê não encontrado.")
        // After Home, the full code shows the artist and title upper-cased and joined by a bullet.
        tecla(Key.MoveHome); codigo(); t.ver("AUTOR  •  MUSICA")
        tecla(Key.NumPadEnter)
        // Enter queues the pick behind the playing item and closes the keypad.
        t.esperar { app.avisoUi.texto.value == "MÍDIA ADICIONADA À LISTA DE ESPERA - POSIÇÃO 1." && !t.existe("Digite o código") }
        val creditos = app.credits.snapshot.value.numCreditos
        app.solicitarAberturaTecladoKaraoke()
        abrir()
        codigo(); t.ver("AUTOR  •  MUSICA"); tecla(Key.NumPadEnter)
        t.esperar { app.avisoUi.texto.value == "Mídia já está na fila" }
        // The duplicate is refused and no credit is charged for it.
        assertEquals(creditos, app.credits.snapshot.value.numCreditos)
        app.settings.podeMidiaRepetida = true
        // The root node gets raw key events straight from the UI thread, with no idling between
        // them.
        val teclado = rule.onNodeWithText("Digite o código da música").fetchSemanticsNode().root!!
        rule.runOnUiThread { // ENTER twice, the second while the first is still queueing
            for (acao in listOf(ACTION_DOWN, ACTION_UP, ACTION_DOWN, ACTION_UP))
                teclado.sendKeyEvent(KeyEvent(android.view.KeyEvent(acao, android.view.KeyEvent.KEYCODE_NUMPAD_ENTER)))
        }
        t.esperar { !t.existe("Digite o código") }
        // The first pick plus one from the double Enter: of the two presses, only one adds a copy.
        assertEquals(2, runBlocking { app.repository.queue.first() }.count { it.title == "Autor - Musica" })
        app.solicitarAberturaTecladoKaraoke()
        abrir()
        // Escape closes the keypad, and the K key then leaves keypad mode.
        tecla(Key.Escape)
        t.esperar { !t.existe("Digite o código") }
        t.tecla(Key.K)
        t.esperar { !app.modoTecladoKaraokeSelecionado.value }
    }

    @Test fun moduloKaraoke() {
        // No sync, so the first export finds an empty catalogue.
        catalogo("Autor - Musica", sync = false)
        t.configuracoes(app, "KARAOKÊ")
        exportar(File(tmp.root, "vazio.pdf"))
        // An empty catalogue brings up a message, which FECHAR dismisses.
        t.ver("O catálogo de karaokê está vazio."); t.clicar("FECHAR")
        t.clicar("Gerar / atualizar catálogo de karaokê")
        // The single karaoke file gives 1 track, 1 new and 0 removed.
        t.esperar { ShadowToast.getTextOfLatestToast() == "Catálogo de karaokê atualizado: 1 faixa(s) - 1 nova(s), 0 removida(s)." }
        t.clicar("Gênero para alternar karaokê"); t.clicar("ROCK")
        t.clicar("Pontuação mínima"); t.digitar("70"); t.clicar("OK")
        t.clicar("Modo somente karaokê (teclado numérico)")
        // All three choices must reach the settings store.
        t.esperar { app.settings.generoKaraoke == "ROCK" && app.settings.pontuacaoMinima == 70 && app.settings.modoSomenteKaraoke }
    }

    @Test fun exportaPdf() {
        val cod = catalogo("Zeca - Amor", "Ana - Bola")
        t.configuracoes(app, "KARAOKÊ")
        // Sorting by song title puts Amor before Bola.
        t.clicar("Ordenar por Música / Artista")
        val pdf = File(tmp.root, "catalogo.pdf")
        exportar(pdf)
        // The PDF's page tree must agree with the 3 pages the dialog reports.
        t.ver("2 música(s) em 3 página(s).")
        // ISO-8859-1 maps each byte to one character, so the raw PDF text can be searched.
        val texto = pdf.readText(Charsets.ISO_8859_1)
        assertTrue("/Count 3" in texto)
        // Each row holds a 4-digit code, three spaces and the title; for example, "(0001   Amor "
        // gives 1 paired with Amor.
        val linhas = Regex("""\((\d{4})   (\w+) """).findAll(texto).map { it.groupValues[1].toLong() to it.groupValues[2] }.toList()
        assertEquals(listOf(cod.getValue("Amor") to "Amor", cod.getValue("Bola") to "Bola"), linhas)
        t.clicar("COMPARTILHAR")
        // COMPARTILHAR starts a chooser that wraps the send intent, whose EXTRA_STREAM must be the
        // exported file's Uri.
        val envio = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Uri.fromFile(pdf), envio.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test fun visualizarCatalogo() {
        // 51 entries, more than the first page holds, so only CARREGAR MAIS brings code 0051 into
        // the list.
        catalogo(*Array(51) { "Cantor $it - Musica $it" })
        t.configuracoes(app, "KARAOKÊ")
        t.clicar("Visualizar / pesquisar catálogo")
        // The scrollable list is the node with a scroll-to action and a vertical axis range.
        val lista = rule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        t.ver("Musica 0")
        lista.performScrollToNode(hasText("CARREGAR MAIS"))
        t.clicar("CARREGAR MAIS")
        // Retried until the loaded rows include code 0051.
        t.esperar { runCatching { lista.performScrollToNode(hasText("0051")) }.isSuccess }
        t.digitar("musica 7")
        // The search "musica 7" keeps Cantor 7 and drops Cantor 8.
        t.esperar { t.existe("Cantor 7") && !t.existe("Cantor 8") }
    }
}
