package com.em.tkmusicandroid.youtube

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.data.YoutubeRepository
import com.em.tkmusicandroid.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.musicapi.BuscaYoutubeStandIn
import standin.rede.Hosts
import standin.youtube.YoutubeStandIn

/** YouTube on in settings, the YouTube screen's search, a chosen video plays. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class YoutubeJobsTest {
    private val app: TKMusicApp = ApplicationProvider.getApplicationContext()
    // Pages of one video, so the second match comes as a second page.
    private val busca = BuscaYoutubeStandIn(porPagina = 1).start().also { Hosts.apontar("www.musicapi.example", it.porta) }
    private val yt = YoutubeStandIn().start().also { Hosts.apontar("www.youtube.com", it.porta) }
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val t = Tela(rule)

    /**
     * ligarNasConfiguracoes has already stopped busca, so its stop runs inside runCatching and
     * yt.stop still runs.
     */
    @After fun fim() { runCatching { busca.stop() }; yt.stop() }

    private fun buscar(q: String) { t.digitar(q); t.clicar("PESQUISAR") }
    private fun pesquisar(q: String) { t.clicar("PESQUISAR NO YOUTUBE"); buscar(q) }
    /**
     * Waits until the most recent toast shows exactly m.
     */
    private fun toast(m: String) = t.esperar { ShadowToast.getTextOfLatestToast() == m }

    @Test fun ligarNasConfiguracoes() {
        // Robolectric's default network lacks the INTERNET capability that Conectividade asks for.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        t.configuracoes(app, "YOUTUBE")
        t.clicar("Reproduzir Videoclipe do Youtube")
        t.esperar { app.settings.reproduzirVideoYoutube }
        t.clicar("Reproduzir Videoclipe do Youtube")
        t.esperar { !app.settings.reproduzirVideoYoutube }
        // With the search server down, switching on must fail with the toast below and leave the
        // setting off.
        busca.stop()
        t.clicar("Reproduzir Videoclipe do Youtube")
        toast("Sem resposta do servidor do YouTube. Verifique a conexão e tente novamente.")
        assertFalse(app.settings.reproduzirVideoYoutube)
    }

    @Test fun pesquisarNaTelaDoYoutube() {
        // The setting is set directly, skipping the settings screen that ligarNasConfiguracoes
        // covers.
        app.settings.reproduzirVideoYoutube = true
        t.clicar("GÊNEROS"); t.clicar("YOUTUBE")
        t.ver(YoutubeRepository.MSG_SEM_PESQUISA)
        // Two letters are below the three-letter minimum, so only the toast is expected.
        pesquisar("ab")
        toast("Digite pelo menos 3 letras para pesquisar.")
        buscar("clipe TESTE")
        t.ver("Clipe de Teste Um & Banda Stand-in")
        t.ver("Clipe de Teste Dois") // the next page, asked for when the last video got focus
        pesquisar("forró")
        t.ver("Nenhum vídeo encontrado.")
    }

    @Test fun videoEscolhidoEntraNaFilaEToca() {
        app.settings.reproduzirVideoYoutube = true
        // Three credits are added, and choosing a video must use exactly one of them.
        app.credits.addCreditos(3)
        val creditos = app.credits.snapshot.value.numCreditos
        t.tecla(Key.Y)
        pesquisar("banda")
        t.clicar("Clipe de Teste Um & Banda Stand-in")
        t.ver("POSIÇÃO 1.")
        assertEquals(creditos - 1, app.credits.snapshot.value.numCreditos)
        t.esperar { yt.pedidos.isNotEmpty() }
        // The video's watch URL becomes the current item's path.
        assertEquals("https://www.youtube.com/watch?v=tkStandIn01", app.queuePlayer.current.value?.path)
    }
}
