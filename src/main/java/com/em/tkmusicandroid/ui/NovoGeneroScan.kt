/*
 * Runs the folder scan that creates a genre through addGenreFromFolder and pushes each progress
 * update into the shared progress flow. A null result keeps the dialog open, with a toast and a
 * message in resultadoMsg. Otherwise it shows a toast with the album count and calls onDismiss.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.ScanProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

// Escaneia a pasta selecionada criando o novo gênero + seus álbuns.
internal suspend fun novoGeneroScan(
    app: TKMusicApp, nomeGenero: String, folder: String,
    context: Context, onDismiss: () -> Unit,
    progress: MutableStateFlow<ScanProgress?>,
    resultadoMsg: MutableState<String>, escaneando: MutableState<Boolean>
) {
    try {
        val r = app.repository.addGenreFromFolder(nomeGenero, folder) { progress.value = it }
        if (r == null) {
            Toast.makeText(context, "Nenhuma mídia encontrada na pasta", Toast.LENGTH_SHORT).show()
            resultadoMsg.value = "NENHUMA MÍDIA ENCONTRADA NA PASTA."
        } else {
            Toast.makeText(context, "Gênero $nomeGenero criado com ${r.albums} álbuns", Toast.LENGTH_SHORT).show()
            onDismiss()
        }
    } catch (c: CancellationException) {
        // Cancellation must be rethrown so the coroutine ends, and that skips the reset at the
        // bottom, so escaneando is cleared here first.
        escaneando.value = false
        throw c
    } catch (t: Throwable) {
        resultadoMsg.value = "ERRO: ${t.message ?: t.javaClass.simpleName}"
    }
    escaneando.value = false
}
