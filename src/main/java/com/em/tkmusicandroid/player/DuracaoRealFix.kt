/*
 * Reads a media file's duration from its own metadata with MediaMetadataRetriever and decides
 * whether to show it instead of the duration reported by the player. duracaoExibir calls
 * duracaoReal, which fills a cache shared by both and keyed by path. The cache is emptied whole
 * once it holds 40 entries, and limparCache empties it on demand.
 */
package com.em.tkmusicandroid.player

import android.media.MediaMetadataRetriever
import android.util.Log
import kotlin.math.abs

object DuracaoRealFix {
    private const val TAG = "TKMusic"

    // Regras baseadas no próprio arquivo: diferença mínima absoluta em milissegundos
    // e diferença mínima relativa ao tempo mostrado.
    private const val diferencaMinimaMs = 3000L

    /**
     * Relative threshold as a fraction of the player duration, so 3%.
     */
    private const val relativoMinimo = 0.03
    private const val cacheMax = 40
    private val cache: MutableMap<String, Long> = HashMap()

    fun duracaoReal(path: String): Long {
        cache[path]?.let {
            return it
        }
        var duracao = 0L
        try {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(path)
                val valor = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // Missing or non-numeric metadata becomes 0, which duracaoExibir treats as
                // unknown.
                duracao = valor?.toLongOrNull() ?: 0L
            } finally {
                runCatching { mmr.release() }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Nao foi possivel ler o tempo real do arquivo: ${e.message}")
        }
        // When full, the whole cache is cleared rather than evicting a single entry.
        if (cache.size >= cacheMax) {
            cache.clear()
        }
        // Failed reads are cached as 0 too, so the same path is not read again until the cache is
        // cleared.
        cache[path] = duracao
        return duracao
    }

    fun duracaoExibir(
        path: String,
        duracaoPlayerMs: Long
    ): Long {
        val real = duracaoReal(path)

        if (real <= 0L) {
            return duracaoPlayerMs
        }

        if (duracaoPlayerMs <= 0L) {
            return real
        }

        val diferenca = abs(real - duracaoPlayerMs)
        val limiteRelativo = duracaoPlayerMs * relativoMinimo
        // The player value is replaced only when the difference passes both thresholds; e.g.
        // player 200000 ms and file 205000 ms give a difference of 5000, above 3000 but below the
        // 6000 relative limit, so 200000 is kept.
        if (diferenca < diferencaMinimaMs || diferenca < limiteRelativo) {
            return duracaoPlayerMs
        }

        Log.e(
            TAG,
            "Tempo do container incorreto: " +
                "container=${duracaoPlayerMs}ms arquivo=${real}ms - usando o tempo real do arquivo"
        )

        return real
    }

    fun limparCache() {
        cache.clear()
    }
}
