package com.yandex.passport.api

/**
 * Written (no file holds it): the region a client config is for, as `ClientConfig.getRegionInfo`
 * gives it; the default properties give none, and no file reads a member of it.
 */
interface RegionInfo
