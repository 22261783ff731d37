// Stand-in for the maker's map SDK's taxi offers service (a service that is not rebuilt); the
// program only hands it on.
package com.yandex.mapkit.transport.taxi;

public final class TaxiManager {
    public TaxiManager() {}
}
