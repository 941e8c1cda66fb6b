/*
 * Writes PDF bytes to the chosen Uri on the IO dispatcher and reports success or failure with a
 * toast. On success it reopens the report through the given scope. The in-progress flag is cleared
 * in either case.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.em.tkmusicandroid.TKMusicApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun recolhimentoSalvarPdf(
    context: Context,
    uri: Uri,
    bytes: ByteArray,
    app: TKMusicApp,
    scope: CoroutineScope,
    recolhimentoAbertura: MutableState<Int>,
    recolhimentoPdfEmAndamento: MutableState<Boolean>,
) {
    try {
        // Only the write leaves the caller's dispatcher; the toasts run after returning to it.
        withContext(Dispatchers.IO) { writePdfBytes(context, uri, bytes) }
        Toast.makeText(context, "PDF salvo com sucesso.", Toast.LENGTH_LONG).show()
        reabrirRecolhimentoAposExportar(app, scope, recolhimentoAbertura)
    } catch (e: Exception) {
        Toast.makeText(
            context,
            "Falha ao salvar o PDF: ${e.message ?: e.javaClass.simpleName}",
            Toast.LENGTH_LONG,
        ).show()
    } finally {
        // Cleared on both the success and failure paths.
        recolhimentoPdfEmAndamento.value = false
    }
}

/** Reabre o relatório depois do PDF salvo; cada abertura soma um em [recolhimentoAbertura]. */
internal fun reabrirRecolhimentoAposExportar(
    app: TKMusicApp,
    scope: CoroutineScope,
    recolhimentoAbertura: MutableState<Int>,
) {
    // Launched rather than awaited, so the save returns before the report reopens.
    scope.launch {
        recolhimentoAbertura.value += 1
        app.recolhimentoUi.abrir()
    }
}
