// Stand-in for the maker's map SDK's transport service: it hands out the taxi manager.
package com.yandex.mapkit.transport;

import com.yandex.mapkit.transport.taxi.TaxiManager;

public final class Transport {
    Transport() {}

    public TaxiManager createTaxiManager() {
        return new TaxiManager();
    }
}
