/*
 * Builder that collects an activity, SlothParams and progress properties, then builds a
 * SlothComponent.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.sloth.data.SlothParams;

public interface SlothComponentBuilder {
    SlothComponentBuilder activity(Activity activity);

    SlothComponentBuilder params(SlothParams params);

    SlothComponentBuilder progressProperties(ProgressProperties properties);

    SlothComponent build();
}
