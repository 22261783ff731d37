package suggesthandler;

import suggestevent.Event;

/** Stand-in for the suggest SDK's event handler: what a picked suggest row does. */
public interface EventHandler {
    void handleEvent(Event event);
}
