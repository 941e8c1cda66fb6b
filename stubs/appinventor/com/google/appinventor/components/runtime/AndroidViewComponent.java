// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.runtime;

import android.view.View;

/** Base of the components with a view; the subclass puts the view into its container. */
public abstract class AndroidViewComponent {
    protected final ComponentContainer container;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
    }

    public abstract View getView();
}
