// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.annotations;

/** An event block: the method raises it through EventDispatcher. */
public @interface SimpleEvent {
    String description() default "";
}
