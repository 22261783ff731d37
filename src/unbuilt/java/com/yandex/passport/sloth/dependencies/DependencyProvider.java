package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.sloth.AuthCookieProvider;
import com.yandex.passport.internal.sloth.AuthDelegate;
import com.yandex.passport.internal.sloth.BaseUrlProvider;
import com.yandex.passport.internal.sloth.ConnectionTypeProvider;
import com.yandex.passport.internal.sloth.UrlChecker;
import com.yandex.passport.internal.sloth.WebParamsProvider;
import dagger.internal.Provider;

/**
 * Each instance serves one holder field, chosen by kind, which is fixed at construction.
 */
public final class DependencyProvider implements Provider {
    public final int kind;
    public final SlothDependencies holder;

    public DependencyProvider(SlothDependencies _holder, int _id) {
        this.kind = _id;
        this.holder = _holder;
    }

    /**
     * kind 0 through 10 select a named field. Any other value, including negatives, reaches
     * default and yields webParamsProvider. Renumbering a case changes what every existing
     * instance built with that number returns.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Returned directly, without the a.a_2.g call the other cases make before
                // returning.
                return this.holder.context;
            case 1:
                {
                    AuthCookieProvider authCookieProvider = this.holder.authCookieProvider;
                    a.a_2.g(authCookieProvider);
                    return authCookieProvider;
                }
            case 2:
                {
                    AuthDelegate authDelegate = this.holder.authDelegate;
                    a.a_2.g(authDelegate);
                    return authDelegate;
                }
            case 3:
                {
                    BaseUrlProvider baseUrlProvider = this.holder.baseUrlProvider;
                    a.a_2.g(baseUrlProvider);
                    return baseUrlProvider;
                }
            case 4:
                {
                    ConnectionTypeProvider connectionTypeProvider = this.holder.connectionTypeProvider;
                    a.a_2.g(connectionTypeProvider);
                    return connectionTypeProvider;
                }
            case 5:
                {
                    CoroutineDispatchers coroutineDispatchers = this.holder.coroutineDispatchers;
                    a.a_2.g(coroutineDispatchers);
                    return coroutineDispatchers;
                }
            case 6:
                // Returned directly like case 0, with no a.a_2.g call first.
                return this.holder.extraDelegate;
            case 7:
                {
                    ReportDelegate reportDelegate = this.holder.reportDelegate;
                    a.a_2.g(reportDelegate);
                    return reportDelegate;
                }
            case 8:
                {
                    UiLanguageProvider uiLanguageProvider = this.holder.uiLanguageProvider;
                    a.a_2.g(uiLanguageProvider);
                    return uiLanguageProvider;
                }
            case 9:
                {
                    UrlChecker urlChecker = this.holder.urlChecker;
                    a.a_2.g(urlChecker);
                    return urlChecker;
                }
            case 10:
                {
                    UrlProvider urlProvider = this.holder.urlProvider;
                    a.a_2.g(urlProvider);
                    return urlProvider;
                }
            default:
                {
                    WebParamsProvider webParamsProvider = this.holder.webParamsProvider;
                    a.a_2.g(webParamsProvider);
                    return webParamsProvider;
                }
        }
    }
}
