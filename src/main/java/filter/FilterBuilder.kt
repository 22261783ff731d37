package filter

import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import filters.MasterAccountFilter

/**
 * An account filter of one [primaryEnvironment], letting through the kinds added with
 * [includeAccountType] besides the filter's usual ones (the delete screen's relogin fills it,
 * `DeleteScreen`).
 */
class FilterBuilder {
    var primaryEnvironment: Environment? = null
    private val included = ArrayList<PassportAccountType>()

    fun includeAccountType(type: PassportAccountType) {
        included += type
    }

    fun build(): AccountFilter {
        val kinds = MasterAccountFilter.Builder(0)
        kinds.copyFromAccount(AccountFilter(checkNotNull(primaryEnvironment) { "You must set primaryEnvironment" }, null, Partitions(emptyList())))
        kinds.addFlags(*included.toTypedArray())
        return kinds.build()
    }
}
