/*
 * Callbacks for the obtained SchemeList and for an Error on failure.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeListObtainmentSessionListener {
    void onSchemeListObtainmentResult(SchemeList schemeList);
    void onSchemeListObtainmentError(Error error);
}
