/*
 * Sends a purchase record to a remote registration endpoint as a GET request and keeps it in
 * SharedPreferences until the server accepts it. gravar stores the record as pending, publishes
 * Enviando and launches one attempt. If that attempt fails, it publishes Pendente and starts a
 * retry loop that rereads the stored record every five minutes. The estado flow starts as Pendente
 * when a record survives from an earlier run, and iniciar has to be called to restart the loop in
 * that case. Both jobs share the stored key, and only a successful send clears it.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

class RegistroGravarController(
    context: Context,
    private val scope: CoroutineScope
) {
    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * The initial value is read synchronously from preferences, so observers see a leftover
     * pending record before any network work starts.
     */
    private val _estado = MutableStateFlow<RegistroGravacaoState>(
        if (prefs.getString(KEY_PENDENTE, null) != null) RegistroGravacaoState.Pendente
        else RegistroGravacaoState.Nada
    )
    val estado: StateFlow<RegistroGravacaoState> = _estado.asStateFlow()

    private var jobEnvio: Job? = null
    private var jobReenvio: Job? = null

    // Retoma um pendente salvo numa sessão anterior.
    fun iniciar() {
        if (lerPendente() != null) iniciarReenvio()
    }

    fun gravar(dados: RegistroCompra) {
        // Uma nova compra substitui qualquer envio anterior.
        jobEnvio?.cancel()
        // The record is saved before the attempt, so it survives if the process dies during the
        // request.
        salvarPendente(dados)
        _estado.value = RegistroGravacaoState.Enviando
        jobEnvio = scope.launch {
            if (tentar(dados)) {
                _estado.value = RegistroGravacaoState.Enviado
            } else {
                _estado.value = RegistroGravacaoState.Pendente
                iniciarReenvio()
            }
        }
    }

    private fun iniciarReenvio() {
        // A running loop is kept rather than duplicated, and because it always rereads the saved
        // record, it also picks up a newer purchase stored by gravar.
        if (jobReenvio?.isActive == true) return
        jobReenvio = scope.launch {
            while (isActive) {
                // The delay comes first, so after iniciar the first retry waits 5 * 60_000 =
                // 300000 ms.
                delay(INTERVALO_REENVIO_MS)
                // The loop ends once the key has been cleared, for example after gravar's own
                // attempt succeeded.
                val pendente = lerPendente() ?: return@launch
                _estado.value = RegistroGravacaoState.Enviando
                if (tentar(pendente)) {
                    _estado.value = RegistroGravacaoState.Enviado
                    return@launch
                }
                _estado.value = RegistroGravacaoState.Pendente
            }
        }
    }

    private suspend fun tentar(dados: RegistroCompra): Boolean {
        // Network I/O runs on the IO dispatcher, while state and preference updates run back in
        // the caller's context.
        val ok = withContext(Dispatchers.IO) { enviar(dados) }
        if (ok) {
            // Clearing the key here is what makes the retry loop stop on its next pass.
            prefs.edit().remove(KEY_PENDENTE).apply()
            Log.d(TAG, "registro_gravar.php: registro gravado (id_compra=${dados.idCompra})")
        }
        return ok
    }

    // GET registro_gravar.php.
    // Valor vai formatado com ponto decimal (Locale.ROOT).
    private fun enviar(dados: RegistroCompra): Boolean {
        // When no network is reported, the attempt fails immediately without opening a connection,
        // and the record stays pending.
        if (!online()) return false
        return try {
            // For example, 19.9 becomes "19.90" whatever the device locale, where some locales
            // would otherwise produce "19,90".
            val valor = String.format(Locale.ROOT, "%.2f", dados.valor)
            val query = "android_id=${urlEncode(dados.androidId)}" +
                    "&dispositivo=${urlEncode(dados.dispositivo)}" +
                    "&install_id=${urlEncode(dados.installId)}" +
                    "&codigo_licenca=${urlEncode(dados.codigoLicenca)}" +
                    "&valor=${urlEncode(valor)}" +
                    "&nome_cliente=${urlEncode(dados.nomeCliente)}" +
                    "&id_compra=${urlEncode(dados.idCompra)}"
            val url = URL("$URL_GRAVAR?$query")
            val conn = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                useCaches = false
                setRequestProperty("Accept", "application/json")
            }
            try {
                val codigo = conn.responseCode
                // The chosen stream may be null, in which case the body becomes an empty string.
                val body = (if (codigo in 200..299) conn.inputStream else conn.errorStream)
                    ?.readBytes()?.toString(Charsets.UTF_8) ?: ""
                if (codigo !in 200..299) {
                    Log.e(TAG, "registro_gravar.php: HTTP $codigo - $body")
                    return false
                }
                // Erro de aplicação vem com HTTP 2xx e id_erro preenchido.
                val idErro = runCatching { JSONObject(body).optString("id_erro").trim() }
                    .getOrDefault("")
                if (idErro.isNotEmpty()) {
                    Log.e(TAG, "registro_gravar.php: retorno com erro $idErro - $body")
                    return false
                }
                true
            } finally {
                // This runs on both early false returns and on the success path.
                conn.disconnect()
            }
        } catch (e: Exception) {
            Log.e(TAG, "registro_gravar.php: falha ao gravar - ${e.message}")
            false
        }
    }

    // Payload salvo com os mesmos nomes de campo da query; valor com ponto decimal (locale-safe).
    private fun salvarPendente(dados: RegistroCompra) {
        val valor = String.format(Locale.ROOT, "%.2f", dados.valor)
        val json = JSONObject()
            .put("android_id", dados.androidId)
            .put("dispositivo", dados.dispositivo)
            .put("install_id", dados.installId)
            .put("codigo_licenca", dados.codigoLicenca)
            .put("valor", valor)
            .put("nome_cliente", dados.nomeCliente)
            .put("id_compra", dados.idCompra)
        prefs.edit().putString(KEY_PENDENTE, json.toString()).apply()
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed, and in
     * either case the retry loop ends.
     */
    private fun lerPendente(): RegistroCompra? {
        val json = prefs.getString(KEY_PENDENTE, null) ?: return null
        return runCatching {
            val o = JSONObject(json)
            RegistroCompra(
                androidId = o.optString("android_id"),
                dispositivo = o.optString("dispositivo"),
                installId = o.optString("install_id"),
                codigoLicenca = o.optString("codigo_licenca"),
                valor = o.optString("valor").replace(",", ".").toDoubleOrNull() ?: 0.0,
                nomeCliente = o.optString("nome_cliente"),
                idCompra = o.optString("id_compra")
            )
        }.getOrNull()
    }

    /**
     * Uses form encoding, so a space becomes "+" and non-ASCII characters become UTF-8 percent
     * escapes.
     */
    private fun urlEncode(v: String): String = URLEncoder.encode(v, "UTF-8")

    @Suppress("DEPRECATION")
    private fun online(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val rede = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(rede) ?: return false
        // Only checks that the active network declares internet capability, not that a server is
        // actually reachable.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        private const val PREFS = "tkmusic_registro"
        private const val KEY_PENDENTE = "registro_pendente"
        private const val URL_GRAVAR =
            "https://www.servidor.example/tkmusic_apis/registro_gravar.php"
        private const val TIMEOUT_MS = 10_000
        private const val INTERVALO_REENVIO_MS = 5 * 60_000L
        private const val TAG = "TKMusic"
    }
}
