/*
 * Removes the last entry in the queue, refunds its credit cost unless free mode is on, and cancels
 * the undo timer.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.State
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.QueueEntity

internal suspend fun removeLastQueueEntry(app: TKMusicApp, queue: State<List<QueueEntity>>) {
    // last() throws on an empty queue.
    val entradaRemovida = queue.value.last()
    app.repository.removeFromQueue(entradaRemovida)

    if (!app.credits.snapshot.value.modoLivre) {
        val custo = app.credits.creditCostFor(entradaRemovida.mediaType, entradaRemovida.path)
        if (custo > 0) app.credits.addCreditos(custo)
    }

    app.undoTimer.cancel()
    app.avisoUi.show("MÍDIA REMOVIDA DA LISTA")
}
