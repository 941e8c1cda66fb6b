/*
 * After three seconds, sets mostraSoltePesquisar only if okPressStart is still non-null.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showSoltePesquisarAfterDelay(
    okPressStart: MutableState<Long?>,
    mostraSoltePesquisar: MutableState<Boolean>
) {
    delay(3_000)
    if (okPressStart.value != null) {
        mostraSoltePesquisar.value = true
    }
}
