package com.em.tkmusicandroid.data

/**
 * Resultado de busca: traz o álbum junto de trackCount e genreName
 * para o resultado mostrar quantidade e gênero.
 */
data class AlbumBusca(
    val id: Long,
    val name: String,
    val path: String,
    val trackCount: Int,
    val genreName: String,
    val noGenero: Boolean
)
