/*
 * Room row for the genres table; an id of 0 lets Room assign the key on insert.
 */
package com.em.tkmusicandroid.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "genres")
data class GenreEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val sortOrder: Int,
    val ativo: Boolean = true
)
