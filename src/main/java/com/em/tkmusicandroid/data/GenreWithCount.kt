package com.em.tkmusicandroid.data

/** Gênero + contagem de álbuns. */
data class GenreWithCount(
    val genreId: Long,
    val name: String,
    val ativo: Boolean,
    val albumCount: Int
)
