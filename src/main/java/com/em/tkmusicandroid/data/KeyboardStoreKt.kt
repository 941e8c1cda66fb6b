@file:JvmName("KeyboardStoreKt")

package com.em.tkmusicandroid.data

import android.view.KeyEvent

/** Nome legível de um código de tecla Android (ex.: 45 -> "Q") */
fun androidKeyName(code: Int): String =
    KeyEvent.keyCodeToString(code).removePrefix("KEYCODE_").ifBlank { "Tecla $code" }
