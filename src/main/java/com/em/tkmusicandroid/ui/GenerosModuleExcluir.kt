/*
 * Deletes a genre through the repository, then shows a toast naming it once the delete returns.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.GenreWithCount

suspend fun generosModuleExcluir(app: TKMusicApp, g: GenreWithCount, context: Context) {
    app.repository.deleteGenre(g.genreId)
    Toast.makeText(context, "Gênero \"${g.name}\" excluído", Toast.LENGTH_SHORT).show()
}
