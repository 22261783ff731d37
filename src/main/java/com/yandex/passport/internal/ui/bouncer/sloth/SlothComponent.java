/*
 * Marker interface adding nothing beyond SlothDependencies, used as the built sloth component.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

public interface SlothComponent extends SlothDependencies {
}
