/*
 * Runs a loop that ticks once per second, counts idle seconds and, when the count reaches the
 * configured limit, starts a free-media demo track on the app's queue player. podeTocar gathers
 * the conditions: app not exiting, karaoke-only mode off, the setting on, demo license not
 * blocked, no scan, app in foreground, not on certain screens, no active scoring or singer wait,
 * and nothing playing or transitioning. Any failed check resets the count. tocarDemo picks a
 * random non-karaoke track from a random album of the current genre. iniciar cancels this
 * instance's previous loop before starting a new one, and desativar stops it.
 */
package com.em.tkmusicandroid.player

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.MediaRules
import com.em.tkmusicandroid.data.QueueEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Controle de Mídia Grátis do próprio app.
 *
 * Ele usa o mesmo QueuePlayer da música normal para tocar a demonstração.
 */
class MidiaGratisController(
    private val app: TKMusicApp,
    private val scope: CoroutineScope
) {
    companion object {
        // Se o usuário configurar "0 minuto", usamos 4 segundos.
        private const val TEMPO_MEDIA_PLAYER_S = 4
    }

    private var job: Job? = null

    fun iniciar() {
        job?.cancel()
        job = scope.launch {
            // Seconds counted while podeTocar held; -1 means the next allowed second counts as 0.
            var ocioso = 0
            delay(1_000)
            while (true) {
                // No modo somente karaokê, encerra a demonstração que estiver tocando.
                if (app.settings.modoSomenteKaraoke && app.queuePlayer.tocandoDemo.value) {
                    app.queuePlayer.pararDemo()
                }

                if (podeTocar()) {
                    // The limit is in seconds: a setting of 2 gives 120, and 0 or less gives 4.
                    val limite = if (app.settings.tempoMidiaGratis <= 0) TEMPO_MEDIA_PLAYER_S else app.settings.tempoMidiaGratis * 60
                    if (ocioso == limite) {
                        tocarDemo()
                        // Set to -1 so the increment below brings it to 0 and counting starts
                        // again after each demo.
                        ocioso = -1
                    }
                    ocioso++
                } else {
                    // A tick that is not allowed restarts the count, so the limit needs that many
                    // consecutive idle seconds.
                    ocioso = -1
                }
                delay(1_000)
            }
        }
    }

    private fun podeTocar(): Boolean {
        if (app.saindoDoApp.value) return false
        if (app.settings.modoSomenteKaraoke) return false
        if (!app.settings.tocarMidiaGratis) return false
        if (app.licencaDemo.bloqueado.value) return false
        if (app.repository.scanning.value) return false
        if (!app.appEmPrimeiroPlano.value) return false
        val tela = app.telaAtual.value
        if (tela == "youtube" || tela == "search" || tela == "settings") return false
        if (app.karaokeScore.active.value) return false
        if (app.esperaCantor.item.value != null) return false
        if (app.queuePlayer.tocandoDemo.value) return false
        if (app.queuePlayer.current.value != null) return false
        if (app.queuePlayer.isTransitioning.value) return false
        return true
    }

    fun desativar() {
        job?.cancel()
    }

    private suspend fun tocarDemo() {
        // Conditions are rechecked because playing happens a tick after the last check.
        if (!podeTocar()) return
        val genero = app.currentGenre.genreId.value
        val albuns = app.repository.albumsNow(genero)
        if (albuns.isEmpty()) return
        // Up to 30 random album picks, possibly repeating. If every pick has no playable track,
        // nothing plays until the limit is reached again.
        repeat(30) {
            val album = albuns.random()
            val musicas = app.repository.tracksNow(album.id).filter { !MediaRules.isKaraoke(it.path) }
            if (musicas.isNotEmpty()) {
                val escolhida = musicas.random()
                // Checked again right before handing the track to the player.
                if (!podeTocar()) return
                app.queuePlayer.tocarDemo(
                    QueueEntity(
                        title = escolhida.title,
                        path = escolhida.path,
                        albumName = album.name,
                        mediaType = escolhida.mediaType,
                        addedAt = System.currentTimeMillis()
                    )
                )
                return
            }
        }
    }
}
