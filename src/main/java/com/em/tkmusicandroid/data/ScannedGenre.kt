/*
 * In-memory genre from a scan, holding its name and albums.
 */
package com.em.tkmusicandroid.data

data class ScannedGenre(val name: String, val albums: List<ScannedAlbum>)
