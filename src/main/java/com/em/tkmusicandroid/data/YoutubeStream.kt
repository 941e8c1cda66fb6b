package com.em.tkmusicandroid.data

/** URLs prontas para reprodução do YouTube. */
data class YoutubeStream(
    val videoUrl: String,
    val audioUrl: String?,
    val userAgent: String,
)
