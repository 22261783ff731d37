package df

import com.yandex.metrokit.scheme_manager.SchemeAlertsManager

/**
 * The scheme's alerts manager, [b], whose emergency alerts are counted
 * (app.dispatch2.DispatchingListener's alert count check reads it).
 */
class d_2(@JvmField val b: SchemeAlertsManager)
