/*
 * Builds a new AuthSdkViewModel on each call(). It takes the event reporter, accounts retriever,
 * accounts updater, client chooser and suggested-language use case from the process-wide component
 * and combines them with the properties and bundle given at construction. Nothing is cached, so
 * every call yields a distinct view model.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Bundle;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

import java.util.concurrent.Callable;

public final class AuthSdkDependenciesProvider implements Callable {
    public final Bundle bundle;
    public final PassportProcessGlobalComponent component;
    public final AuthSdkFragment fragment;
    public final AuthSdkProperties properties;

    public AuthSdkDependenciesProvider(PassportProcessGlobalComponent passportProcessGlobalComponent, AuthSdkFragment authSdkFragment, AuthSdkProperties authSdkProperties, Bundle bundle) {
        this.component = passportProcessGlobalComponent;
        this.fragment = authSdkFragment;
        this.properties = authSdkProperties;
        this.bundle = bundle;
    }

    @Override
    public final Object call() {
        // The dependencies are read from the component on every call rather than once in the
        // constructor.
        PassportProcessGlobalComponent passportProcessGlobalComponent = this.component;
        EventReporter eventReporter = passportProcessGlobalComponent.getAnalyticsReporter();
        SynchronizedAccountProvider accountsRetriever = passportProcessGlobalComponent.getAccountsRetriever();
        AccountsUpdater accountsUpdater = passportProcessGlobalComponent.getAccountsUpdater();
        ClientChooser clientChooser = passportProcessGlobalComponent.getClientChooser();
        // The fragment must be attached to an activity: requireActivity() throws
        // IllegalStateException otherwise, before any view model is built.
        this.fragment.requireActivity().getApplication();
        passportProcessGlobalComponent.getPersonProfileHelper();
        SuggestedLanguageUseCase suggestedLanguageUseCase = passportProcessGlobalComponent.getSuggestedLanguageUseCase();
        // The arguments are passed positionally, so their order must match the AuthSdkViewModel
        // constructor.
        return new AuthSdkViewModel(eventReporter, accountsRetriever, accountsUpdater, clientChooser, this.properties, suggestedLanguageUseCase, this.bundle);
    }
}
