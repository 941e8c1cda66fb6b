/*
 * Runs one Pix payment for the registration at a time. iniciar checks its inputs and stores the
 * amount and name, then gerarQrCode posts a payment over HTTP and shows the returned QR image.
 * After that, a countdown job and a status-polling job run side by side on the main-thread scope.
 * Both loops stop once ativo or qrGerado turns false, which fechar and pagamentoAprovado bring
 * about through resetar after cancelling the three jobs. apiMp and idPagamento carry the token and
 * payment id from creation to the polls.
 */
package com.em.tkmusicandroid.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.PagamentoPendente
import com.em.tkmusicandroid.data.RegistroCompra
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Estado e fluxo do Pix de REGISTRO: geracao do QR Code via API do Mercado Pago, contagem
 * regressiva de 90s e verificacao periodica do status do pagamento (5s).
 *
 * Ao aprovar, o pagamento registra a copia e grava a compra do registro (registroGravar).
 */
class PixRegistroUiState {

    /**
     * The scope runs on the main dispatcher, so flow updates and Toasts happen on the UI thread.
     * SupervisorJob keeps one failing job from cancelling its siblings. The scope itself is never
     * cancelled here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _ativo = MutableStateFlow(false)
    val ativo: StateFlow<Boolean> = _ativo.asStateFlow()

    /**
     * True from the start of the create request until a QR result arrives; resetar also clears it
     * on close.
     */
    private val _gerando = MutableStateFlow(false)
    val gerando: StateFlow<Boolean> = _gerando.asStateFlow()

    /**
     * Gates both background loops: once this turns false, the countdown and the polling stop on
     * their next check.
     */
    private val _qrGerado = MutableStateFlow(false)
    val qrGerado: StateFlow<Boolean> = _qrGerado.asStateFlow()

    private val _imagemQr = MutableStateFlow<ImageBitmap?>(null)
    val imagemQr: StateFlow<ImageBitmap?> = _imagemQr.asStateFlow()

    private val _valor = MutableStateFlow(0.0)
    val valor: StateFlow<Double> = _valor.asStateFlow()

    /** Nome de registro informado pelo usuario nos Ajustes (o "item" da compra). */
    private val _nomeRegistro = MutableStateFlow("")
    val nomeRegistro: StateFlow<String> = _nomeRegistro.asStateFlow()

    private val _segundosRestantes = MutableStateFlow(0)
    val segundosRestantes: StateFlow<Int> = _segundosRestantes.asStateFlow()

    private val _mensagem = MutableStateFlow("")
    val mensagem: StateFlow<String> = _mensagem.asStateFlow()

    /**
     * True when the last status poll threw, for example a network error; a successful poll turns
     * it back to false.
     */
    private val _semConexao = MutableStateFlow(false)
    val semConexao: StateFlow<Boolean> = _semConexao.asStateFlow()

    private var jobContagem: Job? = null
    private var jobGerar: Job? = null
    private var jobStatus: Job? = null

    /**
     * The token, kept so the polling job can reuse it. resetar clears it, so it is only valid
     * while a flow is active.
     */
    private var apiMp: String = ""
    /**
     * Set only after a create response is handled; while it is empty, consultarStatus answers
     * "pending" without a request.
     */
    private var idPagamento: String = ""

    /** Inicia o fluxo de pagamento para o VALOR do registro (com guardas de seguranca). */
    fun iniciar(app: TKMusicApp, valor: Double, apiMp: String) {
        // Ignores repeated calls while a flow is open, so only one set of jobs exists at a time.
        // Each guard below stops at the first failed check and shows only that message.
        if (_ativo.value) return
        if (valor <= 0.0) { Toast.makeText(app, "NÃO FOI POSSÍVEL OBTER O VALOR DO REGISTRO.", Toast.LENGTH_LONG).show(); return }
        if (apiMp.isBlank()) { Toast.makeText(app, "CHAVE DE PAGAMENTO NÃO DISPONÍVEL. VERIFIQUE A INTERNET.", Toast.LENGTH_LONG).show(); return }
        if (app.settings.nomeRegistro.isBlank()) { Toast.makeText(app, "INFORME O NOME DE REGISTRO ANTES DE PAGAR.", Toast.LENGTH_LONG).show(); return }

        this.apiMp = apiMp
        _valor.value = valor
        _nomeRegistro.value = app.settings.nomeRegistro
        _mensagem.value = "AGUARDANDO QRCODE..."
        _ativo.value = true
        gerarQrCode(app)
    }

