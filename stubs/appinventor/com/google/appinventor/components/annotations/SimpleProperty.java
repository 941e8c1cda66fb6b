// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.annotations;

/** A property block (getter or setter). */
public @interface SimpleProperty {
    String description() default "";
}
