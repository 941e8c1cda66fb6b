/*
 * Shows a full-screen PIX payment dialog driven entirely by state flows on app.pixPagamento.
 * Nothing renders while the active flag is false. Otherwise the dialog collects the QR image,
 * amount, credit count, remaining seconds, message and offline flag, and recomposes whenever any
 * of them emits. The amount and credit count are formatted for display, and the QR size comes from
 * the space available. The single close button takes focus as soon as it is laid out, and pressing
 * it calls fechar on the same payment object, passing the app.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.em.tkmusicandroid.TKMusicApp

/**
 * Modal de pagamento PIX: mostra valor, créditos, QR Code e mensagens
 * de status.
 *
 * Ao abrir o modal, o foco vai para o botão de fechar.
 */
@Composable
fun PixPagamentoModal(app: TKMusicApp) {
    val ativo by app.pixPagamento.ativo.collectAsState()
    // This return comes before any remember or effect, so closing the dialog drops the focus
    // requester and cancels the effect, and reopening it starts the focus attempts again.
    if (!ativo) return

    val imagemQr by app.pixPagamento.imagemQr.collectAsState()
    val valorPagamento by app.pixPagamento.valorPagamento.collectAsState()
    val numeroCreditos by app.pixPagamento.numeroCreditos.collectAsState()
    val segundosRestantes by app.pixPagamento.segundosRestantes.collectAsState()
    val mensagem by app.pixPagamento.mensagem.collectAsState()
    val semConexao by app.pixPagamento.semConexao.collectAsState()

    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so this runs once each time the dialog appears. requestFocus can throw while
    // the requester is not yet attached to a laid-out node, so each attempt is wrapped in
    // runCatching and followed by a one-frame wait, giving the button up to 20 frames to appear.
    LaunchedEffect(Unit) {
        // tenta focar o botão em cada um dos próximos 20 frames
        repeat(20) {
            runCatching { focusRequester.requestFocus() }
            withFrameNanos { }
        }
    }

    // Two decimals with a comma separator, for example 12.5 becomes "12.50" and then "12,50".
    val valorStr = "%.2f".format(valorPagamento).replace('.', ',')
    // Pads to at least two digits, so 5 shows as "05" while 12 or 150 stay unchanged.
    val creditosStr = numeroCreditos.toString().padStart(2, '0')
    val tela = rememberEscalaTela()

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000)),
        contentAlignment = Alignment.Center,
    ) {
        // The QR side is the smallest of three limits, for example in a 400 by 1000 dp box it is
        // 220 dp (55% of width) against 400 dp (40% of height), unless tela.w(280f) is smaller
        // still.
        val qrSize = minOf(maxWidth * 0.55f, maxHeight * 0.40f, tela.w(280f))
        Surface(
            shape = RoundedCornerShape(24.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 8.dp,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = tela.w(480f)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    "PAGAMENTO PIX",
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    "VALOR DO PIX: R$ $valorStr",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    "COMPRAR $creditosStr CRÉDITO(S)",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )

                // While the bitmap is still null, a progress spinner occupies the QR slot.
                imagemQr?.let { bmp ->
                    Image(
                        bitmap = bmp,
                        contentDescription = "QR Code",
                        modifier = Modifier
                            .size(qrSize)
                            .clip(RoundedCornerShape(12.dp)),
                    )
                } ?: run {
                    CircularProgressIndicator()
                }

                // A non-blank message is shown large, bold and red only while seconds remain above
                // zero; with zero or fewer it is shown in plain style, and a blank message shows
                // nothing.
                if (mensagem.isNotBlank() && segundosRestantes > 0) {
                    Text(
                        mensagem,
                        style = MaterialTheme.typography.titleLarge,
                        color = Color(0xFFD32F2F),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                } else if (mensagem.isNotBlank()) {
                    Text(
                        mensagem,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center,
                    )
                }

                // The offline notice is independent of the message, so both can appear together.
                if (semConexao) {
                    Text(
                        "SEM CONEXÃO - TENTANDO NOVAMENTE...",
                        style = MaterialTheme.typography.titleSmall,
                        color = Color(0xFFEF6C00),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }

                // Remembered per app so TkBtn receives the same lambda instance across
                // recompositions instead of a new one each time.
                val fechar = remember(app) { { app.pixPagamento.fechar(app) } }
                // Attaching focusRequester here makes this button the target of the repeated focus
                // requests above.
                TkBtn(
                    fechar,
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                ) {
                    Text("FECHAR")
                }
            }
        }
    }
}
