/*
 * Saves a genre edit by renaming the genre and, when a folder is given, adding albums from it
 * while reporting scan progress. Success shows a toast and closes the dialog; failures go to
 * resultadoMsg.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.GenreWithCount
import com.em.tkmusicandroid.data.ScanProgress

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun editarGeneroDialogSalvar(
    app: TKMusicApp,
    genre: GenreWithCount,
    nomeGenero: String,
    folder: String?,
    context: Context,
    onDismiss: () -> Unit,
    progress: MutableStateFlow<ScanProgress>,
    resultadoMsg: MutableState<String?>,
    escaneando: MutableState<Boolean>,
) {
  try {
    app.repository.renameGenre(genre.genreId, nomeGenero)
    // Without a folder only the rename runs, so the dialog closes right away.
    if (folder == null) {
      Toast.makeText(context, "Gênero $nomeGenero atualizado", Toast.LENGTH_SHORT).show()
      onDismiss()
    } else {
      val result =
          app.repository.addAlbumsFromFolder(genre.genreId, folder) { p -> progress.value = p }
      // A null result keeps the dialog open with a message instead of dismissing it.
      if (result == null) {
        Toast.makeText(context, "Nenhuma mídia encontrada na pasta", Toast.LENGTH_SHORT).show()
        resultadoMsg.value = "NENHUMA MÍDIA ENCONTRADA NA PASTA."
      } else {
        Toast.makeText(
                context,
                "Gênero $nomeGenero com ${result.albums} álbuns",
                Toast.LENGTH_SHORT,
            )
            .show()
        onDismiss()
      }
    }
  } catch (e: Throwable) {
    // Cancellation is rethrown so it still propagates rather than showing as an error.
    if (e is CancellationException) throw e
    resultadoMsg.value = "ERRO: ${e.message ?: e.javaClass.simpleName}"
  } finally {
    // Clears the scanning flag on success, error and cancellation alike.
    escaneando.value = false
  }
}
