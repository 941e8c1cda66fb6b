/*
 * One listed video: ids, title, thumbnail, length in seconds, watch URL and channel.
 */
package com.em.tkmusicandroid.data

data class YoutubeTrack(
    val videoId: String,
    val title: String,
    val thumbnail: String,
    val durationSeconds: Long,
    val videoUrl: String,
    val channelId: String,
    val channelTitle: String
)
