package com.em.tkmusicandroid.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "queue_items")
data class QueueEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val path: String,
    val albumName: String,
    val mediaType: String,
    val addedAt: Long,
    /** Lugar na espera dado pelo usuário (QueueModal); vale com [explicitOrder]. */
    val position: Int = 0,
    val explicitOrder: Boolean = false
) {
    fun displayTitle(): String = title
}
