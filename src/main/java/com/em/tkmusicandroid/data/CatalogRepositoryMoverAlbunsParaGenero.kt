/*
 * Sets one genre on each given album inside a single Room transaction on the IO dispatcher.
 */
package com.em.tkmusicandroid.data

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CatalogRepository.moverAlbunsParaGenero(
    albumIds: Collection<Long>,
    genreId: Long
): Int = withContext(Dispatchers.IO) {
    var movidos = 0
    db.withTransaction {
        albumIds.forEach { albumId ->
            db.albumDao().updateGenre(albumId, genreId)
            // This counts loop passes, duplicate ids included, rather than rows the update
            // changed.
            movidos++
        }
    }
    movidos
}
