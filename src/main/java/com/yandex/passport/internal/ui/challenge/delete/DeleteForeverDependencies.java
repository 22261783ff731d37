/*
 * Dependencies the delete screen takes: a sloth screen component builder, a view-model factory, a
 * white-label flag and the sloth properties.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilder;

public interface DeleteForeverDependencies {
    SlothScreenComponentBuilder getSlothScreenComponentBuilder();

    DeleteAccountViewModelFactory getViewModelFactory();

    boolean isWhiteLabel();

    com.yandex.passport.internal.properties.SlothProperties getProperties();
}
