/*
 * Runs while CORRIGIR is held and clears the queue after a ten-second hold, checking the shared
 * press-start time once per second; a null start at any check ends it without clearing.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.QueueEntity
import kotlinx.coroutines.delay

private object CorrigirLongPress {
    const val INICIAL_MS = 10_000L
    const val REPETICAO_MS = 1_000L
}

// Segurar CORRIGIR por 10 s apaga a fila, se a opção estiver ativa e a fila não estiver vazia.
internal suspend fun clearQueueAfterLongPress(
    app: TKMusicApp,
    corrigirPressStart: MutableState<Long?>,
    corrigirRepeatVisto: MutableState<Boolean>,
    browseSelected: State<Int>,
    queue: State<List<QueueEntity>>
) {
    if (corrigirPressStart.value == null) return
    delay(CorrigirLongPress.REPETICAO_MS)
    // With the press starting at t, checks run about every second until now − t reaches 10 000 ms,
    // so clearing happens roughly 10–11 s in.
    while (System.currentTimeMillis() - (corrigirPressStart.value ?: 0L) < CorrigirLongPress.INICIAL_MS) {
        if (corrigirPressStart.value == null) return
        delay(CorrigirLongPress.REPETICAO_MS)
    }
    if (corrigirPressStart.value == null) return
    if (
        app.settings.apagarListaTelaPrincipal &&
        corrigirRepeatVisto.value &&
        browseSelected.value == 2 &&
        queue.value.isNotEmpty()
    ) app.repository.clearQueue()
    // After this reset, a repeated call returns at once.
    corrigirPressStart.value = null
}
