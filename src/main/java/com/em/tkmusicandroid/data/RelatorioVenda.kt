package com.em.tkmusicandroid.data

/** Relatório de venda de créditos. */
data class RelatorioVenda(
    val creditos: Int,
    val valor: Double,
    val comissaoDoBar: Int,
    val aReceber: Double,
    val data: String,
    val hora: String
)
