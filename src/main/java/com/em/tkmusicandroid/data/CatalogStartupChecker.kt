/*
 * Decides at startup whether the media catalog is available, and publishes Checking, Found or
 * Missing through state. One coroutine job on the given scope runs each check. A saved catalog
 * reported by temCatalogoSalvo releases it at once. Otherwise the directory at settings.rootPath
 * is tested every second for the countdown, then every REVERIFY_MS once Missing has been reported.
 * reiniciar cancels the running job before launching another, and parar cancels it.
 */
package com.em.tkmusicandroid.data

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CatalogStartupChecker(
    private val settings: SettingsStore,
    private val scope: CoroutineScope,
    private val temCatalogoSalvo: suspend () -> Boolean = { false },
    private val raizDoCatalogo: suspend () -> String? = { null }
) {
    // Starts as Checking(30), so observers see a countdown even before iniciar runs, and
    // reaverificar is ignored until the state leaves Checking.
    private val _state = MutableStateFlow<CatalogStartupState>(CatalogStartupState.Checking(DEFAULT_VERIFY_SECONDS))
    val state: StateFlow<CatalogStartupState> = _state
    private var job: Job? = null

    fun iniciar() = reiniciar()

    fun reiniciar() {
        job?.cancel()
        job = scope.launch {
            verificar()
        }
    }

    fun parar() {
        job?.cancel()
        job = null
        // Only an unfinished countdown becomes Missing; a Found or Missing state stays as it was.
        if (_state.value is CatalogStartupState.Checking) {
            _state.value = CatalogStartupState.Missing(MENSAGEM_NAO_ENCONTRADO)
        }
    }

    fun reaverificar() {
        if (_state.value is CatalogStartupState.Checking) return
        reiniciar()
    }

    private suspend fun verificar() {
        if (liberarPeloCatalogoSalvo()) return
        val caminho = settings.rootPath
        // A blank path reports Missing and ends the job with no background polling, so only
        // reiniciar or reaverificar checks again.
        if (caminho.isNullOrBlank()) {
            _state.value = CatalogStartupState.Missing(MENSAGEM_NAO_ENCONTRADO)
            return
        }

        val raiz = File(caminho)
        // Countdown, one check per second, before the catalog is reported as missing
        for (segundo in DEFAULT_VERIFY_SECONDS downTo 1) {
            if (raiz.exists()) {
                _state.value = CatalogStartupState.Found(caminho)
                return
            }
            if (liberarPeloCatalogoSalvo()) return

            // Published after each failed check, from 30 down to 1, about 30 seconds in all before
            // Missing.
            _state.value = CatalogStartupState.Checking(segundo)
            delay(1_000)
        }

        _state.value = CatalogStartupState.Missing(MENSAGEM_NAO_ENCONTRADO)
        // Keep polling in the background until the catalog shows up
        while (true) {
            delay(REVERIFY_MS)
            if (raiz.exists()) {
                _state.value = CatalogStartupState.Found(caminho)
                return
            }
            if (liberarPeloCatalogoSalvo()) return
        }
    }

    // Returns true and reports Found when a saved catalog exists, first storing the root from
    // raizDoCatalogo if none is set; the path in Found can still be blank.
    private suspend fun liberarPeloCatalogoSalvo(): Boolean {
        if (!temCatalogoSalvo()) return false
        val caminhoSalvo = settings.rootPath
        if (caminhoSalvo.isNullOrBlank()) {
            val raizSugerida = raizDoCatalogo()
            if (raizSugerida != null) {
                settings.rootPath = raizSugerida
            }
        }
        _state.value = CatalogStartupState.Found(settings.rootPath.orEmpty())
        return true
    }

    companion object {
        const val DEFAULT_VERIFY_SECONDS = 30
        const val MENSAGEM_NAO_ENCONTRADO = "Catálogo de Mídias não encontrado!"
        const val REVERIFY_MS = 5_000L
    }
}
