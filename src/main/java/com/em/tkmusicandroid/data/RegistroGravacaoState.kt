package com.em.tkmusicandroid.data

/**
 * Estado do envio do registro de ativação da licença.
 */
sealed interface RegistroGravacaoState {
    /** Sem registro pendente de envio. */
    data object Nada : RegistroGravacaoState

    /** Registro pendente de envio. */
    data object Pendente : RegistroGravacaoState

    /** Envio em andamento. */
    data object Enviando : RegistroGravacaoState

    /** Registro enviado. */
    data object Enviado : RegistroGravacaoState
}
