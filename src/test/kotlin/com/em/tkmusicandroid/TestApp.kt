package com.em.tkmusicandroid

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.pressKey
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Shared helpers of the tests that drive MainActivity (Robolectric's paused main looper). */
@OptIn(ExperimentalTestApi::class)
class Tela(private val rule: ComposeTestRule) {
    /** Runs the main looper 50 ms of virtual time at a time until [cond] holds. */
    fun esperar(cond: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); cond()
    }
    /** [s] seconds of virtual time on the main looper. */
    fun passar(s: Long) = repeat((s * 4).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(5) }
    fun existe(t: String) = rule.onAllNodesWithText(t, substring = true).fetchSemanticsNodes().isNotEmpty()
    fun ver(t: String) = esperar { existe(t) }
    fun clicar(t: String, i: Int = 0) {
        esperar { rule.onAllNodesWithText(t).fetchSemanticsNodes().size > i }
        rule.onAllNodesWithText(t)[i].apply { runCatching { performScrollTo() } }.performClick()
    }
    fun digitar(t: String) = rule.onNode(hasSetTextAction()).performTextReplacement(t)
    fun tecla(k: Key) = rule.onRoot().performKeyInput { pressKey(k) }

    /** CONFIG key, the password, then the settings module's tab. */
    fun configuracoes(app: TKMusicApp, modulo: String) {
        app.settings.senhaConfig = "1234"
        tecla(Key.M); digitar("1234"); clicar("OK"); clicar(modulo)
    }
}

/** [s] seconds of silence, 8 kHz mono 16-bit. */
fun wav(f: File, s: Int = 20) = f.apply {
    parentFile!!.mkdirs()
    val dados = 8000 * 2 * s
    val b = ByteBuffer.allocate(44 + dados).order(ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(36 + dados).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(dados)
    writeBytes(b.array())
}
