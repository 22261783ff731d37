package metro.surface

import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import route.ad.overtop.AdPlacement

/**
 * R8-merged class. Its statics, for the ad debug settings: each placement's default ids with the ad
 * services, which a custom id in the settings overrides ("prod" writes the default back). An instance
 * of kind 9 (the one kind a file makes: the auth-SDK arguments' parse, `m4.PassportUtils.parseAuthArguments`)
 * is the sign-in's account filter builder: one primary environment, every kind of account but the
 * excluded ones, no partitions ([buildPassportConfig]; written from that caller, a guess for the rest).
 */
class AccountSpec(private val kind: Int) {

    private var primaryEnvironment: Environment? = null

    private val excluded = HashSet<ChildishLevel>()

    fun setPrimaryEnvironment(environment: Environment?) {
        primaryEnvironment = environment
    }

    fun exclude(level: ChildishLevel) {
        excluded += level
    }

    fun buildPassportConfig(): AccountFilter = when (kind) {
        9 -> AccountFilter(
            checkNotNull(primaryEnvironment) { "You must set primaryEnvironment" },
            null,
            Partitions(emptyList()),
            ChildishLevel.values().toSet() - excluded,
        )
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        /** The map ad page of [placement] with the scheme library's ad service. */
        @JvmStatic
        fun advertPageId(placement: AdPlacement): String = "metro-${placement.name.lowercase()}"

        /** The ad SDK's block of [placement]. */
        @JvmStatic
        fun sdkBlockId(placement: AdPlacement): String = "metro-ads-${placement.name.lowercase()}"
    }
}
