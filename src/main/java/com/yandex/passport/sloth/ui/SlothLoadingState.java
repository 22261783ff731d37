/*
 * EbsStateType subtype exposing three fixed instances, primary, secondary and tertiary, each built
 * exactly once during class initialisation and never replaced, since the fields are final.
 */
package com.yandex.passport.sloth.ui;

public final class SlothLoadingState extends EbsStateType {
    public static final SlothLoadingState primary;
    public static final SlothLoadingState secondary;
    public static final SlothLoadingState tertiary;

    static {
        SlothLoadingState slothLoadingState = new SlothLoadingState();
        primary = slothLoadingState;
        SlothLoadingState slothLoadingState2 = new SlothLoadingState();
        secondary = slothLoadingState2;
        SlothLoadingState slothLoadingState3 = new SlothLoadingState();
        tertiary = slothLoadingState3;
    }
}
