/*
 * Applies the genre id given at launch to the current-genre state.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.TKMusicApp

internal suspend fun setGenreFromLaunch(app: TKMusicApp, genreId: Long) {
    app.currentGenre.setGenre(genreId)
}
