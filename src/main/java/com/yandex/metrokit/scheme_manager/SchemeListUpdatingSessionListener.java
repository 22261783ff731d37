/*
 * The success callback carries no data; only the error callback passes an Error.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeListUpdatingSessionListener {
    void onSchemeListUpdateResult();
    void onSchemeListUpdateError(Error error);
}
