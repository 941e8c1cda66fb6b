/*
 * Click action for one album row: it moves the shared focus state onto this album, as a focus
 * change would, and then flips the album's mark through alternar.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.AlbumBusca

private class MoverAlbunsDialogToggle(
    private val item: AlbumBusca,
    private val foco: androidx.compose.runtime.MutableState<FocoMover>,
    private val focadoId: androidx.compose.runtime.MutableState<Long>,
    private val marcados: androidx.compose.runtime.MutableState<Set<Long>>,
) : () -> Unit {
    override fun invoke() {
        foco.value = FocoMover.LISTA
        focadoId.value = item.id
        alternar(marcados, item)
    }
}
