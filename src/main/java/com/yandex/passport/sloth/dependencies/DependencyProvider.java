/*
 * Serves one dependency from a SlothDependencies holder through Dagger's Provider interface,
 * chosen by the integer kind fixed at construction. Each get() call asks the holder again, so
 * nothing is cached here. Kinds 0 through 10 each select one getter. Any other value, including a
 * negative one, falls to the default branch and returns the web params provider. A wrong kind does
 * not fail; it quietly yields a different dependency.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.sloth.AuthCookieProvider;
import com.yandex.passport.internal.sloth.CookieAuthorizer;
import com.yandex.passport.internal.sloth.BaseUrlProvider;
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider;
import com.yandex.passport.internal.sloth.UrlChecker;
import com.yandex.passport.sloth.EbsEvent;
import com.yandex.passport.internal.sloth.SlothAnalyticsParams;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DependencyProvider implements Provider {
    /**
     * Selector for get(): 0 context, 1 auth cookie provider, 2 auth delegate, 3 base URL provider,
     * 4 connection type provider, 5 dispatchers, 6 extra delegate, 7 report delegate, 8 UI
     * language provider, 9 URL checker, 10 URL provider, anything else web params provider.
     */
    public final int kind;
    public final SlothDependencies holder;

    public DependencyProvider(SlothDependencies _holder, int _id) {
        this.kind = _id;
        this.holder = _holder;
    }

    @Override
    public final Object get() {
        // In the checked cases, Preconditions.checkNotNullFromComponent throws a
        // NullPointerException if the holder returns null, so a missing binding fails here at
        // lookup rather than later at use; cases 0 and 6 hand back whatever the holder returns.
        switch (this.kind) {
            case 0:
                // Returned directly, without the null check the other cases make before
                // returning.
                return this.holder.getContext();
            case 1:
                {
                    AuthCookieProvider authCookieProvider = this.holder.getAuthCookieProvider();
                    Preconditions.checkNotNullFromComponent(authCookieProvider);
                    return authCookieProvider;
                }
            case 2:
                {
                    CookieAuthorizer authDelegate = this.holder.getAuthDelegate();
                    Preconditions.checkNotNullFromComponent(authDelegate);
                    return authDelegate;
                }
            case 3:
                {
                    BaseUrlProvider baseUrlProvider = this.holder.getBaseUrlProvider();
                    Preconditions.checkNotNullFromComponent(baseUrlProvider);
                    return baseUrlProvider;
                }
            case 4:
                {
                    ConnectionSnapshotProvider connectionTypeProvider = this.holder.getConnectionTypeProvider();
                    Preconditions.checkNotNullFromComponent(connectionTypeProvider);
                    return connectionTypeProvider;
                }
            case 5:
                {
                    CoroutineDispatchers coroutineDispatchers = this.holder.getCoroutineDispatchers();
                    Preconditions.checkNotNullFromComponent(coroutineDispatchers);
                    return coroutineDispatchers;
                }
            case 6:
                // Returned directly like case 0, with no null check first.
                return this.holder.getExtraDelegate();
            case 7:
                {
                    EbsEvent reportDelegate = this.holder.getReportDelegate();
                    Preconditions.checkNotNullFromComponent(reportDelegate);
                    return reportDelegate;
                }
            case 8:
                {
                    UiLanguageProvider uiLanguageProvider = this.holder.getUiLanguageProvider();
                    Preconditions.checkNotNullFromComponent(uiLanguageProvider);
                    return uiLanguageProvider;
                }
            case 9:
                {
                    UrlChecker urlChecker = this.holder.getUrlChecker();
                    Preconditions.checkNotNullFromComponent(urlChecker);
                    return urlChecker;
                }
            case 10:
                {
                    JsDependencies urlProvider = this.holder.getUrlProvider();
                    Preconditions.checkNotNullFromComponent(urlProvider);
                    return urlProvider;
                }
            // Reached for kind 11 and for any value outside 0 to 10; for example, kind -1 and kind
            // 42 both return the web params provider.
            default:
                {
                    SlothAnalyticsParams webParamsProvider = this.holder.getWebParamsProvider();
                    Preconditions.checkNotNullFromComponent(webParamsProvider);
                    return webParamsProvider;
                }
        }
    }
}
