/*
 * Shows a full-screen modal for a sales collection report, with three views picked by two flags:
 * the report summary, a QR code of the report, and a payment confirmation prompt. Key presses,
 * focus changes and button actions stamp a last-interaction time that restarts a 30-second
 * auto-close. A frame-by-frame loop pushes focus onto the close button whenever the view changes
 * or the caller bumps a request counter. The QR view encodes relatorio.toJson() with ZXing into a
 * black-and-white Bitmap. Amounts arrive in centavos and are shown as Brazilian reais. Buttons go
 * through ModalButton, which wires focus tracking to the interaction stamp.
 */
package com.em.tkmusicandroid.ui

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.data.RecolhimentoRelatorio
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
fun RecolhimentoModal(
    relatorio: RecolhimentoRelatorio,
    timeoutPausado: Boolean = false,
    onClose: () -> Unit,
    onAcertar: () -> Unit,
    onExportarPdf: () -> Unit,
    focarFecharSolicitado: Int = 0
) {
    val tela = rememberEscalaTela()
    // These states are keyed on relatorio.id, so opening a different report drops any generated
    // QR, error text and pending confirmation and starts again on the summary view.
    val qrBitmap = remember(relatorio.id) { mutableStateOf<Bitmap?>(null) }
    val qrErro = remember(relatorio.id) { mutableStateOf<String?>(null) }
    val qrGerado = remember(relatorio.id) { mutableStateOf(false) }
    val confirmandoAcerto = remember(relatorio.id) { mutableStateOf(false) }
    // Not keyed, so the timestamp survives a report change; its only use is as a LaunchedEffect
    // key, so any new value restarts the countdown.
    val ultimaInteracao = remember { mutableLongStateOf(0L) }
    // Re-created whenever the report or either view flag changes, so it starts false in each new
    // view until FECHAR reports focus again.
    val fecharComFoco = remember(relatorio.id, qrGerado.value, confirmandoAcerto.value) { mutableStateOf(false) }

    // Fresh requesters per report and per view, so each view's buttons attach to new requesters
    // and the focus loop never targets one bound to a button that has left composition.
    val fecharFocus = remember(relatorio.id, qrGerado.value, confirmandoAcerto.value) { FocusRequester() }
    val acertarFocus = remember(relatorio.id, qrGerado.value, confirmandoAcerto.value) { FocusRequester() }
    val exportarFocus = remember(relatorio.id, qrGerado.value, confirmandoAcerto.value) { FocusRequester() }
    val gerarFocus = remember(relatorio.id, qrGerado.value, confirmandoAcerto.value) { FocusRequester() }
    val simFocus = remember(relatorio.id, qrGerado.value, confirmandoAcerto.value) { FocusRequester() }
    val naoFocus = remember(relatorio.id, qrGerado.value, confirmandoAcerto.value) { FocusRequester() }

    // Closes the modal after 30 s without interaction; restarts on every interaction or screen change.
    LaunchedEffect(ultimaInteracao.longValue, qrGerado.value, confirmandoAcerto.value, timeoutPausado) {
        // A pause skips the wait entirely; when timeoutPausado turns false again the effect
        // restarts and a full 30 s countdown begins. A changed key cancels the pending delay
        // before onClose can run.
        if (!timeoutPausado) {
            delay(30_000)
            onClose()
        }
    }

    // Keeps requesting focus on the close button, one frame at a time, until it actually gets it.
    LaunchedEffect(qrGerado.value, confirmandoAcerto.value, relatorio.id, focarFecharSolicitado) {
        // Reset so the loop below runs even if the close button held focus in the previous view;
        // FECHAR's onFocus sets it back to true.
        fecharComFoco.value = false
        // Waits one frame so the new view's buttons are composed and their requesters attached
        // before the first request.
        withFrameNanos { }
        // Tries for at most 240 frames, about four seconds at 60 frames per second. Once focus
        // lands, the remaining iterations neither request nor wait a frame, so the loop ends at
        // once.
        repeat(240) {
            if (!fecharComFoco.value) {
                // requestFocus throws when the requester is not yet attached to a composed node;
                // runCatching swallows that so the loop just retries next frame.
                runCatching { fecharFocus.requestFocus() }
                withFrameNanos { }
            }
        }
    }


    // Dims the whole screen with a translucent black layer and is itself focusable, so key events
    // reach this preview handler.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xCC000000))
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) registrarInteracao(ultimaInteracao)
                // Only navigation and confirm keys pass through; every other key is consumed.
                event.key !in listOf(
                    Key.DirectionUp,
                    Key.DirectionDown,
                    Key.DirectionLeft,
                    Key.DirectionRight,
                    Key.Enter,
                    Key.NumPadEnter,
                    Key.DirectionCenter
                )
            }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // Example: with maxWidth 1000dp and maxHeight 600dp, the candidates are 680dp and 348dp,
        // so the QR preview is 348dp unless tela.w(420f) is smaller.
        val modalMaxHeight = maxHeight * 0.94f
        val qrPreview = minOf(maxWidth * 0.68f, maxHeight * 0.58f, tela.w(420f))

        Surface(
            modifier = Modifier
                .fillMaxWidth(0.92f)
                .widthIn(max = tela.w(760f))
                .heightIn(max = modalMaxHeight)
                .onFocusChanged { if (it.hasFocus) registrarInteracao(ultimaInteracao) },
            shape = RoundedCornerShape(24.dp),
            color = Color(0xFF1E1E1E),
            border = BorderStroke(2.dp, Color(0xFFFF9800))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = tela.d(24f), vertical = tela.d(12f)),
                verticalArrangement = Arrangement.spacedBy(tela.d(5f)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same width as the FECHAR button on the right, so the weighted title box
                    // stays centred across the whole row.
                    Spacer(Modifier.width(tela.d(92f)))
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        Text(
                            text = if (qrGerado.value) "QR CODE DO RELATÓRIO" else "RELATÓRIO DE VENDAS",
                            color = Color(0xFFFF9800),
                            fontSize = tela.s(24f * 0.8f),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    ModalButton(
                        texto = "FECHAR",
                        requester = fecharFocus,
                        modifier = Modifier.width(tela.d(92f)),
                        onFocus = {
                            fecharComFoco.value = true
                            registrarInteracao(ultimaInteracao)
                        },
                        compact = true
                    ) {
                        // In the QR view FECHAR goes back to the summary instead of closing.
                        // Flipping qrGerado also re-keys the focus requesters and restarts the
                        // focus loop.
                        if (qrGerado.value) {
                            qrGerado.value = false
                            registrarInteracao(ultimaInteracao)
                        } else {
                            onClose()
                        }
                    }
                }

                Text(
                    text = "FAVOR NÃO INSERIR CRÉDITOS.",
                    color = Color(0xFFFF5252),
                    fontSize = tela.s(13f * 0.8f),
                    fontWeight = FontWeight.Bold
                )

                // The establishment, date and sales header is shown only on the summary view; QR
                // and confirmation views omit it to leave room.
                if (!qrGerado.value && !confirmandoAcerto.value) {
                    Text(
                        "ESTABELECIMENTO: ${relatorio.estabelecimento}",
                        color = Color.White,
                        fontSize = tela.s(15f * 0.8f),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        "DATA: ${relatorio.dataExibicao}     HORA: ${relatorio.hora}",
                        color = Color(0xFFBDBDBD),
                        fontSize = tela.s(13f * 0.8f)
                    )
                    Text(
                        "CRÉDITOS VENDIDOS: ${relatorio.creditosVendidos}",
                        color = Color(0xFFBDBDBD),
                        fontSize = tela.s(13f * 0.8f),
                        fontWeight = FontWeight.Bold
                    )
                }

                // The weight lets this column take whatever height remains under modalMaxHeight
                // and scroll when the report lines do not fit.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(tela.d(5f)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (qrGerado.value) {
                        // A null bitmap means generation failed; the error text falls back to a
                        // fixed message when no exception message was stored.
                        qrBitmap.value?.let { bitmap ->
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "QR Code do relatório de vendas",
                                modifier = Modifier
                                    .size(qrPreview)
                                    .background(Color.White, RoundedCornerShape(8.dp))
                                    .padding(tela.d(8f))
                            )
                            Text(
                                text = "LEIA O CÓDIGO PARA IMPORTAR OS DADOS DO RELATÓRIO.",
                                color = Color.White,
                                fontSize = tela.s(12f * 0.8f),
                                textAlign = TextAlign.Center
                            )
                        } ?: Text(
                            text = qrErro.value ?: "NÃO FOI POSSÍVEL GERAR O QR CODE.",
                            color = Color(0xFFFF5252),
                            fontSize = tela.s(14f * 0.8f),
                            textAlign = TextAlign.Center
                        )
                    } else if (confirmandoAcerto.value) {
                        Text(
                            text = "TEM CERTEZA DE QUE DESEJA ACERTAR O PAGAMENTO?",
                            color = Color.White,
                            fontSize = tela.s(16f * 0.8f),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(tela.d(8f)),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Clears the prompt before calling onAcertar, so if the modal stays
                            // open it returns to the summary view.
                            ModalButton("SIM", simFocus, Modifier.weight(1f), { registrarInteracao(ultimaInteracao) }) {
                                confirmandoAcerto.value = false
                                onAcertar()
                            }
                            // Cancelling only returns to the summary; the stamp restarts the 30 s
                            // countdown.
                            ModalButton("NÃO", naoFocus, Modifier.weight(1f), { registrarInteracao(ultimaInteracao) }) {
                                confirmandoAcerto.value = false
                                registrarInteracao(ultimaInteracao)
                            }
                        }
                    } else {
                    // All money fields are in centavos and go through moeda for display.
                    RelatorioLinha("VENDAS NORMAIS", moeda(relatorio.vendasNormalCentavos), tela.s(14f * 0.8f))
                    RelatorioLinha("VENDAS PIX", moeda(relatorio.vendasPixCentavos), tela.s(14f * 0.8f))
                    RelatorioLinha("TOTAL", moeda(relatorio.totalCentavos), tela.s(16f * 0.8f), true)
                    RelatorioLinha("COMISSÃO - ${relatorio.comissaoPercentual}%", moeda(relatorio.comissaoCentavos), tela.s(14f * 0.8f))
                    RelatorioLinha("VALOR DA EMPRESA", moeda(relatorio.valorEmpresaCentavos), tela.s(16f * 0.8f), true)
                    Text("ID: ${relatorio.id}", color = Color(0xFFBDBDBD), fontSize = tela.s(10f * 0.8f))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(tela.d(6f)),
                        verticalAlignment = Alignment.Top
                    ) {
                        ModalButton(
                            texto = "ACERTAR PAGAMENTO",
                            requester = acertarFocus,
                            modifier = Modifier.weight(1f),
                            onFocus = { registrarInteracao(ultimaInteracao) }
                        ) {
                            confirmandoAcerto.value = true
                            registrarInteracao(ultimaInteracao)
                        }
                        ModalButton(
                            texto = "EXPORTAR PARA PDF",
                            requester = exportarFocus,
                            modifier = Modifier.weight(1f),
                            onFocus = { registrarInteracao(ultimaInteracao) },
                            onClick = onExportarPdf
                        )
                        ModalButton(
                            texto = "GERAR QRCODE",
                            requester = gerarFocus,
                            modifier = Modifier.weight(1f),
                            onFocus = { registrarInteracao(ultimaInteracao) }
                        ) {
                            // WriterException is raised when the JSON cannot be encoded, for
                            // example when it is too long for a QR code. The error path still sets
                            // qrGerado so the QR view opens with the error text. Other exception
                            // types are not caught here.
                            try {
                                qrBitmap.value = gerarQrCode(relatorio.toJson())
                                qrErro.value = null
                                qrGerado.value = true
                                registrarInteracao(ultimaInteracao)
                            } catch (e: WriterException) {
                                qrErro.value = e.message ?: "FALHA NA GERAÇÃO DO QR CODE."
                                qrGerado.value = true
                                registrarInteracao(ultimaInteracao)
                            }
                        }
                    }
                    }
                }

            }
        }
    }
}

