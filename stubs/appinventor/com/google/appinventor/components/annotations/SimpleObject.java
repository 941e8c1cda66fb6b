// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.annotations;

/** A class whose members blocks can use; external = loaded as an extension. */
public @interface SimpleObject {
    boolean external() default false;
}
