package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

/**
 * Only the dependencies are kept; the module argument is not stored.
 */
public final class SlothUiComponent {
    public final SlothDependencies dependencies;

    public SlothUiComponent(SlothUiModule slothUiModule, SlothDependencies slothUiDependencies) {
        this.dependencies = slothUiDependencies;
    }
}