/**
 * Wraps one modal button: attaches the given FocusRequester, reports gaining focus through
 * onFocus, and renders a compact TkTextBtn or a full TkBtn with bold centred text.
 */
@Composable
private fun ModalButton(
    texto: String,
    requester: FocusRequester,
    modifier: Modifier,
    onFocus: () -> Unit,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    val tela = rememberEscalaTela()
    // Compact buttons use 10 × 0.8 = 8 before screen scaling, regular ones 13 × 0.8 = 10.4.
    val conteudo: @Composable () -> Unit = {
        Text(
            texto,
            fontSize = tela.s((if (compact) 10f else 13f) * 0.8f),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
    // focusRequester sits before onFocusChanged, so this callback observes the node that the
    // requester focuses.
    val targetModifier = modifier
        .focusRequester(requester)
        .onFocusChanged { if (it.isFocused) onFocus() }
    if (compact) {
        TkTextBtn(onClick = onClick, modifier = targetModifier, contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp), content = conteudo)
    } else {
        TkBtn(onClick = onClick, modifier = targetModifier, content = conteudo)
    }
}

/**
 * One report row: label at the left edge and bold value at the right. The destaque flag adds a
 * bluish background and bolds the label for total-like lines.
 */
@Composable
private fun RelatorioLinha(
    rotulo: String,
    valor: String,
    tamanho: TextUnit,
    destaque: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (destaque) Color(0x332196F3) else Color(0x1AFFFFFF),
                RoundedCornerShape(8.dp)
            )
            .border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            rotulo,
            color = Color.White,
            fontSize = tamanho,
            fontWeight = if (destaque) FontWeight.Bold else FontWeight.Normal
        )
        Text(
            valor,
            color = Color.White,
            fontSize = tamanho,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Builds the QR as a Bitmap with UTF-8 text, error correction level M and a 2-module quiet zone,
 * requested at 512×512. The pixel size comes from the returned matrix rather than being assumed.
 */
private fun gerarQrCode(conteudo: String): Bitmap {
    val hints = mapOf(
        EncodeHintType.CHARACTER_SET to "UTF-8",
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
        EncodeHintType.MARGIN to 2
    )
    val matrix = MultiFormatWriter().encode(
        conteudo,
        BarcodeFormat.QR_CODE,
        512,
        512,
        hints,
    )
    // Row-major buffer: module (x=3, y=2) in a 512-wide matrix lands at index 2 × 512 + 3 = 1027.
    val pixels = IntArray(matrix.width * matrix.height)
    for (y in 0 until matrix.height) {
        for (x in 0 until matrix.width) {
            // Set modules become opaque black and the rest opaque white, so the code reads even
            // over the dark modal.
            pixels[y * matrix.width + x] = if (matrix[x, y]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
    }
    // ARGB_8888 holds the full 32-bit colour values written above; setPixels copies the buffer
    // with a stride of one matrix row.
    return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
    }
}

/**
 * Divides centavos by 100 and formats with the pt-BR currency style: 123456 becomes 1234.56, shown
 * as R$ 1.234,56 with a comma for decimals.
 */
private fun moeda(centavos: Long): String =
    NumberFormat.getCurrencyInstance(Locale.forLanguageTag("pt-BR")).format(centavos / 100.0)

/**
 * Stores wall-clock milliseconds. Because the value is used only as an effect key, two calls in
 * the same millisecond write the same number and do not restart the timer a second time.
 */
internal fun registrarInteracao(ultimaInteracao: MutableLongState) {
    ultimaInteracao.longValue = System.currentTimeMillis()
}
