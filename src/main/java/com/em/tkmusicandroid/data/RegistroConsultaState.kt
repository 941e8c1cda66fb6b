package com.em.tkmusicandroid.data

/**
 * Resultado da consulta de recuperação do licenciamento online
 * (registro_consultar.php, query android_id).
 *
 * SEM_REGISTRO não é erro: o android id apenas não está na base.
 */
sealed interface RegistroConsultaState {
    /** Nada foi consultado ainda. */
    data object Aguardando : RegistroConsultaState

    /** Consulta HTTP em andamento. */
    data object Consultando : RegistroConsultaState

    /** O servidor devolveu o registro com o [codigoLicenca]. */
    data class Encontrado(
        val codigoLicenca: String,
        val nomeCliente: String,
        val dataAtivacao: String,
    ) : RegistroConsultaState

    /** O ANDROID_ID não está na base. */
    data object SemRegistro : RegistroConsultaState

    /** Não há conectividade. */
    data object SemInternet : RegistroConsultaState

    /** Falha na consulta ou resposta inválida do servidor. */
    data class Erro(val mensagem: String) : RegistroConsultaState
}
