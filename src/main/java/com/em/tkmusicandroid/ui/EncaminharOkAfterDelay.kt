package com.em.tkmusicandroid.ui

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun encaminharOkAfterDelay(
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

/**
 * Sends the held OK on to the screen as a fresh press. While [okEncaminhando] is true the host
 * lets the key through instead of timing it again.
 */
internal fun encaminharOk(context: Context, okEncaminhando: MutableState<Boolean>, keyCode: Int) {
    val activity = context as? Activity ?: return
    okEncaminhando.value = true
    try {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    } finally {
        okEncaminhando.value = false
    }
}
