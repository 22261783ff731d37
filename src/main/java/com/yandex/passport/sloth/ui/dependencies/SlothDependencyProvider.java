/*
 * One Dagger Provider class that stands in for ten providers, with id picking which field of a
 * SlothDependencies2 holder get returns. Each branch casts the field to its expected type and
 * checks that it is non-null before returning it. A missing or wrongly typed dependency therefore
 * fails when it is provided rather than later in the UI. Fields are read on each get, so the
 * provider returns whatever the holder holds at that moment.
 */
package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.sloth.dependencies.JsDependencies;
import com.yandex.passport.sloth.ui.SlothNetworkStatus;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;
import sslhandling.SslErrorHandler;
import dagger.internal.Provider;

/** Merged providers; {@code id} selects which dependency is returned. */
public final class SlothDependencyProvider implements Provider {
    /**
     * The holder is read on each get and no value is cached here, so later changes to its fields
     * show up in later calls.
     */
    public final SlothDependencies2 dependencies;
    public final int id;

    public SlothDependencyProvider(SlothDependencies2 slothDependencies2, int i) {
        this.id = i;
        this.dependencies = slothDependencies2;
    }

    @Override
    public final Object get() {
        // Ids 0 to 8 return the activity, application details, debug delegate, network status,
        // view dependencies, URL provider, web view settings, string repository and SSL error
        // handler, in that order. Any other id, such as 9 or -1, returns the wish consumer.
        switch (id) {
            case 0: {
                // If the field holds an object of another type, this cast throws a
                // ClassCastException.
                Activity activity = (Activity) this.dependencies.activity;
                // Dagger's checkNotNullFromProvides throws a NullPointerException when the value
                // is null, so a dependency that was never set fails here.
                dagger.internal.Preconditions.checkNotNullFromProvides(activity);
                return activity;
            }
            case 1: {
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.dependencies.applicationDetailsProvider;
                dagger.internal.Preconditions.checkNotNullFromProvides(applicationDetailsProvider);
                return applicationDetailsProvider;
            }
            case 2: {
                SlothDebugInformationDelegate debugInformationDelegate = (SlothDebugInformationDelegate) this.dependencies.debugInformationDelegate;
                dagger.internal.Preconditions.checkNotNullFromProvides(debugInformationDelegate);
                return debugInformationDelegate;
            }
            case 3: {
                SlothNetworkStatus slothNetworkStatus = (SlothNetworkStatus) this.dependencies.slothNetworkStatus;
                dagger.internal.Preconditions.checkNotNullFromProvides(slothNetworkStatus);
                return slothNetworkStatus;
            }
            case 4: {
                SlothViewDependencies viewDependencies = (SlothViewDependencies) this.dependencies.viewDependencies;
                dagger.internal.Preconditions.checkNotNullFromProvides(viewDependencies);
                return viewDependencies;
            }
            case 5: {
                JsDependencies slothUrlProvider = (JsDependencies) this.dependencies.slothUrlProvider;
                dagger.internal.Preconditions.checkNotNullFromProvides(slothUrlProvider);
                return slothUrlProvider;
            }
            case 6: {
                WebViewSettings slothWebViewSettings = (WebViewSettings) this.dependencies.slothWebViewSettings;
                dagger.internal.Preconditions.checkNotNullFromProvides(slothWebViewSettings);
                return slothWebViewSettings;
            }
            case 7: {
                SlothStringRepository stringRepository = (SlothStringRepository) this.dependencies.stringRepository;
                dagger.internal.Preconditions.checkNotNullFromProvides(stringRepository);
                return stringRepository;
            }
            case 8: {
                SslErrorHandler webViewSslErrorHandler = (SslErrorHandler) this.dependencies.webViewSslErrorHandler;
                dagger.internal.Preconditions.checkNotNullFromProvides(webViewSslErrorHandler);
                return webViewSslErrorHandler;
            }
            default: {
                // Unknown ids are not rejected; every id outside 0 to 8 ends up in this branch.
                SlothWishConsumer wishConsumer = (SlothWishConsumer) this.dependencies.wishConsumer;
                dagger.internal.Preconditions.checkNotNullFromProvides(wishConsumer);
                return wishConsumer;
            }
        }
    }
}
