/*
 * Queries an HTTP JSON endpoint for the program's value and publishes the outcome as a
 * ValorProgramaState through a StateFlow. The state stays Aguardando until the first consultar
 * call. Each call cancels any earlier request, sets Carregando, runs buscar on the IO dispatcher
 * and stores the state it returns. buscar checks connectivity first, then maps error fields, a
 * missing or unparseable value, and any exception to Erro. A successful read becomes Valor, with
 * the formatted text and the api_mp string.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/** Controller da tela: consulta o endpoint e expõe o estado da UI. */
class ValorProgramaController(
    context: Context,
    private val scope: CoroutineScope,
) {
    /**
     * Only the application context is kept, so the Context passed in is not retained by this
     * object.
     */
    private val appContext = context.applicationContext

    /**
     * Only this class writes the state; callers observe the read-only estado below.
     */
    private val _estado = MutableStateFlow<ValorProgramaState>(ValorProgramaState.Aguardando)
    val estado: StateFlow<ValorProgramaState> = _estado.asStateFlow()

    private var job: Job? = null

    fun consultar() {
        // Cancelling the previous job means a slower, older request cannot overwrite the state of
        // a newer one.
        job?.cancel()
        _estado.value = ValorProgramaState.Carregando
        job = scope.launch {
            // buscar does blocking network I/O, so it runs on Dispatchers.IO, and its result is
            // assigned back in the scope's context.
            _estado.value = withContext(Dispatchers.IO) { buscar() }
        }
    }

    /** Formata o valor recebido (pt-BR, com vírgula decimal). */
    fun formatarMoeda(valor: Double): String =
        "R$ " + String.format(Locale.ROOT, "%.2f", valor).replace('.', ',')

    /**
     * Returns false whenever the service, the active network or its capabilities are missing.
     */
    private fun online(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val rede = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(rede) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Every path returns a state instead of throwing, so the caller in consultar never sees an
     * exception.
     */
    private fun buscar(): ValorProgramaState {
        if (!online()) return ValorProgramaState.SemInternet
        return try {
            val conexao = (URL(URL_CONSULTAR).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                useCaches = false
                setRequestProperty("Accept", "application/json")
            }
            // disconnect runs in finally, so the connection is released even when reading throws,
            // for example on an HTTP error status.
            val resposta = try {
                conexao.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            } finally {
                conexao.disconnect()
            }

            val json = JSONObject(resposta)

            // optString gives "" for a missing key; for example, id_erro "3" with no dados_erro
            // yields Erro("erro 3").
            val erro = json.optString("id_erro").trim()
            if (erro.isNotEmpty()) {
                val mensagem = json.optString("dados_erro").trim()
                Log.e(TAG, "consultar_valor.php retornou erro: $erro $mensagem")
                return ValorProgramaState.Erro(mensagem.ifEmpty { "erro $erro" })
            }

            // For example, "12,5" parses below to 12.5, while "abc" yields Erro("valor inválido").
            val valorTxt = json.optString("valor").trim()
            if (valorTxt.isEmpty()) {
                Log.e(TAG, "consultar_valor.php sem valor no retorno")
                return ValorProgramaState.Erro("valor não informado")
            }
            // Tolera vírgula decimal, caso o JSON traga "2,00" entre aspas.
            val valor = valorTxt.replace(",", ".").toDoubleOrNull()
                ?: return ValorProgramaState.Erro("valor inválido")

            // api_mp is optional and stays empty when absent.
            val apiMp = json.optString("api_mp").trim()

            // The log states only whether api_mp arrived, never its content.
            Log.d(
                TAG,
                "consultar_valor.php: valor do programa = ${formatarMoeda(valor)} " +
                    "(api_mp ${if (apiMp.isEmpty()) "ausente" else "recebida"})",
            )

            // For example, a valor of 12.5 gives the texto "R$ 12,50".
            ValorProgramaState.Valor(valor, formatarMoeda(valor), apiMp)
        } catch (e: Exception) {
            Log.e(TAG, "Falha ao consultar valor do programa: ${e.message}")
            ValorProgramaState.Erro(e.message ?: "falha na consulta")
        }
    }

    companion object {
        private const val TAG = "TKMusic"
        private const val URL_CONSULTAR =
            "https://api.example/tkmusic_apis/consultar_valor.php?codigo=1"
        /**
         * Milliseconds, applied to both the connect and read timeouts.
         */
        private const val TIMEOUT_MS = 10_000
    }
}
