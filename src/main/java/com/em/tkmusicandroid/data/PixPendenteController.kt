/*
 * Polls a payment-status REST endpoint for the single pending PIX payment held by app.pix and,
 * once it is approved or authorized, applies it as credits or a registration. iniciar launches one
 * coroutine on the given scope, and that coroutine re-reads the pending record each round, so a
 * record cleared elsewhere ends the loop. consultar runs on Dispatchers.IO, and processar then
 * routes the payment by tipo.
 */
package com.em.tkmusicandroid.data

import android.util.Log
import android.widget.Toast

import com.em.tkmusicandroid.TKMusicApp

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Controlador do "PIX pendente".
 *
 * Roda em background consultando periodicamente o endpoint REST do
 * Mercado Pago:
 *
 *  - Primeira checagem: após 8s
 *  - Depois a cada 300s (5min)
 *
 * Quando o pagamento é aprovado, credita/registra como normal.
 * Para após aprovação, rejeição, erro 400, ausência de pagamento pendente
 * ou app encerrado.
 */
class PixPendenteController(
    private val app: TKMusicApp,
    private val scope: CoroutineScope,
) {
    /**
     * Keeps the current polling coroutine so that a second iniciar call does not start a parallel
     * loop while this one is active.
     */
    private var job: Job? = null

    fun iniciar() {
        if (job?.isActive == true) return
        job = scope.launch {
            // Checks run at roughly 8s, 308s and 608s after start, plus the time each request
            // takes.
            delay(INICIO_MS)
            while (isActive) {
                val pendente = app.pix.pagamentoPendente() ?: return@launch

                // Stops the same idPagamento from being credited twice if its record outlived an
                // earlier processing.
                if (app.pix.pagamentoJaProcessado(pendente.idPagamento)) {
                    app.pix.limparPagamentoPendente()
                    return@launch
                }

                // A network or parsing exception becomes null, which falls into else and retries
                // after the interval instead of ending the loop.
                val status = try {
                    withContext(Dispatchers.IO) { consultar(pendente) }
                } catch (t: Throwable) {
                    null
                }

                when (status) {
                    "authorized" -> { processar(pendente); return@launch }
                    "rejected"   -> { app.pix.limparPagamentoPendente(); return@launch }
                    "approved"   -> { processar(pendente); return@launch }
                    "400"        -> { app.pix.limparPagamentoPendente(); return@launch }
                    else         -> Unit // pending / null → continua
                }

                // Aguarda o intervalo de 300s entre chamadas
                if (!isActive) return@launch
                delay(INTERVALO_MS)
            }
        }
    }

    /**
     * The payment is marked and cleared before the credit or registration, so a later round or a
     * new iniciar call finds no record or a processed id. An unknown tipo is consumed without any
     * effect.
     */
    private fun processar(pendente: PagamentoPendente) {
        app.pix.marcarPagamentoProcessado(pendente.idPagamento)
        app.pix.limparPagamentoPendente()
        when (pendente.tipo) {
            "CREDITOS" -> creditar(pendente)
            "REGISTRO" -> registrar(pendente)
        }
    }

    private fun creditar(pendente: PagamentoPendente) {
        val creditos = pendente.creditos
        // When creditos is zero or negative, both the credit and the sale are skipped, but the log
        // and toast still run.
        if (creditos > 0) {
            // In modoLivre no credits are added, but the sale is still recorded below.
            if (!app.credits.snapshot.value.modoLivre) {
                if (app.credits.tocarSomCreditos) app.credits.tocarSomCreditosFile()
                app.credits.addCreditos(creditos)
            }
            app.pix.inserirVendaPix(creditos)
        }
        Log.d(TAG, "PIX pendente: pagamento ${pendente.idPagamento} creditado ($creditos)")
        Toast.makeText(app, "PAGAMENTO APROVADO - $creditos CRÉDITO(S) INSERIDO(S)", Toast.LENGTH_LONG).show()
    }

    private fun registrar(pendente: PagamentoPendente) {
        // The same installId is passed to both the demo licence copy and the purchase record.
        val installId = app.deviceIdentity.getInstallId()
        app.licencaDemo.registrarCopia(installId)
        app.registroGravar.gravar(
            RegistroCompra(
                androidId = app.deviceIdentity.getAndroidId(),
                dispositivo = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} (API ${android.os.Build.VERSION.SDK_INT})",
                installId = installId,
                codigoLicenca = app.license.code.value,
                valor = pendente.valor,
                nomeCliente = pendente.nomeRegistro,
                idCompra = pendente.idPagamento,
            )
        )
        Log.d(TAG, "PIX pendente: registro ${pendente.idPagamento} liberado")
        Toast.makeText(app, "PAGAMENTO APROVADO - REGISTRO LIBERADO!", Toast.LENGTH_LONG).show()
    }

    private fun consultar(pendente: PagamentoPendente): String {
        val url = URL("${URL_STATUS}${pendente.idPagamento}")
        val conn = url.openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "GET"
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer ${pendente.token}")

            val code = conn.responseCode
            // A 400 is returned before any body is read, and the loop treats it as a terminal
            // stop.
            if (code == 400) return "400"
            // Non-2xx codes read errorStream, which may be null, and in that case the body becomes
            // empty.
            val raw = (if (code in 200..299) conn.inputStream else conn.errorStream)
                ?.readBytes()?.toString(Charsets.UTF_8) ?: ""
            // Empty or malformed JSON, or a missing status field, yields pending, so a 401 reply,
            // for example, keeps polling.
            return runCatching { JSONObject(raw).optString("status", "pending") }.getOrDefault("pending")
        } finally {
            // Runs on both return paths and also when responseCode or reading throws.
            conn.disconnect()
        }
    }

    companion object {
        private const val TAG = "TKMusic"
        private const val URL_STATUS = "https://api.mercadopago.com/v1/payments/"
        private const val TIMEOUT_MS = 10_000
        private const val INICIO_MS = 8_000L      // primeira checagem após 8s
        private const val INTERVALO_MS = 300_000L  // 300s (5min)
    }
}
