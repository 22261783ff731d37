// Stand-in for the maker's map SDK's UI experiments (no experiments service here); the program only
// hands it on.
package com.yandex.mapkit;

public final class MapsUiExperimentsProvider {
    MapsUiExperimentsProvider() {}
}
