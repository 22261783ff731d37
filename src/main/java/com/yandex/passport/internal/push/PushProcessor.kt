package com.yandex.passport.internal.push

abstract class PushProcessor {

    /**
     * Subclasses receive the accounts' push subscriptions and act on them.
     */
    abstract suspend fun handle(g: ChooserWrapperLambda)
}
