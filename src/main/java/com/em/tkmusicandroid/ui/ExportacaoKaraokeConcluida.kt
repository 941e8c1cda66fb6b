package com.em.tkmusicandroid.ui

import android.net.Uri

/**
 * Exportação concluída do catálogo de karaokê em PDF: destino, nome e resultado.
 */
internal data class ExportacaoKaraokeConcluida(
    val uri: Uri,
    val nome: String,
    val resultado: CatalogoKaraokePdfResultado,
)
