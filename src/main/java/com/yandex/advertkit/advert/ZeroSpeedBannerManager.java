/*
 * Starts a zero-speed banner request from a stop point, a polyline, a route id and an
 * ExclusiveLockState.
 */
package com.yandex.advertkit.advert;

public interface ZeroSpeedBannerManager
{
    public ZeroSpeedBannerSession requestZeroSpeedBanner(com.yandex.mapkit.geometry.Point stopPoint, com.yandex.mapkit.geometry.Polyline polyline, String routeId, ExclusiveLockState exclusiveLockState, ZeroSpeedBannerSession.ZeroSpeedBannerListener listener);
};
