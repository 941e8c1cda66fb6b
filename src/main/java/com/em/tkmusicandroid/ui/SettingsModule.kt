/*
 * Defines nine settings sections, each paired with a fixed uppercase text label.
 */
package com.em.tkmusicandroid.ui

/**
 * Declaration order sets each entry's ordinal and the order that entries and values() return.
 */
enum class SettingsModule(val label: String) {
    CATALOGO("CATÁLOGO"),
    CREDITOS("CRÉDITOS"),
    GENEROS("GÊNEROS"),
    MIDIAS("MÍDIAS"),
    KARAOKE("KARAOKÊ"),
    YOUTUBE("YOUTUBE"),
    SISTEMA("SISTEMA"),
    TECLADO("TECLADO"),
    SOBRE("SOBRE")
}
