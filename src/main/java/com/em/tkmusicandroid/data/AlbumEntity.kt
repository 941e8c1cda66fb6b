package com.em.tkmusicandroid.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Álbum: uma pasta de músicas dentro da pasta raiz. */
@Entity(tableName = "albums")
data class AlbumEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val path: String,
    val genreId: Long,
    val coverPath: String?,
    val isKaraoke: Boolean,
    val trackCount: Int
)
