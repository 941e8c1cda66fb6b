/*
 * Flips a genre's active flag by writing the negation of its current value.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.GenreWithCount

suspend fun generosModuleToggleAtivo(app: TKMusicApp, g: GenreWithCount) {
    app.repository.setGenreAtivo(g.genreId, !g.ativo)
}
