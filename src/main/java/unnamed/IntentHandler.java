package unnamed;

import android.content.Intent;

/** The older search screen's controller: opens what a row or a query leads to. */
public interface IntentHandler {
    void handleIntent(Intent intent);

    /** The intent that opens the search screen. */
    Intent load();
}
