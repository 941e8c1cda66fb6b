package com.em.tkmusicandroid.player

import com.em.tkmusicandroid.data.MediaRules

// Ao sair das Configurações: remove o item parado (se houver) e toca a cabeça da fila
// quando nada está tocando.
private suspend fun QueuePlayer.sairConfiguracoes(parado: Long?) {
    // Removal comes before queueHead, so the stopped item is never picked up again as the head.
    if (parado != null) repository.removeFromQueueById(parado)
    val head = repository.queueHead()
    // Ainda bloqueado em Configurações ou já tocando: não inicia nada.
    if (bloqueadoConfig || currentId != null) {
        // Every early exit clears the transition flag.
        _isTransitioning.value = false; return
    }
    if (head == null) {
        _isTransitioning.value = false; return
    }
    if (head.id == currentId || esperaCantor.isActive) {
        _isTransitioning.value = false
        return
    }
    currentId = head.id
    _current.value = head
    if (MediaRules.isKaraoke(head.path)) beginKaraokeWait(head) else play(head)
}
