/*
 * Two-step builder: slothUiInteractor takes the interactor and returns a builder, and build yields
 * a SlothComponent, chained as in SlothContentLambda.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import com.yandex.passport.sloth.ui.SlothUiInteractor;

public interface SlothUiBuilder {
    SlothComponent build();

    SlothUiBuilder slothUiInteractor(SlothUiInteractor slothUiInteractor);
}
