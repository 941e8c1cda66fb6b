package com.em.tkmusicandroid.data

import java.io.File
import java.text.Normalizer

/**
 * Regras puras de descoberta de mídia e capa.
 */
object MediaRules {

    val AUDIO_EXT = setOf("mp3", "wav", "wma")
    val VIDEO_EXT = setOf("mp4", "avi", "mpeg", "mkv", "wmv", "mpg")
    val ALL_EXT: Set<String> = AUDIO_EXT + VIDEO_EXT

    // Nomes de arquivo (sem extensão) aceitos como capa do álbum.
    private val COVER_CANDIDATES = setOf("capa", "cover", "folder")

    /**
     * Without a dot this gives "", which no extension set contains; "Song.MP3" gives "mp3".
     */
    fun extensionOf(name: String): String = name.substringAfterLast('.', "").lowercase()

    /** Arquivo de mídia válido (extensão conhecida e não arquivo "._" do macOS). */
    fun isMedia(file: File): Boolean =
        file.isFile && !file.name.startsWith("._") && extensionOf(file.name) in ALL_EXT

    /**
     * Any extension outside AUDIO_EXT, including an unknown one, maps to "VIDEO".
     */
    fun mediaTypeFor(extension: String): String =
        if (extension in AUDIO_EXT) "AUDIO" else "VIDEO"

    /**
     * This check is case-insensitive and matches anywhere in the path, so every folder below a
     * Karaoke_TK folder counts too.
     */
    fun isKaraoke(path: String): Boolean = path.lowercase().contains("karaoke_tk")

    /**
     * This prefix check is case-sensitive, so only https with the www host matches.
     */
    fun isYoutube(path: String): Boolean = path.startsWith("https://www.youtube.com/watch")

    /**
     * Gênero de karaokê: o nome normalizado contém "karaoke" ou coincide com
     * o nome configurado (quando não vazio). Os dois lados normalizados.
     */
    fun ehGeneroKaraoke(nomeGenero: String, nomeConfigurado: String): Boolean {
        // Both sides are normalized, so "Karaokê" and "KARAOKE" both match.
        if (normalize(nomeGenero).contains("karaoke")) return true
        // A blank configured name is excluded because it would otherwise equal a blank genre name.
        return nomeConfigurado.isNotBlank() &&
            normalize(nomeGenero) == normalize(nomeConfigurado)
    }

    /** Id do vídeo na URL canônica do YouTube (watch?v=), ou null. */
    fun youtubeId(path: String): String? {
        if (!isYoutube(path)) return null
        // This takes the text after the first "v=" up to the next '&': "watch?v=abc&t=5" gives
        // "abc".
        val id = path.substringAfter("v=", "").substringBefore("&")
        return id.ifEmpty { null }
    }

    /** Thumbnail hqdefault do vídeo do YouTube, ou null. */
    fun youtubeThumbUrl(path: String): String? =
        youtubeId(path)?.let { "https://i.ytimg.com/vi/$it/hqdefault.jpg" }

    /**
     * Only the last extension is dropped, and a name without a dot is kept whole.
     */
    fun displayName(file: File): String = file.name.substringBeforeLast('.').trim()

    fun normalize(value: String): String =
        Normalizer.normalize(value, Normalizer.Form.NFD)
            .replace(DIACRITICS, "")
            .lowercase()

    /**
     * Chave de ordenação de nomes de álbum/música: sem acentos e em
     * maiúsculas.
     */
    fun chaveOrdenacao(value: String): String = normalize(value).uppercase()

    /** Capa na própria pasta do álbum; havendo várias, a primeira por nome. */
    fun findCover(folder: File): String? =
        folder.listFiles()
            ?.filter { it.isFile && it.nameWithoutExtension.lowercase() in COVER_CANDIDATES }
            ?.sortedBy { it.name }
            ?.firstOrNull()
            ?.absolutePath

    /**
     * NFD splits "Ê" into "E" plus a combining mark (\p{Mn}), so "KARAOKÊ" normalizes to
     * "karaoke".
     */
    private val DIACRITICS = Regex("\\p{Mn}+")
}
