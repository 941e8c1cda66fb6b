package com.em.tkmusicandroid.data

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Adiciona um género escolhendo a PASTA NO TELEMÓVEL.
 *
 * Reutiliza o [MediaScanner]. O scan corre FORA da transação;
 * a gravação (cria o género + todos os álbuns/faixas) é uma transação única.
 */
internal class AddGenreFromFolderScan(
    private val repository: CatalogRepository,
) {
    suspend operator fun invoke(
        folderPath: String,
        genreName: String,
        onProgress: (ScanProgress) -> Unit = {},
    ): ScanResult? = withContext(Dispatchers.IO) {
        val root = File(folderPath)
        if (!root.isDirectory) return@withContext null

        val genres = MediaScanner.scan(root, onProgress)

        // A pasta é tratada como UM género: juntamos os seus álbuns num só baldão.
        val albums = genres.flatMap { it.albums }
        // This returns before the genre is inserted, so an empty folder never leaves an empty
        // genre behind.
        if (albums.isEmpty()) return@withContext null

        val t0 = System.currentTimeMillis()
        var albumCount = 0; var trackCount = 0; var karaokeCount = 0

        repository.db.withTransaction {
            // The insert shares the transaction with the albums, so any failure while saving them
            // also removes the new genre.
            val genreId = repository.db.genreDao().insert(
                GenreEntity(
                    name = genreName.trim().uppercase(),
                    sortOrder = (repository.db.genreDao().maxSortOrder() ?: -1) + 1,
                ),
            )
            repository.gravarAlbums(genreId, albums, onProgress) { a, t, k ->
                albumCount = a; trackCount = t; karaokeCount = k
            }
        }

        ScanResult(folderPath, albumCount, trackCount, karaokeCount, System.currentTimeMillis() - t0)
    }
}
