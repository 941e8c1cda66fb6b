/*
 * Key handler for one album row in the move dialog. On a fresh key press, Down and Up step to the
 * neighbouring result through irParaIndice, or leave the list: past the last row to irParaFechar,
 * above the first to irParaCampo. Enter toggles the album's mark with alternar, and Back runs
 * aplicar. It reads and writes foco, focadoId and marcados, state it shares with the other dialog
 * handlers, and lets every other key through unconsumed.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.em.tkmusicandroid.data.AlbumBusca

private class MoverAlbunsDialogKeyItem(
    private val resultados: List<AlbumBusca>,
    private val item: AlbumBusca,
    private val fecharReq: FocusRequester,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val foco: androidx.compose.runtime.MutableState<FocoMover>,
    private val focadoId: androidx.compose.runtime.MutableState<Long>,
    private val listaState: androidx.compose.foundation.lazy.LazyListState,
    private val itemReqs: Map<Long, FocusRequester>,
    private val campoReq: FocusRequester,
    private val keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val marcados: androidx.compose.runtime.MutableState<Set<Long>>,
    private val onDismiss: () -> Unit,
    private val app: com.em.tkmusicandroid.TKMusicApp,
    private val genreId: Long,
    private val context: android.content.Context,
    private val genreNome: String,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up events and auto-repeats are ignored and left unconsumed, so holding an arrow
        // moves one row only.
        if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) return false
        return when (event.key) {
            Key.DirectionDown -> {
                // The position is looked up by id on each press; if the album is no longer in
                // resultados the index is -1 and Down does nothing.
                val index = resultados.indexOfFirst { it.id == item.id }
                if (index >= 0) {
                    // From the last row, for example index 4 of five results, Down goes to
                    // irParaFechar instead of a nonexistent index 5.
                    if (index == resultados.lastIndex) {
                        irParaFechar(fecharReq, scope, foco, focadoId)
                    } else {
                        irParaIndice(
                            resultados,
                            scope,
                            listaState,
                            itemReqs,
                            foco,
                            focadoId,
                            index + 1,
                        )
                    }
                }
                // Consumed even when nothing moved, so the press is not passed on.
                true
            }
            Key.DirectionUp -> {
                val index = resultados.indexOfFirst { it.id == item.id }
                // index <= 0 covers both the first row (0) and an album missing from resultados
                // (-1); both go to irParaCampo.
                if (index <= 0) {
                    irParaCampo(campoReq, keyboard, scope, foco, focadoId)
                } else {
                    irParaIndice(
                        resultados,
                        scope,
                        listaState,
                        itemReqs,
                        foco,
                        focadoId,
                        index - 1,
                    )
                }
                true
            }
            Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                // Toggles only when the shared state marks the list as focused on this album's id;
                // otherwise the press is consumed without effect.
                if (foco.value == FocoMover.LISTA && focadoId.value == item.id) {
                    alternar(marcados, item)
                }
                true
            }
            Key.Back -> {
                // Back does not dismiss directly; it passes onDismiss to aplicar along with the
                // marked ids, genre id, genre name and context.
                aplicar(onDismiss, scope, marcados, app, genreId, context, genreNome)
                true
            }
            else -> false
        }
    }
}
