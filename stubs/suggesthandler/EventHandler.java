package suggesthandler;

import com.yandex.suggest.SuggestsContainer;

import suggestevent.Event;

/** Stand-in for the suggest SDK's event handler: what a picked suggest row does, the text a row puts in the query, and a session's new suggests. */
public interface EventHandler {
    void handleEvent(Event event);

    void setQueryText(String queryText, Event event);

    void onSuggestsChanged(String query, SuggestsContainer suggestsContainer);
}
