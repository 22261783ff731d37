/*
 * Refreshes clids only for packages that need it. It loads stored app states and gets the clid
 * service packages. It then drops the packages already stored with a state other than "unknown",
 * and its own package, and hands the rest to processApps. An IncompatibleAppException is logged
 * and ends the run; an interrupt is logged and the thread's interrupt flag is set again.
 */
package ru.yandex.common.clid;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ru.yandex.searchlib.SearchLibInternalCommon;

final class ClidRetrieverTask implements Runnable
{
    public final ClidRetriever retriever;

    public ClidRetrieverTask(final ClidRetriever retriever) {
        this.retriever = retriever;
    }

    public void run() {
        try {
            final ClidRetriever retriever = this.retriever;
            final ClidManager clidManager = retriever.clidManager;
            final Context context = retriever.application;
            clidManager.ensureRegistered();
            final ClidProvider clidProvider = clidManager.clidProvider;
            // The provider is open only while the app states are read, and finally closes it even
            // if getApps throws.
            clidProvider.open();
            HashMap<String, String> knownStates;
            try {
                final Map<String, String> clidProviderApps = clidProvider.getApps();
                if (!clidProviderApps.isEmpty()) {
                    knownStates = new HashMap<String, String>(clidProviderApps);
                }
                else {
                    knownStates = new HashMap<String, String>();
                }
            }
            finally {
                clidProvider.close();
            }
            HashSet<String> appsFromDevice;
            try {
                appsFromDevice = ClidUtils.getClidServicePackages(context);
            }
            catch (IncompatibleAppException e) {
                SearchLibInternalCommon.logException(e);
                appsFromDevice = null;
            }
            if (appsFromDevice != null) {
                // With stored states {a: active, b: unknown} and device packages {a, b, c}, only a
                // is removed, so b and c are queried.
                for (final Map.Entry<String, String> entry : knownStates.entrySet()) {
                    if ("unknown".equals(entry.getValue())) {
                        continue;
                    }
                    appsFromDevice.remove(entry.getKey());
                }
            }
            if (appsFromDevice == null) {
                return;
            }
            appsFromDevice.remove(context.getPackageName());
            retriever.processApps(knownStates, appsFromDevice);
        }
        catch (InterruptedException e2) {
            SearchLibInternalCommon.logException(e2);
            Thread.currentThread().interrupt();
        }
    }
}
