/*
 * Pairs a title string with a message string for karaoke score feedback.
 */
package com.em.tkmusicandroid.ui

internal data class KaraokeScoreFeedback(
    val titulo: String,
    val mensagem: String,
)
