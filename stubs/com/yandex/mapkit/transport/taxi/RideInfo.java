// Stand-in for the maker's map SDK's taxi ride offer (a service that is not rebuilt); the program
// carries it (app.routing.overlay.TaxiRoute) and reads its price (ui.FunctionAdapter's taxi suggestion).
package com.yandex.mapkit.transport.taxi;

public final class RideInfo {
    private final String price;

    public RideInfo(String price) {
        this.price = price;
    }

    /** The ride's price, as shown. */
    public String getPrice() {
        return price;
    }
}
