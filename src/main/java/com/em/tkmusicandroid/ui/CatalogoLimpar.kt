/*
 * Clears the catalog and shows a toast. A failure's message, or its class name if the message is
 * null, goes to error, and clearing is always reset to false.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.em.tkmusicandroid.TKMusicApp

internal suspend fun limparCatalogo(
    app: TKMusicApp,
    context: Context,
    error: MutableState<String?>,
    clearing: MutableState<Boolean>,
) {
    try {
        app.repository.clearCatalog()
        Toast.makeText(context, "Catálogo limpo", Toast.LENGTH_SHORT).show()
    } catch (t: Throwable) {
        error.value = t.message ?: t.javaClass.simpleName
    } finally {
        clearing.value = false
    }
}
