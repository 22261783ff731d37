package com.yandex.passport.sloth

/** A wish as a screen reports it when it does not act on it: its class name. */
fun describeWish(wish: SlothWish): String = "Unhandled sloth wish: " + wish.javaClass.simpleName
