/*
 * Focus listener for one album row: on gaining focus it sets foco to LISTA and focadoId to the
 * album's id, while losing focus leaves both unchanged.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.AlbumBusca

private class MoverAlbunsDialogFocus(
    private val item: AlbumBusca,
    private val foco: androidx.compose.runtime.MutableState<FocoMover>,
    private val focadoId: androidx.compose.runtime.MutableState<Long>,
) : (androidx.compose.ui.focus.FocusState) -> Unit {
    override fun invoke(state: androidx.compose.ui.focus.FocusState) {
        if (state.isFocused) {
            foco.value = FocoMover.LISTA
            focadoId.value = item.id
        }
    }
}
