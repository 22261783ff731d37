package com.yandex.passport.common.core

/**
 * R8-merged class chosen by [kind]. Kind 29 is a module instance of the app component: its
 * scheduler and command providers take it.
 */
class a_2(@JvmField val kind: Int)
