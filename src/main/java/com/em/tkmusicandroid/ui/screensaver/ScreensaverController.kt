/*
 * Drives a screensaver from app state. Several flows each re-run one eligibility check that
 * reconfigures the manager's idle timer, and a separate collector opens the screensaver activity
 * whenever the manager reports it active. When a demo audio item is playing on an allowed screen,
 * the check switches the manager to demo mode instead and loads the album cover asynchronously.
 * The host lifecycle gates all of this through hostStarted. release detaches the observer and
 * cancels every collector.
 */
package com.em.tkmusicandroid.ui.screensaver

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.em.tkmusicandroid.TKMusicApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Observa o estado do app para armar o timer da proteção de tela, abri-la
 * quando ela fica ativa e ligar o modo demo quando couber.
 */
class ScreensaverController(
    private val context: Context,
    private val app: TKMusicApp,
    private val manager: ScreensaverManager,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    companion object { private const val TAG = "Screensaver" }

    /**
     * SupervisorJob keeps one failing collector from cancelling the others. Main.immediate keeps
     * the collectors on the main thread, the same thread the lifecycle callbacks use.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var hostStarted = false
    /**
     * Id of the item whose demo cover load is pending or applied; setting it to null makes any
     * in-flight load drop its result.
     */
    private var demoConfigId: Long? = null

    init {
        // If the owner is already started, addObserver delivers onStart at once, so hostStarted
        // can become true during construction.
        lifecycleOwner.lifecycle.addObserver(this)

        scope.launch {
            app.telaAtual.collect { atualizarTimerAtual() }
        }
        scope.launch {
            app.queuePlayer.isPlaying.collect { atualizarTimerAtual() }
        }
        scope.launch {
            app.esperaCantor.item.collect { atualizarTimerAtual() }
        }
        scope.launch {
            app.karaokeScore.active.collect { atualizarTimerAtual() }
        }
        scope.launch {
            app.pixPagamento.ativo.collect { atualizarTimerAtual() }
        }
        scope.launch {
            app.pixRegistro.ativo.collect { atualizarTimerAtual() }
        }
        scope.launch {
            app.settings.rev.collect { atualizarTimerAtual() }
        }

        scope.launch {
            // collectLatest cancels the previous block on a new value. Only true opens the
            // activity; false does nothing here.
            manager.active.collectLatest { ativo ->
                if (ativo) {
                    val intent = Intent(context, ScreensaverActivity::class.java)
                    // NEW_TASK is needed because context need not be an Activity. SINGLE_TOP
                    // avoids a second instance when one is already on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    if (app.screensaverManager.isDemoMode()) {
                        intent.putExtra("demo", true)
                        app.screensaverManager.demoData?.let { data ->
                            data.cover?.let { intent.putExtra("cover", it) }
                            data.title?.let { intent.putExtra("title", it) }
                            data.album?.let { intent.putExtra("album", it) }
                        }
                    }
                    try {
                        context.startActivity(intent)
                    } catch (throwable: Throwable) {
                        Log.e(TAG, "Não foi possível abrir a proteção de tela.", throwable)
                        // A failed launch is reported as an interaction, the same call the public
                        // onInteraction makes.
                        manager.onInteraction()
                    }
                }
            }
        }

        // Liga/desliga o modo demo conforme o player começa ou para de tocar demo.
        scope.launch {
            // Only transitions act; because this starts false, an initial false emission does
            // nothing.
            var anterior = false
            app.queuePlayer.tocandoDemo.collect { demo ->
                if (demo && !anterior) atualizarTimerAtual()
                if (!demo && anterior) {
                    demoConfigId = null
                    manager.onDemoEnd()
                }
                anterior = demo
            }
        }

        scope.launch {
            // A new current item re-runs the check so a new demo item gets its own cover load.
            app.queuePlayer.current.collect { atualizarTimerAtual() }
        }
    }

    fun onInteraction() {
        manager.onInteraction()
    }

    override fun onStart(owner: LifecycleOwner) {
        hostStarted = true
        atualizarTimerAtual()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Com a proteção de tela aberta por cima do host, o onStop do host não
        // deve zerar o timer nem esconder a tela.
        if (manager.active.value) return
        hostStarted = false
        demoConfigId = null
        manager.stop()
    }

    fun release() {
        lifecycleOwner.lifecycle.removeObserver(this)
        manager.stop()
        scope.cancel()
    }

    /**
     * The demo path wins when it applies; otherwise the normal timer runs. For example,
     * tempoProtecaoTelaMin 5 gives 5 * 60000 = 300000 ms.
     */
    private fun atualizarTimerAtual() {
        if (configurarDemoSeAplicavel()) return
        val rota = app.telaAtual.value
        // The route strings are matched exactly, and the albums entry is the route template
        // itself. The same list appears in configurarDemoSeAplicavel, so both must change
        // together.
        val telaPermitida = rota == "home" ||
            rota == "albums/{genreId}/{genreName}" ||
            rota == "youtube"
        val esperaAviso = app.esperaCantor.isActive
        val karaokeScore = app.karaokeScore.active.value
        val pixAtivo = app.pixPagamento.ativo.value || app.pixRegistro.ativo.value
        manager.configure(
            app.settings.ativarProtecaoTela,
            hostStarted &&
                telaPermitida &&
                !app.queuePlayer.isPlaying.value &&
                !esperaAviso &&
                !karaokeScore &&
                !pixAtivo,
            app.settings.tempoProtecaoTelaMin * 60_000L
        )
    }

    /**
     * Devolve true quando ele conseguiu ligar o modo demo da proteção. Se não der,
     * cai no timer normal.
     */
    private fun configurarDemoSeAplicavel(): Boolean {
        if (!app.settings.ativarProtecaoTela) return false
        if (!app.queuePlayer.tocandoDemo.value) return false
        val item = app.queuePlayer.current.value ?: return false
        if (item.mediaType != "AUDIO") return false

        val rota = app.telaAtual.value
        val telaPermitida = rota == "home" ||
            rota == "albums/{genreId}/{genreName}" ||
            rota == "youtube"
        val esperaAviso = app.esperaCantor.isActive
        val karaokeScore = app.karaokeScore.active.value
        // Playback is not a blocker here because a demo is expected to be playing. Any other
        // blocker clears demoConfigId so a pending cover load discards its result.
        if (!hostStarted ||
            !telaPermitida ||
            esperaAviso ||
            karaokeScore ||
            app.pixPagamento.ativo.value ||
            app.pixRegistro.ativo.value
        ) {
            demoConfigId = null
            return false
        }

        // The item's values are captured before the launch so the async work uses this item even
        // if current changes.
        val itemId = item.id
        demoConfigId = itemId
        val titulo = item.title
        val album = item.albumName
        scope.launch {
            // A failed cover lookup yields null, and the demo is still configured without a cover.
            val cover = runCatching { app.repository.coverForAlbum(album) }.getOrNull()
            ensureActive()
            // If item A's load is still running when item B starts, demoConfigId becomes B's id
            // and A's load exits here.
            if (demoConfigId != itemId) return@launch
            if (!app.queuePlayer.tocandoDemo.value) return@launch
            if (app.queuePlayer.current.value?.id != itemId) return@launch
            manager.configureDemo(cover, titulo, album)
        }
        // Returns true before the demo is configured, which skips the normal timer for this pass.
        return true
    }
}
