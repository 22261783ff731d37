/*
 * Holds only the application context, so keeping this object does not keep the activity alive.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import androidx.annotation.NonNull;

class NotificationStarterInteractor {

    public final Context appContext;

    public NotificationStarterInteractor(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }
}
