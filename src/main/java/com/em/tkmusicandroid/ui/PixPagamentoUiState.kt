/*
 * Runs a PIX credit purchase as a set of StateFlows for the UI to observe. Each press adds one
 * price and credit step and restarts a 3-second debounce. When the debounce ends, a payment is
 * created over HTTP, its QR image is decoded, and a per-second countdown runs alongside a 5-second
 * status poll. Approval adds the credits and records the sale, while rejection, expiry, errors or
 * fechar cancel the jobs and call resetar. Every coroutine starts in one Main-dispatcher scope, so
 * flow writes and job fields happen on the main thread, and only the network calls switch to IO.
 */
package com.em.tkmusicandroid.ui

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.PagamentoPendente

import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.random.Random

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Estado de UI para fluxo PIX.
 *
 * Fluxo:
 *  1. pressionar() → diálogo "pressione novamente para somar"
 *  2. Após 3s sem pressionar de novo → chama API pagar
 *  3. API pagar → obtém ID + QR base64 → exibe QR
 *  4. Contagem regressiva → a cada 5s chama consultarStatus
 *  5. Aprovado → addCreditos + inserirVendaPix
 *  6. Rejeitado / timeout / fechar → reset
 */
class PixPagamentoUiState {

    // ── Estado público ────────────────────────────────────────────────────────
    private val _ativo = MutableStateFlow(false)
    /**
     * Stays true from the first press until reset, and while it is true further presses add to the
     * amount instead of starting over.
     */
    val ativo: StateFlow<Boolean> = _ativo.asStateFlow()

    private val _gerando = MutableStateFlow(false)
    /**
     * True only while the create-payment request is in flight.
     */
    val gerando: StateFlow<Boolean> = _gerando.asStateFlow()

    private val _qrGerado = MutableStateFlow(false)
    /**
     * Once true, pressionar is ignored, so the charged amount can no longer change; the countdown
     * and poll loops run only while this and ativo stay true.
     */
    val qrGerado: StateFlow<Boolean> = _qrGerado.asStateFlow()

    private val _imagemQr = MutableStateFlow<ImageBitmap?>(null)
    /**
     * Stays null if decoding fails, so the QR can count as generated with no image to show.
     */
    val imagemQr: StateFlow<ImageBitmap?> = _imagemQr.asStateFlow()

    private val _valorPagamento = MutableStateFlow(0.0)
    /**
     * Amount actually charged: with valorCredito 2.0 and three presses it reaches 6.0.
     */
    val valorPagamento: StateFlow<Double> = _valorPagamento.asStateFlow()

    private val _numeroCreditos = MutableStateFlow(0)
    val numeroCreditos: StateFlow<Int> = _numeroCreditos.asStateFlow()

    private val _segundosRestantes = MutableStateFlow(0)
    val segundosRestantes: StateFlow<Int> = _segundosRestantes.asStateFlow()

    /** Mensagem de status exibida no diálogo (ex: "EXPIRA EM 45 SEGUNDOS"). */
    private val _mensagem = MutableStateFlow("")
    val mensagem: StateFlow<String> = _mensagem.asStateFlow()

    /** Indica erro de rede no último status check. */
    private val _semConexao = MutableStateFlow(false)
    /**
     * Set when the last poll threw and cleared by the next poll that returns a status.
     */
    val semConexao: StateFlow<Boolean> = _semConexao.asStateFlow()

    // ── Internos ──────────────────────────────────────────────────────────────
    private val scope      = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the debounce first and then the create-payment coroutine, so a press during generation
     * cancels the in-flight request and restarts the debounce with a larger amount.
     */
    private var jobSomar   : Job? = null
    private var jobContagem: Job? = null
    private var jobStatus  : Job? = null

    /**
     * ID of the created payment, which consultarStatus reads; while it is empty, polls return
     * "pending" without any request.
     */
    private var idPagamento = ""

    companion object {
        private const val URL_PAGAR   = "https://api.mercadopago.com/v1/payments"
        private const val URL_STATUS  = "https://api.mercadopago.com/v1/payments/"
        private const val TEMPO_SOMAR = 3_000L   // ms após último toque para gerar o QR
        /**
         * Limit for the whole create request; its timeout is handled as a generation failure.
         */
        private const val TEMPO_MAX_GERAR = 10_000L
    }

