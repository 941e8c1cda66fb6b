/*
 * Syncs the karaoke catalog, pushing read and total counts into progresso, then reports active,
 * new and deactivated track counts in a long toast. Other errors are stored in erro as the message
 * or the class name.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException

import androidx.compose.runtime.MutableState

import com.em.tkmusicandroid.data.CatalogoKaraokeRepository

suspend fun karaokeModuleSincronizar(
    catalogo: CatalogoKaraokeRepository,
    context: Context,
    progresso: MutableState<Pair<Int, Int>?>,
    erro: MutableState<String?>,
) {
    try {
        val resultado = catalogo.sincronizar { lidos, total ->
            progresso.value = lidos to total
        }
        Toast.makeText(
                context,
                "Catálogo de karaokê atualizado: ${resultado.totalAtivo} faixa(s) - " +
                    "${resultado.novos} nova(s), ${resultado.desativados} removida(s).",
                Toast.LENGTH_LONG,
            )
            .show()
    } catch (e: CancellationException) {
        // Caught before Throwable so cancelling the coroutine is not reported as an error.
        throw e
    } catch (e: Throwable) {
        erro.value = e.message ?: e.javaClass.simpleName
    }
}
