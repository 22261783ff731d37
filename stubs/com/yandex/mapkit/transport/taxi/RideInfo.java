// Stand-in for the maker's map SDK's taxi ride offer (a service that is not rebuilt); the program
// only carries it (app.routing.overlay.TaxiRoute).
package com.yandex.mapkit.transport.taxi;

public final class RideInfo {
    public RideInfo() {}
}
