package com.em.tkmusicandroid.data

/** Modelo em memória do scan. */
data class ScannedAlbum(val name: String, val path: String, val coverPath: String?, val isKaraoke: Boolean, val tracks: List<ScannedTrack>)
