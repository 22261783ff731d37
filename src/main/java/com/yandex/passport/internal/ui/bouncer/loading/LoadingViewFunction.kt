/*
 * Wraps a view in a one-argument function chosen by mode. Mode 0 hands a target a c8.e_2 running
 * from 0f to 1f, mode 1 finds a child by id, and any other mode returns a layout Observable.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import app.mappers.UnitMapper

internal class LoadingViewFunction(
    private val view: View,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (mode) {
            0 -> {
                val targets = param as c8.f_2
                val target = Y6.l_2(view, targets.a)
                val animation = c8.e_2(0f, 1f, target, 1)
                (target.d as bg.k).invoke(c8.a_2(animation))
                Unit
            }
            // param must be an Int id; the result is null when no such child exists.
            1 -> view.findViewById<View>(param as Int)
            else -> {
                // A view already laid out gives an Observable that completes at once. Otherwise
                // the first layout change is emitted as Unit and the stream ends.
                if (view.isLaidOut) {
                    io.reactivex.Observable.empty<Unit>()
                } else {
                    com.jakewharton.rxbinding2.view.RxView.layoutChanges(view).map(UnitMapper).take(1)
                }
            }
        }
    }

}
