/*
 * Provider that returns one of two properties objects held by the delete bundle view model, chosen
 * by kind. Kind 0 gives the progress properties and any other kind gives the sloth properties.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.internal.properties.SlothProperties;
import dagger.internal.Provider;

public final class DeleteForeverPropertiesProvider implements Provider {
    public final int kind;
    public final DeleteForeverBundleViewModel bundle;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ProgressProperties progressProperties = this.bundle.themeProperties;
                // Both branches run the field through checkNotNullFromProvides, so a null field
                // fails here at get rather than later where it is injected.
                dagger.internal.Preconditions.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            default:
                SlothProperties slothProperties = this.bundle.properties;
                dagger.internal.Preconditions.checkNotNullFromProvides(slothProperties);
                return slothProperties;
        }
    }

    public DeleteForeverPropertiesProvider(DeleteForeverBundleViewModel deleteForeverBundleViewModel, int i) {
        this.kind = i;
        this.bundle = deleteForeverBundleViewModel;
    }
}
