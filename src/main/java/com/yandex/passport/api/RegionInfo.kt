package com.yandex.passport.api

/**
 * The region a client config is for, as `ClientConfig.getRegionInfo` gives it; the default
 * properties give none, and nothing reads a member of it.
 */
interface RegionInfo
