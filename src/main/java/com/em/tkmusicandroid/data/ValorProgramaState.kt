package com.em.tkmusicandroid.data

/**
 * Estado da consulta ao endpoint consultar_valor.php.
 * Valor carrega o valor já formatado.
 */
sealed interface ValorProgramaState {
    /** Ainda não houve tentativa de consulta. */
    data object Aguardando : ValorProgramaState

    /** Consulta em andamento. */
    data object Carregando : ValorProgramaState

    /** Sem internet ativa — não chamou a API. */
    data object SemInternet : ValorProgramaState

    /** Valor recebido e interpretado com sucesso. */
    data class Valor(
        val valor: Double,
        val texto: String,
        /** Conteúdo de "api_mp" em texto, se recebido; vazio caso contrário. */
        val apiMp: String,
    ) : ValorProgramaState

    /** Falha de rede, HTTP, formato inválido ou id_erro retornado pela API. */
    data class Erro(val mensagem: String) : ValorProgramaState
}
