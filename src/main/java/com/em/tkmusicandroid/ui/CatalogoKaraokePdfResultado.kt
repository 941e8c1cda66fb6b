/*
 * Carries two counts from a karaoke catalog PDF: total and pages.
 */
package com.em.tkmusicandroid.ui

data class CatalogoKaraokePdfResultado(
    val total: Int,
    val paginas: Int,
)
