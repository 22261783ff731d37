/*
 * Callbacks for update progress, for the updated scheme's summary on success and for an Error on
 * failure.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.metrokit.Progress;
import com.yandex.metrokit.scheme.SchemeSummary;

public interface SchemeUpdatingSessionListener {
    void onSchemeUpdateProgress(Progress progress);
    void onSchemeUpdateResult(SchemeSummary scheme);
    void onSchemeUpdateError(Error error);
}
