package com.em.tkmusicandroid.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Estado de “aviso” da UI.
 *
 * Responsabilidade: exibir uma mensagem por um tempo e ocultá-la
 * automaticamente após o timeout.
 *
 * Detalhes:
 * - [show] atualiza o texto imediatamente e torna o aviso visível.
 * - Uma corrotina interna (via [Job]) aguarda 4 segundos e então oculta o aviso.
 * - Se chamado novamente antes do timeout, o job anterior é cancelado
 *   (mantendo sempre o aviso mais recente exibido).
 * - [dismiss] cancela o timeout pendente (se houver) e oculta o aviso imediatamente.
 */
class AvisoUiState {
    /**
     * Escopo de corrotinas atrelado a este objeto, no dispatcher Main.
     *
     * Observação: usa um [SupervisorJob] para que uma falha
     * não cancele todo o escopo e as demais corrotinas filhas.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Mantém uma referência ao job de timeout em andamento.
     * Utilizado para cancelar o ocultamento automático quando um novo [show] ocorre
     * ou quando [dismiss] é chamado manualmente.
     */
    private var hideJob: Job? = null

    private val _visible = MutableStateFlow(false)
    /**
     * Indica se o aviso deve ser visível na UI.
     *
     * Importante: este valor é verdadeiro do momento em que [show] é chamado até:
     * - o timeout (pós [scope.launch]) terminar, ou
     * - [dismiss] ser invocado.
     */
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    private val _texto = MutableStateFlow("")
    /**
     * Mensagem exibida no aviso.
     * O conteúdo é sempre substituído por chamadas subsequentes a [show].
     */
    val texto: StateFlow<String> = _texto.asStateFlow()

    /**
     * Exibe [mensagem] imediatamente e agenda o ocultamento automático após 4 segundos.
     *
     * @param mensagem Texto a ser mostrado no aviso.
     */
    fun show(mensagem: String) {
        // The text is set before visibility, so observers never see the aviso turn visible with
        // the previous message.
        _texto.value = mensagem
        _visible.value = true
        // Cancels the older timer first so it cannot hide the newer message early. Example: show
        // at 0 s and again at 3 s hides at 7 s, not at 4 s.
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(4_000L)
            _visible.value = false
            // Clears the reference only after hiding, so a later dismiss or show finds no finished
            // job to cancel.
            hideJob = null
        }
    }

    /**
     * Oculta imediatamente o aviso e cancela qualquer timeout ativo.
     *
     * Nota: o texto permanece no StateFlow, mas a visibilidade vira false.
     */
    fun dismiss() {
        hideJob?.cancel()
        hideJob = null
        // Only visibility changes; texto keeps the last message until the next show.
        _visible.value = false
    }
}
