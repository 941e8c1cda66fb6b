package com.VelbeRo.FocusTools;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalScrollArrangement;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;

@SimpleObject(external = true) // Menandakan ini adalah objek yang bisa digunakan di App Inventor
@DesignerComponent(
        version = 1, // Versi komponen
        description = "Created by Alex Example", // Deskripsi komponen
        category = ComponentCategory.EXTENSION, // Kategori komponen
        iconName = "https://img.icons8.com/fluent/16/000000/source-code.png", // Ikon komponen
        nonVisible = true // Komponen tidak memiliki tampilan antarmuka pengguna
)

public class FocusTools extends AndroidNonvisibleComponent { // Kelas komponen yang mengextend kelas AndroidNonvisibleComponent
    private ComponentContainer container; // Deklarasi container

    public FocusTools(ComponentContainer container) { // Konstruktor kelas komponen
        super(container.$form()); // Pemanggilan konstruktor superclass
        this.container = container; // Inisialisasi variabel container
    }

    @SimpleFunction(description = "Method for RequestFocus") // Menandakan method yang bisa diakses dari App Inventor dengan deskripsi
    public void RequestFocus(
            final AndroidViewComponent component) { // Deklarasi method dengan parameter komponen tampilan
        View view = component.getView(); // Mendapatkan tampilan dari komponen
        // Android keeps only one focus listener per view, so calling this again for the same
        // component replaces the earlier listener rather than adding another.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() { // Menambahkan listener perubahan fokus pada tampilan
            @Override
            public void onFocusChange(View v,
                                      boolean hasFocus) { // Metode onFocusChange yang mendapatkan event fokus
                if (hasFocus) { // Jika tampilan memiliki fokus
                    // The captured component is passed instead of v, so the event reports the App
                    // Inventor component, not the raw Android view.
                    GotFocus(component); // Mengirim event GotFocus
                } else { // Jika tampilan tidak memiliki fokus
                    LostFocus(component); // Mengirim event LostFocus
                }
            }
        });
        // The listener is attached before focus is requested so that the GotFocus raised by this
        // request is caught; the boolean result of requestFocus is ignored.
        view.requestFocus(); // Meminta fokus untuk tampilan
    }

    @SimpleFunction(description = "Method for RequestFocus Vertical Scroll Arrangement") // Menandakan method yang bisa diakses dari App Inventor dengan deskripsi
    public void RequestFocusVScroll(final VerticalScrollArrangement arrangement, int index) {
        // index is passed to fullScroll as a direction: View.FOCUS_DOWN scrolls to the bottom and
        // any other value scrolls to the top; the cast throws ClassCastException if the view is
        // not a ScrollView.
        View view = arrangement.getView(); // Mendapatkan view dari vertical scroll arrangement
        ((ScrollView) view).fullScroll(index); // Melakukan full scroll pada vertical scroll arrangement berdasarkan index yang diberikan
    }

    @SimpleFunction(description = "Method for RequestFocus Horizontal Scroll Arrangement") // Menandakan method yang bisa diakses dari App Inventor dengan deskripsi
    public void RequestFocusHScroll(final HorizontalScrollArrangement arrangement, int index) {
        // index is passed to fullScroll as a direction: View.FOCUS_RIGHT scrolls to the far right
        // and any other value scrolls to the far left; the cast throws if the view is not a
        // HorizontalScrollView.
        View view = arrangement.getView(); // Mendapatkan view dari horizontal scroll arrangement
        ((HorizontalScrollView) view).fullScroll(index); // Melakukan full scroll pada horizontal scroll arrangement berdasarkan index yang diberikan
    }

    @SimpleEvent(description = "Event raised when the %type% is selected for input, such as by the user touching it.") // Menandakan event yang bisa diakses dari App Inventor dengan deskripsi
    public void GotFocus(
            AndroidViewComponent component) { // Deklarasi event dengan parameter komponen tampilan
        // The component travels with the event, so one handler can tell which of several focused
        // views fired it.
        EventDispatcher.dispatchEvent(this,
                "GotFocus", component); // Mengirim event GotFocus dengan komponen tampilan sebagai parameter
    }

    @SimpleEvent(description = "Event raised when the %type% is no longer selected for input, such as if the user touches a different text box.") // Menandakan event yang bisa diakses dari App Inventor dengan deskripsi
    public void LostFocus(AndroidViewComponent component) { // Deklarasi event dengan parameter komponen tampilan
        EventDispatcher.dispatchEvent(this, "LostFocus", component); // Mengirim event LostFocus dengan komponen tampilan sebagai parameter
    }
}
