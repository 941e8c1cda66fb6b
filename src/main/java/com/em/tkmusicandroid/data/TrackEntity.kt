/*
 * Room row for the tracks table; an id left at 0 is generated by Room on insert.
 */
package com.em.tkmusicandroid.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tracks")
data class TrackEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val albumId: Long,
    val title: String,
    val path: String,
    val mediaType: String,
    val sortOrder: Int,
)