    // ── API pública ───────────────────────────────────────────────────────────

    /**
     * Incrementa o valor e reinicia o temporizador de geração de QR.
     */
    fun pressionar(app: TKMusicApp) {
        // Presses are ignored in free mode, when PIX is disabled, or once the QR exists.
        if (app.credits.snapshot.value.modoLivre) return
        if (!app.pix.ativarPagamentoPix) return
        if (_qrGerado.value) return

        // Cancelling the pending timer is what merges rapid presses, because only the last press's
        // timer survives.
        jobSomar?.cancel()

        if (!_ativo.value) {
            _valorPagamento.value = app.pix.valorCredito
            _numeroCreditos.value = app.pix.numeroCreditosPorPix
            _ativo.value = true
        } else {
            _valorPagamento.value += app.pix.valorCredito
            _numeroCreditos.value += app.pix.numeroCreditosPorPix
        }

        // Reset estado de QR para reaproveitamento
        _gerando.value = false
        _qrGerado.value = false
        _imagemQr.value = null
        _mensagem.value = "PRESSIONE NOVAMENTE PARA SOMAR."

        // Runs gerarQrCode on Main after 3 s with no further press.
        jobSomar = scope.launch {
            delay(TEMPO_SOMAR)
            gerarQrCode(app)
        }
    }

    /**
     * Cancels all three jobs before resetting, so no loop can write to the flows after they are
     * cleared.
     */
    fun fechar(app: TKMusicApp) {
        jobSomar?.cancel()
        jobContagem?.cancel()
        jobStatus?.cancel()
        resetar()
    }

    // ── Geração do QR Code ────────────────────────────────────────────────────

