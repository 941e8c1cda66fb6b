package com.em.tkmusicandroid.data

/** Estado dos créditos num instante: modo livre e saldo. */
data class CreditsSnapshot(
    val modoLivre: Boolean,
    val numCreditos: Int
)
