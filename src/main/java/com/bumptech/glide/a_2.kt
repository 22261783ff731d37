package com.bumptech.glide

/**
 * R8-merged class chosen by [kind] (it only sits under this library's package). Kinds 28 and 29
 * are module instances of the app component: its preference, experiment and cache providers take
 * them.
 */
class a_2(@JvmField val kind: Int)
