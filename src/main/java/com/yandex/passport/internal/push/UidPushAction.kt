package com.yandex.passport.internal.push

import com.yandex.passport.common.core.Uid

class UidPushAction(
    private val uid: Uid?,
    private val type: Int
) : PushProcessor() {

    /**
     * Any type other than 0, negatives included, takes the else branch.
     */
    override suspend fun handle(g: ChooserWrapperLambda) {
        // Type 0 goes through h() with no first argument, every other type through g()
        when (type) {
            0 -> g.h(null, uid)
            else -> g.g(uid)
        }
    }
}
