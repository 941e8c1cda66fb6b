package com.em.tkmusicandroid.player

/**
 * Mídia escolhida: sonda o arquivo e imprime o resumo.
 */
internal fun onMidiaSelecionadaSondagem(s: VideoDiagnostics.Sessao, path: String) {
    // The probe is stored first, so resumoArquivo gets a session that already holds this file's
    // probe.
    s.probe = VideoDiagnostics.sondar(path)
    VideoDiagnostics.resumoArquivo(s)
}
