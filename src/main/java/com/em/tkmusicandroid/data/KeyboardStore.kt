/*
 * Keeps key assignments in private shared preferences and publishes them as a KeyboardSettings
 * StateFlow that is reloaded after every write. captureRequest holds the function waiting for a
 * new key: requestCapture sets it, and setKey or redefinirPadroes clear it.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class KeyboardStore(private val context: Context) {

    private val prefs = context.getSharedPreferences("tkmusic_teclas", Context.MODE_PRIVATE)

    /**
     * This is initialized after prefs, which loadSettings reads.
     */
    private val _settings = MutableStateFlow(loadSettings())
    val settings: StateFlow<KeyboardSettings> = _settings
    private val _captureRequest = MutableStateFlow<KeyFunction?>(null)
    val captureRequest: StateFlow<KeyFunction?> = _captureRequest

    fun keyFor(f: KeyFunction): Int = settings.value.codes[f] ?: f.default
    fun functionForKey(keyCode: Int): KeyFunction? = KeyFunction.entries.firstOrNull { keyFor(it) == keyCode }

    fun requestCapture(f: KeyFunction) { _captureRequest.value = f }

    fun setKey(f: KeyFunction, code: Int) {
        // If the code is bound to another function, such as W for TOCAR while CREDITOS1 has W, a
        // toast names that function and capture ends without saving.
        val duplicada = settings.value.codes.entries.firstOrNull { (outro, tecla) -> tecla == code && outro != f }
        if (duplicada != null) {
            Toast.makeText(context, "Tecla já utilizada em \"${duplicada.key.label}\"!", Toast.LENGTH_SHORT).show()
            _captureRequest.value = null
            return
        }
        prefs.edit().putInt(f.name, code).apply()
        _settings.value = loadSettings()
        _captureRequest.value = null
    }

    fun setFecharAoSegurarParar(v: Boolean) {
        prefs.edit().putBoolean(KEY_FECHAR_AO_SEGURAR, v).apply()
        _settings.value = loadSettings()
    }

    private fun loadSettings(): KeyboardSettings {
        // A missing preference yields the function's default code, so the map always has every
        // entry.
        val codes = KeyFunction.entries.associateWith { f -> prefs.getInt(f.name, f.default) }
        val ativar = prefs.getBoolean(KEY_FECHAR_AO_SEGURAR, true)
        return KeyboardSettings(codes, ativar)
    }

    fun redefinirPadroes() {
        // Clearing drops every saved code and the flag, which returns them to their defaults.
        prefs.edit().clear().apply()
        _settings.value = loadSettings()
        _captureRequest.value = null
    }

    companion object {
        private const val KEY_FECHAR_AO_SEGURAR = "ativa_fechar_ao_segurar_parar"
    }
}
