/*
 * Room access to the genres table: inserts, renames, activation flags and deletes. It also
 * provides flows ordered by sortOrder and then id, one of which counts the albums in each genre.
 */
package com.em.tkmusicandroid.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface GenreDao {
    @Insert
    suspend fun insert(genre: GenreEntity): Long

    @Query("SELECT * FROM genres ORDER BY sortOrder, id")
    fun observeAll(): Flow<List<GenreEntity>>

    /**
     * The LEFT JOIN keeps genres that have no albums, and for them COUNT(a.id) is 0.
     */
    @Query(
        "SELECT g.id AS genreId, g.name, g.ativo, g.sortOrder, COUNT(a.id) AS albumCount " +
            "FROM genres g LEFT JOIN albums a ON a.genreId = g.id " +
            "GROUP BY g.id, g.name, g.ativo, g.sortOrder " +
            "ORDER BY g.sortOrder, g.id"
    )
    fun observeWithCount(): Flow<List<GenreWithCount>>

    /**
     * Returns one row when several share the name, and null when none match.
     */
    @Query("SELECT * FROM genres WHERE name = :name LIMIT 1")
    suspend fun byName(name: String): GenreEntity?

    @Query("UPDATE genres SET name = :name WHERE id = :id")
    suspend fun rename(id: Long, name: String)

    @Query("UPDATE genres SET ativo = :ativo WHERE id = :id")
    suspend fun setAtivo(id: Long, ativo: Boolean)

    /**
     * MAX over an empty table yields null, hence the nullable result.
     */
    @Query("SELECT MAX(sortOrder) FROM genres")
    suspend fun maxSortOrder(): Int?

    @Query("DELETE FROM genres WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM genres")
    suspend fun deleteAll()
}
