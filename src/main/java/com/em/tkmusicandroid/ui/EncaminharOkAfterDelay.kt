package com.em.tkmusicandroid.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun encaminharOkAfterDelay(
    keyCode: Int,
    okPressStart: MutableState<Long?>,
    okRepeatVisto: MutableState<Boolean>,
    context: Context,
    okEncaminhando: MutableState<Boolean>
) {
    // After 1.2 s, OK is forwarded only if the press is still open and no key repeat arrived.
    delay(1200)
    if (okPressStart.value == null) {
        return
    }
    if (okRepeatVisto.value) {
        return
    }
    okPressStart.value = null
    encaminharOk(context, okEncaminhando, keyCode)
}
