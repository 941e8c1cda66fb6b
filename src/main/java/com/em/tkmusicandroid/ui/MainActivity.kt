package com.em.tkmusicandroid.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.ui.screensaver.ScreensaverController

/**
 * Activity principal: hospeda as telas (TKMusicHost) e repassa o ciclo de vida
 * ao app, ao player e à licença demo.
 */
class MainActivity : ComponentActivity() {

    private val app: TKMusicApp get() = application as TKMusicApp
    private var protecaoTela: ScreensaverController? = null
    private var emSegundoPlano = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        protecaoTela = ScreensaverController(this, app, app.screensaverManager, this)
        setContent { TKMusicHost(app, ::registrarInteracao) }
    }

    override fun onStart() {
        super.onStart()
        app.setAppEmPrimeiroPlano(true)
        if (emSegundoPlano) {
            emSegundoPlano = false
            app.queuePlayer.retomarAoAbrir()
            app.licencaDemo.voltarDoSegundoPlano()
        }
    }

    override fun onStop() {
        super.onStop()
        // The screen saver opens over this activity: the app stays in the foreground.
        if (app.screensaverManager.active.value || isChangingConfigurations) return
        emSegundoPlano = true
        app.setAppEmPrimeiroPlano(false)
        app.queuePlayer.pausarAoFechar()
        app.licencaDemo.irParaSegundoPlano()
    }

    override fun onDestroy() {
        protecaoTela?.release()
        protecaoTela = null
        if (isFinishing) {
            app.iniciarSaida()
            app.queuePlayer.pararAoSair()
        }
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        registrarInteracao()
    }

    /** Toda entrada (tecla ou toque) reinicia os timers de ociosidade. */
    fun registrarInteracao() {
        protecaoTela?.onInteraction()
        app.tocandoAgora.onInteraction()
        app.filaPreview.onInteraction()
        app.retornoTodos.onInteraction()
        app.videoUi.onInteraction()
    }
}
