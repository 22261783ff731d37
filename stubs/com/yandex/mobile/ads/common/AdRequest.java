// Stand-in for the ad SDK's ad request (an outside ad service, not rebuilt): the value an over-top
// banner carries until it asks for an ad.
package com.yandex.mobile.ads.common;

public final class AdRequest {
}
