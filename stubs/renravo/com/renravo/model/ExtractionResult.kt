/*
 * Stand-in for the result classes of the RenraVo library, which no registry serves; only what
 * data/YoutubeStreamResolver reads.
 */
package com.renravo.model

/** The streams are opened with streamUserAgent, the User-Agent the player response was asked with. */
data class ExtractionResult(
    val muxedStream: MediaStream?,
    val videoStream: MediaStream?,
    val audioStream: MediaStream?,
    val streamUserAgent: String
)

data class MediaStream(val url: String)
