/*
 * Stand-in for com.renravo.RenraVo, a YouTube stream extractor that no registry serves; only what
 * data/YoutubeStreamResolver calls. It asks YouTube's player endpoint for the video's player
 * response, decodes it with the library's innertube model (src/main/java/com/renravo/innertube/model)
 * and picks the muxed, video and audio streams by the ExtractionOptions.
 */
package com.renravo

import com.renravo.innertube.model.RawFormat
import com.renravo.innertube.model.RawPlayerResponse
import com.renravo.model.ExtractionOptions
import com.renravo.model.ExtractionResult
import com.renravo.model.MediaStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class RenraVo private constructor() {

    /** The cache folder is taken as the caller gives it; this stand-in keeps nothing there. */
    class Builder(@Suppress("UNUSED_PARAMETER") cacheDir: File) {
        fun build(): RenraVo = RenraVo()
    }

    /** videoUrl is a watch URL (watch?v=<id>); a status other than OK throws with its reason. */
    suspend fun extract(videoUrl: String, options: ExtractionOptions): ExtractionResult =
        withContext(Dispatchers.IO) {
            val videoId = Regex("[?&]v=([^&#]+)").find(videoUrl)?.groupValues?.get(1)
                ?: throw IllegalArgumentException("no video id in $videoUrl")
            val resposta = json.decodeFromString<RawPlayerResponse>(pedirPlayer(videoId))
            val status = resposta.playabilityStatus
            if (status.status != "OK") throw IOException(status.reason ?: status.status)
            val dados = resposta.streamingData ?: throw IOException("no streamingData for $videoId")
            fun candidatos(lista: List<RawFormat>) = lista.filter {
                it.url != null && (options.includeAllFormats ||
                    it.mimeType.startsWith("video/mp4") || it.mimeType.startsWith("audio/mp4"))
            }
            val adaptativos = candidatos(dados.adaptiveFormats)
            val audios = adaptativos.filter { it.mimeType.startsWith("audio/") }
            val audio = if (options.selectBestAudio) audios.maxByOrNull { it.bitrate } else audios.firstOrNull()
            ExtractionResult(
                muxedStream = candidatos(dados.formats).firstOrNull()?.let { MediaStream(it.url!!) },
                videoStream = adaptativos.firstOrNull { it.mimeType.startsWith("video/") }
                    ?.let { MediaStream(it.url!!) },
                audioStream = audio?.let { MediaStream(it.url!!) },
                streamUserAgent = USER_AGENT
            )
        }

    /** POST {videoId, context.client} to the player endpoint; the body of a 2xx answer. */
    private fun pedirPlayer(videoId: String): String {
        val corpo = buildJsonObject {
            put("videoId", videoId)
            putJsonObject("context") {
                putJsonObject("client") {
                    put("clientName", CLIENT_NAME)
                    put("clientVersion", CLIENT_VERSION)
                }
            }
        }.toString()
        val conn = URL(PLAYER_URL).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("User-Agent", USER_AGENT)
            conn.outputStream.use { it.write(corpo.toByteArray()) }
            if (conn.responseCode !in 200..299) throw IOException("player HTTP ${conn.responseCode}")
            return conn.inputStream.bufferedReader().use { it.readText() }
        } finally {
            conn.disconnect()
        }
    }

    private companion object {
        const val PLAYER_URL = "https://www.youtube.com/youtubei/v1/player"
        const val CLIENT_NAME = "WEB"
        const val CLIENT_VERSION = "2.0"
        const val USER_AGENT = "Mozilla/5.0 (Linux; Android) RenraVo"
        val json = Json { ignoreUnknownKeys = true }
    }
}
