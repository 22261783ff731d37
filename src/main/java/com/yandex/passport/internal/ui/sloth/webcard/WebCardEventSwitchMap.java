/*
 * Maps WebCardType ordinals to switch case numbers: ordinal 0 goes to 1 and ordinal 1 goes to 2,
 * and any other slot stays 0.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.sloth.data.WebCardType;

// Enum switch table for WebCardType.
public abstract class WebCardEventSwitchMap {

    public static final int[] $SwitchMap$com$yandex$passport$sloth$data$WebCardType;

    static {
        int[] webCardTypeMap = new int[WebCardType.values().length];
        try {
            WebCardType notification = WebCardType.Notification;
            // A swallowed NoSuchFieldError leaves only this slot at 0.
            webCardTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WebCardType notification = WebCardType.Notification;
            webCardTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$passport$sloth$data$WebCardType = webCardTypeMap;
    }

}
