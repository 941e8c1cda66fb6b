package com.em.tkmusicandroid.ui.screensaver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Timer da proteção de tela. [active] fica true quando o tempo ocioso passa
 * (ou quando a demo é configurada); o ScreensaverController abre a tela.
 */
class ScreensaverManager {

    /** Capa, título e álbum da mídia grátis mostrados no modo demo. */
    data class DemoData(val cover: String?, val title: String?, val album: String?)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var timerJob: Job? = null

    private val _active = MutableStateFlow(false)
    val active: StateFlow<Boolean> = _active.asStateFlow()

    private var ativado = false
    private var permitido = false
    private var tempoMs = 0L

    private var modoDemo = false
    /** Demo fechada pelo usuário: não reabre até [onDemoEnd]. */
    private var demoDispensada = false
    var demoData: DemoData? = null
        private set

    fun isDemoMode(): Boolean = modoDemo

    /** Arma o timer quando [ativado] e [permitido]; senão o desarma. */
    fun configure(ativado: Boolean, permitido: Boolean, tempoMs: Long) {
        val mudou = ativado != this.ativado || permitido != this.permitido || tempoMs != this.tempoMs
        this.ativado = ativado
        this.permitido = permitido
        this.tempoMs = tempoMs
        if (!ativado || !permitido) {
            timerJob?.cancel()
            timerJob = null
        } else if (mudou || timerJob == null) {
            armar()
        }
    }

    fun configureDemo(cover: String?, titulo: String?, album: String?) {
        if (demoDispensada) return
        timerJob?.cancel()
        timerJob = null
        modoDemo = true
        demoData = DemoData(cover, titulo, album)
        _active.value = true
    }

    /** Qualquer entrada fecha a proteção e recomeça a contagem. */
    fun onInteraction() {
        if (modoDemo) demoDispensada = true
        _active.value = false
        if (ativado && permitido) armar()
    }

    fun onDemoEnd() {
        modoDemo = false
        demoDispensada = false
        demoData = null
        _active.value = false
    }

    fun stop() {
        timerJob?.cancel()
        timerJob = null
        modoDemo = false
        demoDispensada = false
        demoData = null
        ativado = false
        permitido = false
        _active.value = false
    }

    private fun armar() {
        timerJob?.cancel()
        if (_active.value) return
        timerJob = scope.launch {
            delay(tempoMs)
            _active.value = true
        }
    }
}
