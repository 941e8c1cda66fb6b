/*
 * Adds a YouTube video to the queue after charging its credits, then shows its queue position; if
 * the repository refuses the video as a duplicate, the credits are returned.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.enqueue
import com.em.tkmusicandroid.data.TrackEntity
import com.em.tkmusicandroid.data.YoutubeTrack

/* Helper para enfileirar (marca fonte YOUTUBE), consumindo créditos antes. */
internal suspend fun enqueueYoutubeVideo(app: TKMusicApp, video: YoutubeTrack) {
    // When the charge fails, nothing is enqueued and the shortfall message is shown.
    if (!app.credits.consumeFor("VIDEO", video.videoUrl)) {
        app.avisoUi.show(app.credits.mensagemCreditosInsuficientes("VIDEO", video.videoUrl))
        return
    }

    // Read before the enqueue, so the undo-timer decision uses the state from before this video
    // was added.
    val vaiTocarImediatamente = app.midiaVaiTocarImediatamente()

    try {
        // Gets the repeat setting and the id of the entry now playing, which is null when nothing
        // is playing.
        val posicao = app.repository.enqueue(
            "YOUTUBE",
            TrackEntity(albumId = 0, title = video.title, path = video.videoUrl, mediaType = "VIDEO", sortOrder = 0),
            app.settings.podeMidiaRepetida,
            app.queuePlayer.current.value?.id
        )
        app.avisoUi.show(queuePositionMessage(posicao))
        app.iniciarUndoTimerSeMidiaNaEspera(vaiTocarImediatamente)
    } catch (_: IllegalStateException) {
        // Refused as a duplicate: the credit consumed above goes back.
        app.credits.devolverCreditos(app.credits.creditCostFor("VIDEO", video.videoUrl))
        app.avisoUi.show("Mídia já está na fila")
    }
}
