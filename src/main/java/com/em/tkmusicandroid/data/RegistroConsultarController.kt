package com.em.tkmusicandroid.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Consulta de recuperação de licenciamento — consulta a API registro_consultar.php
 * pelo android_id para descobrir se na base há um registro. Resposta:
 * `{ "codigo_licenca": "…", "nome_cliente": "…", "ativado": 1|0, "data_ativacao": "…" }` no OK;
 * em caso de falha a resposta traz `id_erro` (por exemplo `"sem_registro"`) e `dados_erro`.
 */
class RegistroConsultarController(
    context: Context,
    private val scope: CoroutineScope,
    private val licenca: LicencaDemoController,
    /** Lê o nome do registro e, ao recuperar, grava o nome do servidor se estiver vazio. */
    private val settings: SettingsStore,
    private val androidIdProvider: () -> String,
    private val installIdProvider: () -> String,
) {
    companion object {
        private const val TAG = "TKMusic"
        private const val URL_CONSULTAR =
            "https://api.example/tkmusic_apis/registro_consultar.php"
        private const val TIMEOUT_MS = 10_000
    }

    private val appContext = context.applicationContext
    private val _estado = MutableStateFlow<RegistroConsultaState>(RegistroConsultaState.Aguardando)
    val estado: StateFlow<RegistroConsultaState> = _estado.asStateFlow()

    private var job: Job? = null

    /** Consulta o registro sem ativar. */
    fun consultar(androidId: String? = null) = iniciar(androidId, ativar = false)

    /** Consulta o registro e ativa a licença encontrada nesta instalação. */
    fun recuperar(androidId: String? = null) = iniciar(androidId, ativar = true)

    private fun iniciar(androidId: String?, ativar: Boolean) {
        // Usa o android id informado ou, se vazio, o deste aparelho
        val aid = androidId?.trim().orEmpty().ifEmpty { androidIdProvider().trim() }
        if (aid.isEmpty() || aid == "unknown") {
            _estado.value = RegistroConsultaState.Erro("android id indisponível")
            return
        }
        job?.cancel()
        _estado.value = RegistroConsultaState.Consultando
        job = scope.launch {
            _estado.value = withContext(Dispatchers.IO) { buscar(aid, ativar) }
        }
    }

    fun limpar() {
        job?.cancel()
        _estado.value = RegistroConsultaState.Aguardando
    }

    /** Há rede ativa com acesso à internet. */
    private fun online(): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val net = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(net) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** GET da consulta + interpretação do retorno (bloqueante — chamar fora da Main thread). */
    private fun buscar(androidId: String, ativar: Boolean): RegistroConsultaState {
        if (!online()) return RegistroConsultaState.SemInternet
        return try {
            val url = URL(URL_CONSULTAR + "?android_id=" + URLEncoder.encode(androidId, "UTF-8"))
            val conn = url.openConnection() as HttpURLConnection
            val corpo = try {
                conn.requestMethod = "GET"
                conn.connectTimeout = TIMEOUT_MS
                conn.readTimeout = TIMEOUT_MS
                conn.useCaches = false
                conn.setRequestProperty("Accept", "application/json")
                val code = conn.responseCode
                val stream = if (code in 200..299) conn.inputStream else conn.errorStream
                val texto = stream?.readBytes()?.toString(Charsets.UTF_8).orEmpty()
                if (code !in 200..299) Log.e(TAG, "registro_consultar.php: HTTP $code")
                texto
            } finally {
                conn.disconnect()
            }

            val obj = JSONObject(corpo)
            val idErro = obj.optString("id_erro").trim()
            val mensagem = obj.optString("dados_erro").trim()
            when {
                // Nessa API o sucesso é a ausência de id_erro.
                idErro.isNotEmpty() -> {
                    Log.d(TAG, "registro_consultar.php: consulta sem resultado ($idErro $mensagem)")
                    if (idErro == "sem_registro") {
                        RegistroConsultaState.SemRegistro
                    } else {
                        RegistroConsultaState.Erro(mensagem.ifEmpty { "erro $idErro" })
                    }
                }

                else -> {
                    val codigoLicenca = obj.optString("codigo_licenca").trim()
                    if (codigoLicenca.isEmpty()) {
                        Log.e(TAG, "registro_consultar.php: retorno sem codigo_licenca")
                        RegistroConsultaState.Erro("código de licença não informado")
                    } else {
                        val ativado = obj.optInt("ativado", 0)
                        val nomeCliente = obj.optString("nome_cliente").trim()
                        val dataAtivacao = obj.optString("data_ativacao").trim()
                        Log.d(TAG, "registro_consultar.php: registro encontrado (ativado=$ativado, cliente=$nomeCliente)")
                        if (ativar) ativar(codigoLicenca, nomeCliente)
                        RegistroConsultaState.Encontrado(codigoLicenca, nomeCliente, dataAtivacao)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Falha ao consultar registro: ${e.message}")
            RegistroConsultaState.Erro(e.message ?: "falha na consulta")
        }
    }

    /**
     * Ativa o código recuperado nesta instalação pelo [LicencaDemoController]; o nome do
     * cliente só é gravado se o nome do registro local estiver vazio.
     */
    private fun ativar(codigoLicenca: String, nomeCliente: String) {
        val instalacao = installIdProvider()
        if (instalacao.isEmpty()) return
        if (settings.nomeRegistro.isBlank() && nomeCliente.isNotEmpty()) {
            settings.nomeRegistro = nomeCliente
        }
        licenca.registrarCopia(instalacao, codigoLicenca)
    }
}
