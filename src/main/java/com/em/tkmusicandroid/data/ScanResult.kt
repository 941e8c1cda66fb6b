/*
 * Scan summary: root path, album, track, karaoke-album counts, duration in milliseconds.
 */
package com.em.tkmusicandroid.data

data class ScanResult(val root: String, val albums: Int, val tracks: Int, val karaokeAlbums: Int, val durationMs: Long)
