/*
 * Builds one lazy-grid cell. It reads the album at the given index and works out whether this cell
 * holds the shared focused index. It then hands AlbumItem a select handler and a click handler,
 * and both of them write focusedIndex. The modal flag arrives twice: as a plain Boolean given
 * straight to AlbumItem, and as State that the select handler reads at the moment it runs.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp

import com.em.tkmusicandroid.data.AlbumEntity

/** Renders one album cell of the grid with remembered focus and click callbacks. */
private class ItemsIndexedContent(
    private val items: List<Any>,
    private val modalOpen: Boolean,
    private val requesters: MutableMap<Int, FocusRequester>,
    private val modalOpenState: State<Boolean>,
    private val focusedIndex: MutableIntState,
    private val onAlbumClick: (AlbumEntity) -> Unit,
    private val suppressFocus: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        item: LazyGridItemScope,
        index: Int,
    ) {
        // Every entry in items must be an AlbumEntity. Any other type throws ClassCastException
        // here, and an index out of range throws as well.
        val album = items[index] as AlbumEntity
        // Reading intValue during composition subscribes this cell to focusedIndex. For example,
        // when focusedIndex is 4, only the cell at index 4 gets isFocused true.
        val isFocused = focusedIndex.intValue == index
        val modalOpenValue = modalOpen
        val requestersValue = requesters
        // remember returns the same handler object across recompositions until one of its key
        // objects changes.
        val onSelect = remember(modalOpenState, focusedIndex) { IndexSelectHandler(modalOpenState, suppressFocus, focusedIndex) }
        // Index and onAlbumClick are keys because the handler captures both. A new index or a new
        // callback builds a new handler.
        val onClick = remember(focusedIndex, index, onAlbumClick) { AlbumClickHandler(index, onAlbumClick, suppressFocus, focusedIndex) }
        AlbumItem(
            album,
            index,
            isFocused,
            modalOpenValue,
            requestersValue,
            onSelect,
            onClick,
            Dp.Unspecified,
        )
    }
}
