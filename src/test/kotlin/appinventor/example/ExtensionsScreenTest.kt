/*
 * Drives ExtensionsScreen under Robolectric and checks the entries it appends to its log: key
 * down/up events, long presses, focus handoff between two components, and reading back the volume.
 */
package appinventor.example

import android.app.Application
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_A
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionsScreenTest {
    private val screen = Robolectric.buildActivity(ExtensionsScreen::class.java).setup().get()

    /**
     * The KeyEvent arguments are downTime 0, eventTime 0, the action, KEYCODE_A, the repeat count,
     * meta state 0, device -1, scan code 0 and the flags. KEYCODE_A is 29, which is why the log
     * shows 29.
     */
    private fun key(action: Int, repeat: Int = 0, flags: Int = 0) =
        screen.dispatchKeyEvent(KeyEvent(0, 0, action, KEYCODE_A, repeat, 0, -1, 0, flags))

    @Test
    fun keyPressOnBoundArrangementRaisesDownAndUp() {
        key(ACTION_DOWN)
        key(ACTION_UP)
        assertEquals(listOf("onKeyDown 29 A", "onKeyUp 29 A"), screen.log)
    }

    @Test
    fun heldKeyRaisesOnKeyLongPress() {
        key(ACTION_DOWN)
        // A second down with repeat 1 and FLAG_LONG_PRESS logs another onKeyDown followed by
        // onKeyLongPress.
        key(ACTION_DOWN, 1, KeyEvent.FLAG_LONG_PRESS)
        assertEquals(listOf("onKeyDown 29 A", "onKeyDown 29 A", "onKeyLongPress 29 A"), screen.log)
    }

    @Test
    fun requestFocusMovesFocus() {
        // Focusing keys first makes the move to other produce exactly one LostFocus and one
        // GotFocus.
        screen.focusTools.RequestFocus(screen.keys)
        screen.focusTools.RequestFocus(screen.other)
        assertTrue(screen.other.view.isFocused)
        assertEquals(listOf("LostFocus keys", "GotFocus other"), screen.log)
    }

    @Test
    fun volumeSetsAndReadsBackWithinMaxMin() {
        val volume = screen.volume
        volume.Volume(volume.maxVolume() - 1)
        assertEquals(volume.maxVolume() - 1, volume.Volume())
        assertTrue(volume.minVolume() < volume.Volume())
    }
}
