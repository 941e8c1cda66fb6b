// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** A horizontal arrangement that scrolls: its view is a HorizontalScrollView. */
public class HorizontalScrollArrangement extends HVArrangement {
    public HorizontalScrollArrangement(ComponentContainer container) {
        super(container, LinearLayout.HORIZONTAL, true);
    }
}
