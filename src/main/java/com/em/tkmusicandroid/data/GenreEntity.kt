package com.em.tkmusicandroid.data

/**
 * Only name and sortOrder are required; ativo defaults to true.
 */
data class GenreEntity(
    val id: Long = 0,
    val name: String,
    val sortOrder: Int,
    val ativo: Boolean = true
)
