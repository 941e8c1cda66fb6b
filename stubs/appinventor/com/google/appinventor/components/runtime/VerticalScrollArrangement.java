// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** A vertical arrangement that scrolls: its view is a ScrollView. */
public class VerticalScrollArrangement extends HVArrangement {
    public VerticalScrollArrangement(ComponentContainer container) {
        super(container, LinearLayout.VERTICAL, true);
    }
}
