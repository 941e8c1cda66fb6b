package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.TKMusicApp

private suspend fun setGenreFromLaunch(app: TKMusicApp, genreId: Long) {
    app.currentGenre.setGenre(genreId)
}
