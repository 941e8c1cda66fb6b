package com.em.tkmusicandroid.player

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.TrackEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.rede.Hosts
import standin.youtube.YoutubeStandIn

/** A YouTube entry plays through the resolver, RenraVo and the YouTube stand-in. */
@RunWith(AndroidJUnit4::class)
class YoutubeJobTest {
    /**
     * The server starts and the host is pointed at it when the test object is built, before any
     * test body enqueues.
     */
    private val yt = YoutubeStandIn().start().also { Hosts.apontar("www.youtube.com", it.porta) }
    private val app: TKMusicApp = ApplicationProvider.getApplicationContext()
    private fun watch(id: String) = "https://www.youtube.com/watch?v=$id"
    private fun stream(nome: String) = "https://www.youtube.com/videoplayback?file=$nome"

    /**
     * Stops the server after each test, because each test instance starts its own.
     */
    @After fun fim() = yt.stop()

    @Test fun youtubeEntryPlays() = runBlocking {
        app.repository.enqueue(
            TrackEntity(albumId = 0, title = "Clipe", path = watch("tkStandIn01"), mediaType = "VIDEO", sortOrder = 0),
            "YOUTUBE", true
        )
        // Runs the main looper in 100 ms steps for up to 15 s, until the server has logged its
        // first request.
        val ate = System.currentTimeMillis() + 15_000
        while (yt.pedidos.isEmpty() && System.currentTimeMillis() < ate) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertEquals(watch("tkStandIn01"), app.queuePlayer.current.value?.path)
        // Going to the background and back must leave youtubePaused false.
        app.queuePlayer.pausarAoFechar(); app.queuePlayer.retomarAoAbrir() // the app goes to the background and back
        assertEquals(false, app.queuePlayer.youtubePaused.value)
        // The user agent that the resolver reports for this URL. The server logs each request as
        // its path and user agent, separated by a space.
        val ua = app.queuePlayer.youtubeResolver.resolverStreamUrl(watch("tkStandIn01"))!!.userAgent
        assertEquals("/videoplayback?file=tkStandIn01.mp4 $ua", yt.pedidos.firstOrNull())
    }

    @Test fun splitStreamsComeAsAPairUnknownIdGivesNull() = runBlocking {
        val r = app.queuePlayer.youtubeResolver
        val s = r.resolverStreamUrl(watch("tkStandIn02"))!!
        // tkStandIn02 comes back as a separate video stream and audio stream, compared here as one
        // pair.
        assertEquals(stream("tkStandIn02.video.mp4") to stream("tkStandIn02.audio.m4a"), s.videoUrl to s.audioUrl)
        assertNull(r.resolverStreamUrl(watch("semVideo000")))
    }
}
