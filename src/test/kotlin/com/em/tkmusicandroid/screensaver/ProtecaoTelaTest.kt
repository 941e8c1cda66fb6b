/*
 * Checks the screen saver that MainActivity starts as a ScreensaverActivity after the idle time
 * set here, one minute. It also checks that playback, the singer wait and the settings screen hold
 * it off, and that free media plays as a demo. The rule antes writes media and a cover, scans them
 * and sets the options before MainActivity starts. Each test reads the started intent, builds the
 * activity from it by hand, reads private fields of its view by reflection, and closes it with a
 * key.
 */
package com.em.tkmusicandroid.screensaver

import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.data.QueueEntity
import com.em.tkmusicandroid.data.enqueue
import com.em.tkmusicandroid.player.AudioTrackComRelogio
import com.em.tkmusicandroid.ui.MainActivity
import com.em.tkmusicandroid.ui.screensaver.ScreensaverActivity
import com.em.tkmusicandroid.ui.screensaver.ScreensaverView
import com.em.tkmusicandroid.wav
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screen saver after idle minutes, and free media as a demo (Robolectric's clock; the track plays in real time, as on a device). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = [AudioTrackComRelogio::class])
class ProtecaoTelaTest {
    private val app: TKMusicApp get() = ApplicationProvider.getApplicationContext()
    /**
     * Order 0, so the folder exists before antes writes into it.
     */
    @get:Rule(order = 0) val tmp = TemporaryFolder()
    /**
     * Order 1, between the folder and MainActivity, so the catalogue and settings are in place
     * when the activity starts.
     */
    @get:Rule(order = 1) val antes = TestRule { base, d ->
        object : org.junit.runners.model.Statement() {
            override fun evaluate() {
                wav(File(tmp.root, "musica/Rock/Classicos/A song.wav"), 120)
                wav(File(tmp.root, "musica/Karaoke_TK/Sertanejo/Autor - Musica.wav"))
                // A cover image in the album folder, which midiaGratis later expects loaded as
                // coverBitmap.
                File(tmp.root, "musica/Rock/Classicos/capa.png").outputStream().use {
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                runBlocking { app.repository.scan(File(tmp.root, "musica").path) }
                app.catalogStartup.reiniciar()
                app.settings.ativarProtecaoTela = true
                app.settings.tempoProtecaoTelaMin = 1
                // Only midiaGratis turns free media on, with a wait of 0.
                if (d.methodName == "midiaGratis") { app.settings.tocarMidiaGratis = true; app.settings.tempoMidiaGratis = 0 }
                base.evaluate()
            }
        }
    }
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()
    private val t = Tela(rule)

    /**
     * Takes the next intent started by MainActivity, or null if none was started.
     */
    private fun aberta(): Intent? = shadowOf(rule.activity).nextStartedActivity
    /** Starts the ScreensaverActivity the intent names; returns it and its view. */
    private fun abrir(i: Intent): Pair<ScreensaverActivity, ScreensaverView> {
        assertEquals(ScreensaverActivity::class.java.name, i.component?.className)
        // The started intent is not launched by itself, so the activity is built and set up from
        // it here.
        val a = Robolectric.buildActivity(ScreensaverActivity::class.java, i).setup().get()
        // The ScreensaverView is the first child of the content view.
        return a to a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScreensaverView
    }
    /**
     * Reads a private field of the view by name.
     */
    private fun campo(v: ScreensaverView, nome: String) =
        ScreensaverView::class.java.getDeclaredField(nome).apply { isAccessible = true }.get(v)
    private fun tecla(a: ScreensaverActivity) {
        // One DPAD_CENTER press must finish the saver.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(a.isFinishing)
    }

    @Test fun ociosoNaHome() {
        app.settings.textoProtecaoTela = "Bar do Zé"
        t.ver("CLASSICOS")
        // 50 and then 11 more straddle the one-minute setting, so the saver opens only on the
        // second step.
        t.passar(50)
        assertNull(aberta())
        t.passar(11)
        val (a, v) = abrir(aberta()!!)
        assertEquals("Bar do Zé", campo(v, "floatingTexto"))
        tecla(a)
        assertEquals(false, app.screensaverManager.active.value)
        t.ver("CLASSICOS")
        // After the key, the app is back on the home screen.
        assertEquals("home", app.telaAtual.value)
    }

    @Test fun tocandoAvisoOuConfigAfastam() {
        t.ver("CLASSICOS")
        // Enqueues A song directly, without charging.
        runBlocking { app.repository.enqueue("", app.repository.search("A song").first().single(), false, null) }
        t.esperar { app.queuePlayer.isPlaying.value }
        // 70 is past the idle minute, yet a playing track keeps the saver away.
        t.passar(70)
        assertNull(aberta())
        t.tecla(Key.F) // FECHAR: stops the track
        t.esperar { app.queuePlayer.current.value == null }
        // The singer-wait screen also holds it off, with nothing playing.
        app.esperaCantor.show(QueueEntity(title = "X", path = "x", albumName = "", mediaType = "AUDIO", addedAt = 0))
        t.passar(70)
        assertNull(aberta())
        app.esperaCantor.dismiss()
        // So does the settings screen.
        t.configuracoes(app, "SISTEMA")
        t.esperar { app.telaAtual.value == "settings" }
        t.passar(70)
        assertNull(aberta())
    }

    @Test fun midiaGratis() {
        t.ver("CLASSICOS")
        // With a wait of 0, a few idle moments start a demo track.
        t.passar(6)
        assertTrue(app.queuePlayer.tocandoDemo.value)
        assertEquals("A song", app.queuePlayer.current.value?.title)
        val i = aberta()!!
        // The saver is started marked as a demo.
        assertEquals(true, i.getBooleanExtra("demo", false))
        val (a, v) = abrir(i)
        // The floating text is the track title and its album name in capitals.
        assertEquals("A song - CLASSICOS", campo(v, "floatingTexto"))
        assertNotNull(campo(v, "coverBitmap"))
        tecla(a)
        assertEquals(false, app.screensaverManager.active.value)
    }
}
