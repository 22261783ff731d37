package app.util2

import android.content.Context
import android.view.View
import app.layout.ConstraintHostLayout
import io.appmetrica.analytics.IReporterYandex
import threads.MainThread

/**
 * The helpers the program calls: view ids for the layout hosts' children and the sign-in
 * environment's forms (core, API, impl; R8's `api.H_2`, the API environment's interface, is
 * [com.yandex.passport.api.CountProvider], its `b()` the id), the EBS result's value and the SSO
 * checks (R8's `sso.g_2` is the written SsoResolver, which reads only the context; its lookup `c`,
 * entry `f`/`a` and error report `f_2` are written: SsoResolver.findApplication, SsoApplication,
 * SsoCheckErrorReport). The library helpers that R8 merged into
 * this class stand unchanged in CommonUtilsMerged.kt, out of the build.
 */
abstract class CommonUtils {

    companion object {

        @JvmStatic
        fun toCoreEnvironment(environment: com.yandex.passport.api.impl.Environment): com.yandex.passport.common.core.Environment {
            // Any value not listed falls back to PRODUCTION instead of failing, unlike the two
            // ordinal-based conversions (CommonUtilsMerged.kt).
            return when (environment) {
                com.yandex.passport.api.impl.Environment.PRODUCTION -> com.yandex.passport.common.core.Environment.PRODUCTION
                com.yandex.passport.api.impl.Environment.TESTING -> com.yandex.passport.common.core.Environment.TESTING
                com.yandex.passport.api.impl.Environment.RC -> com.yandex.passport.common.core.Environment.RC
                com.yandex.passport.api.impl.Environment.TEAM_PRODUCTION -> com.yandex.passport.common.core.Environment.TEAM_PRODUCTION
                com.yandex.passport.api.impl.Environment.TEAM_TESTING -> com.yandex.passport.common.core.Environment.TEAM_TESTING
                else -> com.yandex.passport.common.core.Environment.PRODUCTION
            }
        }

        @JvmStatic
        fun coreEnvironmentOf(environment: com.yandex.passport.api.CountProvider): com.yandex.passport.common.core.Environment {
            val implEnvironment: com.yandex.passport.api.impl.Environment =
                com.yandex.passport.api.impl.Environment.from(environment.count)
            return toCoreEnvironment(implEnvironment)
        }

        @JvmStatic
        fun toApiEnvironment(environment: com.yandex.passport.common.core.Environment): com.yandex.passport.api.Environment {
            // The mapping goes by ordinal, so it depends on the declaration order of the core
            // enum. A reordered or added constant changes the result, and any ordinal past 4
            // throws.
            return when (environment.ordinal) {
                0 -> com.yandex.passport.api.Environment.PRODUCTION
                1 -> com.yandex.passport.api.Environment.TEAM_PRODUCTION
                2 -> com.yandex.passport.api.Environment.TESTING
                3 -> com.yandex.passport.api.Environment.TEAM_TESTING
                4 -> com.yandex.passport.api.Environment.RC
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun toImplEnvironment(environment: com.yandex.passport.common.core.Environment): com.yandex.passport.api.impl.Environment {
            // This uses the same ordinal order as toApiEnvironment, so both must change together.
            return when (environment.ordinal) {
                0 -> com.yandex.passport.api.impl.Environment.PRODUCTION
                1 -> com.yandex.passport.api.impl.Environment.TEAM_PRODUCTION
                2 -> com.yandex.passport.api.impl.Environment.TESTING
                3 -> com.yandex.passport.api.impl.Environment.TEAM_TESTING
                4 -> com.yandex.passport.api.impl.Environment.RC
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun valueOrNull(result: com.yandex.passport.common.ebs.q_2): String? {
            return if (result is com.yandex.passport.common.ebs.o_2) result.a else null
        }

        @JvmStatic
        fun isSsoConfigured(context: Context, reporter: IReporterYandex): Boolean {
            val ssoHelper = com.yandex.passport.internal.sso.SsoResolver(context)
            val packageName: String = context.packageName
            val info = ssoHelper.findApplication(packageName, com.yandex.passport.internal.sso.SsoCheckErrorReport(reporter, 0))
            return info != null && info.fingerprint != null
        }

        @JvmStatic
        fun isSsoTrusted(context: Context, reporter: IReporterYandex): Boolean {
            val ssoHelper = com.yandex.passport.internal.sso.SsoResolver(context)
            val packageName: String = context.packageName
            val info = ssoHelper.findApplication(packageName, com.yandex.passport.internal.sso.SsoCheckErrorReport(reporter, 1))
            return if (info == null) {
                false
            } else {
                val callback = com.yandex.passport.internal.sso.SsoCheckErrorReport(reporter, 2)
                info.isTrusted(ssoHelper.context, callback)
            }
        }

        @JvmStatic
        fun ensureViewIds(runner: ConstraintHostLayout) {
            val childrenCount = runner.getChildCount()
            for (i in 0 until childrenCount) {
                val child = runner.getChildAt(i)
                // Children that already have an id keep it.
                if (child.id == View.NO_ID) {
                    val id: Int
                    // The counter is read and written only in this main-thread branch, so it takes
                    // no lock. Other threads take ids from View.generateViewId.
                    if (MainThread.thread === Thread.currentThread()) {
                        id = ViewIdCounter.value
                        // Counts down and wraps around after reaching 1
                        ViewIdCounter.value = (if (id == 1) 16777215 else id) - 1
                    } else {
                        id = View.generateViewId()
                    }
                    child.id = id
                }
            }
        }
    }
}
