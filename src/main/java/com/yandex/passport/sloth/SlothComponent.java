/*
 * Holds the dagger Provider fields for the sloth component. Every field is public and mutable, and
 * nothing in this class assigns them. getState reads stateProvider on each call and casts the
 * result to SlothController, so that provider must be set first and must yield a SlothController.
 */
package com.yandex.passport.sloth;

import dagger.internal.Provider;

public final class SlothComponent {

    public Provider tokenDependency;
    public Provider featureFlags;
    public Provider pinDependency;
    public Provider sessionProvider;
    public Provider userMenuProvider;
    public Provider loggerProvider;
    public Provider eventsProvider;
    public Provider ebsDependency;
    public Provider authDependency;
    public Provider mainDependency;
    public Provider captchaDependency;
    public Provider cookieDependency;
    public Provider timerProvider;
    public Provider contextProvider;
    public Provider stateProvider;
    public Provider eventFactory;
    public Provider uiProvider;
    public Provider stateFactory;
    public Provider accountProvider;
    public Provider resourceProvider;
    public Provider clockProvider;
    public Provider networkProvider;
    public Provider loaderDependency;
    /**
     * One of three separate flags providers. They are not interchangeable.
     */
    public Provider experimentsFlags;
    public Provider cookieProvider;
    public Provider tracksProvider;
    public Provider otpProvider;
    public Provider fileProvider;
    public Provider urlProvider;
    public Provider prefsProvider;
    public Provider phoneDependency;
    public Provider deviceProvider;
    public Provider localeProvider;
    public Provider errorProvider;
    public Provider analyticsProvider;
    public Provider uiComponent;
    public Provider storageProvider;
    public Provider remoteFlags;
    public Provider loginProvider;
    public Provider webProvider;
    public Provider smsProvider;

    /**
     * Each call goes through stateProvider.get, so whether the same object comes back depends on
     * that provider; StateProviderFactory, for one, builds a new instance on every call.
     */
    public final SlothController getState() {
        return (SlothController) stateProvider.get();
    }
}
