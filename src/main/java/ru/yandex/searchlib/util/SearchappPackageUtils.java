/*
 * Picks out the packages whose detected type is "searchapp" from the given set, using the clid
 * manager's type detector. For each package, the detector's type map is read under a lock on the
 * detector, and its types are reloaded first when the package is missing. A package whose lookup
 * throws is skipped, and the rest are still checked. The result set is created only on the first
 * match, so an empty shared set comes back when nothing matches.
 */
package ru.yandex.searchlib.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.SearchLibTypeDetector;

public abstract class SearchappPackageUtils {
    public static Set filterSearchappPackages(final ClidManager clidManager, final Set packages) {
        Set searchAppPackages = null;

        for (final String pkg : (Set<String>)packages) {
            try {
                SearchLibTypeDetector typeDetector = clidManager.typeDetector;
                final String type;
                // The lock keeps the reload and the read that follows it together, so another
                // caller can't change the map in between.
                synchronized (typeDetector) {
                    // Unknown package: reload the detected types before the lookup
                    if (!typeDetector.types.containsKey(pkg)) {
                        typeDetector.loadTypes();
                    }
                    type = (String) typeDetector.types.get(pkg);
                }
                if ("searchapp".equals(type)) {
                    if (searchAppPackages == null) {
                        searchAppPackages = new HashSet();
                    }

                    searchAppPackages.add(pkg);
                }
            } catch (Exception e) {
            }
        }

        // With no match, the caller gets an empty immutable set rather than null.
        return (searchAppPackages != null) ? searchAppPackages : Collections.emptySet();
    }
}
