package com.yandex.passport.internal.core.accounts;

import com.yandex.advertkit.advert.AdvertComponent;
import app.accessibility.AccessibilityStateProvider;
import dagger.internal.Provider;
import app.lifecycle.AppLifecycleObserver;
import app.main.PreferencesProvider;
import app.map.MapSchemeComponent;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeLanguageHolder;
import scheme.view.SchemeComponentHolder;
import app.scheme.stationselection.PickedStationResolver;

/**
 * One provider class serves several bindings. switchId picks which object get() builds, and the
 * eight provider slots are read with a different meaning in each branch. The type in each slot is
 * set only by how the instance is wired for its id, so the argument order at construction must
 * match the casts in the chosen branch.
 */
public final class AccountsFactoryProvider implements Provider {
    /**
     * Fixed at construction. The program makes id 5, the default branch; ids 0 to 4, which nothing
     * makes, stand in AccountsFactoryProviderMerged.java, out of the build.
     */
    public final int switchId;
    public final Provider contextProvider;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;
    public final Provider providerF;
    public final Provider providerG;
    public final Provider providerH;
    public final Provider providerI;

    public AccountsFactoryProvider(
            final Provider contextProvider,
            final Provider providerC,
            final Provider providerD,
            final Provider providerE,
            final Provider providerF,
            final Provider providerG,
            final Provider providerH,
            final Provider providerI,
            final int switchId) {
        this.switchId = switchId;
        this.contextProvider = contextProvider;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
    }

    /**
     * Builds a new object on every call, since nothing is cached here. A caller wanting a single
     * instance must wrap this provider. Each slot's get() is called once per call, in slot order,
     * so any side effects of those providers run in that order.
     */
    @Override
    public final Object get() {
        switch(this.switchId) {
            // Catch-all branch: any id builds a MapSchemeComponent, so a wrong id lands here
            // without an error.
            default:
                PreferredSchemeComponentProvider preferredSchemeComponentProvider =
                        (PreferredSchemeComponentProvider) this.contextProvider.get();
                PreferencesProvider preferencesProvider = (PreferencesProvider) this.providerC.get();
                AccessibilityStateProvider accessibilityHelper = (AccessibilityStateProvider) this.providerD.get();
                PickedStationResolver pickedStationResolver = (PickedStationResolver) this.providerE.get();
                SchemeLanguageHolder schemeLanguageHolder = (SchemeLanguageHolder) this.providerF.get();
                SchemeComponentHolder schemeComponentHolder = (SchemeComponentHolder) this.providerG.get();
                AppLifecycleObserver appLifecycleObserver = (AppLifecycleObserver) this.providerH.get();
                AdvertComponent advertComponent = (AdvertComponent) this.providerI.get();
                return new MapSchemeComponent(
                        preferredSchemeComponentProvider,
                        preferencesProvider,
                        accessibilityHelper,
                        pickedStationResolver,
                        schemeLanguageHolder,
                        schemeComponentHolder,
                        appLifecycleObserver,
                        advertComponent);
        }
    }
}
