/*
 * Shared startup settings, a required minimum allowed app version string and a float rating prompt
 * probability, backed by a native object. Each getter caches its first native read behind its own
 * flag, so the two values load independently. serialize handles the string then the float in that
 * fixed order in both branches, and the reader builds the native object from both values once they
 * are read.
 */
package com.yandex.metrokit.metrokit.startup.metro;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class CommonConfig implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::metrokit::startup::metro::CommonConfig";
    }

    public synchronized String getMinAllowedAppVersion()
    {
        if (!this.minAllowedAppVersion__is_initialized)
        {
            this.minAllowedAppVersion = getMinAllowedAppVersion__Native();
            this.minAllowedAppVersion__is_initialized = true;
        }
        return this.minAllowedAppVersion;
    }
    private boolean minAllowedAppVersion__is_initialized = false;

    private String minAllowedAppVersion;

    /**
     * Primitive float has no null to mean unfetched, so the boolean flag is what tells a cached
     * 0.0f from a value not yet read.
     */
    public synchronized float getRatingPromptProbability()
    {
        if (!this.ratingPromptProbability__is_initialized)
        {
            this.ratingPromptProbability = getRatingPromptProbability__Native();
            this.ratingPromptProbability__is_initialized = true;
        }
        return this.ratingPromptProbability;
    }
    private boolean ratingPromptProbability__is_initialized = false;

    private float ratingPromptProbability;

    @Override
    public void serialize(Archive archive)
    {
        if(archive.isReader())
        {
            this.minAllowedAppVersion = archive.<String>add(this.minAllowedAppVersion, false);
            this.minAllowedAppVersion__is_initialized = true;

            // The float goes through the boxed Float overload with no optional flag, unlike the
            // string, and is unboxed on assignment.
            this.ratingPromptProbability = archive.<Float>add(this.ratingPromptProbability);
            this.ratingPromptProbability__is_initialized = true;

            this.nativeObject = init(
                this.minAllowedAppVersion,
                this.ratingPromptProbability);
        }
        else
        {
            archive.<String>add(this.getMinAllowedAppVersion(), false);
            archive.<Float>add(this.getRatingPromptProbability());
        }
    }

    private CommonConfig(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public CommonConfig() {
    }

    /**
     * Any float value is passed through unchanged; only the version string is required to be
     * non-null.
     */
    public CommonConfig(
        String minAllowedAppVersion,
        float ratingPromptProbability)
    {
        if (minAllowedAppVersion == null) {
            throw new IllegalArgumentException("Required field \"minAllowedAppVersion\" cannot be null");
        }

        this.nativeObject = init(
            minAllowedAppVersion,
            ratingPromptProbability);

        // Cache fields are filled only after init returns, so if init throws, no constructed
        // instance exists with half-set flags.
        this.minAllowedAppVersion = minAllowedAppVersion;
        this.minAllowedAppVersion__is_initialized = true;

        this.ratingPromptProbability = ratingPromptProbability;
        this.ratingPromptProbability__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        String minAllowedAppVersion,
        float ratingPromptProbability);

    private native String getMinAllowedAppVersion__Native();

    private native float getRatingPromptProbability__Native();
}
