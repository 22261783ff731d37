package suggesthelper;

import suggestevent.SuggestEvent;

/** Stand-in for the suggest SDK's suggest helper: a text suggest is the user's history when its source is the history's ("history", a guess). */
public final class SuggestHelper {
    private SuggestHelper() {
    }

    public static boolean isHistorySuggest(SuggestEvent event) {
        return "history".equalsIgnoreCase(event.sourceName);
    }
}