    /** Fecha o fluxo, cancelando as tarefas em andamento. */
    fun fechar(app: TKMusicApp) {
        jobGerar?.cancel(); jobContagem?.cancel(); jobStatus?.cancel()
        resetar()
    }

    /** Gera o QR Code via API do Mercado Pago. */
    private fun gerarQrCode(app: TKMusicApp) {
        _gerando.value = true
        jobGerar = scope.launch {
            try {
                // Both timeouts wrap the blocking HTTP call, which runs on IO, and the Triple is
                // unpacked into id, status and image text.
                val (idPag, status, qrCodeBase64) = withTimeout(TEMPO_MAX_GERAR_MS) {
                    withContext(Dispatchers.IO) { chamarApiPagar(apiMp, _valor.value, app) }
                }
                // Any other status, such as pending or empty, falls through and the QR is shown.
                when (status) {
                    "approved", "authorized" -> { pagamentoAprovado(app); return@launch }
                    "400", "rejected" -> {
                        app.pix.limparPagamentoPendente()
                        Toast.makeText(app, "OS DADOS FORAM REJEITADOS PELO SERVIDOR.", Toast.LENGTH_LONG).show()
                        fechar(app); return@launch
                    }
                }

                idPagamento = idPag
                _gerando.value = false
                _qrGerado.value = true
                Log.d(TAG, "PIX registro: qrcode gerado, pagamento $idPag status $status")

                // Guarda o pagamento pendente antes do usuario escanear.
                if (idPag.isNotBlank()) {
                    app.pix.salvarPagamentoPendente(
                        PagamentoPendente(idPag, "REGISTRO", 0, _valor.value, apiMp, _nomeRegistro.value, System.currentTimeMillis())
                    )
                }

                if (!qrCodeBase64.isNullOrBlank()) {
                    // Decoding runs on the Default dispatcher to keep the main thread free. If any
                    // step fails, runCatching leaves the image null while the countdown and
                    // polling still start.
                    _imagemQr.value = withContext(Dispatchers.Default) {
                        runCatching {
                            val bytes = Base64.decode(qrCodeBase64, Base64.DEFAULT)
                            Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), 500, 500, true)
                                .asImageBitmap()
                        }.getOrNull()
                    }
                }

                iniciarContagem(app)
                iniciarVerificacaoStatus(app)
            } catch (e: TimeoutCancellationException) {
                Log.e(TAG, "PIX registro: tempo esgotado ao gerar o qrcode")
                Toast.makeText(app, "NÃO FOI POSSÍVEL GERAR O QRCODE!", Toast.LENGTH_LONG).show()
                fechar(app)
            } catch (e: CancellationException) {
                // Rethrown so that a normal cancel from fechar or pagamentoAprovado is not
                // reported as a failure.
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "PIX registro: falha ao gerar o qrcode: ${e.message}")
                Toast.makeText(app, "NÃO FOI POSSÍVEL GERAR O QRCODE!", Toast.LENGTH_LONG).show()
                fechar(app)
            }
        }
    }

    /** Contagem regressiva de 90 segundos. Ao zerar, fecha sozinho. */
    private fun iniciarContagem(app: TKMusicApp) {
        // Cancels any earlier countdown so two never run at once.
        jobContagem?.cancel()
        jobContagem = scope.launch {
            _segundosRestantes.value = TEMPO_PAGAMENTO_SEGUNDOS
            var seg = TEMPO_PAGAMENTO_SEGUNDOS
            // Example: starting at 90, the display reaches 0 after 90 one-second ticks. On the
            // next tick seg becomes -1 and the flow closes.
            while (isActive && _qrGerado.value && _ativo.value) {
                delay(1000)
                seg--
                if (seg < 0) {
                    _segundosRestantes.value = 0
                    fechar(app)
                    break
                }
                _segundosRestantes.value = seg
            }
        }
    }

    /** Verifica periodicamente o status do pagamento na API. */
    private fun iniciarVerificacaoStatus(app: TKMusicApp) {
        jobStatus?.cancel()
        jobStatus = scope.launch {
            // The first poll waits 5 s after the QR is shown, then repeats every 5 s.
            delay(INTERVALO_VERIFICACAO_MS)
            while (isActive && _qrGerado.value && _ativo.value) {
                // runCatching also catches the CancellationException thrown by cancelling during
                // the request, so the isActive check below is what stops a cancelled poll.
                val status = runCatching {
                    withContext(Dispatchers.IO) { consultarStatus(apiMp) }
                }.getOrNull()
                if (!isActive) return@launch
                // null only arises from a thrown error; consultarStatus itself maps unreadable
                // bodies to "pending".
                _semConexao.value = (status == null)
                when (status) {
                    "approved", "authorized" -> { pagamentoAprovado(app); return@launch }
                    "400", "rejected" -> {
                        app.pix.limparPagamentoPendente()
                        Toast.makeText(app, "OS DADOS FORAM REJEITADOS PELO SERVIDOR.", Toast.LENGTH_LONG).show()
                        fechar(app); return@launch
                    }
                }
                delay(INTERVALO_VERIFICACAO_MS)
            }
        }
    }

    /** Pagamento aprovado: registra a copia e grava a compra do registro. */
    private fun pagamentoAprovado(app: TKMusicApp) {
        // This can be called from jobGerar or jobStatus themselves. Cancelling the caller's own
        // job does not stop this non-suspending function, so the recording below still runs.
        jobGerar?.cancel(); jobContagem?.cancel(); jobStatus?.cancel()
        Log.d(TAG, "PIX registro: pagamento $idPagamento aprovado")

        // Marca o pagamento como processado e descarta o pendente.
        if (idPagamento.isNotBlank()) app.pix.marcarPagamentoProcessado(idPagamento)
        app.pix.limparPagamentoPendente()

        // Registra a copia desta instalacao.
        val installId = app.deviceIdentity.getInstallId()
        // The same install id is reused in the purchase record, so both refer to one installation.
        app.licencaDemo.registrarCopia(installId)

        // Grava o registro da compra.
        app.registroGravar.gravar(
            RegistroCompra(
                androidId = app.deviceIdentity.getAndroidId(),
                dispositivo = "${Build.MANUFACTURER} ${Build.MODEL} (API ${Build.VERSION.SDK_INT})",
                installId = installId,
                codigoLicenca = app.license.code.value,
                valor = _valor.value,
                nomeCliente = _nomeRegistro.value,
                idCompra = idPagamento
            )
        )

        Toast.makeText(app, "PAGAMENTO APROVADO - REGISTRO LIBERADO!", Toast.LENGTH_LONG).show()
        resetar()
    }

    /**
     * Returns every field to its initial value so iniciar accepts a new flow. It does not cancel
     * jobs; callers do that first.
     */
    private fun resetar() {
        idPagamento = ""
        apiMp = ""
        _ativo.value = false
        _gerando.value = false
        _qrGerado.value = false
        _imagemQr.value = null
        _valor.value = 0.0
        _nomeRegistro.value = ""
        _segundosRestantes.value = 0
        _mensagem.value = ""
        _semConexao.value = false
    }

    // ---- Chamadas a API do Mercado Pago ----

    /** Cria o pagamento. Retorna (idPagamento, status, qrCodeBase64 ou null). */
    private fun chamarApiPagar(token: String, valor: Double, app: TKMusicApp): Triple<String, String, String?> {
        // Spaces are removed from nomePonto here, and the result is lowercased when placed in the
        // body.
        val emailEstatico = "${app.settings.nomePonto.replace(" ", "")}@pagador.example"
        // A fresh reference is made on every call and is also sent as X-Idempotency-Key, so each
        // call counts as a new request.
        val externalRef = gerarCodigo()
        val corpo = JSONObject()
            .put("description", "REGISTRO TKMusic - ${app.settings.nomeRegistro}")
            .put("external_reference", externalRef)
            .put("installments", 1)
            .put("payer", JSONObject()
                .put("email", emailEstatico.lowercase())
                .put("identification", JSONObject().put("type", "TEL").put("number", "11900000000")))
            .put("payment_method_id", "pix")
            .put("token", token)
            .put("transaction_amount", valor)

        val conexao = URL(URL_PAGAR).openConnection() as HttpURLConnection
        try {
            conexao.requestMethod = "POST"
            // Connect and read each allow 10 s, inside the 15 s overall limit set by the caller.
            conexao.connectTimeout = 10000
            conexao.readTimeout = 10000
            conexao.setRequestProperty("Content-Type", "application/json")
            conexao.setRequestProperty("X-Idempotency-Key", externalRef)
            conexao.setRequestProperty("Authorization", "Bearer $token")
            conexao.doOutput = true
            // Kotlin's toByteArray encodes as UTF-8, matching the JSON content type.
            conexao.outputStream.use { it.write(corpo.toString().toByteArray()) }

            // Reading responseCode sends the request. Non-2xx bodies come from errorStream, which
            // may be null.
            val code = conexao.responseCode
            val resposta = ((if (code in 200..299) conexao.inputStream else conexao.errorStream)
                ?.readBytes()?.toString(Charsets.UTF_8))
            // A missing or non-JSON body gives null here, so the result becomes ("", "", null).
            // The caller then shows the QR screen without an image or id.
            val json = runCatching { JSONObject(resposta ?: "") }.getOrNull()

            val idPag = json?.optString("id", "") ?: ""
            val status = json?.optString("status", "") ?: ""
            val qrCodeBase64 = json?.optJSONObject("point_of_interaction")
                ?.optJSONObject("transaction_data")
                ?.optString("qr_code_base64", "")?.takeIf { it.isNotBlank() }

            return Triple(idPag, status, qrCodeBase64)
        } finally {
            // Runs on both the return path and the exception path.
            conexao.disconnect()
        }
    }

    /** Consulta o status atual do pagamento. */
    private fun consultarStatus(token: String): String {
        if (idPagamento.isEmpty()) return "pending"
        val conexao = URL(URL_STATUS + idPagamento).openConnection() as HttpURLConnection
        try {
            conexao.requestMethod = "GET"
            conexao.connectTimeout = 10000
            conexao.readTimeout = 10000
            conexao.setRequestProperty("Content-Type", "application/json")
            conexao.setRequestProperty("Authorization", "Bearer $token")
            val code = conexao.responseCode
            val resposta = ((if (code in 200..299) conexao.inputStream else conexao.errorStream)
                ?.readBytes()?.toString(Charsets.UTF_8))
            // A body that is missing, not JSON, or has no status yields "pending", so only a
            // thrown network error reaches the caller.
            return runCatching { JSONObject(resposta ?: "").optString("status", "pending") }
                .getOrDefault("pending")
        } finally {
            conexao.disconnect()
        }
    }

    /** Codigo unico de referencia: 11 caracteres aleatorios + data (ddMMyyyy) + hora (HHmmss). */
    private fun gerarCodigo(): String {
        // Locale.ROOT keeps the digits ASCII. The result is always 25 characters: 11 random, 8 for
        // the date and 6 for the time.
        val data = SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(Date())
        val hora = SimpleDateFormat("HHmmss", Locale.ROOT).format(Date())
        val chars = "ABCDEFGHIJKLMNUVXZYW0123456789"
        // Each of the 11 positions draws uniformly from the 30 characters listed above.
        val rand = buildString { repeat(11) { append(chars[Random.nextInt(chars.length)]) } }
        return "$rand$data$hora"
    }

    companion object {
        private const val TAG = "TKMusic"
        const val TEMPO_PAGAMENTO_SEGUNDOS = 90
        private const val INTERVALO_VERIFICACAO_MS = 5_000L
        private const val TEMPO_MAX_GERAR_MS = 15_000L
        private const val URL_PAGAR = "https://api.mercadopago.com/v1/payments"
        /**
         * The payment id is appended directly after the trailing slash.
         */
        private const val URL_STATUS = "https://api.mercadopago.com/v1/payments/"
    }
}
