package df

import com.yandex.metrokit.scheme_manager.SchemeAlertsManager

/**
 * Written (in no file; app.dispatch2.DispatchingListener's alert count check reads it): the
 * scheme's alerts manager, [b], whose emergency alerts are counted.
 */
class d_2(@JvmField val b: SchemeAlertsManager)
