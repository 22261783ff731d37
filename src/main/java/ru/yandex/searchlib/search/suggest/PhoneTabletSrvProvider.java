package ru.yandex.searchlib.search.suggest;

import android.content.Context;

import ru.yandex.searchlib.util.DeviceType;

public abstract class PhoneTabletSrvProvider {

    public final String sdkName;

    public PhoneTabletSrvProvider(Context context) {
        // This must run before DeviceType.type is read, because -1 means the type is not resolved
        // yet.
        resolveType(context);
        // Any type other than 0 selects the pad name.
        sdkName = DeviceType.type == 0 ? "searchlib-suggest-sdk-touch" : "searchlib-suggest-sdk-pad";
    }

    /**
     * Call this method before Suggest SDK usage to resolve Phone/Tablet DeviceType.
     *
     * @param context - Context
     */
    private static void resolveType(final Context context) {
        if (DeviceType.type == -1) {
            // A false resource value gives type 1 and a true value gives 0, and the result is
            // resolved only once.
            DeviceType.type = !context.getResources().getBoolean(2131034122) ? 1 : 0;
        }
    }
}
