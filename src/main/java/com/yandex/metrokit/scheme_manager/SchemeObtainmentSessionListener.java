/*
 * Delivers the obtained Scheme on success or an Error on failure.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeObtainmentSessionListener {
    void onSchemeObtainmentResult(Scheme scheme);
    void onSchemeObtainmentError(Error error);
}
