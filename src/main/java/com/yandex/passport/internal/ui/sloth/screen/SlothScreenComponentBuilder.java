/*
 * Chained builder for SlothScreenComponent: each setter returns the builder, so the wish callback,
 * headers and params can be set in one expression before build().
 */
package com.yandex.passport.internal.ui.sloth.screen;

import com.yandex.passport.sloth.data.SlothParams;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface SlothScreenComponentBuilder {
    SlothScreenComponent build();

    SlothScreenComponentBuilder setOnSlothUiWish(Function1 function1);

    SlothScreenComponentBuilder setSlothHeaders(Map map);

    SlothScreenComponentBuilder setSlothParams(SlothParams slothParams);
}
