/*
 * Key handler whose Down and Enter hide the soft keyboard and send focus to the first result
 * through irParaIndice at index 0. With no results, Down goes to irParaFechar instead, while Enter
 * only hides the keyboard. Back hands onDismiss, the marked ids and the genre data to aplicar.
 * Other keys, key-ups and repeats pass through unconsumed.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.em.tkmusicandroid.data.AlbumBusca

internal class MoverAlbunsDialogKeyList(
    private val keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val resultados: List<AlbumBusca>,
    private val fecharReq: FocusRequester,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val foco: androidx.compose.runtime.MutableState<FocoMover>,
    private val focadoId: androidx.compose.runtime.MutableState<Long>,
    private val listaState: androidx.compose.foundation.lazy.LazyListState,
    private val itemReqs: Map<Long, FocusRequester>,
    private val onDismiss: () -> Unit,
    private val marcados: androidx.compose.runtime.MutableState<Set<Long>>,
    private val app: com.em.tkmusicandroid.TKMusicApp,
    private val genreId: Long,
    private val context: android.content.Context,
    private val genreNome: String,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only the first KeyDown of a press counts; releases and auto-repeats return false.
        if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) return false
        return when (event.key) {
            Key.DirectionDown -> {
                // The keyboard is hidden on every Down press, even when there are no results; a
                // null controller skips this.
                keyboard?.hide()
                // With no results there is no index 0 to focus, so Down goes straight to
                // irParaFechar.
                if (resultados.isEmpty()) {
                    irParaFechar(fecharReq, scope, foco, focadoId)
                } else {
                    irParaIndice(
                        resultados,
                        scope,
                        listaState,
                        itemReqs,
                        foco,
                        focadoId,
                        0,
                    )
                }
                true
            }
            Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                keyboard?.hide()
                // Unlike Down, Enter with no results has no other target and this handler moves
                // nothing, though the press is still consumed.
                if (resultados.isNotEmpty()) {
                    irParaIndice(
                        resultados,
                        scope,
                        listaState,
                        itemReqs,
                        foco,
                        focadoId,
                        0,
                    )
                }
                true
            }
            Key.Back -> {
                // Same Back handling as the row handler: aplicar gets onDismiss with the marked
                // ids and the genre data.
                aplicar(onDismiss, scope, marcados, app, genreId, context, genreNome)
                true
            }
            else -> false
        }
    }
}
