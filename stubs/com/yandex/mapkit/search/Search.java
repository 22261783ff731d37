// Stand-in for the maker's map SDK's search service; the program only hands it on, and takes
// the ad banners' picture downloader from it.
package com.yandex.mapkit.search;

public final class Search {
    Search() {}

    public BitmapDownloader createBitmapDownloader() {
        return new BitmapDownloader();
    }
}
