package com.em.tkmusicandroid.ui

import androidx.compose.runtime.DisposableEffectResult
import com.em.tkmusicandroid.TKMusicApp

// onDispose do DisposableEffect: ao sair das configurações, avisa o queuePlayer.
class SettingsScreenDisposeEffect(
    private val app: TKMusicApp,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change.
     */
    override fun dispose() {
        app.queuePlayer.sairConfiguracoes()
    }
}
