/*
 * Tests the media search against a catalog of three silent WAV files. The rules run in order:
 * temporary folder, then catalog setup (files, scan, catalog restart, 5 credits), then
 * MainActivity. Because of that order, the activity starts with the catalog and credits already in
 * place. The tests cover enqueueing from results and refusing a duplicate, a blank query and an
 * empty result, and a search limited to a genre.
 */
package com.em.tkmusicandroid.busca

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.ui.MainActivity
import com.em.tkmusicandroid.wav
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The PESQUISAR key, the search input and its results. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class PesquisaTest {
    private val app: TKMusicApp get() = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    /**
     * Wraps each test so the files are written and scanned before base.evaluate runs the test.
     */
    @get:Rule(order = 1) val catalogo = TestRule { base, _ ->
        object : org.junit.runners.model.Statement() {
            override fun evaluate() {
                // Paths are genre/album/file. Zeta is written before Alfa to show that the results
                // come back alphabetical.
                for (p in listOf("Rock/Classicos/Zeta song.wav", "Rock/Classicos/Alfa song.wav", "Pop/Hits/Beta song.wav"))
                    wav(File(tmp.root, "musica/$p"))
                runBlocking { app.repository.scan(File(tmp.root, "musica").path) }
                app.catalogStartup.reiniciar()
                app.credits.addCreditos(5)
                base.evaluate()
            }
        }
    }
    /**
     * Order 2 launches MainActivity only after the catalog and credits exist.
     */
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()
    private val t = Tela(rule)

    /** A TV box: D-pad, not touch (in touch mode clickable rows take no focus). */
    @Before fun semToque() = rule.runOnUiThread { rule.activity.window.decorView.viewRootImpl.touchModeChanged(false) }

    /** PESQUISAR, the words, Enter (on the field: confirmarInput). */
    private fun pesquisar(q: String) { t.ver("ÁLBUM"); t.tecla(Key.P); t.digitar(q); t.tecla(Key.Enter) }
    /** Result rows (and the album preview's title), upper-case. */
    private fun titulos() = rule.onAllNodesWithText(" SONG", substring = true).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }.distinct()
    private fun fila() = runBlocking { app.repository.queue.first() }

    @Test fun enfileiraERecusaDuplicada() {
        // The padded query appears trimmed as "song" in the count line.
        pesquisar(" song ")
        t.ver("3 RESULTADOS ENCONTRADOS PELO TERMO: \"song\"")
        assertEquals(listOf("ALFA SONG", "BETA SONG", "ZETA SONG"), titulos())
        // Enter on the first result, Alfa, queues it and takes one credit: 5 becomes 4.
        t.tecla(Key.Enter)
        t.ver("MÍDIA ADICIONADA À LISTA DE ESPERA - POSIÇÃO 1.")
        assertEquals(4, app.credits.snapshot.value.numCreditos)
        t.esperar { app.queuePlayer.current.value?.title == "Alfa song" }
        // Down then Enter queues Beta while Alfa plays, giving 2 queue entries and 3 credits.
        t.tecla(Key.DirectionDown); t.tecla(Key.Enter)
        t.esperar { fila().size == 2 && app.credits.snapshot.value.numCreditos == 3 }
        t.tecla(Key.Enter) // Beta again, waiting behind Alfa
        t.ver("Mídia já está na fila")
        assertEquals(2, fila().size)
        assertEquals(3, app.credits.snapshot.value.numCreditos) // refunded
        t.ver("RESULTADOS DA PESQUISA") // the modal stays open
    }

    @Test fun vazioESemResultado() {
        // A blank query only raises a toast and never opens the results modal.
        pesquisar("   ")
        t.esperar { ShadowToast.getTextOfLatestToast() == "Digite o que deseja pesquisar." }
        assertFalse(t.existe("RESULTADOS DA PESQUISA"))
        t.digitar("nada disso"); t.tecla(Key.Enter)
        t.ver("Nada encontrado.")
        t.tecla(Key.Enter) // on NOVA PESQUISA
        t.ver("PESQUISA DE MÍDIAS")
    }

    @Test fun somenteNoGenero() {
        t.clicar("GÊNEROS"); t.clicar("POP")
        // Waits for the genre to be selected before searching, so only Beta, the one file under
        // Pop, matches.
        t.esperar { app.currentGenre.genreId.value != null }
        pesquisar("song")
        t.ver("SOMENTE NO GÊNERO: POP")
        t.ver("1 RESULTADO ENCONTRADO")
        assertEquals(listOf("BETA SONG"), titulos())
    }
}
