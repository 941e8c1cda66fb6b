package com.em.tkmusicandroid.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.enqueue
import com.em.tkmusicandroid.data.AlbumEntity
import com.em.tkmusicandroid.data.TrackEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Componentes compartilhados pelas telas e modais. */

@Composable
fun TkBtn(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Button(onClick = onClick, modifier = modifier) { content() }
}

@Composable
fun TkTextBtn(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier, contentPadding = contentPadding) { content() }
}

@Composable
fun TkCard(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(onClick = onClick, modifier = modifier) { content() }
}

@Composable
fun CxText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(text, modifier, color = color, fontWeight = fontWeight, maxLines = maxLines, overflow = overflow, style = style)
}

@Composable
fun EmptyState(modifier: Modifier = Modifier, text: String) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun LoadingState(modifier: Modifier = Modifier, text: String) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Spacer(Modifier.height(12.dp))
            Text(text, textAlign = TextAlign.Center)
        }
    }
}

/** Capa de um arquivo local, reduzida para cerca de [sizePx]; sem capa, um quadro escuro. */
@Composable
fun CoverImage(path: String?, modifier: Modifier = Modifier, sizePx: Int = 256, contentDescription: String? = null) {
    val bitmap by produceState<ImageBitmap?>(null, path, sizePx) {
        value = if (path.isNullOrBlank()) null else withContext(Dispatchers.IO) {
            runCatching {
                val limites = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, limites)
                var amostra = 1
                while (limites.outWidth / (amostra * 2) >= sizePx && limites.outHeight / (amostra * 2) >= sizePx) amostra *= 2
                BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = amostra })?.asImageBitmap()
            }.getOrNull()
        }
    }
    val bmp = bitmap
    if (bmp != null) {
        Image(bmp, contentDescription, modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier.background(Color(0xFF2A2A2A)))
    }
}

/** Botão dos modais de navegação (gêneros, letras, pesquisa, senha). */
@Composable
fun BrowseModalButton(
    text: String,
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
    container: Color = Color(0x26FFFFFF),
    content: Color = Color.White,
    focusContainer: Color = Color.White,
    focusContent: Color = Color(0xFF00695C),
    focusBorder: Color = Color.White,
) {
    Surface(
        modifier = modifier.padding(horizontal = 6.dp, vertical = 4.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(50),
        color = if (selected) focusContainer else container,
        contentColor = if (selected) focusContent else content,
        border = BorderStroke(if (selected) 3.dp else 1.dp, if (selected) focusBorder else content.copy(alpha = 0.6f)),
    ) {
        Box(Modifier.padding(padding), contentAlignment = Alignment.Center) {
            Text(text, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
        }
    }
}

/** Aviso temporário (AvisoUiState) no centro da tela. */
@Composable
fun AvisoModal(scope: BoxScope, text: String) {
    with(scope) {
        Surface(
            modifier = Modifier.align(Alignment.Center).padding(24.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xE61E1E1E),
            contentColor = Color.White,
            border = BorderStroke(2.dp, Color(0xFFFF9800)),
        ) {
            Text(
                text,
                modifier = Modifier.padding(horizontal = 28.dp, vertical = 18.dp),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** Overlay do volume (0..100). */
@Composable
fun VolumeModalContent(volume: Int, modifier: Modifier = Modifier) {
    Surface(modifier, shape = RoundedCornerShape(16.dp), color = Color(0xE61E1E1E), contentColor = Color.White) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 14.dp).width(240.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("VOLUME $volume", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(progress = { (volume / 100f).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        }
    }
}

/** Linha de uma faixa no modal do álbum; Enter/clique enfileira. */
@Composable
fun TrackItem(
    track: TrackEntity,
    requesters: MutableMap<Long, FocusRequester>,
    onEnqueue: (TrackEntity) -> Unit,
    tela: EscalaTela,
    focusedTrackId: Long = -1L,
    onInteraction: () -> Unit = {},
) {
    var focado by remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .focusRequester(requesters.getOrPut(track.id) { FocusRequester() })
            .onFocusChanged { focado = it.isFocused; if (it.isFocused) onInteraction() }
            .background(if (focado || focusedTrackId == track.id) Color(0x3300695C) else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable { onInteraction(); onEnqueue(track) }
            .padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(painterResource(trackIcon(track)), trackKind(track), Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        Text(track.title, modifier = Modifier.weight(1f), fontSize = tela.s(13f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(trackKind(track), fontSize = tela.s(10f), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    HorizontalDivider()
}

/** Mensagem do aviso após enfileirar. */
fun queuePositionMessage(posicao: Int): String = "MÍDIA ADICIONADA À LISTA DE ESPERA - POSIÇÃO $posicao."

/** Enfileira uma faixa do álbum: créditos, fila, aviso com a posição e o undo. */
suspend fun enqueueTrack(app: TKMusicApp, track: TrackEntity, album: AlbumEntity) {
    if (!app.credits.consumeFor(track.mediaType, track.path)) {
        app.avisoUi.show(app.credits.mensagemCreditosInsuficientes(track.mediaType, track.path))
        return
    }
    val primeiraDaVazia = app.midiaVaiTocarImediatamente()
    try {
        val posicao = app.repository.enqueue(album.name, track, app.settings.podeMidiaRepetida, app.queuePlayer.current.value?.id)
        app.avisoUi.show(queuePositionMessage(posicao))
        app.iniciarUndoTimerSeMidiaNaEspera(primeiraDaVazia)
    } catch (_: IllegalStateException) {
        // Duplicada: o crédito cobrado volta.
        app.credits.devolverCreditos(app.credits.creditCostFor(track.mediaType, track.path))
        app.avisoUi.show("Mídia já está na fila")
    }
}
