package com.em.tkmusicandroid.player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Laço de amostragem: a cada 2 s, enquanto o escopo estiver ativo, coleta
 * uma amostra se a sessão ainda for a mesma.
 */
internal suspend fun attachAmostragem(scope: CoroutineScope, s: VideoDiagnostics.Sessao, player: ExoPlayer) {
    while (scope.isActive) {
        delay(2000)
        // Identity check: once another session replaces VideoDiagnostics.session, this loop keeps
        // waking every 2 s but stops sampling until its scope is cancelled.
        if (VideoDiagnostics.session === s) {
            VideoDiagnostics.amostrar(s, player)
        }
    }
}
