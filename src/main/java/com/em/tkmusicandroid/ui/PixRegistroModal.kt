/*
 * Shows a full-screen Pix payment dialog for a registration, and all of its content comes from
 * flows on app.pixRegistro. While that object's ativo flow is false, nothing is drawn. Otherwise
 * the dialog collects the QR image, amount, registration name, countdown, status message, offline
 * flag and generated flag, and redraws when any of them changes. The back gesture,
 * Escape/Back/Enter/center keys and the close button all call app.pixRegistro.fechar(app), so the
 * dialog's lifetime is controlled by that object, not by local state.
 */
package com.em.tkmusicandroid.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import java.util.Locale

@Composable
fun PixRegistroModal(app: TKMusicApp) {
    // collectAsState() is called without an initial value, which only compiles for StateFlow, so
    // each read always has a current value.
    val ativo by app.pixRegistro.ativo.collectAsState()
    // Returning early drops everything remembered below, so each time ativo turns true again the
    // modal gets a new FocusRequester and the focus effect restarts.
    if (!ativo) return

    val imagemQr by app.pixRegistro.imagemQr.collectAsState()
    val valor by app.pixRegistro.valor.collectAsState()
    val nomeRegistro by app.pixRegistro.nomeRegistro.collectAsState()
    val segundosRestantes by app.pixRegistro.segundosRestantes.collectAsState()
    val mensagem by app.pixRegistro.mensagem.collectAsState()
    val semConexao by app.pixRegistro.semConexao.collectAsState()
    val qrGerado by app.pixRegistro.qrGerado.collectAsState()

    // Foco no botão Fechar, com retentativas.
    val focusFechar = remember { FocusRequester() }
    // Keyed on Unit, this runs once each time the modal enters composition. requestFocus throws
    // until the requester is attached to a laid-out node, so runCatching absorbs those early
    // failures. The loop does not stop after a success; it re-requests focus on each of 20 frames.
    LaunchedEffect(Unit) {
        repeat(20) {
            runCatching { focusFechar.requestFocus() }
            // Suspends until the next frame, so every retry happens after another layout pass.
            withFrameNanos { }
        }
    }

    val fechar = { app.pixRegistro.fechar(app) }
    BackHandler { fechar() }

    // Locale.ROOT fixes the decimal point before it is swapped for a comma, e.g. 12.5 becomes
    // "12.50" and then "12,50", and 3.456 becomes "3,46". No thousands separator is added, so
    // 1234.5 becomes "1234,50".
    val valorFmt = "%.2f".format(Locale.ROOT, valor).replace('.', ',')
    // Largura: 40% da tela, limitada por esc.w(120f).
    val esc = rememberEscalaTela()
    // The scrim is focusable so it can take key events. Because onPreviewKeyEvent runs before the
    // children see the event, Enter on the focused close button is handled here first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .focusable()
            .onPreviewKeyEvent { ev ->
                if (ev.type == KeyEventType.KeyDown && ev.nativeKeyEvent.repeatCount == 0) {
                    // Only the first KeyDown of a press is handled: holding a key does not fire
                    // again, and key-up events are passed on.
                    when (ev.key) {
                        // Confirm keys close the dialog just as the back keys do. Returning true
                        // consumes the event so the button does not get a second trigger.
                        Key.Escape, Key.Back,
                        Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> { fechar(); true }
                        else -> false
                    }
                } else false
            },
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 8.dp,
            modifier = Modifier
                .fillMaxWidth(0.40f)
                .widthIn(max = esc.w(120f))
                .padding(6.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    "PAGAMENTO DO REGISTRO",
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    "VALOR DO PIX: R$ $valorFmt",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    "NOME REGISTRO: $nomeRegistro",
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                // The delegated state is copied to a local so the null check can smart-cast it to
                // a bitmap.
                val qr = imagemQr
                if (qr != null) {
                    Image(
                        bitmap = qr,
                        contentDescription = "QR Code",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(esc.d(140f))
                            .clip(RoundedCornerShape(6.dp)),
                    )
                } else {
                    // The placeholder is the same size as the QR image, so the layout does not
                    // shift when the image arrives.
                    Box(Modifier.size(esc.d(140f)), contentAlignment = Alignment.TopStart) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFFFF9800),
                        )
                    }
                }

                // The countdown appears only after the QR is generated. Before that, the status
                // message is shown if it is not blank, and otherwise neither is shown.
                if (qrGerado) {
                    Text(
                        "FECHA AUTOMATICAMENTE EM: ${segundosRestantes}s",
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color(0xFFD32F2F),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        "ESTA TELA FECHA SOZINHA EM 90 SEGUNDOS.",
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                    )
                } else if (mensagem.isNotBlank()) {
                    Text(
                        mensagem,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }

                // The offline warning does not depend on the branch above and can appear with the
                // countdown or with the message.
                if (semConexao) {
                    Text(
                        "SEM CONEXÃO - TENTANDO NOVAMENTE...",
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color(0xFFEF6C00),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }

                // This attaches the requester targeted by the focus effect above, so remote and
                // keyboard users start on this button.
                TkBtn(fechar, Modifier.fillMaxWidth().focusRequester(focusFechar)) {
                    Text("FECHAR")
                }
            }
        }
    }
}
