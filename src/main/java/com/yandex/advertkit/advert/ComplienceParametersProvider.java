/*
 * Supplies a map of string parameters to AdvertComponent.initialize.
 */
package com.yandex.advertkit.advert;

import java.util.Map;

public interface ComplienceParametersProvider {
    Map<String, String> getParameters();
}
