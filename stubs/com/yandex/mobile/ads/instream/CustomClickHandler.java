package com.yandex.mobile.ads.instream;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): the app's own handler of a click on an in-stream ad. */
public interface CustomClickHandler {
}
