package com.yandex.passport.sloth.url

import app.items.ListItem
import app.metro.scheme2.SchemeLanguages
import app.parcel.LanguageCode
import app.permission.Permission
import alert.AlertCodec
import alert.SingletonCodec
import app.alerts.AlertWrapper
import app.network.ConnectivityState
import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_window.surface.ZoomLevel

/**
 * Applies one of several fixed mappings, chosen by selector. Each branch casts input to the type
 * it expects, so an input of any other type throws ClassCastException. The program makes the
 * selectors below; those that nothing makes (0, 3, 6-12, 14-17, 20, 21, 24-26: the sign-in
 * library's account types and mappings whose classes are missing) and the serializer lookup that
 * R8 merged in stand in SchemeMapperFunctionUncreated.kt, out of the build. Selectors 1, 19 and
 * 28, whose makers and classes are not built yet, wait in SchemeMapperFunctionUnbuilt.kt.
 */
class SchemeMapperFunction(val selector: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (selector) {
            2 -> {
                val listItem = input as ListItem
                return Unit
            }
            4 -> {
                val list = input as List<Alert>
                return list.map {
                    AlertWrapper(it)
                }
            }
            5 -> {
                val state = input as ConnectivityState
                return (state == ConnectivityState.CONNECTED_OR_CONNECTING)
            }
            13 -> {
                val alertCodec = input as AlertCodec
                return (alertCodec == SingletonCodec.INSTANCE)
            }
            18 -> {
                val scheme = input as Scheme
                val defaultLanguage = LanguageCode(scheme.defaultLanguage.value)
                val languages =
                    scheme.languages.mapTo(ArrayList()) {
                        LanguageCode(it.value)
                    }
                return SchemeLanguages(defaultLanguage, languages)
            }
            22 -> {
                val collection = input as Collection<*>
                // True if any element has the fine-location name, whatever its grant flag. A
                // non-Permission element throws ClassCastException.
                return collection.any {
                    (it as Permission).name == "android.permission.ACCESS_FINE_LOCATION"
                }
            }
            23 -> {
                val collection = input as Collection<*>
                // Only the first fine-location entry counts. If there is none, the result is
                // false.
                val permission =
                    collection.find {
                        (it as Permission).name == "android.permission.ACCESS_FINE_LOCATION"
                    } as Permission?
                return (permission?.granted == true)
            }
            27 -> {
                val zoomLevel = input as ZoomLevel
                return zoomLevel.value
            }
            else -> throw IllegalArgumentException("No mapping of selector $selector")
        }
    }
}
