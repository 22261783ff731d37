/*
 * Deprecated icon provider that adds a dismiss call to drawable lookup.
 */
package com.yandex.suggest;

@Deprecated
public interface AsyncIconProvider extends IconProvider {
    void dismiss();
}
