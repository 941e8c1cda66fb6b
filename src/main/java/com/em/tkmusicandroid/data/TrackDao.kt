/*
 * Room DAO for the tracks table; most reads join albums on albumId, so only tracks with a matching
 * album row are returned. Observe/search variants return Flows re-emitting on table changes.
 */
package com.em.tkmusicandroid.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TrackDao {
    @Insert
    suspend fun insert(track: TrackEntity): Long

    @Insert
    suspend fun insertAll(tracks: List<TrackEntity>)

    @Query("SELECT * FROM tracks WHERE path = :path LIMIT 1")
    suspend fun porPath(path: String): TrackEntity?

    @Query("SELECT t.* FROM tracks t JOIN albums a ON a.id=t.albumId WHERE t.albumId=:albumId ORDER BY t.id")
    fun observeByAlbum(albumId: Long): Flow<List<TrackEntity>>

    @Query("SELECT t.* FROM tracks t JOIN albums a ON a.id=t.albumId WHERE t.albumId=:albumId ORDER BY t.id")
    suspend fun listByAlbum(albumId: Long): List<TrackEntity>

    /**
     * A track counts as karaoke when its album has isKaraoke set or its own mediaType is
     * 'Karaoke'.
     */
    @Query("""SELECT t.* FROM tracks t JOIN albums a ON a.id=t.albumId
              WHERE (a.isKaraoke=1 OR t.mediaType='Karaoke')
              ORDER BY a.name, t.id""")
    suspend fun listarKaraoke(): List<TrackEntity>

    @Query("DELETE FROM tracks")
    suspend fun deleteAll()

    /** Músicas visíveis filtradas por termo (nome) e/ou gênero. */
    @Query("""
        SELECT t.* FROM tracks t JOIN albums a ON a.id=t.albumId
        WHERE (:genreId IS NULL OR :genreId = -1 OR a.genreId=:genreId)
          AND (:q IS NULL OR t.title LIKE '%' || :q || '%')
        ORDER BY t.title
    """)
    /**
     * Null or -1 genreId skips the genre filter; null q skips the title filter, and % or _ inside
     * q act as LIKE wildcards.
     */
    fun search(q: String?, genreId: Long?): Flow<List<TrackEntity>>
}
