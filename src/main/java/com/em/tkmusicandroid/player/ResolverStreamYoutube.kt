/*
 * Turns the queue item's path into a YouTube stream through youtubeResolver, or null.
 */
package com.em.tkmusicandroid.player

import com.em.tkmusicandroid.data.QueueEntity
import com.em.tkmusicandroid.data.YoutubeStream

private suspend fun QueuePlayer.resolverStreamYoutube(item: QueueEntity): YoutubeStream? =
    youtubeResolver.resolverStreamUrl(item.path)
