package com.yandex.metrokit.metrokit.startup.metro;

import com.yandex.metrokit.metrokit.startup.Config;

/**
 * Both methods take the same startup Config; the caller picks the platform variant.
 */
public class StartupMetroConfigFactory
{
    public static native com.yandex.metrokit.metrokit.startup.metro.AndroidConfig makeAndroidConfig(
        Config config);
    public static native com.yandex.metrokit.metrokit.startup.metro.IosConfig makeIosConfig(
        Config config);
}
