/*
 * Rx Action that runs one station-card navigation step chosen by kind, always through the
 * presenter's navigator cast to ExternalLinks.
 */
package app.station.card;

import app.external.ExternalLinks;
import app.map.PanelAction;
import io.reactivex.functions.Action;

public final class ActionRunnable implements Action {
    public final int kind;
    public final StationSelectionPresenter presenter;

    public ActionRunnable(StationSelectionPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        StationSelectionPresenter target;

        // Each cast throws ClassCastException if the navigator is not an ExternalLinks.
        switch (kind) {
            case 0:
                ((ExternalLinks) presenter.navigator).openAviaTickets();
                break;
            // Kind 1 posts the same panel action as kind 2 and then also subscribes to the
            // rate-app opener.
            case 1:
                target = presenter;
                ((ExternalLinks) target.navigator).post(new PanelAction(11));
                target.rateAppScreenOpener.openWhenReady().subscribe();
                break;
            case 2:
                ((ExternalLinks) presenter.navigator).post(new PanelAction(11));
                break;
            // Any kind other than 0, 1 or 2 behaves exactly like kind 2.
            default:
                ((ExternalLinks) presenter.navigator).post(new PanelAction(11));
                break;
        }
    }
}
