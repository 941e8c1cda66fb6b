package com.em.tkmusicandroid.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the id of the currently selected genre, or null when none is selected.
 * Kept in memory only.
 */
class CurrentGenreUiState {
    private val _genreId = MutableStateFlow<Long?>(null)
    val genreId: StateFlow<Long?> = _genreId

    /**
     * Null clears the selection; setting the current id again emits nothing.
     */
    fun setGenre(id: Long?) {
        _genreId.value = id
    }
}
