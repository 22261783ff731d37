/*
 * Provider that returns one of two properties objects held by a bundle view model, chosen by kind.
 * Kind 0 yields the progress properties, and any other kind yields the set-current-account
 * properties.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl;
import dagger.internal.Provider;

public final class ChangeCurrentPropertiesProvider implements Provider {
    public final int kind;
    public final ChangeCurrentBundleViewModel bundle;

    public ChangeCurrentPropertiesProvider(ChangeCurrentBundleViewModel changeCurrentBundleViewModel, int i) {
        this.kind = i;
        this.bundle = changeCurrentBundleViewModel;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ProgressProperties progressProperties = this.bundle.themeProperties;
                // Each branch runs its field through checkNotNullFromProvides, so a null field
                // fails at get instead of being handed to the injection site.
                dagger.internal.Preconditions.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            default:
                SetCurrentAccountPropertiesImpl setCurrentAccountPropertiesImpl = this.bundle.properties;
                dagger.internal.Preconditions.checkNotNullFromProvides(setCurrentAccountPropertiesImpl);
                return setCurrentAccountPropertiesImpl;
        }
    }
}
