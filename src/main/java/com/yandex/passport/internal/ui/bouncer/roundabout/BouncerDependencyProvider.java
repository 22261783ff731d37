/*
 * Serves Dagger provider requests for the bouncer screen by forwarding each one to a
 * BouncerComponent. A single class covers ten dependencies and picks which component getter to
 * call from the integer id fixed at construction. Every get() call asks the component afresh. It
 * then passes the value through Dagger's checkNotNullFromComponent, which throws a
 * NullPointerException rather than return null, so a null from the component shows up as an error
 * at injection time. Nothing is cached here, so whether repeated calls see the same instance
 * depends on the component's own getters.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import dagger.internal.Provider;

public final class BouncerDependencyProvider implements Provider {
    /**
     * Selects the dependency: 0 activity, 1 badges reporter, 2 bouncer activity, 3 coroutine
     * dispatchers, 4 create-profile reporter, 5 flag repository, 6 passport properties, 7 bouncer
     * reporter, 8 UI language provider; any other value gives the wish source.
     */
    public final int providerId;
    public final com.yandex.passport.internal.ui.bouncer.BouncerComponent bouncer;

    /**
     * The id is stored as given with no range check, so an id outside 0 to 8, negative ones
     * included, yields the wish source rather than failing.
     */
    public BouncerDependencyProvider(com.yandex.passport.internal.ui.bouncer.BouncerComponent bouncer, int i) {
        this.providerId = i;
        this.bouncer = bouncer;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                Activity activity = this.bouncer.getActivity();
                dagger.internal.Preconditions.checkNotNullFromComponent(activity);
                return activity;
            case 1:
                com.yandex.passport.internal.report.reporters.JsonReporter badgesReporter = this.bouncer.getBadgesReporter();
                dagger.internal.Preconditions.checkNotNullFromComponent(badgesReporter);
                return badgesReporter;
            case 2:
                BouncerActivity bouncerActivity = this.bouncer.getBouncerActivity();
                dagger.internal.Preconditions.checkNotNullFromComponent(bouncerActivity);
                return bouncerActivity;
            case 3:
                com.yandex.passport.common.coroutine.CoroutineDispatchers coroutineDispatchers = this.bouncer.getCoroutineDispatchers();
                dagger.internal.Preconditions.checkNotNullFromComponent(coroutineDispatchers);
                return coroutineDispatchers;
            case 4:
                com.yandex.passport.internal.report.reporters.PasswordReporter createProfileReporter = this.bouncer.getCreateProfileReporter();
                dagger.internal.Preconditions.checkNotNullFromComponent(createProfileReporter);
                return createProfileReporter;
            case 5:
                com.yandex.passport.internal.flags.FlagRepository flagRepository = this.bouncer.getFlagRepository();
                dagger.internal.Preconditions.checkNotNullFromComponent(flagRepository);
                return flagRepository;
            case 6:
                com.yandex.passport.internal.properties.PassportProperties2 passportProperties = this.bouncer.getPassportProperties();
                dagger.internal.Preconditions.checkNotNullFromComponent(passportProperties);
                return passportProperties;
            case 7:
                com.yandex.passport.internal.report.reporters.BouncerReporter reporter = this.bouncer.getReporter();
                dagger.internal.Preconditions.checkNotNullFromComponent(reporter);
                return reporter;
            case 8:
                com.yandex.passport.common.ui.lang.UiLanguageProvider uiLanguageProvider = this.bouncer.getUiLanguageProvider();
                dagger.internal.Preconditions.checkNotNullFromComponent(uiLanguageProvider);
                return uiLanguageProvider;
            default:
                com.yandex.passport.internal.ui.bouncer.BouncerWishSource wishSource = this.bouncer.getWishSource();
                dagger.internal.Preconditions.checkNotNullFromComponent(wishSource);
                return wishSource;
        }
    }
}
