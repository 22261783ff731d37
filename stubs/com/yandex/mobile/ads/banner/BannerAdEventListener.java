// Stand-in for the ad SDK's banner event listener (an outside ad service, not rebuilt): the type the
// over-top banner hands its events handler under; the stand-in SDK sends it no events.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
