/*
 * Writes the karaoke catalog PDF to the stream from abrirSaida, in the currently chosen sort
 * order, and reports page progress as text and as a pair for the UI.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableState

import com.em.tkmusicandroid.data.CatalogoKaraokeEntity

import java.io.OutputStream

suspend fun karaokeModuleGerarResultado(
    abrirSaida: () -> OutputStream,
    musicas: List<CatalogoKaraokeEntity>,
    ordenacaoExportacao: MutableState<CatalogoKaraokeOrdenacao>,
    etapaExportacao: MutableState<String?>,
    progressoExportacao: MutableState<Pair<Int, Int>?>,
): CatalogoKaraokePdfResultado {
    // use closes the stream even when generation throws.
    return abrirSaida().use { out ->
        CatalogoKaraokePdf.generate(
            musicas,
            ordenacaoExportacao.value,
            out,
        ) { concluido, total ->
            etapaExportacao.value = "Gerando página $concluido de $total..."
            // For example, 3 to 10 after the third of ten pages.
            progressoExportacao.value = concluido to total
        }
    }
}
