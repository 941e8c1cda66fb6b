package com.em.tkmusicandroid.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Retoma a mídia lembrada, desde que ela ainda seja a cabeça da fila.
internal suspend fun QueuePlayer.forcarRetomadaImediata(resumeId: Long) {
    val h = withContext(Dispatchers.IO) { repository.queueHead() }
    // A head that changed since the resume id was saved is not played here.
    if (h != null && h.id == resumeId) {
        currentId = h.id
        _current.value = h
        play(h)
    }
}
