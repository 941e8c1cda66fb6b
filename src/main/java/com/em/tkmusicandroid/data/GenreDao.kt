package com.em.tkmusicandroid.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface GenreDao {
    @Insert
    suspend fun insert(genre: GenreEntity): Long

    /**
     * Sorting by id after ordem keeps genres with equal ordem in a stable order.
     */
    @Query("SELECT * FROM generos ORDER BY ordem, id")
    fun observeAll(): Flow<List<GenreEntity>>

    @Query(
        "SELECT g.id, g.nome, g.ativo, g.ordem, COUNT(pi.id) AS itemCount " +
            "FROM generos g LEFT JOIN playlist_itens pi ON pi.generoId = g.id " +
            "GROUP BY g.id, g.nome, g.ativo, g.ordem " +
            "ORDER BY g.ordem, g.id"
    )
    fun observeWithCount(): Flow<List<GenreWithCount>>

    /**
     * Exact, case-sensitive match; with duplicate names only one row is returned.
     */
    @Query("SELECT * FROM generos WHERE nome = :name LIMIT 1")
    suspend fun byName(name: String): GenreEntity?

    @Query("UPDATE generos SET nome = :name WHERE id = :id")
    suspend fun rename(id: Long, name: String)

    @Query("UPDATE generos SET ativo = :ativo WHERE id = :id")
    suspend fun setAtivo(id: Long, ativo: Boolean)

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT MAX(ordem) FROM generos")
    suspend fun maxSortOrder(): Int?

    @Query("DELETE FROM generos WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM generos")
    suspend fun deleteAll()
}
