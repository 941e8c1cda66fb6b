/*
 * Serializable response that requires a playability status; streaming data and video details
 * default to null when absent from the input.
 */
package com.renravo.innertube.model

import kotlinx.serialization.Serializable

@Serializable
data class RawPlayerResponse(
    val playabilityStatus: RawPlayabilityStatus,
    val streamingData: RawStreamingData? = null,
    val videoDetails: RawVideoDetails? = null
)
