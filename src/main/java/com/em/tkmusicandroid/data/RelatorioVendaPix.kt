package com.em.tkmusicandroid.data

/** Relatório de venda com PIX. */
data class RelatorioVendaPix(
    val creditos: Int,
    val valor: Double,
    val taxaPix: Int,
    val comissao: Int,
    val aReceber: Double,
    val data: String,
    val hora: String
)
