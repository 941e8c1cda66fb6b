/*
 * In-memory scanned track: title, file path and media type string.
 */
package com.em.tkmusicandroid.data

data class ScannedTrack(val title: String, val path: String, val mediaType: String)
