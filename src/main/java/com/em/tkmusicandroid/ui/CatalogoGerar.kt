/*
 * Runs a catalog scan of the given path and pushes each progress update into the progress flow. On
 * success it stores the result, shows a toast, restarts catalog startup and then calls onHome. Any
 * other failure puts its message into the error state. The scanning flag goes back to false
 * however the call ends.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.ScanProgress
import com.em.tkmusicandroid.data.ScanResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun gerarCatalogo(
    app: TKMusicApp,
    path: String,
    context: Context,
    onHome: () -> Unit,
    progress: MutableStateFlow<ScanProgress?>,
    result: MutableState<ScanResult?>,
    error: MutableState<String?>,
    scanning: MutableState<Boolean>,
) {
    try {
        val res = app.repository.scan(path) { progress.value = it }
        result.value = res
        Toast.makeText(
            context,
            "Catálogo gerado com sucesso!",
            Toast.LENGTH_SHORT
        ).show()
        app.catalogStartup.reiniciar()
        onHome()
    } catch (c: CancellationException) {
        throw c
    } catch (t: Throwable) {
        error.value = t.message ?: t.javaClass.simpleName
    } finally {
        scanning.value = false
    }
}
