// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.runtime;

/** A Form or an arrangement: components are created on one, and a visible one puts its view in it. */
public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
