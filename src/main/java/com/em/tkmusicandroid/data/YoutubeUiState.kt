/*
 * Search states: idle, loading, results tagged with their query, or an error message.
 */
package com.em.tkmusicandroid.data

sealed interface YoutubeUiState {
    data object Idle : YoutubeUiState
    data object Loading : YoutubeUiState
    data class Ready(val videos: List<YoutubeTrack>, val query: String) : YoutubeUiState
    data class Erro(val mensagem: String) : YoutubeUiState
}
