// Stand-in for the App Inventor component runtime (the host program that loads extensions; no registry
// serves it), written from the three extensions that call it; only what they use.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen: an Activity whose content is a vertical layout for the components created on it. The
 * host registers its event handlers (the blocks) here, and EventDispatcher hands each event to them.
 */
public class Form extends Activity implements ComponentContainer {
    /** A block run when the event fires; it gets the event's arguments. */
    public interface EventHandler {
        void handle(Object... args);
    }

    private final Map<AndroidNonvisibleComponent, Map<String, List<EventHandler>>> handlers = new HashMap<>();
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        content.addView(component.getView());
    }

    public void registerEvent(AndroidNonvisibleComponent component, String eventName, EventHandler handler) {
        handlers.computeIfAbsent(component, c -> new HashMap<>())
                .computeIfAbsent(eventName, e -> new ArrayList<>()).add(handler);
    }

    public boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        List<EventHandler> list = handlers.getOrDefault(component, Map.of()).get(eventName);
        if (list == null) {
            return false;
        }
        for (EventHandler handler : list) {
            handler.handle(args);
        }
        return true;
    }
}
