package com.em.tkmusicandroid.data

/**
 * id defaults to 0 when omitted; the other fields must always be given.
 */
data class TrackEntity(
    val id: Long = 0,
    val albumId: Long,
    val title: String,
    val path: String,
    val mediaType: String,
    val sortOrder: Int,
)
