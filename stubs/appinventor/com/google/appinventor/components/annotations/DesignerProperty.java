// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.annotations;

/** A property the designer edits, with its initial value. */
public @interface DesignerProperty {
    String defaultValue() default "";
    String editorType() default "";
}
