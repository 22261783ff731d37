package com.yandex.promolib;

/**
 * Immutable pair of library version and build type; 1 and -1 mean unknown.
 */
public final class YPLGlobalConfiguration$VersionInfo {
    private final int mVersion;
    private final int mBuildType;

    public YPLGlobalConfiguration$VersionInfo(int version, int buildType) {
        super();
        this.mVersion = version;
        this.mBuildType = buildType;
    }

    public final int getBuildType() {
        return this.mBuildType;
    }

    public final int getVersion() {
        return this.mVersion;
    }
}
