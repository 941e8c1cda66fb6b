/*
 * Takes a one-off snapshot of albums by reading the first emission of the DAO's observing query on
 * the IO dispatcher.
 */
package com.em.tkmusicandroid.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Lista atual dos álbuns (de um género, ou todos). */
internal class AlbumsNowQuery(private val repository: CatalogRepository) {
    suspend operator fun invoke(genreId: Long?): List<AlbumEntity> = withContext(Dispatchers.IO) {
        // A null genreId selects every album instead of filtering by one genre.
        if (genreId == null) repository.db.albumDao().observeAll().first()
        else repository.db.albumDao().observeByGenre(genreId).first()
    }
}
