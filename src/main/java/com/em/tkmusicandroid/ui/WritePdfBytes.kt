package com.em.tkmusicandroid.ui

import android.content.Context
import android.net.Uri

/* Salva bytes numa Uri escolhida pelo usuário. */
internal fun writePdfBytes(context: Context, destUri: Uri, bytes: ByteArray) {
    // "wt" truncates the file so no old bytes remain; use closes the stream even if write throws.
    val os = context.contentResolver.openOutputStream(destUri, "wt")
        ?: throw IllegalStateException("arquivo indisponível")
    os.use { it.write(bytes) }
}
