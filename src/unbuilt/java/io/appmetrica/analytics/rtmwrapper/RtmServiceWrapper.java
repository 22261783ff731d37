/*
 * RtmServiceWrapper adapts an EventToReporterProxy to IRtmServiceWrapper and forwards report
 * bundles to it. The four-argument constructor builds the proxy itself, wrapping the
 * crashes-directory provider and the default-values provider first. The one-argument constructor
 * takes a ready proxy, so a caller can supply its own.
 */
package io.appmetrica.analytics.rtmwrapper;

import android.content.Context;
import android.os.Bundle;

import io.appmetrica.analytics.rtm.service.EventToReporterProxy;
import io.appmetrica.analytics.rtmwrapper.impl.b;

import java.util.concurrent.Executor;

public class RtmServiceWrapper implements IRtmServiceWrapper {

    private final EventToReporterProxy a;


    public RtmServiceWrapper(final RtmCrashesDirectoryProvider crashesDirectoryProvider,
                             final Context context,
                             final Executor executor,
                             final RtmDefaultValuesProvider defaultValuesProvider) {
        // The providers are passed to the proxy wrapped rather than directly, and the same context
        // and executor are handed on.
        this(new EventToReporterProxy(new CrashesDirectoryProviderWrapper(crashesDirectoryProvider),
                context,
                executor,
                new b(defaultValuesProvider)));
    }

    public RtmServiceWrapper(final EventToReporterProxy reporter) {
        this.a = reporter;
    }

    @Override
    public void reportData(final Bundle bundle) {
        // The catch covers every Throwable, errors included, so reportData never throws and a
        // caller cannot tell that a report was lost.
        try {
            a.reportData(bundle);
        } catch (final Throwable ignored) {
            // do nothing if failed
        }
    }

}
