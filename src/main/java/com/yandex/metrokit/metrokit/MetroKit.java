/*
 * Top-level library handle: it reports its version, its startup controller and its validity, and
 * it creates scheme managers.
 */
package com.yandex.metrokit.metrokit;

import com.yandex.metrokit.metrokit.startup.Controller;
import com.yandex.metrokit.scheme_manager.SchemeManager;

public interface MetroKit {
    String getVersion();

    Controller getStartupController();

    SchemeManager createSchemeManager();

    boolean isValid();
}
