/*
 * Room access to the queue_items table. Inserts, counts and deletes by id, and a flow of all rows
 * that re-emits on table changes. Rows placed by the user are listed first by position, and the
 * rest follow by id.
 */
package com.em.tkmusicandroid.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface QueueDao {
    /** Itens ordenados pelo usuário vêm primeiro, na posição dada; os demais por ordem de chegada. */
    @Query("SELECT * FROM queue_items ORDER BY explicitOrder DESC, position ASC, id ASC")
    fun observeAll(): Flow<List<QueueEntity>>

    /**
     * Setting explicitOrder to true moves the row into the user-ordered group of observeAll.
     */
    @Query("UPDATE queue_items SET position = :position, explicitOrder = :explicitOrder WHERE id = :id")
    suspend fun updatePosition(id: Long, position: Int, explicitOrder: Boolean)

    /**
     * An insert whose id already exists throws instead of replacing the row. Returns the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(item: QueueEntity): Long

    @Query("DELETE FROM queue_items WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT COUNT(*) FROM queue_items WHERE id = :id")
    suspend fun countById(id: Long): Int

    @Delete
    suspend fun delete(item: QueueEntity)

    @Query("DELETE FROM queue_items")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM queue_items")
    suspend fun count(): Int

    @Query("SELECT COUNT(*) FROM queue_items WHERE path = :path")
    suspend fun countByPath(path: String): Int

    /**
     * A null excludeId counts every row with the path. Otherwise that row is left out, so a row
     * can be compared with other rows that have the same path.
     */
    @Query("SELECT COUNT(*) FROM queue_items WHERE path = :path AND (:excludeId IS NULL OR id != :excludeId)")
    suspend fun countByPathExcept(path: String, excludeId: Long?): Int
}
