package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies;

/**
 * Only the dependencies are kept; the PageStateReducer argument is not stored.
 */
public final class SlothUiComponent {
    public final SlothUiDependencies dependencies;

    public SlothUiComponent(PageStateReducer pageStateReducer, SlothUiDependencies slothUiDependencies) {
        this.dependencies = slothUiDependencies;
    }
}
