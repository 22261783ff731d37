package app.ads.availability

import ads.debug.AdDebugFlowFactory
import app.advert.AdvertSettings
import android.content.Context
import android.content.res.Resources
import com.yandex.passport.internal.sloth.SlothAnalyticsParams
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.ReportingSlothListener
import com.yandex.passport.sloth.ui.SlothUiEventSender
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.sloth.url.UrlParamsBuilder
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Switching provider: [caseIndex] selects which binding [get] builds from
 * [output] (a module, provider or instance holder) and [input].
 */
class DependencyFactory(
    val output: Any,
    val input: Provider<*>,
    val caseIndex: Int,
) : Provider<Any?> {

    /**
     * Each call builds or fetches anew and nothing is cached here, so any scoping must come from
     * the providers passed in.
     */
    override fun get(): Any? {
        // Any index other than 0, 5, 8, 22, 23 and 24 falls through to the last branch, so a wrong index
        // yields DisplayMetrics instead of failing. Kinds 1 to 23 are the sign-in library's own
        // bindings, which R8 merged here; 5, 8, 22 and 23 bind classes the built sign-in graph lacks, the
        // others, whose bindings the built graph makes another way, stand in
        // DependencyFactoryMerged.kt, out of the build.
        when (caseIndex) {
            0 -> {
                // Output must be a Provider yielding HourlyAdAvailability, and input must yield
                // MainPageAdAvailability; any other wiring throws ClassCastException.
                val value: HourlyAdAvailability = (output as Provider<*>).get() as HourlyAdAvailability
                val value2: MainPageAdAvailability = input.get() as MainPageAdAvailability
                return AvailabilityMap(
                    routeAdAvailability = value,
                    mainPageAdAvailability = value2,
                )
            }
            5 -> {
                val value = (output as Provider<*>).get() as com.yandex.passport.internal.config.h_2
                val value2 = input.get() as com.yandex.passport.internal.ui.common.web.a_2
                return com.yandex.passport.internal.sloth.p_2(value, value2)
            }
            8 -> {
                val value = input.get() as com.yandex.passport.internal.sloth.k
                output as com.yandex.passport.internal.ui.sloth.z_2
                return value.a()
            }
            22 -> {
                val value = (output as Provider<*>).get() as SlothWishConsumer
                val value2 = input.get() as SlothUiEventSender
                return ReportingSlothListener(value, value2)
            }
            23 -> {
                // Here output is a ComponentHolder whose value is read directly, without calling
                // get().
                val value = (output as InstanceFactory<*>).get() as SlothParams
                val value2 = input.get() as SlothAnalyticsParams
                return UrlParamsBuilder(value, value2)
            }
            24 -> {
                // Context comes from the holder's instance and AdvertSettings from input; a new
                // AdDebugFlowFactory is returned on every call.
                val value: Context = (output as InstanceFactory<*>).get() as Context
                val value2: AdvertSettings = input.get() as AdvertSettings
                return AdDebugFlowFactory(value, value2)
            }
            else -> {
                // Returns the DisplayMetrics of the provided Resources; output is only
                // type-checked.
                val value: Resources = input.get() as Resources
                output as com.bumptech.glide.a_2
                return value.displayMetrics
            }
        }
    }

}
