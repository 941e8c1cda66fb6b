package com.em.tkmusicandroid.player

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import kotlin.math.abs
import kotlin.math.log10
import kotlin.ranges.coerceIn

/** Aplica o volume do app no volume de mídia do APARELHO (STREAM_MUSIC). */
class VolumeSistema(context: Context) {

    private val appContext = context.applicationContext
    private val audioManager =
        appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences("tkmusic_volume_sistema", Context.MODE_PRIVATE)

    /** Volume original do aparelho SÓ enquanto houver um espelhamento ativo. */
    private var volumeOriginal = -1
    private var espelhando = false
    /** Último degrau aplicado (evita setStreamVolume repetido à toa). */
    private var ultimoAplicado = -1

    /**
     * Espelha o volume do app (%) no volume da MÍDIA do celular. No primeiro
     * espelhamento guarda o volume original (também nas prefs). O alvo em dB é
     * atenuação(original) + 20·log10(r), convertido no degrau mais próximo.
     * Falhas do AudioManager são ignoradas.
     */
    fun espelhar(volumePercent: Int) {
        val am = audioManager ?: return
        val maximo = runCatching { am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }
            .getOrDefault(0)
        if (maximo <= 0) return

        // The original is captured once per mirroring, so later calls never overwrite it with the
        // volume this class set. It is also persisted so recuperarSePendente can restore it after
        // process death.
        if (!espelhando) {
            volumeOriginal = runCatching { am.getStreamVolume(AudioManager.STREAM_MUSIC) }
                .getOrDefault(0)
            espelhando = true
            prefs.edit().putInt(CHAVE_ORIGINAL, volumeOriginal).apply()
        }

        // alvo = efetivo em dB dentro da FAIXA: silêncio cala; senão empilha-se a
        // linear em dB (atenuação do original + 20·log10(r)) sobre a faixa.
        val r = volumePercent.coerceIn(0, 100)
        // Example: original 10 gives -11 dB and r = 50 adds about -6.02, so the target is -17.02
        // dB. The nearest curve step is 9, which is index 9 when maximo = 15.
        val indiceCurva = Math.round(volumeOriginal * (CURVA_ATENUACAO_DB.size - 1) / maximo.toFloat())
        val alvo = if (r <= 0) 0
                   else indiceParaDb(atenuacaoDb(indiceCurva) + 20.0 * log10(r / 100.0), maximo)
        // ultimoAplicado is reset to -1 in restaurar, so the first call after a restore always
        // applies.
        if (alvo == ultimoAplicado) return
        ultimoAplicado = alvo
        runCatching { am.setStreamVolume(AudioManager.STREAM_MUSIC, alvo, 0) }
    }

    /**
     * Sincroniza o volume da MÍDIA do aparelho com o % EXIBIDO do app, na
     * mesma escala (LINEAR). Não captura original nem restaura — só desmuta
     * e acerta o nível.
     */
    fun sincronizar(volumePercent: Int) {
        val am = audioManager ?: return
        // Any exception aborts the rest of the block, so a failed unmute also skips the level
        // change.
        runCatching {
            am.setStreamMute(AudioManager.STREAM_MUSIC, false)
            val maximo = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // alvo LINEAR: o mesmo % do app sobre o máximo do aparelho.
            val r = volumePercent.coerceIn(0, 100)
            // Example: r = 50 and maximo = 15 gives 7.5, which rounds to 8.
            val alvo = Math.round(r * maximo / 100f)
            if (alvo != am.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                am.setStreamVolume(AudioManager.STREAM_MUSIC, alvo, 0)
            }
        }
    }

    /** Força o volume de mídia do aparelho em 100%. */
    fun maximizar() {
        val am = audioManager ?: return
        runCatching {
            am.setStreamMute(AudioManager.STREAM_MUSIC, false)
            am.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0,
            )
        }
    }

    /**
     * Atenuação em dB (≤ 0) da curva de referência para o índice dado
     * (limitado às posições da curva).
     */
    private fun atenuacaoDb(indice: Int): Double {
        val referenciaDb = CURVA_ATENUACAO_DB
        // An out-of-range index is clamped to the curve, so original 20 reads entry 15 (0 dB).
        return referenciaDb[indice.coerceIn(0, referenciaDb.size - 1)].toDouble()
    }

    /** Inverso: o índice de hardware (num aparelho de `max` degraus) cuja atenuação
     *  na curva de referência mais se aproxima do alvo em dB. */
    private fun indiceParaDb(db: Double, max: Int): Int {
        val referenciaDb = CURVA_ATENUACAO_DB
        var melhor = 0
        var melhorDist = Double.MAX_VALUE
        for (i in referenciaDb.indices) {
            val dist = abs(referenciaDb[i] - db)
            // Strict < keeps the lower index on ties.
            if (dist < melhorDist) { melhorDist = dist; melhor = i }
        }
        // Integer division truncates, but step 15 always maps to max.
        return (melhor * max / (referenciaDb.size - 1)).coerceIn(0, max)
    }

    /**
     * Devolve o volume original APENAS se houver um espelhamento ativo o
     * substituindo.
     */
    fun restaurar() {
        val am = audioManager
        // recuperarSePendente sets volumeOriginal first so that this check passes.
        if (!espelhando && volumeOriginal < 0) return
        val original = volumeOriginal.takeIf { it >= 0 }
            ?: prefs.getInt(CHAVE_ORIGINAL, -1)
        // State and the persisted key are cleared before the volume is set, so a failed restore is
        // not retried on next start.
        espelhando = false
        volumeOriginal = -1
        ultimoAplicado = -1
        prefs.edit().remove(CHAVE_ORIGINAL).apply()
        if (am != null && original >= 0) {
            runCatching {
                am.setStreamVolume(AudioManager.STREAM_MUSIC, original, 0)
            }
        }
    }

    /**
     * Se o app morreu com um espelhamento pendente, devolve o original ao
     * iniciar. Depois disso o estado do aparelho é "limpo" de novo.
     */
    fun recuperarSePendente() {
        val pendente = prefs.getInt(CHAVE_ORIGINAL, -1)
        if (pendente >= 0) {
            volumeOriginal = pendente
            restaurar()
        }
    }

    private companion object {
        const val CHAVE_ORIGINAL = "volume_original"

        // Atenuação (dB ≤ 0) de cada degrau de uma curva de referência de 16 degraus.
        val CURVA_ATENUACAO_DB = intArrayOf(
            -60, -53, -47, -40, -37, -33, -28, -25, -21, -17, -14, -11, -8, -5, -3, 0,
        )
    }
}
