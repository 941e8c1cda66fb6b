/*
 * Lists two karaoke catalog sort orders, each with its display title.
 */
package com.em.tkmusicandroid.ui

enum class CatalogoKaraokeOrdenacao(
    val titulo: String,
) {
    ARTISTA_MUSICA(titulo = "Artista / Música"),
    MUSICA_ARTISTA(titulo = "Música / Artista"),
}
