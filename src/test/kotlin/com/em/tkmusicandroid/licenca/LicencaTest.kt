/*
 * Runs MainActivity in landscape with a clock-driven AudioTrack shadow and two local HTTP servers.
 * Hosts points the payment and licence host names at those servers. The tests check the trial
 * counter, registering the copy by PIX, the licence look-up and the refusal when there is no
 * network. Both servers start in field initialisers, so each test gets fresh ones, and both stop
 * after the test. Only the tests that call online() give the active network the internet
 * capability; the others run on Robolectric's default network.
 */
package com.em.tkmusicandroid.licenca

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.data.LicencaDemoController
import com.em.tkmusicandroid.data.RegistroConsultaState
import com.em.tkmusicandroid.data.RegistroGravacaoState
import com.em.tkmusicandroid.data.TrackEntity
import com.em.tkmusicandroid.data.YoutubeRepository
import com.em.tkmusicandroid.player.AudioTrackComRelogio
import com.em.tkmusicandroid.ui.MainActivity
import com.em.tkmusicandroid.wav
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.licenca.LicencaStandIn
import standin.mercadopago.MercadoPagoStandIn
import standin.rede.Hosts

/** The trial, registering the copy by PIX, the licence look-up (stand-ins refuse). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = [AudioTrackComRelogio::class])
class LicencaTest {
    /**
     * Started on a free port, and the payment API's host name is pointed at it.
     */
    private val mp = MercadoPagoStandIn().start().also { Hosts.apontar("api.mercadopago.com", it.porta) }
    private val lic = LicencaStandIn().start().also {
        Hosts.apontar("api.example", it.porta); Hosts.apontar("www.servidor.example", it.porta)
    }
    private val app: TKMusicApp get() = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val t = Tela(rule)
    /**
     * A getter, so each use reads the current application's ConnectivityManager.
     */
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)!!

    @After fun fim() { mp.stop(); lic.stop() }

    /** Robolectric's default network lacks the INTERNET capability that Conectividade asks for. */
    private fun online() = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

    /** [s] seconds of counted use: the controller counts the time since its last tick (at most 120 s). */
    private fun usar(s: Long) {
        // Backdates the stored last tick by s seconds, and reavaliar then counts the gap; commit
        // writes synchronously, so the value is in place before that call.
        app.getSharedPreferences("tkmusic_licenca", Context.MODE_PRIVATE).edit()
            .putLong("demo_ultimo_tick_ms", System.currentTimeMillis() - s * 1000).commit()
        app.licencaDemo.reavaliar()
    }

    @Test fun demonstracao() {
        val d = app.licencaDemo
        t.esperar { d.demoAtiva.value }
        // A 60 s WAV is queued directly, so something is playing during the counted use.
        runBlocking { app.repository.enqueue(TrackEntity(albumId = 0, title = "A", path = wav(File(tmp.root, "a.wav"), 60).path, mediaType = "AUDIO", sortOrder = 0), "", true) }
        t.esperar { app.queuePlayer.current.value != null }
        usar(100)
        val restante = d.restanteSegundos.value
        // At most 180 minutes minus the 100 s just used.
        assertTrue(restante <= 180 * 60 - 100)
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED) // background: not counted
        usar(100)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        d.reavaliar()
        // The 100 s in the background must not count: at most 5 s more may have gone.
        assertTrue(d.restanteSegundos.value >= restante - 5)
        // 91 steps of 119 s, each under the 120 s cap, add 10,829 s, which is more than the
        // roughly 10,700 s left.
        repeat(91) { usar(119) }
        // At the moment of expiry the item is still loaded; the wait below shows it being stopped
        // afterwards.
        assertTrue(d.expirada.value && d.bloqueado.value && app.queuePlayer.current.value != null)
        t.ver("VERSÃO DEMONSTRATIVA ENCERRADA")
        t.esperar { app.queuePlayer.current.value == null }
        // While locked, W adds no credits.
        t.tecla(Key.W); t.passar(3)
        assertEquals(0, app.credits.snapshot.value.numCreditos)
        t.clicar("REGISTRAR CÓPIA") // what the lock offers (offline here: Robolectric's network)
        t.esperar { ShadowToast.getTextOfLatestToast() == YoutubeRepository.MSG_SEM_INTERNET }
        // A new controller built on the same stored state, as after a restart, is still locked.
        val reinicio = LicencaDemoController(app, app.settings, app.appScope, app.license).apply { reavaliar() }
        assertTrue(reinicio.bloqueado.value)
    }

    @Test fun registrarCopia() {
        online()
        app.settings.nomeRegistro = "BAR DO TESTE"
        t.configuracoes(app, "SISTEMA")
        t.clicar("REGISTRAR CÓPIA")
        // The registration dialog shows the price and the name set above.
        t.ver("VALOR DO PIX: R$ 49,90"); t.ver("NOME REGISTRO: BAR DO TESTE")
        t.esperar { app.pixRegistro.imagemQr.value != null }
        rule.onNodeWithContentDescription("QR Code").assertExists()
        // The QR was made from the latest payment on the payment server.
        val p = mp.ultimo!!
        // 12 s without approval leave the copy unregistered.
        t.passar(12)
        assertFalse(app.license.isRegistered())
        // Approval ends the PIX session, registers the copy and ends the trial.
        mp.aprovar(p.id)
        t.esperar { !app.pixRegistro.ativo.value }
        assertEquals("registrado", app.license.status.value)
        assertFalse(app.licencaDemo.demoAtiva.value || app.settings.versaoDemo)
        t.esperar { app.registroGravar.estado.value == RegistroGravacaoState.Pendente }
        // The record sent to the licence server must carry the payment id.
        assertTrue(lic.pedidos.any { it.startsWith("/tkmusic_apis/registro_gravar.php?") && "id_compra=${p.id}" in it })
    }

    @Test fun consultaDeLicencaRecusada() {
        online()
        // A fixed ANDROID_ID lets the look-up request be matched exactly.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6")
        app.registroConsultar.recuperar()
        // The licence server refuses, so the state becomes SemRegistro and the trial stays on.
        t.esperar { app.registroConsultar.estado.value == RegistroConsultaState.SemRegistro }
        assertTrue(lic.pedidos.any { it == "/tkmusic_apis/registro_consultar.php?android_id=a1b2c3d4e5f6" })
        assertFalse(app.license.isRegistered())
        assertTrue(app.licencaDemo.demoAtiva.value)
    }

    @Test fun registrarCopiaSemInternet() {
        // With no active network, registering stops before any request reaches either server.
        shadowOf(cm).setDefaultNetworkActive(false)
        app.settings.nomeRegistro = "BAR DO TESTE"
        t.configuracoes(app, "SISTEMA")
        t.clicar("REGISTRAR CÓPIA")
        t.esperar { ShadowToast.getTextOfLatestToast() == YoutubeRepository.MSG_SEM_INTERNET }
        assertTrue(lic.pedidos.isEmpty() && mp.pagamentos.isEmpty())
        assertFalse(app.pixRegistro.ativo.value)
    }
}
