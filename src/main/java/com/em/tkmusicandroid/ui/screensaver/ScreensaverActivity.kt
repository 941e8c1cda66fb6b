package com.em.tkmusicandroid.ui.screensaver

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.em.tkmusicandroid.TKMusicApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Tela da proteção, aberta pelo ScreensaverController. Extras: demo, cover, title, album.
 * Fecha com qualquer tecla ou toque (ScreensaverView) ou quando o manager a desliga.
 */
class ScreensaverActivity : ComponentActivity() {

    private val app: TKMusicApp get() = application as TKMusicApp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ScreensaverView(
            this,
            intent.getStringExtra("cover"),
            intent.getStringExtra("title"),
            intent.getStringExtra("album"),
            intent.getBooleanExtra("demo", false)
        )
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        setContentView(view)
        view.requestFocus()
        lifecycleScope.launch {
            app.screensaverManager.active.first { !it }
            finish()
        }
    }

    fun fecharPorInteracao() {
        app.screensaverManager.onInteraction()
        finish()
    }
}
