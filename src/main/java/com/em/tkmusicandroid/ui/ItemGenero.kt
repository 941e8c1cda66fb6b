/*
 * Tags a genre list entry as Youtube with no genre, or as Karaoke or Outro carrying a GenreEntity.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.GenreEntity

internal sealed class ItemGenero(val genre: GenreEntity?) {
    object Youtube : ItemGenero(null)
    class Karaoke(genre: GenreEntity) : ItemGenero(genre)
    class Outro(genre: GenreEntity) : ItemGenero(genre)
}
