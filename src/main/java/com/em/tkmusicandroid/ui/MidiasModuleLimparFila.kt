/*
 * Clears the queue held by the app's repository.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.TKMusicApp

suspend fun midiasModuleLimparFila(app: TKMusicApp) {
    app.repository.clearQueue()
}
