/*
 * EbsStateType subtype with three separate shared instances, primary, secondary and tertiary. Each
 * is created once when the class is first initialised and never replaced, since the fields are
 * final.
 */
package com.yandex.passport.sloth.ui;

public final class SlothErrorState extends EbsStateType {
    public static final SlothErrorState primary;
    public static final SlothErrorState secondary;
    public static final SlothErrorState tertiary;

    static {
        SlothErrorState slothErrorState = new SlothErrorState();
        primary = slothErrorState;
        SlothErrorState slothErrorState2 = new SlothErrorState();
        secondary = slothErrorState2;
        SlothErrorState slothErrorState3 = new SlothErrorState();
        tertiary = slothErrorState3;
    }
}
