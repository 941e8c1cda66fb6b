/*
 * Serializable status record: the status string is required, while the reason defaults to null
 * when the input omits it.
 */
package com.renravo.innertube.model

import kotlinx.serialization.Serializable

@Serializable
data class RawPlayabilityStatus(
    val status: String,
    val reason: String? = null
)
