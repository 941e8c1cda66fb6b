/*
 * Key handler that sends Up to the last result, or to irParaCampo when there are no results, and
 * sends Down to irParaCampo, so moving down from here wraps focus around to campoReq. Back goes to
 * aplicar as in the other dialog handlers. All other keys, releases and repeats fall through
 * unconsumed.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.em.tkmusicandroid.data.AlbumBusca

internal class MoverAlbunsDialogKeyRoot(
    private val resultados: List<AlbumBusca>,
    private val campoReq: FocusRequester,
    private val keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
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
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Filters to first presses only, returning false for key-ups and auto-repeats.
        if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) return false
        return when (event.key) {
            // Up enters the list from its end: with three results the target index is 2, that is
            // size - 1.
            Key.DirectionUp ->
                if (resultados.isEmpty()) {
                    irParaCampo(campoReq, keyboard, scope, foco, focadoId)
                    true
                } else {
                    irParaIndice(
                        resultados,
                        scope,
                        listaState,
                        itemReqs,
                        foco,
                        focadoId,
                        resultados.size - 1,
                    )
                    true
                }
            Key.DirectionDown -> {
                // Down always goes to irParaCampo, whatever resultados holds.
                irParaCampo(campoReq, keyboard, scope, foco, focadoId)
                true
            }
            Key.Back -> {
                // Back is consumed here and handed to aplicar with onDismiss, the marked ids and
                // the genre data.
                aplicar(onDismiss, scope, marcados, app, genreId, context, genreNome)
                true
            }
            else -> false
        }
    }
}
