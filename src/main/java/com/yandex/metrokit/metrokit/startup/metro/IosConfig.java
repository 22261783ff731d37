/*
 * iOS-side counterpart holding one required CommonConfig behind a native object, laid out the same
 * way as the Android config. getCommonConfig caches the first native result behind its flag.
 * serialize archives the nested config, and when reading, marks it cached and passes it to init to
 * build a new native object.
 */
package com.yandex.metrokit.metrokit.startup.metro;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class IosConfig implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::metrokit::startup::metro::IosConfig";
    }

    /**
     * Synchronized with a separate flag, so concurrent first calls make one native fetch and later
     * calls return the cached value.
     */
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
            // Written through the getter so an instance wrapping only a native handle still emits
            // its CommonConfig.
            archive.<com.yandex.metrokit.metrokit.startup.metro.CommonConfig>add(
                this.getCommonConfig(),
                false,
                com.yandex.metrokit.metrokit.startup.metro.CommonConfig.class);
        }
    }

    private IosConfig(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public IosConfig() {
    }

    public IosConfig(
        com.yandex.metrokit.metrokit.startup.metro.CommonConfig commonConfig)
    {
        // Null is rejected before init runs, so no native object is created for an invalid
        // argument.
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
