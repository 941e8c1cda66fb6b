package com.em.tkmusicandroid.data

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Posição do item que está à frente (tocando) enquanto a espera é reordenada. */
internal const val POSICAO_CABECA_FILA = Int.MIN_VALUE

/**
 * Grava a posição de um item na espera ([newPosition] conta só os itens em espera).
 * A cabeça da fila (o item tocando) é fixada antes, para continuar à frente.
 */
suspend fun CatalogRepository.updateQueuePosition(id: Long, newPosition: Int, userInteracted: Boolean): Unit =
    withContext(Dispatchers.IO) {
        db.withTransaction {
            val cabeca = db.queueDao().observeAll().first().firstOrNull()
            if (cabeca != null && cabeca.id != id && cabeca.position != POSICAO_CABECA_FILA) {
                db.queueDao().updatePosition(cabeca.id, POSICAO_CABECA_FILA, true)
            }
            db.queueDao().updatePosition(id, newPosition, userInteracted)
        }
    }
