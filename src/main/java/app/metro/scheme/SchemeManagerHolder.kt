/*
 * Pairs the scheme manager with a main-thread RxJava Scheduler as one constructor-injected value.
 */
package app.metro.scheme

import io.reactivex.Scheduler
import com.yandex.metrokit.scheme_manager.SchemeManager

class SchemeManagerHolder(val schemeManager: SchemeManager,
                          val mainThreadScheduler: Scheduler)
