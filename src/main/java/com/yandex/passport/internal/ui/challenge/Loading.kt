package com.yandex.passport.internal.ui.challenge

/** What a challenge model emits while it asks for the challenge's state. */
object Loading {
    override fun toString(): String = "Loading"
}
