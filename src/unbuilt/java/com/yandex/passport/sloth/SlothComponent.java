package com.yandex.passport.sloth;

import com.yandex.passport.internal.flags.experiments.ExperimentsFlags;
import com.yandex.passport.internal.ui.sloth.SlothProviderSwitch;
import com.yandex.passport.sloth.dependencies.DependencyProvider;

import di.InstanceHolder;
import di.InstanceProvider;

/**
 * Holds the providers and flags for sloth. All fields are public and mutable, and none is set
 * here. Each must be assigned from outside before use.
 */
public final class SlothComponent {

    public DependencyProvider tokenDependency;
    public ExperimentsFlags featureFlags;
    public DependencyProvider pinDependency;
    public InstanceProvider sessionProvider;
    public InstanceProvider userMenuProvider;
    public InstanceProvider loggerProvider;
    public InstanceProvider eventsProvider;
    public DependencyProvider ebsDependency;
    public DependencyProvider authDependency;
    public DependencyProvider mainDependency;
    public DependencyProvider captchaDependency;
    public DependencyProvider cookieDependency;
    public InstanceProvider timerProvider;
    public InstanceProvider contextProvider;
    public InstanceProvider stateProvider;
    public InstanceHolder eventFactory;
    public InstanceProvider uiProvider;
    public InstanceHolder stateFactory;
    public InstanceProvider accountProvider;
    public InstanceProvider resourceProvider;
    public InstanceProvider clockProvider;
    public InstanceProvider networkProvider;
    public DependencyProvider loaderDependency;
    /**
     * One of three separate ExperimentsFlags fields. They are not interchangeable.
     */
    public ExperimentsFlags experimentsFlags;
    public InstanceProvider cookieProvider;
    public InstanceProvider tracksProvider;
    public InstanceProvider otpProvider;
    public InstanceProvider fileProvider;
    public InstanceProvider urlProvider;
    public InstanceProvider prefsProvider;
    public DependencyProvider phoneDependency;
    public InstanceProvider deviceProvider;
    public InstanceProvider localeProvider;
    public InstanceProvider errorProvider;
    public InstanceProvider analyticsProvider;
    public SlothProviderSwitch uiComponent;
    public InstanceProvider storageProvider;
    public ExperimentsFlags remoteFlags;
    public InstanceProvider loginProvider;
    public InstanceProvider webProvider;
    public InstanceProvider smsProvider;

    /**
     * Throws if stateProvider is unset, or if it yields something other than a SlothController.
     */
    public final SlothController getState() {
        return (SlothController) stateProvider.get();
    }
}
