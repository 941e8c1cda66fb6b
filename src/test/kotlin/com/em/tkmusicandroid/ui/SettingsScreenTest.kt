/*
 * Drives each tab of the settings screen on a 1280x720dp Robolectric activity, opened through
 * configuracoes with the tab's title, and checks what its rows change in the app's settings,
 * repository, queue player, keyboard, credits and licence. The tests work on the application
 * object from ApplicationProvider, so their checks read the same state the screen writes. musica
 * builds a small music tree in the rule's temporary folder and makes it the root path, and the
 * tests that need albums scan it first. Checks on state that changes later go through esperar;
 * direct asserts are used only for values already set.
 */
package com.em.tkmusicandroid.ui

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.data.CatalogStartupState
import com.em.tkmusicandroid.data.KeyFunction
import com.em.tkmusicandroid.data.androidKeyName
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings screen's modules (CONFIG key, password, then the module), each through its rows. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp")
class SettingsScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val tmp = TemporaryFolder()
    private val app: TKMusicApp = ApplicationProvider.getApplicationContext()
    private val t = Tela(rule)

    /**
     * Writes two one-byte files under musica in the temporary folder, two folders deep
     * (Rock/Classicos and Pop/Hits), and makes that folder settings.rootPath before returning it.
     */
    private fun musica(): File {
        for (p in listOf("Rock/Classicos/a.mp3", "Pop/Hits/b.mp3"))
            File(tmp.root, "musica/$p").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        return File(tmp.root, "musica").also { app.settings.rootPath = it.path }
    }
    /**
     * Blocks for the first value of genresWithCount, so each esperar condition rereads the current
     * genre list.
     */
    private fun lista() = runBlocking { app.repository.genresWithCount.first() }

    @Test fun catalogo() {
        runBlocking { app.repository.scan(musica().path) }
        t.configuracoes(app, "CATÁLOGO")
        // Opening the settings has already set bloqueadoConfig, before any row is touched.
        assertTrue(app.queuePlayer.bloqueadoConfig)
        t.clicar("Limpar Catálogo")
        t.esperar { !runBlocking { app.repository.temCatalogo() } }
        t.clicar("Escolher pasta"); t.clicar("Escolher")
        // Choosing the folder again must both return to home and clear the lock that entering the
        // settings set.
        t.esperar { app.telaAtual.value == "home" && !app.queuePlayer.bloqueadoConfig }
        assertTrue(runBlocking { app.repository.temCatalogo() })
        t.esperar { app.catalogStartup.state.value is CatalogStartupState.Found }
    }

    @Test fun generos() {
        runBlocking { app.repository.scan(musica().path) }
        t.configuracoes(app, "GÊNEROS")
        // The row's text carries its count: ROCK has one album, from Rock/Classicos.
        t.clicar("ROCK (1 álbuns)")
        t.esperar { lista().none { it.name == "ROCK" && it.ativo } }
        t.clicar("NOVO GÊNERO"); t.digitar("baladas"); t.clicar("SALVAR")
        // The name typed in lower case is expected back upper-cased, with no albums yet.
        t.esperar { lista().any { it.name == "BALADAS" && it.albumCount == 0 } }
        t.clicar("[+]", 2); t.digitar("hit"); t.clicar("HITS"); t.clicar("FECHAR")
        // Album counts are compared in list order, so this also fixes the order of the three
        // genres.
        t.esperar { lista().map { it.albumCount } == listOf(0, 1, 1) }
        t.clicar("NOVO GÊNERO"); t.digitar("hits"); t.clicar("PROCURAR PASTA NO DISPOSITIVO"); t.clicar("Pop"); t.clicar("Escolher")
        t.esperar { lista().any { it.name == "HITS" && it.albumCount == 1 } }
        // Unlike a new genre, the edited name "Pop nacional" is expected as typed, not
        // upper-cased.
        t.clicar("Editar", 0); t.digitar("Pop nacional"); t.clicar("SALVAR")
        t.esperar { lista()[0].name == "Pop nacional" }
        t.clicar("Excluir", 2); t.clicar("SIM")
        t.esperar { lista().none { it.name == "BALADAS" } }
    }

    @Test fun midias() {
        t.configuracoes(app, "MÍDIAS")
        // The catalogue is scanned and one track queued after the tab is open, so the tab is
        // already showing when the queue is filled.
        runBlocking {
            app.repository.scan(musica().path)
            app.repository.enqueue(app.repository.tracksNow(app.repository.albumsNow(null)[0].id)[0], "HITS", false)
        }
        t.clicar("Remover todas as mídias na fila"); t.clicar("SIM")
        t.esperar { runBlocking { app.repository.queueCount() } == 0 }
        t.clicar("Permitir mídias repetidas")
        t.esperar { app.settings.podeMidiaRepetida }
        t.clicar("Tempo para remover a mídia incluída (s)"); t.digitar("7"); t.clicar("OK")
        t.esperar { app.settings.tempoRemoverMidia == 7 }
    }

    @Test fun sistema() {
        t.configuracoes(app, "SISTEMA")
        t.clicar("Senha das configurações"); t.digitar("4321")
        // Enter on the only text field confirms the password; no OK button is pressed here.
        rule.onNode(hasSetTextAction()).performKeyInput { pressKey(Key.Enter) }
        t.esperar { app.settings.senhaConfig == "4321" }
        // The second argument picks which of the nodes with this text to click, here the one at
        // index 1.
        t.clicar("Onde o programa deve iniciar"); t.clicar("YOUTUBE", 1)
        t.esperar { app.settings.generoInicial == "YOUTUBE" }
        t.clicar("REDEFINIR CONFIGURAÇÕES ORIGINAIS"); t.clicar("SIM")
        t.esperar { app.settings.senhaConfig == "" && app.settings.generoInicial == "" }
        // Resetting clears the password and start genre but leaves versaoDemo true.
        assertTrue(app.settings.versaoDemo)
    }

    @Test fun teclado() {
        t.configuracoes(app, "TECLADO")
        t.clicar("Navegar para cima")
        // A touch click on a row must not start a key capture.
        assertEquals(null, app.keyboard.captureRequest.value)
        // D-pad: out of touch mode, focus the row, OK; the next key is the new one.
        rule.runOnUiThread { rule.activity.window.decorView.requestFocusFromTouch() }
        t.ver("Pesquisar")
        rule.onNodeWithText("Pesquisar").requestFocus().performKeyInput { pressKey(Key.Enter) }
        assertEquals(KeyFunction.PESQUISAR, app.keyboard.captureRequest.value)
        t.ver("PRESSIONE A TECLA...")
        // With the capture waiting, the next key is bound to PESQUISAR, and its name then shows in
        // the row.
        t.tecla(Key.X)
        t.esperar { app.keyboard.keyFor(KeyFunction.PESQUISAR) == KeyEvent.KEYCODE_X }
        t.ver(androidKeyName(KeyEvent.KEYCODE_X))
    }

    /** With no catalogue, its notice covers no tab (real text sizes); back from the settings, the host's keys act at once. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun voltar() {
        t.configuracoes(app, "YOUTUBE")
        t.ver("Tempo máximo do vídeo (min)")
        t.clicar("VOLTAR")
        t.esperar { app.telaAtual.value == "home" }
        // Credits before the key, so the check below needs only an increase, whatever the starting
        // count.
        val antes = app.credits.snapshot.value.numCreditos
        // W as the coin acceptor sends it: through the activity.
        rule.runOnUiThread { for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) rule.activity.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_W)) }
        t.esperar { app.credits.snapshot.value.numCreditos > antes }
    }

    @Test fun sobre() {
        t.configuracoes(app, "SOBRE")
        t.ver("Não registrado"); t.ver(app.license.getEquipmentCode()); t.ver("Tempo restante")
    }
}
