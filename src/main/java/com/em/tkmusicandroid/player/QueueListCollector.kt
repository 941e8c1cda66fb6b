/*
 * Takes each emitted queue list and treats its first entry as what should be playing, updating the
 * shared state of the given QueuePlayer. An empty list stops all playback unless a demo is
 * playing. A new head starts through play or, for karaoke, through beginKaraokeWait.
 */
package com.em.tkmusicandroid.player

import com.em.tkmusicandroid.data.MediaRules
import com.em.tkmusicandroid.data.QueueEntity

import kotlinx.coroutines.flow.FlowCollector

class QueueListCollector(private val queuePlayer: QueuePlayer) : FlowCollector<List<QueueEntity>> {
    override suspend fun emit(value: List<QueueEntity>) {
        val newCurrent = value.firstOrNull()
        if (newCurrent == null) {
            // An empty queue during the demo leaves the demo running.
            if (queuePlayer._tocandoDemo.value) return
            queuePlayer.playInicioMs = (0L)
            queuePlayer._carregandoYoutube.value = (false)
            queuePlayer.cancelKaraokeWait()
            queuePlayer.currentId = (null)
            queuePlayer._current.value = (null)
            queuePlayer._isTransitioning.value = (false)
            queuePlayer.resetarDuracaoCorrigida()
            queuePlayer.limparInicioReproducao()
            queuePlayer.limparResume()
            queuePlayer.pararPlayerNativo()
            queuePlayer.player.stop()
            queuePlayer.player.clearMediaItems()
            return
        }

        // Only a head that differs from currentId does anything, so repeated emissions of the same
        // head are ignored.
        if (queuePlayer.currentId == null || newCurrent.id != queuePlayer.currentId) {
            // Bloqueado em Configurações: nada toca.
            if (queuePlayer.bloqueadoConfig) return

            if (queuePlayer._tocandoDemo.value) {
                // Durante o demo, a mídia do usuário só entra de imediato com a opção ligada.
                if (queuePlayer.settings.tocarMidiaUsuarioImediatamente) {
                    queuePlayer.pararDemo()
                    queuePlayer.currentId = (newCurrent.id)
                    queuePlayer._current.value = (newCurrent)
                    if (MediaRules.isKaraoke(newCurrent.path)) queuePlayer.beginKaraokeWait(newCurrent)
                    else queuePlayer.play(newCurrent)
                }
                // With the option off, currentId stays unchanged, so the same head is tried again
                // on a later emission.
                return
            }
            queuePlayer.currentId = (newCurrent.id)
            queuePlayer._current.value = (newCurrent)

            // Counts as a resume only when the saved id matches and the saved position is past one
            // second: resume_pos 800 is not a resume, 1500 is.
            val isResumingLastMedia =
                (newCurrent.id == queuePlayer.resumePrefs.getLong("resume_id", -1L) && queuePlayer.resumePrefs.getLong("resume_pos", 0L) > 1000L)

            if (MediaRules.isKaraoke(newCurrent.path) && !isResumingLastMedia) {
                // Karaokê novo passa pela espera; a retomada de uma mídia salva toca direto.
                queuePlayer.beginKaraokeWait(newCurrent)
            } else {
                queuePlayer.play(newCurrent)
            }
        }
    }
}
