/*
 * Handles the two answers to an update prompt. Kind 0 reports the "later" event and posts panel
 * action 26 to the target. Any other kind reports the "store" event and opens the app's store
 * page.
 */
package app.ratings;

import analytics.Analytics;
import io.reactivex.functions.Action;
import app.external.ExternalLinks;
import app.map.PanelAction;
import app.rx.RateAppFlow;
import rateapp.RateAppCallbacks;

public final class UpdateActionRunnable implements Action {
    public final int kind;
    public final RateAppFlow owner;

    public UpdateActionRunnable(RateAppFlow owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any nonzero kind takes the store path, not just 1.
        if(this.kind != 0) {
            Analytics.instance.reportEvent("application.get-update.store", java.util.Collections.emptyMap());
            ((ExternalLinks)(RateAppCallbacks)owner.target).openUrl("https://play.google.com/store/apps/details?id=com.example.app");
            return;
        }

        Analytics.instance.reportEvent("application.get-update.later", java.util.Collections.emptyMap());
        ((ExternalLinks)(RateAppCallbacks)owner.target).post(new PanelAction(26));
    }
}
