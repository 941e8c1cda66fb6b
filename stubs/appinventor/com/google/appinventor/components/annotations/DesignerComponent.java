// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/** Marks a component for the designer. */
public @interface DesignerComponent {
    int version();
    String description() default "";
    ComponentCategory category();
    String iconName() default "";
    boolean nonVisible() default false;
}