    private fun gerarQrCode(app: TKMusicApp) {
        if (_qrGerado.value || !_ativo.value) return

        _gerando.value = true
        _mensagem.value = "AGUARDANDO QRCODE..."

        // Token and amount are captured here, so the request uses the total as it stood when the
        // debounce fired.
        val token   = app.pix.token
        val valor   = _valorPagamento.value

        jobSomar = scope.launch {
            try {
                val (id, status, base64) = withTimeout(TEMPO_MAX_GERAR) {
                    withContext(Dispatchers.IO) { chamarApiPagar(token, valor, app) }
                }

                // An approved status at creation skips the QR entirely, and any status other than
                // those listed, including an empty one from an unreadable response, goes on to
                // show the QR.
                when (status) {
                    "authorized", "approved" -> { pagamentoAprovado(app); return@launch }
                    "rejected", "400" -> {
                        app.pix.limparPagamentoPendente()
                        Toast.makeText(app, "OS DADOS FORAM REJEITADOS PELO SERVIDOR.", Toast.LENGTH_LONG).show()
                        fechar(app)
                        return@launch
                    }
                }

                // Set before polling starts, because consultarStatus reads it.
                idPagamento = id
                _gerando.value = false
                _qrGerado.value = true

                // Persiste pagamento pendente
                if (id.isNotBlank()) {
                    // Saved only when an ID came back; without one, polls stay "pending" and only
                    // the countdown can end the flow.
                    app.pix.salvarPagamentoPendente(
                        PagamentoPendente(
                            id,
                            "CREDITOS",
                            _numeroCreditos.value,
                            valor,
                            token,
                            "",
                            System.currentTimeMillis()
                        )
                    )
                }

                // Decodifica Base64 → Bitmap
                if (!base64.isNullOrBlank()) {
                    // runCatching turns bad Base64, or a bitmap that cannot be decoded, into a
                    // null image instead of a failure.
                    _imagemQr.value = withContext(Dispatchers.Default) {
                        runCatching {
                            val bytes  = Base64.decode(base64, Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            bitmap.asImageBitmap()
                        }.getOrNull()
                    }
                }

                // Inicia contagem regressiva e verificação periódica de status
                iniciarContagem(app)
                // Both jobs are launched in the shared scope rather than as children of jobSomar,
                // so they keep running after this coroutine ends.
                iniciarVerificacaoStatus(app)

            } catch (e: Exception) {
                // Plain cancellation from fechar or a new press is rethrown silently; a timeout is
                // also a CancellationException, so it is singled out here and reported like
                // network or JSON errors.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                Toast.makeText(app, "NÃO FOI POSSÍVEL GERAR O QRCODE!", Toast.LENGTH_LONG).show()
                fechar(app)
            }
        }
    }

    // ── Contagem regressiva ───────────────────────────────────────────────────

    private fun iniciarContagem(app: TKMusicApp) {
        jobContagem?.cancel()
        jobContagem = scope.launch {
            // Counted in seconds: with 60 the display runs from 60 down to 0, and one second after
            // showing 0 the counter reaches -1 and fechar runs.
            val tempo = app.pix.tempoFecharPagamento
            var contador = tempo
            // The loop exits quietly when approval or reset clears qrGerado or ativo.
            while (isActive && _qrGerado.value && _ativo.value) {
                _segundosRestantes.value = contador
                // Single digits are padded, so 5 is shown as "05".
                _mensagem.value = "EXPIRA EM ${contador.toString().padStart(2, '0')} SEGUNDOS"
                delay(1_000L)
                contador--
                if (contador < 0) { fechar(app); return@launch }
            }
        }
    }

    // ── Verificação de status (a cada 5s) ─────────────────────────────────────

    private fun iniciarVerificacaoStatus(app: TKMusicApp) {
        jobStatus?.cancel()
        jobStatus = scope.launch {
            // The first check waits 5 s because the payment was only just created.
            delay(5_000L) // primeira verificação após 5s
            while (isActive && _qrGerado.value && _ativo.value) {
                val status = runCatching {
                    withContext(Dispatchers.IO) { consultarStatus(app.pix.token) }
                }.getOrNull()
                // A cancellation during the call surfaces as a caught exception and a null status,
                // so this check keeps cancellation from being shown as a lost connection.
                if (!isActive) return@launch

                _semConexao.value = (status == null)

                // Any other status, such as "pending", simply waits another 5 s and polls again.
                when (status) {
                    "authorized", "approved" -> { pagamentoAprovado(app); return@launch }
                    "rejected", "400"        -> {
                        app.pix.limparPagamentoPendente()
                        Toast.makeText(app, "OS DADOS FORAM REJEITADOS PELO SERVIDOR.", Toast.LENGTH_LONG).show()
                        fechar(app); return@launch
                    }
                }
                delay(5_000L)
            }
        }
    }

    // ── Pagamento aprovado ────────────────────────────────────────────────────

    private fun pagamentoAprovado(app: TKMusicApp) {
        // Called from inside jobSomar or jobStatus; cancelling its own job is harmless because
        // nothing after this point suspends.
        jobSomar?.cancel()
        jobContagem?.cancel()
        jobStatus?.cancel()

        // Marca como processado
        if (idPagamento.isNotBlank()) app.pix.marcarPagamentoProcessado(idPagamento)
        app.pix.limparPagamentoPendente()

        val numCreditos = _numeroCreditos.value
        // In free mode no credits are added, but the sale is still recorded.
        if (numCreditos > 0) {
            if (!app.credits.snapshot.value.modoLivre) {
                if (app.credits.tocarSomCreditos) app.credits.tocarSomCreditosFile()
                app.credits.addCreditos(numCreditos)
            }
            app.pix.inserirVendaPix(numCreditos)
        }

        Toast.makeText(app, "PAGAMENTO APROVADO - $numCreditos CRÉDITO(S) INSERIDO(S)", Toast.LENGTH_LONG).show()
        resetar()
    }

    // ── Reset ─────────────────────────────────────────────────────────────────

    private fun resetar() {
        // Puts every flow back to its initial value without cancelling jobs, so callers cancel
        // them first.
        idPagamento = ""
        _ativo.value = false
        _gerando.value = false
        _qrGerado.value = false
        _imagemQr.value = null
        _valorPagamento.value = 0.0
        _numeroCreditos.value = 0
        _segundosRestantes.value = 0
        _mensagem.value = ""
        _semConexao.value = false
    }

    // ── Chamadas HTTP (sem Retrofit) ──────────────────────────────────────────

    /**
     * POST https://api.mercadopago.com/v1/payments
     * Retorna Triple(id, status, qrCodeBase64?)
     */
    private fun chamarApiPagar(
        token: String,
        valor: Double,
        app: TKMusicApp
    ): Triple<String, String, String?> {
        // The payer email is built from the point name with spaces removed and is lowercased
        // below.
        val emailPonto = app.settings.nomePonto.replace(" ", "") + "@pontos.example"
        // The same new code is sent as external_reference and as X-Idempotency-Key, so each call
        // creates a distinct payment.
        val codigoId   = gerarCodigo()

        val body = JSONObject()
            .put("description", "CREDITOS - ${app.settings.nomePonto}")
            .put("external_reference", codigoId)
            .put("installments", 1)
            .put("payer", JSONObject()
                .put("email", emailPonto.lowercase())
                .put("identification", JSONObject()
                    .put("type", "TEL")
                    .put("number", "00000000000")))
            .put("payment_method_id", "pix")
            .put("token", token)
            .put("transaction_amount", valor)

        val conn = URL(URL_PAGAR).openConnection() as HttpURLConnection
        return try {
            conn.requestMethod = "POST"
            conn.connectTimeout = 10_000
            conn.readTimeout    = 10_000
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("X-Idempotency-Key", codigoId)
            conn.setRequestProperty("Authorization", "Bearer $token")
            conn.doOutput = true
            conn.outputStream.use { it.write(body.toString().toByteArray()) }

            val code = conn.responseCode
            // Error responses are read from errorStream so a JSON error body can still be parsed;
            // a missing stream or unparseable text gives a null resp, and so an empty ID and
            // status.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val texto = stream?.readBytes()?.toString(Charsets.UTF_8)
            val resp = runCatching { JSONObject(texto ?: "") }
                .getOrNull()

            // Missing fields become empty strings, which gerarQrCode treats as neither approved
            // nor rejected.
            val id     = resp?.optString("id", "") ?: ""
            val status = resp?.optString("status", "") ?: ""
            val qrBase64 = resp
                ?.optJSONObject("point_of_interaction")
                ?.optJSONObject("transaction_data")
                ?.optString("qr_code_base64", "")
                ?.takeIf { it.isNotBlank() }

            Triple(id, status, qrBase64)
        } finally {
            conn.disconnect()
        }
    }

    /**
     * GET https://api.mercadopago.com/v1/payments/{id}
     */
    private fun consultarStatus(token: String): String {
        // With no payment yet, the result is "pending" and no request is made.
        if (idPagamento.isEmpty()) return "pending"

        val conn = URL(URL_STATUS + idPagamento).openConnection() as HttpURLConnection
        return try {
            conn.requestMethod = "GET"
            conn.connectTimeout = 10_000
            conn.readTimeout    = 10_000
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer $token")

            val code = conn.responseCode
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val texto = stream?.readBytes()?.toString(Charsets.UTF_8)
            val resp = runCatching {
                JSONObject(texto ?: "")
            }.getOrNull()
            // A missing status or an unparseable body also counts as "pending", so only thrown
            // exceptions mark semConexao.
            resp?.optString("status", "pending") ?: "pending"
        } finally {
            conn.disconnect()
        }
    }

    // ── Gera código de referência ─────────────────────────────────────────────

    private fun gerarCodigo(): String {
        // Date and time come from two separate Date() calls.
        val data  = SimpleDateFormat("ddMMyyyy", java.util.Locale.ROOT).format(Date())
        val hora  = SimpleDateFormat("HHmmss", java.util.Locale.ROOT).format(Date())
        val chars = "ABCDEFGHIJKLMNOPQRSTUVXZYW0123456789"
        // Eleven random characters from the letter-and-digit alphabet, followed by the 8-digit
        // date and 6-digit time, make a 25-character code.
        val ale   = buildString { repeat(11) { append(chars[Random.nextInt(chars.length)]) } }
        return ale + data + hora
    }
}
