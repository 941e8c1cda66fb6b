/*
 * Stand-in for YouTube (www.youtube.com), which can't be had here: a loopback HTTP server that
 * answers the player endpoint (POST /youtubei/v1/player {videoId}) for the ids of its own media
 * folder (stubs/youtube/media: <id>.mp4 muxed; <id>.video.mp4 + <id>.audio.m4a split) and serves
 * those files (GET /videoplayback?file=<name>). The stream URLs it lists name www.youtube.com,
 * which runs point here (stubs/hosts). Each media request is logged with its User-Agent.
 */
package standin.youtube

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class YoutubeStandIn(private val pasta: File = File("stubs/youtube/media"), porta: Int = 0) {
    private val servidor =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0)
    val porta: Int get() = servidor.address.port

    /** "<path?query> <User-Agent>" of each media request. */
    val pedidos = CopyOnWriteArrayList<String>()

    init {
        servidor.createContext("/youtubei/v1/player") { ex ->
            val pedido = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString())
            val id = pedido.jsonObject["videoId"]?.jsonPrimitive?.content.orEmpty()
            responder(ex, 200, "application/json", playerResponse(id).toByteArray())
        }
        servidor.createContext("/videoplayback") { ex ->
            pedidos += "${ex.requestURI} ${ex.requestHeaders.getFirst("User-Agent")}"
            val nome = ex.requestURI.query.orEmpty().substringAfter("file=").substringBefore('&')
            val arquivo = pasta.listFiles()?.firstOrNull { it.name == nome }
            if (arquivo == null) responder(ex, 404, "text/plain", ByteArray(0))
            else responder(ex, 200, tipo(nome).first.substringBefore(';'), arquivo.readBytes())
        }
    }

    fun start() = apply { servidor.start() }
    fun stop() = servidor.stop(0)

    /** mimeType and itag by the file's name. */
    private fun tipo(nome: String) = when {
        nome.endsWith(".video.mp4") -> "video/mp4; codecs=\"avc1.42C00A\"" to 160
        nome.endsWith(".audio.m4a") -> "audio/mp4; codecs=\"mp4a.40.2\"" to 140
        else -> "video/mp4; codecs=\"avc1.42C00A, mp4a.40.2\"" to 18
    }

    private fun playerResponse(id: String): String {
        val arquivos = pasta.listFiles()?.filter { id.isNotEmpty() && it.name.startsWith("$id.") }.orEmpty()
        if (arquivos.isEmpty()) {
            return """{"playabilityStatus":{"status":"ERROR","reason":"Video unavailable"}}"""
        }
        val (muxed, split) = arquivos.partition { it.name == "$id.mp4" }
        fun JsonObjectBuilder.lista(nome: String, fs: List<File>) = putJsonArray(nome) {
            fs.forEach { f ->
                addJsonObject {
                    put("itag", tipo(f.name).second)
                    put("url", "https://www.youtube.com/videoplayback?file=${f.name}")
                    put("mimeType", tipo(f.name).first)
                    put("bitrate", f.length() * 8)
                }
            }
        }
        return buildJsonObject {
            putJsonObject("playabilityStatus") { put("status", "OK") }
            putJsonObject("streamingData") { lista("formats", muxed); lista("adaptiveFormats", split) }
            putJsonObject("videoDetails") { put("videoId", id) }
        }.toString()
    }

    private fun responder(ex: HttpExchange, codigo: Int, tipo: String, corpo: ByteArray) {
        ex.responseHeaders.add("Content-Type", tipo)
        ex.sendResponseHeaders(codigo, if (corpo.isEmpty()) -1 else corpo.size.toLong())
        ex.responseBody.use { it.write(corpo) }
    }
}

/** Runs the stand-in alone: port as the first argument (0 or none: any free port). */
fun main(args: Array<String>) {
    val s = YoutubeStandIn(porta = args.firstOrNull()?.toInt() ?: 0).start()
    println("YouTube stand-in on 127.0.0.1:${s.porta} (standin.hosts=www.youtube.com=${s.porta})")
}
