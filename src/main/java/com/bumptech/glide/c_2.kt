package com.bumptech.glide

/**
 * R8-merged class chosen by [kind] (it only sits under this library's package). Kinds 28 and 29
 * are module instances of the app component: the map kit and directions providers take them.
 */
class c_2(@JvmField val kind: Int)
