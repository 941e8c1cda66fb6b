package com.em.tkmusicandroid.player

import android.util.Log
import com.em.tkmusicandroid.data.QueueEntity
import com.em.tkmusicandroid.data.updateQueuePosition
import kotlinx.coroutines.launch

/* Ações da fila de espera pedidas pelo QueueModal. */

/** A posição de um item em espera mudou (só registro). */
fun QueuePlayer.notePositionChanged(mediaId: Long, fromPosition: Int, toPosition: Int) {
    Log.d("QueuePlayer", "fila: item $mediaId de $fromPosition para $toPosition")
}

/**
 * Toca já o item [id] da espera: ele passa logo após o atual, que é pulado
 * (como [QueuePlayer.next]).
 */
fun QueuePlayer.playNow(id: Long, fromQueue: Boolean) {
    scope.launch {
        repository.updateQueuePosition(id, -1, true)
        if (currentId != null && currentId != id) next()
    }
}

/** Tira um item da espera. */
suspend fun QueuePlayer.removeFromQueue(item: QueueEntity) {
    repository.removeFromQueue(item)
}
