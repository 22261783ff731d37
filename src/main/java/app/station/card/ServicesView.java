package app.station.card;

import app.external.PanelCallbacks;
import app.map.TapSource;
import app.map.TapType;
import app.metro.scheme2.StationId;

/** The station card's navigator: where its actions lead. */
public interface ServicesView extends PanelCallbacks {
    void goBack();

    /** Another station's card (a transfer's), in place of this one. */
    void showStationOnMap(StationId stationId, TapType tapType, TapSource tapSource);

    void openFeedback();


    /** The alert list card of the station's {@code alerts}. */
    void openAlerts(java.util.List<?> alerts);

    /** Closes the card the way its close button does (ActionRunnable 2), on subscribe. */
    default io.reactivex.Completable close() {
        return io.reactivex.Completable.fromAction(() -> ((app.external.ExternalLinks) this).post(new app.map.PanelAction(11)));
    }
}
