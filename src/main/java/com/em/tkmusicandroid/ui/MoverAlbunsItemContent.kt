/*
 * Draws one row of the album-moving list and handles its focus, keys and clicks, called once per
 * index from a lazy list item. The row reads the shared states marcados, foco and focadoId to
 * choose its colours and check mark, and writes them back when it gains focus, is clicked or gets
 * a key. Up and down keys walk through resultados by position: they scroll listaState and request
 * focus through the neighbour's requester in itemReqs. Past the first result, focus goes to the
 * text field; past the last, it goes to the close button.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.AlbumBusca
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * itemReqs is shared by all rows and filled lazily by getOrPut, so a neighbour's requester exists
 * only after that row has been composed at least once. Navigation skips an album whose requester
 * is missing.
 */
class MoverAlbunsItemContent(private val items: List<AlbumBusca>, private val itemReqs: MutableMap<Long, FocusRequester>, private val resultados: List<AlbumBusca>, private val scope: CoroutineScope, private val listaState: LazyListState, private val keyboard: SoftwareKeyboardController?, private val onDismiss: () -> Unit, private val app: TKMusicApp, private val genreId: Long, private val context: Context, private val genreNome: String, private val marcados: MutableState<Set<Long>>, private val foco: MutableState<FocoMover>, private val focadoId: MutableState<Long>, private val fecharReq: FocusRequester, private val campoReq: FocusRequester) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The row's album comes from items, but up and down navigation uses positions in
        // resultados.
        val busca = items[index]
        val marcado = marcados.value.contains(busca.id)
        // One requester per album id is kept across recompositions, so other rows can move focus
        // here by id.
        val requester = itemReqs.getOrPut(busca.id) { FocusRequester() }
        val ativoLista = foco.value == FocoMover.LISTA
        // The highlight needs both conditions. After Up from the first row sets foco to CAMPO, no
        // row is highlighted, even though focadoId still holds that row's id.
        val itemFocado = ativoLista && focadoId.value == busca.id
        val fundoCard = if (itemFocado) Color(0xFFB2DFDB) else Color(0x1A00695C)
        val bordaCard = if (itemFocado) Color(0xFF00695C) else Color(0x3300695C)
        // The border is 3 dp on the focused row and 1 dp on the others.
        val espessuraBorda = if (itemFocado) 3 * 1 else 1 * 1
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(fundoCard)
                .border(espessuraBorda.dp, color = bordaCard, shape = RoundedCornerShape(8.dp))
                .focusRequester(requester)
                .onFocusChanged(remember(busca) {
                    // The callback is remembered per album. Only gaining focus writes state;
                    // losing focus leaves focadoId unchanged.
                    fun(state: FocusState) {
                        if (state.isFocused) {
                            foco.value = FocoMover.LISTA
                            focadoId.value = busca.id
                        }
                    }
                })
                .onPreviewKeyEvent(remember(resultados, busca, scope, listaState, itemReqs, keyboard, onDismiss, app, genreId, context, genreNome) {
                    // marcados, foco and focadoId are read through value when the key arrives, so
                    // they are current even though they are not remember keys.
                    fun(evt: KeyEvent): Boolean {
                        // Only key-down is handled. Returning false for other events lets them
                        // propagate.
                        if (evt.type != KeyEventType.KeyDown) return false
                        return when (evt.key) {
                            Key.DirectionUp -> {
                                // The position is found by id, not from index. If the id is
                                // missing, i is -1: Up then goes to the field, and Down (with a
                                // non-empty list) moves to resultados[0].
                                val i = resultados.indexOfFirst { item -> item.id == busca.id }
                                if (i > 0) {
                                    val vizinho = resultados[i - 1]
                                    // The scroll runs in a coroutine while the state writes happen
                                    // at once, so the highlight moves even if the neighbour's
                                    // requester is absent or its requestFocus throws.
                                    scope.launch { listaState.scrollToItem(i - 1) }
                                    foco.value = FocoMover.LISTA
                                    focadoId.value = vizinho.id
                                    val req = itemReqs[vizinho.id]
                                    if (req != null) {
                                        // Any exception from requestFocus is ignored, and the key
                                        // is still reported as consumed.
                                        try {
                                            req.requestFocus()
                                        } catch (e: Exception) {
                                        }
                                    }
                                    true
                                } else {
                                    // On the first result, or an id not found, control returns to
                                    // the search field and the software keyboard is shown.
                                    foco.value = FocoMover.CAMPO
                                    keyboard?.show()
                                    try {
                                        campoReq.requestFocus()
                                    } catch (e: Exception) {
                                    }
                                    true
                                }
                            }
                            Key.DirectionDown -> {
                                val i = resultados.indexOfFirst { item -> item.id == busca.id }
                                // For example, with 5 results and i = 4, the test 4 < 4 fails and
                                // focus moves to the close button. An empty resultados gives -1 <
                                // -1, which also goes there.
                                if (i < resultados.size - 1) {
                                    val vizinho = resultados[i + 1]
                                    scope.launch { listaState.scrollToItem(i + 1) }
                                    foco.value = FocoMover.LISTA
                                    focadoId.value = vizinho.id
                                    val req = itemReqs[vizinho.id]
                                    if (req != null) {
                                        try {
                                            req.requestFocus()
                                        } catch (e: Exception) {
                                        }
                                    }
                                    true
                                } else {
                                    try {
                                        // foco becomes FECHAR before the request. If the request
                                        // throws, foco stays FECHAR but false is returned, so the
                                        // key is not consumed.
                                        foco.value = FocoMover.FECHAR
                                        fecharReq.requestFocus()
                                        true
                                    } catch (e: Exception) {
                                        false
                                    }
                                }
                            }
                            Key.DirectionCenter, Key.Enter -> {
                                // A new set is built instead of changing the old one, so the
                                // MutableState sees a new value and the rows recompose. Pressing
                                // twice removes the id again.
                                marcados.value = if (marcados.value.contains(busca.id))
                                    marcados.value - busca.id
                                else
                                    marcados.value + busca.id
                                true
                            }
                            else -> false
                        }
                    }
                })
                .clickable(onClick = remember(busca) {
                    // A click updates the same state as gaining focus and toggles the mark, but it
                    // requests no focus itself.
                    fun() {
                        foco.value = FocoMover.LISTA
                        focadoId.value = busca.id
                        marcados.value = if (marcados.value.contains(busca.id))
                            marcados.value - busca.id
                        else
                            marcados.value + busca.id
                    }
                })
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check box shows the marcado value read at the top of this call.
            CheckBoxMarcado(marcado)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CxText(
                    text = busca.name,
                    fontWeight = if (marcado) FontWeight.Bold else null,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Albums already in the genre show genreNome; the others show the genre of their
                // own folder, each followed by the track count.
                CxText(
                    text = if (busca.noGenero)
                        "JÁ É DO GÊNERO: $genreNome - ${busca.trackCount} FAIXA(S)"
                    else
                        "GÊNERO DA PASTA: ${busca.genreName} - ${busca.trackCount} FAIXA(S)",
                    style = MaterialTheme.typography.labelSmall,
                    color = CorTextoDescritivo,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
