/*
 * Turns a video watch URL into playable stream URLs, preferring one muxed stream and falling back
 * to a separate video and audio pair. The RenraVo extractor is built once, on first use, over the
 * app cache directory. Any failure other than cancellation is logged and gives null.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.util.Log
import com.renravo.RenraVo
import com.renravo.model.ExtractionOptions
import kotlin.coroutines.cancellation.CancellationException

class YoutubeStreamResolver(
    context: Context
) {

    private val cacheDir = context.applicationContext.cacheDir
    /**
     * Built on the first resolve, so creating this class does no extractor setup.
     */
    private val renraVo by lazy {
        RenraVo.Builder(cacheDir).build()
    }

    suspend fun resolverStreamUrl(videoWatchUrl: String): YoutubeStream? {
        return try {
            Log.d("TKMusicYouTube", "Native resolver request url=$videoWatchUrl")

            val result = renraVo.extract(
                videoUrl = videoWatchUrl,
                options = ExtractionOptions(
                    selectBestAudio = true,
                    includeAllFormats = false
                )
            )

            val muxedUrl = result.muxedStream?.url
            if (muxedUrl != null) {
                return YoutubeStream(
                    videoUrl = muxedUrl,
                    audioUrl = null,
                    userAgent = result.streamUserAgent
                )
            }

            val videoUrl = result.videoStream?.url
            val audioUrl = result.audioStream?.url
            // A video stream without audio, or audio without video, is not returned and falls
            // through to null.
            if (videoUrl != null && audioUrl != null) {
                return YoutubeStream(
                    videoUrl = videoUrl,
                    audioUrl = audioUrl,
                    userAgent = result.streamUserAgent
                )
            }
            return null
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged and turned
            // into null.
            throw error
        } catch (error: Exception) {
            Log.e(
                "TKMusicYouTube",
                "Native resolver error url=$videoWatchUrl message=${error.message}",
                error
            )
            null
        }
    }

}
