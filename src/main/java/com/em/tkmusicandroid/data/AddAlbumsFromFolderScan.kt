package com.em.tkmusicandroid.data

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Adiciona TODAS as pastas encontradas pelo [MediaScanner] (cada álbum
 * encontrado) dentro de UM género existente.
 *
 * O scan corre fora de transação; a gravação é uma única transação —
 * idêntica ao modelo do [AddGenreFromFolderScan].
 */
internal class AddAlbumsFromFolderScan(
    private val repository: CatalogRepository,
) {
    suspend operator fun invoke(
        folderPath: String,
        genreId: Long,
        onProgress: (ScanProgress) -> Unit = {},
    ): ScanResult? = withContext(Dispatchers.IO) {
        val root = File(folderPath)
        if (!root.isDirectory) return@withContext null

        val genres = MediaScanner.scan(root, onProgress)
        // The scanner's genre grouping is dropped, so every album goes into the given genreId.
        val albums = genres.flatMap { it.albums }
        // Null is returned both for a missing folder and for one with no albums, and no
        // transaction is opened in either case.
        if (albums.isEmpty()) return@withContext null

        // The timing starts after the scan, so the duration covers only the database write.
        val t0 = System.currentTimeMillis()
        var albumCount = 0; var trackCount = 0; var karaokeCount = 0

        repository.db.withTransaction {
            repository.gravarAlbums(genreId, albums, onProgress) { a, t, k ->
                albumCount = a; trackCount = t; karaokeCount = k
            }
        }

        ScanResult(folderPath, albumCount, trackCount, karaokeCount, System.currentTimeMillis() - t0)
    }
}
