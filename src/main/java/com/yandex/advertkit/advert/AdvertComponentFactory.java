/*
 * Returns an AdvertComponent that is implemented behind a native method.
 */
package com.yandex.advertkit.advert;

public class AdvertComponentFactory {
    public static native AdvertComponent getInstance();
}
