// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A horizontal or vertical arrangement (LinearLayout.HORIZONTAL / VERTICAL): a LinearLayout for the
 * components created on it; a scrollable one wraps it in a ScrollView or HorizontalScrollView.
 */
public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
    private final LinearLayout layout;
    private final View view;

    public HVArrangement(ComponentContainer container, int orientation) {
        this(container, orientation, false);
    }

    protected HVArrangement(ComponentContainer container, int orientation, boolean scrollable) {
        super(container);
        Form form = container.$form();
        layout = new LinearLayout(form);
        layout.setOrientation(orientation);
        if (scrollable) {
            FrameLayout scroll = orientation == LinearLayout.VERTICAL
                    ? new ScrollView(form) : new HorizontalScrollView(form);
            scroll.addView(layout);
            view = scroll;
        } else {
            view = layout;
        }
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }
}
