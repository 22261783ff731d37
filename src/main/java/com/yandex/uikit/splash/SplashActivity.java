/*
 * Splash screen: on creation it switches to the splash theme and shows the splash layout, and
 * startActivityWithTransition opens the next screen with the window transition turned off.
 */
package com.yandex.uikit.splash;

import android.content.Intent;
import android.os.Bundle;

import ru.yandex.metro.BaseActivity;
import ru.yandex.metro.R;

public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppTheme_Splash);

        setContentView(R.layout.activity_splash);
    }

    public void startActivityWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
