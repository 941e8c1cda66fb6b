/*
 * Lists each key-driven function with a label, a default Android key code and whether it may be
 * remapped. KeyboardStore uses these defaults when nothing is saved and looks up functions by key
 * code.
 */
package com.em.tkmusicandroid.data

import android.view.KeyEvent

/**
 * remapable defaults to true, and only the five D-pad entries set it to false.
 */
enum class KeyFunction(val label: String, val default: Int, val remapable: Boolean = true) {
    CREDITOS1("Adicionar créditos (tecla 1)", KeyEvent.KEYCODE_W),
    CREDITOS2("Adicionar créditos (tecla 2)", KeyEvent.KEYCODE_E),
    CREDITOS_QRCODE("Créditos via QRCode", KeyEvent.KEYCODE_Q),
    NAVE_CIMA("Navegar para cima", KeyEvent.KEYCODE_DPAD_UP, remapable = false),
    NAVE_BAIXO("Navegar para baixo", KeyEvent.KEYCODE_DPAD_DOWN, remapable = false),
    NAVE_ESQUERDA("Navegar para esquerda", KeyEvent.KEYCODE_DPAD_LEFT, remapable = false),
    NAVE_DIREITA("Navegar para direita", KeyEvent.KEYCODE_DPAD_RIGHT, remapable = false),
    ESCOLHER("Escolher / OK", KeyEvent.KEYCODE_DPAD_CENTER, remapable = false),
    TOCAR("Tocar", KeyEvent.KEYCODE_T),
    CORRIGIR("Corrigir / limpar", KeyEvent.KEYCODE_D),
    CONFIG("Abrir configurações", KeyEvent.KEYCODE_M),
    PESQUISAR("Pesquisar", KeyEvent.KEYCODE_P),
    EXIBIR_LISTA_ESPERA("Exibir lista de espera", KeyEvent.KEYCODE_L),
    FECHAR("Parar Mídia Tocando", KeyEvent.KEYCODE_F),
    VOLUME_MAIS("Volume +", KeyEvent.KEYCODE_J),
    VOLUME_MENOS("Volume -", KeyEvent.KEYCODE_H),
    ALTERNA_KARAOKE("Alternar karaokê", KeyEvent.KEYCODE_K),
    ALTERNAR_YOUTUBE("Alternar YouTube", KeyEvent.KEYCODE_Y),
    ABRIR_BOX("Abrir box de recolhimento", KeyEvent.KEYCODE_C),

    /**
     * Declaration order matters: functionForKey returns the first entry whose key matches, so this
     * order decides ties.
     */
    CREDITOS_BONUS("Inserir créditos bônus", KeyEvent.KEYCODE_B)
}
