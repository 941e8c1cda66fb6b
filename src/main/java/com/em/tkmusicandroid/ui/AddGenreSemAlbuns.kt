package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast
import com.em.tkmusicandroid.TKMusicApp

/**
 * Cria o gênero sem álbuns associados, avisa por Toast e fecha o dialog.
 */
suspend fun addGenreSemAlbuns(
    app: TKMusicApp,
    nomeGenero: String,
    context: Context,
    onDismiss: () -> Unit
) {
    // If addGenre throws, no Toast is shown and the dialog stays open.
    app.repository.addGenre(nomeGenero)
    Toast.makeText(
        context,
        "Gênero $nomeGenero criado sem álbuns",
        Toast.LENGTH_SHORT
    ).show()
    onDismiss()
}
