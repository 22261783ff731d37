package com.hannesdorfmann.fragmentargs;

import ru.yandex.metro.alert.PushAlert;
import ru.yandex.metro.alert.PushAlertBuilder;
import ru.yandex.metro.alert.SchemeAlert;
import ru.yandex.metro.alert.SchemeAlertBuilder;

/**
 * The injector that FragmentArgs.inject loads by name (its annotation processor makes it from the
 * fragments with arguments): here the older alerts', each set from its builder's arguments.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

    @Override
    public void inject(Object target) {
        if (target instanceof SchemeAlert) {
            SchemeAlertBuilder.injectArguments((SchemeAlert) target);
        } else if (target instanceof PushAlert) {
            PushAlertBuilder.injectArguments((PushAlert) target);
        }
    }
}
