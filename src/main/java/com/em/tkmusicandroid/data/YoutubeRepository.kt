/*
 * Fetches YouTube search results from a remote search endpoint and publishes them through
 * StateFlows for a UI. carregar starts a new search: it saves the trimmed query in
 * SharedPreferences, clears the page token, sets Loading, and launches an IO coroutine that calls
 * buscarVideos before publishing Ready or Erro. carregarMais appends the next page using the
 * stored token, up to MAX_VIDEOS_POR_PESQUISA, and reports its failures through erroCarregarMais
 * instead of replacing the list. Both share one job field, so a new search cancels a running
 * fetch, while carregarMais will not start while any fetch is active.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.text.Html
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class YoutubeRepository(context: Context) {

    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val _state = MutableStateFlow<YoutubeUiState>(YoutubeUiState.Idle)
    val state: StateFlow<YoutubeUiState> = _state.asStateFlow()

    /**
     * Starts from the query that carregar last saved; a missing or blank saved value falls back to
     * QUERY_PADRAO.
     */
    private val _queryAtual = MutableStateFlow(
        prefs.getString(KEY_LAST_QUERY, QUERY_PADRAO).orEmpty().ifBlank { QUERY_PADRAO }
    )
    val queryAtual: StateFlow<String> = _queryAtual.asStateFlow()

    private val _loadingMore = MutableStateFlow(false)
    val loadingMore: StateFlow<Boolean> = _loadingMore.asStateFlow()

    private val _erroCarregarMais = MutableStateFlow<String?>(null)
    val erroCarregarMais: StateFlow<String?> = _erroCarregarMais.asStateFlow()

    /**
     * Token for the next result page as returned by the server; null means no further page, and
     * every new search resets it.
     */
    private var nextPageToken: String? = null
    /**
     * Shared by both loaders: carregar cancels it and carregarMais refuses to start while it is
     * active.
     */
    private var job: kotlinx.coroutines.Job? = null

    fun limparErroCarregarMais() {
        _erroCarregarMais.value = null
    }

    val temProximaPagina: Boolean
        get() = !nextPageToken.isNullOrBlank()

    /**
     * True only when no append is running, a page token exists and the Ready list is below the
     * cap; any state other than Ready counts as zero videos. With 40 videos and a token it is
     * true, and with 60 videos it is false.
     */
    val podeCarregarMais: Boolean
        get() {
            if (loadingMore.value) return false
            val tamanho = (_state.value as? YoutubeUiState.Ready)?.videos?.size.orZero()
            return tamanho < MAX_VIDEOS_POR_PESQUISA && temProximaPagina
        }

    fun temInternet(): Boolean = Conectividade.temInternet(appContext)

    /**
     * Any 2xx status within timeoutMs, which applies to both connect and read, counts as
     * reachable; every exception, including a timeout, yields false instead of propagating.
     */
    suspend fun pingarServidor(timeoutMs: Int = 5000): Boolean = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            connection = (URL(PING_URL).openConnection() as HttpURLConnection).apply {
                connectTimeout = timeoutMs
                readTimeout = timeoutMs
                requestMethod = "GET"
                useCaches = false
            }
            connection.responseCode in 200..299
        } catch (_: Exception) {
            false
        } finally {
            runCatching { connection?.disconnect() }
        }
    }

    fun carregar(tempoMaximoMin: Int, query: String = _queryAtual.value) {
        val buscado = query.trim()

        _queryAtual.value = buscado
        _erroCarregarMais.value = null
        // The old coroutine checks isActive before writing, so after this cancel its result cannot
        // overwrite the new search's state.
        job?.cancel()

        // A blank query makes no network call and is not saved; it clears pagination and shows
        // MSG_SEM_PESQUISA.
        if (buscado.isBlank()) {
            nextPageToken = null
            _loadingMore.value = false
            _state.value = YoutubeUiState.Erro(MSG_SEM_PESQUISA)
            return
        }

        prefs.edit().putString(KEY_LAST_QUERY, buscado).apply()

        nextPageToken = null

        _loadingMore.value = false

        _state.value = YoutubeUiState.Loading

        job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                val (videos, proximoToken) = buscarVideos(
                    query = buscado,
                    max = MAX_VIDEOS_POR_CHAMADA,
                    order = ORDER,
                    tempoMaximoMin = tempoMaximoMin,
                    pageToken = null
                )

                // Cancellation can arrive while the request is in flight; this check drops a
                // superseded result.
                if (!isActive) return@launch
                nextPageToken = proximoToken

                // An empty first page is shown as an error rather than as an empty Ready list.
                _state.value = if (videos.isEmpty()) {
                    YoutubeUiState.Erro("Nenhum vídeo encontrado.")
                } else {
                    YoutubeUiState.Ready(videos, buscado)
                }
            } catch (e: Exception) {
                // Cancellation surfaces as a CancellationException, which this catch also
                // receives, so the isActive check keeps a cancelled job from posting an error.
                if (isActive) _state.value = YoutubeUiState.Erro(mensagemErro(e))
            }
        }
    }

    fun carregarMais(tempoMaximoMin: Int) {
        val token = nextPageToken
        if (token.isNullOrBlank()) return
        // Only one fetch runs at a time, so an append cannot overlap a first-page search or
        // another append.
        if (job?.isActive == true) return

        val ready = _state.value as? YoutubeUiState.Ready ?: return
        val atual = ready.videos
        // Clearing the token at the cap makes temProximaPagina and podeCarregarMais false from
        // then on.
        if (atual.size >= MAX_VIDEOS_POR_PESQUISA) {
            nextPageToken = null
            return
        }

        val buscado = _queryAtual.value
        _loadingMore.value = true

        job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                // For example, with 50 videos loaded restantes is 10, so the request asks for
                // minOf(20, 10) = 10.
                val restantes = MAX_VIDEOS_POR_PESQUISA - atual.size
                val (mais, proximoToken) = buscarVideos(
                    query = buscado,
                    max = minOf(MAX_VIDEOS_POR_CHAMADA, restantes),
                    order = ORDER,
                    tempoMaximoMin = tempoMaximoMin,
                    pageToken = token
                )

                if (!isActive) return@launch
                nextPageToken = proximoToken
                // Keeps the first occurrence of each video id
                val combinados = (atual + mais).distinctBy { it.videoId }

                // A page that only repeats existing ids leaves the list size unchanged but still
                // advances the token.
                _state.value = YoutubeUiState.Ready(combinados, buscado)
            } catch (e: Exception) {
                // An append failure keeps the current Ready list visible and only sets
                // erroCarregarMais.
                if (isActive) _erroCarregarMais.value = mensagemErro(e)
            } finally {
                if (isActive) _loadingMore.value = false
            }
        }
    }

    private fun buscarVideos(
        query: String,
        max: Int,
        order: String,
        tempoMaximoMin: Int,
        pageToken: String?
    ): Pair<List<YoutubeTrack>, String?> {
        // The text parameters are URL-encoded as UTF-8, and tempoMaximoMin is passed unchanged as
        // tempoMaximo.
        val q = URLEncoder.encode(query, "UTF-8")
        val ord = URLEncoder.encode(order, "UTF-8")

        val extraToken = if (pageToken.isNullOrBlank()) {
            ""
        } else {
            "&pageToken=${URLEncoder.encode(pageToken, "UTF-8")}"
        }

        val url =
            "$SEARCH_URL?query=$q&max=$max&order=$ord&tempoMaximo=$tempoMaximoMin$extraToken"

        val body = httpGet(url)
        val json = raizDaResposta(body)

        // Every response value is read as the first element of a JSON array; a missing or blank
        // token becomes null.
        val tokenResposta = json.optJSONArray("nextPageToken")
            ?.optString(0)
            ?.takeIf { it.isNotBlank() }

        val videos = mutableListOf<YoutubeTrack>()

        // Fields are numbered (videoId_1, title_1, ...) until the first missing video id
        var i = 1
        // If videoId_1 and videoId_2 exist but videoId_3 does not, two tracks are built. Missing
        // text fields become empty, a missing duration becomes 0, and the channel fields are
        // always empty.
        while (true) {
            val videoId = json.optJSONArray("videoId_$i")?.optString(0).orEmpty()
            if (videoId.isEmpty()) break

            videos.add(
                YoutubeTrack(
                    videoId = videoId,
                    title = decodeHtml(json.optJSONArray("title_$i")?.optString(0).orEmpty()),
                    thumbnail = json.optJSONArray("thumbnail_$i")?.optString(0).orEmpty(),
                    durationSeconds = json.optJSONArray("durationSeconds_$i")?.optLong(0) ?: 0L,
                    videoUrl = json.optJSONArray("videoUrl_$i")?.optString(0).orEmpty(),
                    channelId = "",
                    channelTitle = ""
                )
            )
            i++
        }

        return videos to tokenResposta
    }

    /**
     * Accepts either a top-level array, using its first object, or an object whose "0" key holds
     * the fields. Any other value gives an empty object, which yields no videos and no token.
     * Malformed text throws JSONException, which mensagemErro maps to its own message.
     */
    private fun raizDaResposta(raw: String): JSONObject {
        return when (val value = JSONTokener(raw).nextValue()) {
            is JSONArray -> value.optJSONObject(0) ?: JSONObject()
            is JSONObject -> value.optJSONObject("0") ?: value
            else -> JSONObject()
        }
    }

    /**
     * Titles can carry HTML entities, so fromHtml converts them to plain text.
     */
    private fun decodeHtml(text: String): String {
        if (text.isEmpty()) return text
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    private fun Int?.orZero(): Int = this ?: 0

    /**
     * Branch order matters because YoutubeHttpException is an IOException and must be matched
     * before the generic IOException case. Any error that falls past the first four branches also
     * maps to MSG_SEM_INTERNET when the device reports no connectivity. For example, 429 gives the
     * retry-later text and 500 gives "(HTTP 500)".
     */
    private fun mensagemErro(e: Exception): String {
        return when {
            e is YoutubeHttpException && e.code == 429 ->
                "Não foi possível atualizar a pesquisa no momento. Tente novamente mais tarde."

            e is YoutubeHttpException ->
                "Erro ao carregar vídeos do YouTube (HTTP ${e.code})."

            e is SocketTimeoutException ->
                "Tempo de conexão esgotado. Tente novamente."

            e is JSONException ->
                "Resposta inválida do servidor do YouTube."

            e is UnknownHostException || !temInternet() ->
                MSG_SEM_INTERNET

            e is IOException ->
                MSG_SEM_SERVIDOR

            else ->
                "Erro ao carregar vídeos do YouTube: ${e.message ?: "sem conexão"}"
        }
    }

    /**
     * Any status other than 200, including other 2xx codes, throws YoutubeHttpException with that
     * code. The finally block disconnects the connection on every path.
     */
    private fun httpGet(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection

        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.requestMethod = "GET"

            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                throw YoutubeHttpException(code)
            }

            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private class YoutubeHttpException(val code: Int) : IOException("HTTP $code")

    companion object {
        private const val PREFS_NAME = "tkmusic_youtube"
        private const val KEY_LAST_QUERY = "last_query"

        private const val PING_URL =
            "https://www.musicapi.example/tkmusic_apis/youtube/ping.php"

        private const val SEARCH_URL =
            "https://www.musicapi.example/tkmusic_apis/youtube/buscar_videos.php"

        private const val QUERY_PADRAO = ""

        private const val MAX_VIDEOS_POR_CHAMADA = 20
        /**
         * This equals three full pages of MAX_VIDEOS_POR_CHAMADA.
         */
        const val MAX_VIDEOS_POR_PESQUISA = 60
        private const val ORDER = "relevance"

        const val MSG_SEM_PESQUISA =
            "Nenhuma pesquisa salva. Use o botão PESQUISAR NO YOUTUBE para pesquisar."

        const val MSG_SEM_INTERNET = "Sem conexão com a Internet."
        const val MSG_SEM_SERVIDOR = "Sem resposta do servidor do YouTube. Tente novamente."
    }
}
