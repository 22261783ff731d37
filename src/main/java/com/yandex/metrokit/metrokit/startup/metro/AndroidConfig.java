/*
 * Android-side startup config that wraps a single required CommonConfig held by a native object.
 * The getter fetches the CommonConfig from native code once and caches it. serialize reads or
 * writes that one nested value, and in reader mode also calls init to create a fresh native object
 * from it. The constructor that takes a value validates it, creates the native object first, then
 * fills the cache so later getter calls skip the native call.
 */
package com.yandex.metrokit.metrokit.startup.metro;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AndroidConfig implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::metrokit::startup::metro::AndroidConfig";
    }

    public synchronized com.yandex.metrokit.metrokit.startup.metro.CommonConfig getCommonConfig()
    {
        if (!this.commonConfig__is_initialized)
        {
            this.commonConfig = getCommonConfig__Native();
            this.commonConfig__is_initialized = true;
        }
        return this.commonConfig;
    }
    private boolean commonConfig__is_initialized = false;

    private com.yandex.metrokit.metrokit.startup.metro.CommonConfig commonConfig;

    @Override
    public void serialize(Archive archive)
    {
        // Reader branch: read the nested CommonConfig, mark it cached and only then call init,
        // since init needs the value just read.
        if(archive.isReader())
        {
            this.commonConfig = archive.<com.yandex.metrokit.metrokit.startup.metro.CommonConfig>add(
                this.commonConfig,
                false,
                com.yandex.metrokit.metrokit.startup.metro.CommonConfig.class);
            this.commonConfig__is_initialized = true;
            this.nativeObject = init(this.commonConfig);
        }
        else
        {
            // Writer branch goes through the getter, so a value not yet fetched is pulled from
            // native code before it's written.
            archive.<com.yandex.metrokit.metrokit.startup.metro.CommonConfig>add(
                this.getCommonConfig(),
                false,
                com.yandex.metrokit.metrokit.startup.metro.CommonConfig.class);
        }
    }

    private AndroidConfig(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public AndroidConfig() {
    }

    public AndroidConfig(
        com.yandex.metrokit.metrokit.startup.metro.CommonConfig commonConfig)
    {
        if (commonConfig == null) {
            throw new IllegalArgumentException("Required field \"commonConfig\" cannot be null");
        }

        this.nativeObject = init(
            commonConfig);

        this.commonConfig = commonConfig;
        this.commonConfig__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        com.yandex.metrokit.metrokit.startup.metro.CommonConfig commonConfig);

    private native com.yandex.metrokit.metrokit.startup.metro.CommonConfig getCommonConfig__Native();
}
