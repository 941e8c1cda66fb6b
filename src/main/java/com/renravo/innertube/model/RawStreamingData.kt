package com.renravo.innertube.model

import kotlinx.serialization.Serializable

/**
 * formats are muxed (video and audio in one file); adaptiveFormats carry one track each.
 * Either list absent decodes as empty.
 */
@Serializable
data class RawStreamingData(
    val formats: List<RawFormat> = emptyList(),
    val adaptiveFormats: List<RawFormat> = emptyList()
)

/**
 * url is absent on formats that only carry a signatureCipher; bitrate defaults to 0.
 */
@Serializable
data class RawFormat(
    val itag: Int,
    val mimeType: String,
    val url: String? = null,
    val bitrate: Long = 0L
)
