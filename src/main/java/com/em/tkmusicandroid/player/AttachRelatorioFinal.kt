package com.em.tkmusicandroid.player

import kotlinx.coroutines.delay

/**
 * Relatório final da sessão: espera 15 s e despeja o diagnóstico.
 */
internal suspend fun attachRelatorioFinal(s: VideoDiagnostics.Sessao) {
    // The delay is cancellable, so if the scope is cancelled within 15 s, no final report is
    // written.
    delay(15_000)
    VideoDiagnostics.relatorioFinal(s)
}
