// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.runtime;

/** Where a component raises an event: hands it to the handlers its Form has registered for it. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Returns false when no handler is registered for the event (nothing runs then). */
    public static boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        return component.$form().dispatchEvent(component, eventName, args);
    }
}
