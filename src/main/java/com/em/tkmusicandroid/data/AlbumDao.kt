/*
 * Room data-access interface for the albums table. Suspend functions insert, count, clear or
 * update rows once, while the Flow-returning queries re-emit whenever the tables they read change,
 * so the UI can observe album lists sorted by name regardless of case. The search query joins
 * genres to build AlbumBusca rows.
 */
package com.em.tkmusicandroid.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AlbumDao {

    /**
     * With ABORT, an insert that breaks a constraint throws instead of replacing the row; on
     * success it returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(album: AlbumEntity): Long

    @Query("DELETE FROM albums")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM albums")
    suspend fun contar(): Int

    @Query("SELECT path FROM albums")
    suspend fun todosPaths(): List<String>

    /**
     * Returns the cover of one album with this name that has a cover, or null if none has one;
     * with several matches the pick is unspecified because there is no ORDER BY.
     */
    @Query("SELECT coverPath FROM albums WHERE name = :name AND coverPath IS NOT NULL LIMIT 1")
    suspend fun coverByName(name: String): String?

    @Query("SELECT * FROM albums WHERE id = :id")
    suspend fun byId(id: Long): AlbumEntity?

    @Query("UPDATE albums SET genreId = :genreId WHERE id = :id")
    suspend fun updateGenre(id: Long, genreId: Long)

    /**
     * genreId 0 and an empty q each turn their filter off. The inner join keeps only albums whose
     * genre exists; noGenero is true for genreId 1. Percent or underscore in q still act
     * as LIKE wildcards.
     */
    @Query("""
        SELECT a.id, a.name, a.path, a.trackCount,
               g.name AS genreName,
               (a.genreId = 1) AS noGenero
        FROM albums a
        INNER JOIN genres g ON a.genreId = g.id
        WHERE (:genreId = 0 OR a.genreId = :genreId)
          AND (:q = '' OR a.name LIKE '%' || :q || '%')
        ORDER BY a.name COLLATE NOCASE ASC
    """)
    fun searchParaGenero(q: String, genreId: Long): Flow<List<AlbumBusca>>

    @Query("SELECT * FROM albums ORDER BY name COLLATE NOCASE ASC")
    fun observeAll(): Flow<List<AlbumEntity>>

    /**
     * Same query and order as observeAll, but read once as a suspend call instead of being
     * observed.
     */
    @Query("SELECT * FROM albums ORDER BY name COLLATE NOCASE ASC")
    suspend fun observeAllOnce(): List<AlbumEntity>

    @Query("SELECT * FROM albums WHERE genreId = :genreId ORDER BY name COLLATE NOCASE ASC")
    fun observeByGenre(genreId: Long): Flow<List<AlbumEntity>>
}
