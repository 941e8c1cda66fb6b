/*
 * Exposes the volume of one Android audio stream to App Inventor blocks and passes every read and
 * write to VolumeUtils. Two fields hold the chosen stream type and the flags sent with each set.
 * Changing them through StreamType or Flags affects all later Volume, maxVolume and minVolume
 * calls. No value is range-checked here, so any stream type or level goes straight to VolumeUtils.
 */
package com.dorrodor.androidvolume;

import android.media.AudioManager;

import com.blankj.utilcode.util.VolumeUtils;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

public class AndroidVolume extends AndroidNonvisibleComponent{
    /**
     * Starts as the music stream, the same value (3) as the designer default.
     */
    private int Type = AudioManager.STREAM_MUSIC; //set default type
    /**
     * A bit mask; the Flags setter replaces the whole mask instead of adding bits.
     */
    private int Flag = AudioManager.FLAG_PLAY_SOUND|AudioManager.FLAG_SHOW_UI; //set default flag

    public AndroidVolume(ComponentContainer container) {
        super(container.$form());
    }
    @SimpleEvent
    public void ErrorOccurred(String error) {
        EventDispatcher.dispatchEvent(this,"ErrorOccurred",error);
    }
    @DesignerProperty(defaultValue = "3" , editorType = "integer")
    @SimpleProperty(description = "0 = VOICE_CALL\n" +
            "1 = SYSTEM\n" +
            "2 RING\n" +
            "3 MUSIC\n" +
            "4 ALARM\n" +
            "5 NOTIFICATION\n" +
            "8 _DTMF\n")
    public void StreamType(int streamType) {
        this.Type = streamType;
    }
    @SimpleProperty
    public int StreamType() {
       return this.Type ;
    }
    @DesignerProperty(defaultValue = "5" , editorType = "integer")
    @SimpleProperty(description = "1 = ALLOW_RINGER_MODES\n" +
            "2 = PLAY_SOUND\n" +
            "3 = REMOVE_SOUND_AND_VIBRATE\n" +
            "4 = VIBRATE\n")
    public void Flags(int value) {
        this.Flag = value;
    }
    @SimpleProperty
    public int Flags() {
        return this.Flag;
    }

    @SimpleProperty
    public void Volume(int volume) {
        // The level goes to whichever stream Type holds now. It is not stored here, so the getter
        // reads the system value back.
        VolumeUtils.setVolume(this.Type, volume, this.Flag);
    }
    @SimpleProperty
    public int Volume () {
       return VolumeUtils.getVolume(this.Type);
    }
    @SimpleFunction
    public int maxVolume() {
        // The bounds depend on Type, so query them again after changing StreamType.
        return VolumeUtils.getMaxVolume(this.Type);
    }
    @SimpleFunction
    public int minVolume() {
        return VolumeUtils.getMinVolume(this.Type);
    }
}
