package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.AlbumBusca
import com.em.tkmusicandroid.ui.SettingsScreenSingletons as S
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal val CorTextoDescritivo = Color(0xFF455A64)

@Composable
internal fun CheckBoxMarcado(marcado: Boolean) {
    Box(
        Modifier.size(20.dp).border(2.dp, Color(0xFF00695C), RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center,
    ) { if (marcado) CxText("✓", color = Color(0xFF00695C)) }
}

// ADICIONAR ÁLBUNS AO GÊNERO: pesquisa álbuns, marca-os e, ao fechar, move os marcados para o gênero.
@Composable
fun MoverAlbunsDialog(app: TKMusicApp, genreId: Long, genreNome: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    var consulta by remember { mutableStateOf("") }
    // Gênero 0 desliga o filtro da busca: lista os álbuns de todo o acervo.
    val resultados by remember(consulta) { app.repository.buscarAlbunsParaGenero(0L, consulta) }
        .collectAsState(emptyList())
    val marcados = remember { mutableStateOf(emptySet<Long>()) }
    val foco = remember { mutableStateOf(FocoMover.CAMPO) }
    val focadoId = remember { mutableStateOf(-1L) }
    val listaState = rememberLazyListState()
    val itemReqs = remember { mutableMapOf<Long, FocusRequester>() }
    val campoReq = remember { FocusRequester() }
    val fecharReq = remember { FocusRequester() }
    val fechar = { aplicar(onDismiss, scope, marcados, app, genreId, context, genreNome) }
    val itemContent = MoverAlbunsItemContent(
        resultados, itemReqs, resultados, scope, listaState, keyboard, onDismiss, app, genreId, context,
        genreNome, marcados, foco, focadoId, fecharReq, campoReq,
    )

    AlertDialog(
        onDismissRequest = fechar,
        confirmButton = {
            TkTextBtn(fechar, Modifier.focusRequester(fecharReq)
                .onFocusChanged { if (it.isFocused) foco.value = FocoMover.FECHAR }
                .onPreviewKeyEvent(MoverAlbunsDialogKeyRoot(resultados, campoReq, keyboard, scope, foco, focadoId, listaState,
                    itemReqs, onDismiss, marcados, app, genreId, context, genreNome)),
                content = S.`lambda$-942113521`)
        },
        title = S.`lambda$661771633`,
        text = {
            Column {
                OutlinedTextField(
                    consulta,
                    { consulta = it },
                    Modifier.fillMaxWidth().focusRequester(campoReq)
                        .onFocusChanged { if (it.isFocused) foco.value = FocoMover.CAMPO }
                        .onPreviewKeyEvent(MoverAlbunsDialogKeyList(keyboard, resultados, fecharReq, scope, foco, focadoId,
                            listaState, itemReqs, onDismiss, marcados, app, genreId, context, genreNome)),
                    label = S.`lambda$-2111057664`,
                    singleLine = true,
                )
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp), state = listaState) {
                    items(
                        resultados.size,
                        key = MoverAlbunsItemKey({ it.id }, resultados),
                        contentType = MoverAlbunsItemContentType(MoverAlbunsDialogItemContentType, resultados),
                    ) { i -> itemContent(this, i) }
                }
            }
        },
    )
}

internal fun irParaCampo(
    campoReq: FocusRequester,
    keyboard: SoftwareKeyboardController?,
    scope: CoroutineScope,
    foco: MutableState<FocoMover>,
    focadoId: MutableState<Long>,
) {
    foco.value = FocoMover.CAMPO
    focadoId.value = -1L
    scope.launch { runCatching { campoReq.requestFocus() }; keyboard?.show() }
}

internal fun irParaFechar(
    fecharReq: FocusRequester,
    scope: CoroutineScope,
    foco: MutableState<FocoMover>,
    focadoId: MutableState<Long>,
) {
    foco.value = FocoMover.FECHAR
    focadoId.value = -1L
    scope.launch { runCatching { fecharReq.requestFocus() } }
}

internal fun irParaIndice(
    resultados: List<AlbumBusca>,
    scope: CoroutineScope,
    listaState: LazyListState,
    itemReqs: Map<Long, FocusRequester>,
    foco: MutableState<FocoMover>,
    focadoId: MutableState<Long>,
    index: Int,
) {
    val item = resultados.getOrNull(index) ?: return
    foco.value = FocoMover.LISTA
    focadoId.value = item.id
    // A linha só tem requester depois de composta: rola primeiro, depois foca.
    scope.launch {
        listaState.scrollToItem(index)
        runCatching { itemReqs[item.id]?.requestFocus() }
    }
}

internal fun alternar(marcados: MutableState<Set<Long>>, item: AlbumBusca) {
    marcados.value = if (item.id in marcados.value) marcados.value - item.id else marcados.value + item.id
}

internal fun aplicar(
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    marcados: MutableState<Set<Long>>,
    app: TKMusicApp,
    genreId: Long,
    context: Context,
    genreNome: String,
) {
    val ids = marcados.value
    if (ids.isEmpty()) { onDismiss(); return }
    scope.launch {
        val n = app.repository.moverAlbunsParaGenero(ids, genreId)
        Toast.makeText(context, "$n álbum(ns) adicionado(s) ao gênero $genreNome", Toast.LENGTH_SHORT).show()
        onDismiss()
    }
}
