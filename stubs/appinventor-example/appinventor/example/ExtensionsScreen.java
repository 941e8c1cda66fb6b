// Example host for the three App Inventor extensions, over the stand-in runtime in stubs/appinventor.
package appinventor.example;

import android.media.AudioManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.brisaria.KeyEvent.KeyEvent;
import com.VelbeRo.FocusTools.FocusTools;
import com.blankj.utilcode.util.Utils;
import com.dorrodor.androidvolume.AndroidVolume;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, as an App Inventor screen does it: a Form with two arrangements, the three
 * extensions created on it, and a handler for each of their events that writes it into log. Keys
 * pressed while keys holds focus raise KeyEvent's events; blocks call focusTools.RequestFocus and
 * volume.Volume. Run it under Robolectric: ExtensionsScreenTest.
 */
public class ExtensionsScreen extends Form {
    public final List<String> log = new ArrayList<>();
    public HVArrangement keys;
    public HVArrangement other;
    public KeyEvent keyEvent;
    public FocusTools focusTools;
    public AndroidVolume volume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // utilcode's content provider does this where the AAR's manifest is merged; here, no merger
        Utils.init(getApplication());
        keys = new HVArrangement(this, LinearLayout.VERTICAL);
        other = new HVArrangement(this, LinearLayout.HORIZONTAL);
        keys.getView().setMinimumHeight(100); // Height in the designer: a view of no size takes no focus
        other.getView().setMinimumHeight(100);
        other.getView().setFocusable(true); // as a button or text box would be
        keyEvent = new KeyEvent(this);
        focusTools = new FocusTools(this);
        volume = new AndroidVolume(this);
        volume.StreamType(AudioManager.STREAM_MUSIC);
        for (String event : new String[] {"onKeyDown", "onKeyUp", "onKeyLongPress"}) {
            registerEvent(keyEvent, event, args -> log.add(event + " " + args[0] + " " + args[1]));
        }
        for (String event : new String[] {"GotFocus", "LostFocus"}) {
            registerEvent(focusTools, event, args -> log.add(event + " " + (args[0] == keys ? "keys" : "other")));
        }
        registerEvent(volume, "ErrorOccurred", args -> log.add("ErrorOccurred " + args[0]));
        keyEvent.Arrangement(keys);
    }
}
