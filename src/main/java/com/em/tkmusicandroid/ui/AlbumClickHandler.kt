/*
 * Handles an album click by turning on focus suppression, pointing the shared focused index at
 * this cell, and then calling the caller's click callback.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.em.tkmusicandroid.data.AlbumEntity

/** Suppresses focus tracking, records the clicked index, then forwards the click. */
internal class AlbumClickHandler(
    private val index: Int,
    private val onAlbumClick: (AlbumEntity) -> Unit,
    private val suppressFocus: MutableState<Boolean>,
    private val focusedIndex: MutableIntState,
) : (AlbumEntity) -> Unit {
    override fun invoke(album: AlbumEntity) {
        // While this is true, IndexSelectHandler stops recording indexes; KeyNavigationHandler
        // clears it on a left or right press.
        suppressFocus.value = true
        focusedIndex.intValue = index
        onAlbumClick(album)
    }
}
