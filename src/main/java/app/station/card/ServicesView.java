package app.station.card;

import app.external.PanelCallbacks;

public interface ServicesView extends PanelCallbacks {
}
