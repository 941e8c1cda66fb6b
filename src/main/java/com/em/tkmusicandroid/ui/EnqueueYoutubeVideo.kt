package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.TrackEntity
import com.em.tkmusicandroid.data.YoutubeTrack

/* Helper para enfileirar (marca fonte YOUTUBE), consumindo créditos antes. */
private suspend fun enqueueYoutubeVideo(app: TKMusicApp, video: YoutubeTrack) {
    // Credits are charged before enqueueing; if that fails, a shortfall message is shown and
    // nothing is queued.
    if (!app.credits.consumeFor("VIDEO", video.videoUrl)) {
        app.avisoUi.show(app.credits.mensagemCreditosInsuficientes("VIDEO", video.videoUrl))
        return
    }

    // Read before the enqueue changes the queue state.
    val miraTocarImediatamente = app.midiaVaiTocarImediatamente()

    try {
        val posicao = app.repository.enqueue(
            TrackEntity(title = video.title, path = video.videoUrl, mediaType = "VIDEO"),
            source = "YOUTUBE",
            allowRecentRepeat = app.settings.podeMidiaRepetida,
            afterEntryId = app.queuePlayer.current.value?.id
        )
        app.avisoUi.show(queuePositionMessage(posicao))
        app.iniciarUndoTimerSeMidiaNaEspera(miraTocarImediatamente)
    } catch (_: IllegalStateException) {
        app.avisoUi.show("Mídia já está na fila")
    }
}
