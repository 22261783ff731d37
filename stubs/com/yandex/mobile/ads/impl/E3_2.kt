package com.yandex.mobile.ads.impl

/**
 * Stand-in for the ad SDK's task posted to an animation view (R8 name E3_2; an ad service, not
 * rebuilt): a runnable that a view's queue holds until it is detached.
 */
abstract class E3_2 : Runnable
