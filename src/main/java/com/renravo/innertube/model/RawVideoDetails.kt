package com.renravo.innertube.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails without videoId.
 */
@Serializable
data class RawVideoDetails(
    val videoId: String
)
