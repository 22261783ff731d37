/*
 * Supplies a Sloth screen's dependencies and adds the factory for its view model.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

public interface SlothScreenComponent extends SlothDependencies {
    SlothScreenViewModelFactory getViewModelFactory();
}
