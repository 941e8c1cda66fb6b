/*
 * Inserts a scanned catalogue one level at a time: each genre, then that genre's albums using the
 * genre's generated id, then each album's tracks in one batch using the album's generated id.
 * Counters and the time of the last report are Ref holders passed in by the caller, so their
 * totals and throttle state live on after this call.
 */
package com.em.tkmusicandroid.data

import kotlin.jvm.internal.Ref

/**
 * Writes the scanned genres, albums and tracks into the database and reports
 * progress at most every 120 ms, and always for the last album.
 */
class CatalogScanBlock(
    private val scanned: List<ScannedGenre>,
    private val repository: CatalogRepository,
    private val albumCount: Ref.IntRef,
    private val trackCount: Ref.IntRef,
    private val karaokeCount: Ref.IntRef,
    private val lastEmit: Ref.LongRef,
    private val totalAlbums: Int,
    private val onProgress: (ScanProgress) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // genreIdx becomes the genre's sortOrder, so the first scanned genre gets 0.
        scanned.forEachIndexed { genreIdx, sg ->
                val genreId = repository.db.genreDao().insert(
                    GenreEntity(name = sg.name, sortOrder = genreIdx)
                )
                // Albums can only be written after their genre insert returns genreId.
                sg.albums.forEach { sa ->
                    val albumId = repository.db.albumDao().insert(
                        AlbumEntity(
                            name = sa.name,
                            path = sa.path,
                            genreId = genreId,
                            coverPath = sa.coverPath,
                            isKaraoke = sa.isKaraoke,
                            trackCount = sa.tracks.size,
                        )
                    )
                    // sortOrder is the zero-based position in the scanned list.
                    val trackEntities = sa.tracks.mapIndexed { ti, st ->
                        TrackEntity(
                            albumId = albumId,
                            title = st.title,
                            path = st.path,
                            mediaType = st.mediaType,
                            sortOrder = ti,
                        )
                    }
                    // An album with no tracks still reaches this batch call, with an empty list.
                    repository.db.trackDao().insertAll(trackEntities)

                    // Counters grow across all genres; an album with 12 tracks adds 1 to
                    // albumCount and 12 to trackCount.
                    albumCount.element++
                    trackCount.element += sa.tracks.size
                    if (sa.isKaraoke) karaokeCount.element++

                    val now = System.currentTimeMillis()
                    if (now - lastEmit.element >= MediaScanner.EMIT_INTERVAL_MS || albumCount.element == totalAlbums) {
                        // The timestamp moves only when a report is sent, so the interval counts
                        // from the last report, not from the last album.
                        lastEmit.element = now
                        onProgress(
                            ScanProgress(
                                message = "Gravando novo catálogo...",
                                done = albumCount.element,
                                total = totalAlbums,
                            )
                        )
                    }
                }
            }
    }
}
