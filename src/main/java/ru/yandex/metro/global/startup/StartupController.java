/*
 * Turns a startup Config into a StartupConfigPair that holds the platform AndroidConfig next to
 * the app's own feature list, which is parsed from the config body. parseStartupConfig first
 * derives the AndroidConfig through StartupMetroConfigFactory. Only then does it decode the body
 * with the injected Moshi into AppStartupConfig, the JSON model whose adapter Moshi generates from
 * its annotations.
 */
package ru.yandex.metro.global.startup;

import startup.StartupConfigPair;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.metrokit.metrokit.startup.Config;
import com.yandex.metrokit.metrokit.startup.Controller;
import com.yandex.metrokit.metrokit.startup.metro.AndroidConfig;
import com.yandex.metrokit.metrokit.startup.metro.StartupMetroConfigFactory;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Moshi;

public final class StartupController {
    public final Moshi moshi;
    public final Controller controller;

    public StartupController(Moshi moshi, Controller controller) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.moshi = moshi;
        this.controller = controller;
    }

    /**
     * Returns null when config is null or when the factory yields no AndroidConfig, and in those
     * cases the body is never read. Otherwise it always returns a pair, so a caller only has to
     * handle the null case.
     */
    public final StartupConfigPair parseStartupConfig(Config config) {
        AppStartupConfig appStartupConfig;
        AndroidConfig makeAndroidConfig = null;
        if (config != null && (makeAndroidConfig = StartupMetroConfigFactory.makeAndroidConfig(config)) != null) {
            String body = config.getBody();
            Intrinsics.checkNotNullExpressionValue(body, "config.body");
            // An unparsable or empty body falls back to an empty feature list.
            try {
                appStartupConfig = (AppStartupConfig) this.moshi.adapter(AppStartupConfig.class).fromJson(body);
                // Moshi can return null here, for example for a JSON null body, and this check
                // keeps the pair from ever carrying a null AppStartupConfig.
                if (appStartupConfig == null) {
                    appStartupConfig = new AppStartupConfig(Collections.emptyList());
                }
            } catch (Throwable unused) {
                appStartupConfig = new AppStartupConfig(Collections.emptyList());
            }
            return new StartupConfigPair(makeAndroidConfig, appStartupConfig);
        }
        return null;
    }

    /**
     * Moshi fills features from the "features" JSON key through the constructor. Equality and
     * hashing depend only on that list, and a null list hashes to 0.
     */
    @JsonClass(generateAdapter = true)
    public static final class AppStartupConfig {

        public final List<String> features;

        public AppStartupConfig(@Json(name = "features") List<String> list) {
            this.features = list;
        }

        /**
         * Returns a new instance rather than changing this one, because features is final.
         */
        public final AppStartupConfig copy(@Json(name = "features") List<String> list) {
            return new AppStartupConfig(list);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppStartupConfig)) {
                return false;
            }
            AppStartupConfig appStartupConfig = (AppStartupConfig) obj;
            if (!Intrinsics.areEqual(this.features, appStartupConfig.features)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<String> list = this.features;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("AppStartupConfig(features=");
            builder.append(this.features);
            builder.append(')');
            return builder.toString();
        }
    }
}
