package com.em.tkmusicandroid.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowUiAutomation
import standin.licenca.LicencaStandIn
import standin.mercadopago.MercadoPagoStandIn
import standin.musicapi.BuscaYoutubeStandIn
import standin.rede.Hosts
import standin.youtube.YoutubeStandIn

/**
 * Runs the app in its host (not a test; only with -Dtest=RodarApp): MainActivity through TKMusicApp,
 * with the stand-ins running. -Dtk.musica=<folder> is scanned first; -Dtk.teclas=DPAD_RIGHT,ENTER,...
 * (Android KEYCODE names) are pressed one by one in the window that has focus; a screenshot after each goes to -Dtk.telas
 * (default target/telas).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RodarApp {
    private val servidores = listOf(
        "www.youtube.com" to YoutubeStandIn().start().porta,
        "www.musicapi.example" to BuscaYoutubeStandIn().start().porta,
        "api.mercadopago.com" to MercadoPagoStandIn().start().porta,
        "api.example" to LicencaStandIn().start().porta.also { Hosts.apontar("www.servidor.example", it) },
    ).onEach { (host, porta) -> Hosts.apontar(host, porta) }

    @get:Rule(order = 0) val catalogo = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                System.getProperty("tk.musica")?.let { pasta ->
                    val app: TKMusicApp = ApplicationProvider.getApplicationContext()
                    runBlocking { app.repository.scan(File(pasta).absolutePath) }
                    app.catalogStartup.reiniciar()
                }
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private val saida = File(System.getProperty("tk.telas", "target/telas")).apply { mkdirs() }

    private fun tela(nome: String) {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rule.mainClock.advanceTimeBy(100) }
        val v = rule.activity.window.decorView
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        File(saida, "$nome.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("tela -> ${File(saida, "$nome.png")}")
    }

    @Test fun rodar() {
        tela("00-inicio")
        // As on the device: keys leave touch mode, and each goes to the window that has focus (the top dialog, else the activity).
        rule.runOnUiThread { rule.activity.window.decorView.requestFocusFromTouch() }
        System.getProperty("tk.teclas").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, n ->
            val nome = n.trim().removePrefix("KEYCODE_")
            val codigo = KeyEvent.keyCodeFromString("KEYCODE_$nome")
            for (acao in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) ShadowUiAutomation.injectInputEvent(KeyEvent(acao, codigo))
            tela("%02d-%s".format(i + 1, nome))
        }
    }
}
