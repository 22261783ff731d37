/*
 * Contract for drawing a preview into a parent view group from informer config, trend settings, a
 * color map and UI config; NewSplashActivity supplies a squared notification renderer.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.informers.InformersConfig;

public interface SplashPreviewRenderer {
    void render(Context context,
                ViewGroup parentView,
                InformersConfig informersConfig,
                TrendSettings trendSettings,
                Map colors,
                UiConfig uiConfig);
}
