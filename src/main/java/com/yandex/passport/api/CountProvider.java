/*
 * A single-getter interface supplying an int, used for AccountFilter size bounds.
 */
package com.yandex.passport.api;

public interface CountProvider {
    int getCount();
}
