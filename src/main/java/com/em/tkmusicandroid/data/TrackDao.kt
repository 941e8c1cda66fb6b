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

    /**
     * LIMIT 1 returns only one row if several share a path.
     */
    @Query("SELECT * FROM track WHERE path = :path LIMIT 1")
    suspend fun porPath(path: String): TrackEntity?

    @Query("SELECT t.* FROM track t JOIN album a ON a.id=t.album_id WHERE t.album_id=:albumId AND t.visivel=1 AND a.visivel=1 ORDER BY t.id")
    fun observeByAlbum(albumId: Long): Flow<List<TrackEntity>>

    @Query("SELECT t.* FROM track t JOIN album a ON a.id=t.album_id WHERE t.album_id=:albumId AND t.visivel=1 AND a.visivel=1 ORDER BY t.id")
    suspend fun listByAlbum(albumId: Long): List<TrackEntity>

    /**
     * Karaoke if the album is flagged or the track's own media_type is Karaoke.
     */
    @Query("""SELECT t.* FROM track t JOIN album a ON a.id=t.album_id
              WHERE t.visivel=1 AND a.visivel=1 AND (a.is_karaoke=1 OR t.media_type='Karaoke')
              ORDER BY a.title, t.id""")
    suspend fun listarKaraoke(): List<TrackEntity>

    @Query("DELETE FROM track")
    suspend fun deleteAll()

    /** Músicas visíveis filtradas por termo (nome) e/ou gênero. */
    @Query("""
        SELECT t.* FROM track t JOIN album a ON a.id=t.album_id
        WHERE t.visivel=1 AND a.visivel=1
          AND (:genreId IS NULL OR :genreId = -1 OR a.genre_id=:genreId)
          AND (:q IS NULL OR t.title LIKE '%' || :q || '%')
        ORDER BY t.title
    """)
    /**
     * A null q drops the name filter, and a null or -1 genreId means every genre. q is a LIKE
     * substring, so any % or _ in it acts as a wildcard.
     */
    fun search(q: String?, genreId: Long?): Flow<List<TrackEntity>>
}
