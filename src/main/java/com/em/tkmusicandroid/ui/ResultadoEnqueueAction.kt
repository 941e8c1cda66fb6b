/*
 * Binds one track to the enqueue callback so it can serve as a no-argument click action.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.TrackEntity

internal class ResultadoEnqueueAction(
    private val enqueue: (TrackEntity) -> Unit,
    private val track: TrackEntity,
) : () -> Unit {
    override fun invoke() = enqueue(track)
}
