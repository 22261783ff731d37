/*
 * Parcelize subclass of AccountItemViews whose isConfirmed always returns true.
 */
package com.yandex.passport.data.models

import kotlinx.parcelize.Parcelize

@Parcelize
class FlagParcelable : AccountItemViews() {

    override fun isConfirmed(): Boolean {
        return true
    }
}
