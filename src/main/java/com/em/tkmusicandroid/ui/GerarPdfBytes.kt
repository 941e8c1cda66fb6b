package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.RecolhimentoRelatorio

/**
 * Gera o conteúdo em bytes para o PDF de [relatorio].
 * Delega para [RecolhimentoPdf.gerar].
 *
 * @return Bytes do PDF, prontos para gravar em um arquivo.
 */
internal fun gerarPdfBytes(
    relatorio: RecolhimentoRelatorio,
): ByteArray = RecolhimentoPdf.gerar(relatorio)
