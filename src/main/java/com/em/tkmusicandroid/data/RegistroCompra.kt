/*
 * Groups one purchase's device, install, license, customer and amount fields together.
 */
package com.em.tkmusicandroid.data

data class RegistroCompra(
    val androidId: String,
    val dispositivo: String,
    val installId: String,
    val codigoLicenca: String,
    val valor: Double,
    val nomeCliente: String,
    val idCompra: String
)
