/*
 * Adds a track to the playback queue on the IO dispatcher and returns the queue position it is
 * reported at. The album name is resolved before the transaction. Inside one Room transaction it
 * optionally rejects an already queued path, counts the queue and inserts the row, so the count
 * and the insert see the same state.
 */
package com.em.tkmusicandroid.data

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CatalogRepository.enqueue(
    albumName: String,
    track: TrackEntity,
    podeMidiaRepetida: Boolean,
    currentId: Long?
): Int = withContext(Dispatchers.IO) {
    val resolvedAlbumName = if (albumName.isNotBlank()) {
        albumName
    } else {
        // A blank name falls back to the track's album record, or to an empty string if no album
        // matches.
        db.albumDao().byId(track.albumId)?.name.orEmpty()
    }

    db.withTransaction {
        // Regra opcional: bloquear duplicidade por path exceto item atual.
        if (!podeMidiaRepetida) {
            val count = db.queueDao().countByPathExcept(track.path, currentId)
            if (count > 0) {
                throw IllegalStateException("M\u00eddia j\u00e1 est\u00e1 na fila")
            }
        }

        val total = db.queueDao().count()
        val exists = if (currentId == null) 0 else if (db.queueDao().countById(currentId) > 0) 1 else 0
        // With a total of 5, the result is 5 if currentId is in the queue and 6 otherwise; an
        // empty queue gives 1.
        val position = (total + 1 - exists).coerceAtLeast(1)
        db.queueDao().insert(
            QueueEntity(
                0L,
                track.title,
                track.path,
                resolvedAlbumName,
                track.mediaType,
                System.currentTimeMillis()
            )
        )
        position
    }
}
