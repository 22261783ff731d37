/*
 * Builds two switch tables in the static block. One is sized to SlothCancelEvent, with ordinals 0,
 * 1 and 2 mapped to cases 1, 2 and 3. The other is sized to WebCardType, with ordinals 0 and 1
 * mapped to cases 1 and 2.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.sloth.data.WebCardType;
import com.yandex.passport.sloth.ui.SlothCancelEvent;

// Enum switch tables; the exposed table is the one built for WebCardType.
public abstract class WebCardSwitchMappings {

    public static final int[] $SwitchMap$com$yandex$passport$sloth$ui$SlothUiAction;

    static {
        int[] uiActionMap = new int[SlothCancelEvent.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError leaves just that slot at 0.
        try {
            uiActionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SlothCancelEvent back = SlothCancelEvent.BACK;
            uiActionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SlothCancelEvent back = SlothCancelEvent.BACK;
            uiActionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Indexes here follow WebCardType ordinals, and unset slots stay 0.
        int[] webCardTypeMap = new int[WebCardType.values().length];
        try {
            webCardTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WebCardType notification = WebCardType.Notification;
            webCardTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$passport$sloth$ui$SlothUiAction = webCardTypeMap;
    }

}
