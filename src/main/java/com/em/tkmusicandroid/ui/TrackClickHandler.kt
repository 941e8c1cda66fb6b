/*
 * Forwards each clicked track unchanged to the wrapped onTrackClick callback.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.YoutubeTrack

internal class TrackClickHandler(
    private val onTrackClick: (YoutubeTrack) -> Unit
) : (YoutubeTrack) -> Unit {
    override fun invoke(track: YoutubeTrack) {
        onTrackClick(track)
    }
}
