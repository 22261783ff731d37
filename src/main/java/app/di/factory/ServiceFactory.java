package app.di.factory;

import dagger.internal.Provider;

import io.reactivex.Scheduler;

import app.core2.ChooserDependencies;
import app.core2.AppDependencies;

import app.di.ChangeSchemeLinkHandler;

import app.scheme.StringResourceProvider;

import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeLanguageHolder;
import scheme.SchemeRepository;
import app.scheme2.SchemeSelector;
import app.scheme2.SchemeStore;
import app.scheme2.SearchPromptStore;

import scheme.search.SchemeSearchUseCase;

import com.squareup.moshi.Moshi;

/**
 * One Provider class backs many bindings; selector fixes which object get() builds, and each
 * binding takes exactly four dependencies.
 */
public final class ServiceFactory implements Provider {
    public final int selector;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The selector is stored unchecked; an unknown value only shows up as the default branch in
     * get().
     */
    public ServiceFactory(Provider firstProvider, Provider secondProvider,
                          Provider thirdProvider, Provider fourthProvider, int selector) {
        this.selector = selector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    // Builds the component picked by selector from the four providers, queried in order.
    @Override
    public final Object get() {
        // Every call builds a fresh instance and calls get() once on each of the four providers,
        // so whether dependencies are shared depends on how those providers are scoped. A provider
        // of the wrong type fails with ClassCastException only when its case runs, not when this
        // factory is created.
        return switch (selector) {
            case 0 -> new SchemeFlow(
                    (PreferredSchemeComponentProvider) firstProvider.get(),
                    (SchemeRepository) secondProvider.get(),
                    (SchemeSelector) thirdProvider.get(),
                    (SchemeStore) fourthProvider.get());
            // The third and fourth providers must both yield Scheduler, so swapping them still
            // passes both casts.
            case 1 -> new SchemeSearchUseCase(
                    (SearchPromptStore) firstProvider.get(),
                    (SchemeLanguageHolder) secondProvider.get(),
                    (Scheduler) thirdProvider.get(),
                    (Scheduler) fourthProvider.get());
            case 2 -> new AppDependencies(
                    (Moshi) firstProvider.get(),
                    (ChangeSchemeLinkHandler) secondProvider.get(),
                    (StringResourceProvider) thirdProvider.get(),
                    (ChooserDependencies) fourthProvider.get());
            // Selectors 3 to 28 and the others are the sign-in library's own bindings, which
            // nothing in the program builds: they stand in ServiceFactoryMerged.java, out of the
            // build.
            default -> throw new AssertionError(selector);
        };
    }
}
