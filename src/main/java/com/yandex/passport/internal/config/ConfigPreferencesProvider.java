/*
 * When invoked, opens one of three private SharedPreferences files chosen by caseId: 0 opens
 * config_1, 1 opens config_3, and any other value opens config_5.
 */
package com.yandex.passport.internal.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.common.core.Environment;

import kotlin.jvm.functions.Function0;

public final class ConfigPreferencesProvider implements Function0 {

    public final int caseId;
    public final PrefsProvider config;

    public ConfigPreferencesProvider(PrefsProvider prefsProvider, int caseId) {
        this.caseId = caseId;
        this.config = prefsProvider;
    }

    @Override
    public final Object invoke() {
        SharedPreferences sharedPreferences;
        PrefsProvider prefsProvider = this.config;
        switch (caseId) {
            case 0: {
                Context context = prefsProvider.context;
                Environment.Companion.getClass();
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                sharedPreferences = context.getSharedPreferences("config_1", 0);
                break;
            }
            case 1: {
                Context context = prefsProvider.context;
                Environment.Companion.getClass();
                sharedPreferences = context.getSharedPreferences("config_3", 0);
                break;
            }
            // Every caseId other than 0 and 1, negatives included, lands here, so a wrong id
            // quietly selects config_5.
            default: {
                Context context = prefsProvider.context;
                Environment.Companion.getClass();
                sharedPreferences = context.getSharedPreferences("config_5", 0);
                break;
            }
        }
        // Android keeps one SharedPreferences instance per file name, so repeated calls return the
        // same object for a given file.
        return sharedPreferences;
    }
}
