package com.em.tkmusicandroid.ui

import android.view.View
import android.view.WindowManager

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Tenta, por até 20 quadros, obter a janela do [DialogWindowProvider] de [dialogView]; quando
 * [midiaTocando], remove o escurecimento de fundo dessa janela.
 */
suspend fun escurecerJanelaDialogo(dialogView: View, midiaTocando: Boolean) {
    // After 20 frames with no window this returns leaving the dim as is. When midiaTocando is
    // false it still waits all 20 frames.
    for (i in 0 until 20) {
        val janela = (dialogView.parent as? DialogWindowProvider)?.window
        if (janela != null && midiaTocando) {
            janela.setDimAmount(0f)
            janela.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            return
        }
        // Aguarda o próximo quadro até a janela do diálogo estar anexada.
        withFrameNanos { }
    }
}
