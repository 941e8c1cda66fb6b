package com.em.tkmusicandroid.data

import androidx.room.withTransaction

/**
 * Apaga TODO o catálogo (faixas, álbuns e géneros) numa única transação.
 */
internal class ClearCatalogAction(private val repository: CatalogRepository) {
    suspend operator fun invoke() {
        repository.db.withTransaction {
            // Tracks go first, then albums, then genres, so children are cleared before their
            // parents.
            repository.db.trackDao().deleteAll()
            repository.db.albumDao().deleteAll()
            repository.db.genreDao().deleteAll()
        }
    }
}
