package com.em.tkmusicandroid.player

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.provider.Settings

// Silencia o som de tecla do sistema e o restaura depois. A pendência fica salva em
// SharedPreferences para ser desfeita mesmo se o processo morrer antes de restaurar.
object SomDeTecla {
    private const val PREFS = "tkmusic_som_tecla"
    private const val CHAVE_ORIGINAL = "stream_system_original"
    private const val CHAVE_PENDENTE = "mute_pendente"
    private const val CHAVE_EFEITOS = "efeitos_originais"

    private var aplicado = false
    private var pendente = false

    fun silenciar(context: Context) {
        desligarEfeitosDoSistema(context)
        // Sound effects are switched off on every call; the mute applies only once until restored.
        if (aplicado) return
        val am = audioManager(context) ?: return
        val mutado = try {
            // Any exception here leaves nothing applied or pending.
            am.setStreamMute(AudioManager.STREAM_SYSTEM, true)
            true
        } catch (e: Throwable) {
            false
        }
        if (!mutado) return
        // A failed check counts as music not muted, so the mute is kept.
        val musicaMuda = try {
            am.isStreamMute(AudioManager.STREAM_MUSIC)
        } catch (e: Throwable) {
            false
        }
        if (!musicaMuda) {
            aplicado = true
            pendente = true
            // Persisting the flag lets recuperarSePendente undo the mute in a later run.
            prefs(context).edit().putBoolean(CHAVE_PENDENTE, true).apply()
        } else {
            // O mute do sistema calou também a música: desfaz.
            try { am.setStreamMute(AudioManager.STREAM_SYSTEM, false) } catch (e: Throwable) {}
        }
    }

    // Desliga os efeitos sonoros de toque do sistema, se o app pode escrever nas configurações.
    private fun desligarEfeitosDoSistema(context: Context) {
        try {
            val appCtx = context.applicationContext
            if (!Settings.System.canWrite(appCtx)) return
            val cr = appCtx.contentResolver
            // Writes only when the value is not already 0; a missing setting reads as 1.
            val efeitosAtuais = Settings.System.getInt(cr, "sound_effects_enabled", 1)
            if (efeitosAtuais != 0) {
                prefs(appCtx).edit().putInt(CHAVE_EFEITOS, efeitosAtuais).apply()
                Settings.System.putInt(cr, "sound_effects_enabled", 0)
            }
        } catch (e: Throwable) {
            // falha ignorada
        }
    }

    // Desfaz o mute se ele foi aplicado ou ficou pendente.
    fun restaurar(context: Context) {
        if (!aplicado && !pendente && prefs(context).getInt(CHAVE_EFEITOS, -1) < 0) return
        aplicarOriginal(context)
    }

    // Restaura o som se ficou uma pendência salva de uma execução anterior.
    fun recuperarSePendente(context: Context) {
        val prefs = prefs(context)
        // A stored CHAVE_ORIGINAL value of 0 or more also counts as pending.
        val temPendencia = prefs.getBoolean(CHAVE_PENDENTE, false) ||
            prefs.getInt(CHAVE_ORIGINAL, -1) >= 0
        if (!pendente && !temPendencia) return
        aplicarOriginal(context)
    }

    private fun aplicarOriginal(context: Context) {
        // Flags and prefs are cleared first, so the pending state is dropped even without an
        // AudioManager.
        pendente = false
        aplicado = false
        val efeitos = prefs(context).getInt(CHAVE_EFEITOS, -1)
        prefs(context).edit().remove(CHAVE_PENDENTE).remove(CHAVE_ORIGINAL).remove(CHAVE_EFEITOS).apply()
        if (efeitos >= 0) {
            try {
                Settings.System.putInt(context.applicationContext.contentResolver, "sound_effects_enabled", efeitos)
            } catch (e: Throwable) {}
        }
        val am = audioManager(context) ?: return
        try { am.setStreamMute(AudioManager.STREAM_SYSTEM, false) } catch (e: Throwable) {}
    }

    private fun audioManager(context: Context): AudioManager? =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
