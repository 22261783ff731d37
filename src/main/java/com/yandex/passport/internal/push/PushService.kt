package com.yandex.passport.internal.push

/**
 * Written (in no file; the web card's dependencies name it, as their notification helper): the
 * library's push notifications. Nothing built calls a member of it yet; its members come with
 * their callers (internal/push, out of the build).
 */
internal class PushService
