/*
 * Immutable holder of five integer counts plus a duration in milliseconds.
 */
package com.em.tkmusicandroid.data

data class KaraokeSyncResult(
    val encontrados: Int,
    val novos: Int,
    val reativados: Int,
    val desativados: Int,
    val totalAtivo: Int,
    val duracaoMs: Long
)
