package com.em.tkmusicandroid.player

import android.os.Looper
import android.os.SystemClock
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ProbeTmpTest : PlayerTestBase() {
    @Test fun probe() {
        val a = wav("a.wav", 8000)
        fila(a)
        val t0 = SystemClock.uptimeMillis(); val r0 = System.currentTimeMillis()
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5)
            println("PROBE fake=${SystemClock.uptimeMillis() - t0} real=${System.currentTimeMillis() - r0} nano=${System.nanoTime()/1000000} st=${qp.player.playbackState} pos=${qp.player.currentPosition} p=${qp.position.value} cur=${qp.current.value?.path?.takeLast(5)}")
            if (qp.current.value == null && i > 5) break
        }
    }
}
