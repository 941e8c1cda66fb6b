/*
 * Snapshot of the key code for each function plus one boolean option, which KeyboardStore loads as
 * true by default.
 */
package com.em.tkmusicandroid.data

data class KeyboardSettings(
    val codes: Map<KeyFunction, Int>,
    val ativarFecharAoSegurarParar: Boolean
)
