/*
 * Enqueues a chosen search result. Credits are charged first, the queue position is shown, and the
 * credit is refunded if the repository refuses the track as a duplicate.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.enqueue
import com.em.tkmusicandroid.data.TrackEntity

internal suspend fun enqueuePesquisaResultado(app: TKMusicApp, track: TrackEntity) {
    // Credits are consumed before the enqueue. If they are insufficient, only the warning is shown
    // and the queue is left untouched.
    if (!app.credits.consumeFor(track.mediaType, track.path)) {
        app.avisoUi.show(app.credits.mensagemCreditosInsuficientes(track.mediaType, track.path))
        return
    }
    // This is read before the enqueue call and only passed to the undo timer after a successful
    // add.
    val primeiraDaVazia = app.midiaVaiTocarImediatamente()
    try {
        val position = app.repository.enqueue(
            "",
            track,
            app.settings.podeMidiaRepetida,
            app.queuePlayer.current.value?.id,
        )
        app.avisoUi.show(queuePositionMessage(position))
        app.iniciarUndoTimerSeMidiaNaEspera(primeiraDaVazia)
    } catch (_: IllegalStateException) {
        // Refused as a duplicate: the credit consumed above goes back.
        app.credits.devolverCreditos(app.credits.creditCostFor(track.mediaType, track.path))
        app.avisoUi.show("Mídia já está na fila")
    }
}
