package com.yandex.passport.internal.sloth

/**
 * The holder `app.ads.availability.DependencyFactory` 8 reads its binding from ([a]); what it holds is
 * handed in where it is made (a guess: the call is all the tree keeps). Its name is R8's.
 */
class k(private val value: Any?) {
    fun a(): Any? = value
}
