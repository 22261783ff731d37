package com.yandex.passport.internal.config;

import app.external.RouteListOpener;
import app.external.SchemeOpener;
import app.external.SchemeResetter;
import app.navigation.ScreenNavigatorHolder;
import app.navigation.SchemeNavigatorHolder;
import app.scheme.stationselection.PickedStationResolver;
import app.scheme.stationselection.SchemeStateActions;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeStore;
import app.scheme4.SchemeViewModel;
import rating.RatingDependencies;
import rating.RatingPrompter;
import startup.StartupConfigParser;
import ui.lifecycle2.ActivityScope;
import dagger.internal.Provider;

/**
 * One Provider class serves four unrelated factories, selected by caseId (the program makes the
 * last). The meaning of each providerN depends entirely on the case, so the wiring that builds
 * this object must pass providers in exactly the order the matching case reads them.
 */
public final class ComponentFactory implements Provider {

    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final int caseId;

    /**
     * The program makes 3, a SchemeViewModel; 0 (ConfigRefresher), 1 (ProviderComponents) and 2
     * (VpnBlockCheckUseCase), which nothing makes, stand in ComponentFactoryMerged.java, out of
     * the build.
     */
    public ComponentFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, int caseId) {
        // Providers are only stored here and none is called. Dependencies resolve lazily on every
        // get().
        this.caseId = caseId;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
        this.provider13 = provider13;
    }

    @Override
    public final Object get() {
        // Every call builds a fresh instance; any reuse or scoping must come from whatever wraps
        // this provider. A mismatched provider shows up as a ClassCastException only when get()
        // runs, not when the factory is assembled.
        switch (caseId) {
            // Every caseId, negatives included, builds a SchemeViewModel. A mistyped id therefore
            // yields this object, or fails on a cast, rather than being rejected.
            default: {
                SchemeViewModel schemeViewModel = new SchemeViewModel(
                        (ActivityScope) this.provider1.get(),
                        (PreferredSchemeComponentProvider) this.provider2.get(),
                        (SchemeStore) this.provider3.get(),
                        (PickedStationResolver) this.provider4.get(),
                        (StartupConfigParser) this.provider5.get(),
                        (SchemeStateActions) this.provider6.get(),
                        (RouteListOpener) this.provider7.get(),
                        (SchemeResetter) this.provider8.get(),
                        (SchemeNavigatorHolder) this.provider9.get(),
                        (ScreenNavigatorHolder) this.provider10.get(),
                        (SchemeOpener) this.provider11.get(),
                        (RatingDependencies) this.provider12.get(),
                        (RatingPrompter) this.provider13.get()
                );
                return schemeViewModel;
            }
        }
    }
}
