/*
 * Stand-in for com.renravo.model.ExtractionOptions of the RenraVo library, which no registry
 * serves; only what data/YoutubeStreamResolver calls.
 */
package com.renravo.model

/**
 * selectBestAudio: the audio stream is the one with the highest bitrate (else the first listed).
 * includeAllFormats: false keeps only the mp4 formats (video/mp4, audio/mp4).
 */
data class ExtractionOptions(
    val selectBestAudio: Boolean,
    val includeAllFormats: Boolean
)
