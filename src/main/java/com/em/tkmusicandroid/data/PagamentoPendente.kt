/*
 * Holds one PIX payment awaiting confirmation, with the token used to query its status.
 */
package com.em.tkmusicandroid.data

data class PagamentoPendente(
    val idPagamento: String,
    val tipo: String,           // "CREDITOS" ou "REGISTRO"
    val creditos: Int,
    val valor: Double,
    val token: String,
    val nomeRegistro: String,
    val criadoEm: Long,
)
