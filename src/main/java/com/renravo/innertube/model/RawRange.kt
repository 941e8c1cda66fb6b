/*
 * Serializable start and end bounds, both required and held as strings.
 */
package com.renravo.innertube.model

import kotlinx.serialization.Serializable

@Serializable
data class RawRange(
    val start: String,
    val end: String
)
