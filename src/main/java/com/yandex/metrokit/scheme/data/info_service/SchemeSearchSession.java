/*
 * Runs a text query and returns its matching station or service items.
 */
package com.yandex.metrokit.scheme.data.info_service;

import java.util.List;

public interface SchemeSearchSession {
    List<SchemeSearchSessionItem> searchResults(String query);
}
