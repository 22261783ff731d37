package com.yandex.passport.internal.usecase;

import permissionstate.PermissionsViewModel;
import app.scheme2.DarkModeUseCase;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeFeature;
import app.scheme2.SchemeLanguageHolder;
import scheme.SchemeRepository;
import app.scheme2.SchemeSearchDependencies;
import app.scheme2.SchemeSelector;
import app.scheme2.SchemeStore;
import app.main.PreferencesProvider;
import app.scheme.StringResourceProvider;
import app.scheme.update.SchemeUpdateDependencies;
import app.scheme3.SchemeUpdateManager;
import identity.UserIdentifierProvider;
import ads.feed.AdsManagerProvider;
import dagger.internal.Provider;
import network.NetworkMonitor;
import io.reactivex.Scheduler;
import scheme.storage.SchemeSettingsHolder;

/**
 * Builds one of ten object types from four providers. id picks the type, and each provider must
 * yield the type cast for that id. The program makes ids 5 to 9; ids 0 to 4, which nothing makes,
 * stand in UseCaseFactoryMerged.java, out of the build.
 */
public final class UseCaseFactory implements Provider {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    // selects which object get() builds
    public final int id;

    public UseCaseFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 5:
                return new SchemeSearchDependencies((PermissionsViewModel) this.firstProvider.get(), (SchemeRepository) this.secondProvider.get(), (PreferencesProvider) this.thirdProvider.get(), (SchemeSettingsHolder) this.fourthProvider.get());
            case 6:
                return new SchemeStore((PreferredSchemeComponentProvider) this.firstProvider.get(), (SchemeFeature) this.secondProvider.get(), (SchemeLanguageHolder) this.thirdProvider.get(), (DarkModeUseCase) this.fourthProvider.get());
            case 7:
                return new SchemeSelector((PreferredSchemeComponentProvider) this.firstProvider.get(), (PreferencesProvider) this.secondProvider.get(), (SchemeRepository) this.thirdProvider.get(), (SchemeUpdateManager) this.fourthProvider.get());
            case 8:
                return new AdsManagerProvider((UserIdentifierProvider) this.firstProvider.get(), (PreferredSchemeComponentProvider) this.secondProvider.get(), (StringResourceProvider) this.thirdProvider.get(), (Scheduler) this.fourthProvider.get());
            // Any id outside 0 to 8 lands here. A mistyped id quietly builds this object, or it
            // fails with ClassCastException if the providers do not match.
            default:
                return new SchemeUpdateDependencies((SchemeRepository) this.firstProvider.get(), (SchemeUpdateManager) this.secondProvider.get(), (PreferencesProvider) this.thirdProvider.get(), (NetworkMonitor) this.fourthProvider.get());
        }
    }
}
