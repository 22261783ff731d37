package filters

import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.internal.entities.AccountFilter

/** The account filter's builder, under R8's name for it: a filter copied, its kinds changed, then built anew. */
class MasterAccountFilter {

    /** [defaults] is R8's mask of the defaulted constructor arguments (none is read). */
    class Builder(@Suppress("UNUSED_PARAMETER") defaults: Int) {
        private var source: AccountFilter? = null

        /** The kinds of account the built filter lets through. */
        val flagHolder = FlagHolder()

        /** Starts from [filter]: its environments, partitions and kinds. */
        fun copyFromAccount(filter: AccountFilter) {
            source = filter
            flagHolder.flags.levels.clear()
            flagHolder.flags.levels.addAll(filter.childishLevels)
        }

        fun addFlags(vararg types: PassportAccountType) {
            types.forEach { flagHolder.setFlag(it, true) }
        }

        fun build(): AccountFilter = checkNotNull(source) { "No filter to build from" }
            .copy(childishLevels = flagHolder.flags.levels.toSet())
    }

    class FlagHolder {
        val flags = Flags()

        /** Lets [type] through when [on], else keeps it out. */
        fun setFlag(type: PassportAccountType, on: Boolean) {
            if (on) flags.levels.add(type.flag) else flags.levels.remove(type.flag)
        }
    }

    class Flags {
        internal val levels = LinkedHashSet<ChildishLevel>()

        fun containsFlag(level: ChildishLevel): Boolean = level in levels
    }
}
