/*
 * Stand-in for the maker's YouTube search server (www.musicapi.example/tkmusic_apis/youtube), which
 * can't be had here: a loopback HTTP server that answers ping.php (200) and buscar_videos.php by
 * searching its own small list of videos (the ids stubs/youtube serves) for every word of the query
 * (case and accents ignored), keeping those of at most tempoMaximo minutes, in pages of
 * min(max, porPagina) whose pageToken is the offset of the next page. The answer has the shape
 * YoutubeRepository reads: [{"nextPageToken":[..],"videoId_1":[..],"title_1":[..],...}], titles
 * HTML-escaped. Runs point www.musicapi.example here (stubs/hosts).
 */
package standin.musicapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.Normalizer
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.putJsonArray

class BuscaYoutubeStandIn(private val porPagina: Int = 20, porta: Int = 0) {
    private class Video(val id: String, val titulo: String, val segundos: Long)

    private val videos = listOf(
        Video("tkStandIn01", "Clipe de Teste Um &amp; Banda Stand-in", 185),
        Video("tkStandIn02", "Clipe de Teste Dois (Vídeo e Áudio Separados)", 250),
    )

    private val servidor =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0)
    val porta: Int get() = servidor.address.port

    init {
        servidor.createContext("/tkmusic_apis/youtube/ping.php") { responder(it, "ok") }
        servidor.createContext("/tkmusic_apis/youtube/buscar_videos.php") { ex ->
            val p = ex.requestURI.rawQuery.orEmpty().split('&').associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val palavras = normalizar(p["query"].orEmpty()).split(' ').filter { it.isNotBlank() }
            val tempo = p["tempoMaximo"]?.toLongOrNull()
            val achados = videos.filter { v ->
                palavras.all { it in normalizar(v.titulo) } && (tempo == null || v.segundos <= tempo * 60)
            }
            val inicio = p["pageToken"]?.toIntOrNull() ?: 0
            val pagina = achados.drop(inicio).take(minOf(p["max"]?.toIntOrNull() ?: 20, porPagina))
            val proximo = inicio + pagina.size
            fun JsonObjectBuilder.campo(nome: String, valor: Any) =
                putJsonArray(nome) { if (valor is Long) add(valor) else add(valor.toString()) }
            val corpo = buildJsonArray {
                addJsonObject {
                    campo("nextPageToken", if (proximo < achados.size) "$proximo" else "")
                    pagina.forEachIndexed { i, v ->
                        campo("videoId_${i + 1}", v.id)
                        campo("title_${i + 1}", v.titulo)
                        campo("thumbnail_${i + 1}", "")
                        campo("durationSeconds_${i + 1}", v.segundos)
                        campo("videoUrl_${i + 1}", "https://www.youtube.com/watch?v=${v.id}")
                    }
                }
            }
            responder(ex, corpo.toString())
        }
    }

    fun start() = apply { servidor.start() }
    fun stop() = servidor.stop(0)

    private fun normalizar(s: String) =
        Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")

    private fun responder(ex: HttpExchange, texto: String) {
        val corpo = texto.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, corpo.size.toLong())
        ex.responseBody.use { it.write(corpo) }
    }
}

/** Runs the stand-in alone: port as the first argument (0 or none: any free port). */
fun main(args: Array<String>) {
    val s = BuscaYoutubeStandIn(porta = args.firstOrNull()?.toInt() ?: 0).start()
    println("YouTube search stand-in on 127.0.0.1:${s.porta} (standin.hosts=www.musicapi.example=${s.porta})")
}
