package com.em.tkmusicandroid.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The connection and the read block, so they run on Dispatchers.IO whichever dispatcher calls.
internal suspend fun loadCoverBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
    // Both timeouts are 10000 ms; expiry throws rather than returning null.
    val connection = (URL(url).openConnection() as HttpURLConnection).apply {
        connectTimeout = 10000
        readTimeout = 10000
    }
    try {
        // decodeStream returns null when the bytes are not a decodable image.
        connection.inputStream.use { stream -> BitmapFactory.decodeStream(stream) }
    } finally {
        // Runs even if reading or decoding throws.
        connection.disconnect()
    }
}
