// The mappings of com.yandex.passport.sloth.url.SchemeMapperFunction that nothing in the program
// makes (selectors 0, 3, 6-12, 14-17, 21, 24-26; their classes are missing from the tree) and
// the kotlinx.serialization lookup that R8 merged into the class (every other selector). This
// stays out of the build (README, "Files out of the build").
package com.yandex.passport.sloth.url

import io.reactivex.Observable
import json.JsonSettingsBuilder
import app.metro.scheme2.NearestStationHandle
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeListWrapper
import schemes.StationId
import app.metro.scheme2.UpdateInfoHandle
import app.parcel.reader.Utils
import app.permission.Permission
import serialization.PolymorphicTypeSerializer
import alerts.AlertVisibility
import text.StringsUtils
import queries.DatabaseQueries
import queries.QueryResult
import platform.PlatformChecks
import types.ClassDescriptor
import com.yandex.metrokit.scheme.SchemeSummary
import com.yandex.metrokit.scheme.data.NearestStation
import com.yandex.metrokit.scheme.data.Station
import com.yandex.passport.sloth.command.data.AccountType
import ru.yandex.metro.route.widget.RoutePreview
import java.util.Objects

internal fun uncreatedMapping(selector: Int, input: Any?): Any? {
        when (selector) {
            0 -> {
                val accountType = input as AccountType
                // This when is used as a value, so it must cover every AccountType constant. A new
                // constant will not compile until it gets a string here.
                return when (accountType) {
                    AccountType.YANDEX -> "yandex"
                    AccountType.LITE -> "lite"
                    AccountType.SOCIAL -> "social"
                    AccountType.PDD -> "pdd"
                    AccountType.PHONE -> "phone"
                    AccountType.MAIL -> "mail"
                    AccountType.MUSIC_PHONISH -> "music_phonish"
                    AccountType.CHILDREN -> "children"
                    AccountType.UNDEFINED -> "undefined"
                }
            }
            3 -> {
                val builder = input as JsonSettingsBuilder
                builder.optionEnabled = true
                return Unit
            }
            6 -> {
                val str = input as String
                // Yields null whenever DEFAULT_VALUE is null. Otherwise the result is the
                // converted str, and DEFAULT_VALUE itself is not used.
                return RoutePreview.DEFAULT_VALUE
                    ?.let {
                        StringsUtils.convert(str)
                    }
            }
            7 -> {
                val visibility = input as AlertVisibility
                return (visibility == AlertVisibility.HIDDEN)
            }
            8 -> {
                val visibility = input as AlertVisibility
                return (visibility == AlertVisibility.OPENED)
            }
            9 -> {
                // Branches 9 to 12 ignore their input and return a constant, but the cast still
                // rejects anything other than Unit.
                val unit = input as Unit
                return false
            }
            10 -> {
                val unit = input as Unit
                return true
            }
            11 -> {
                val unit = input as Unit
                return false
            }
            12 -> {
                val unit = input as Unit
                return false
            }
            14 -> {
                val entry = input as SchemeEntry
                return (entry.scheme != null)
            }
            15 -> {
                val map = input as Map<*, *>
                val keys = map.keys
                // Fails with "source is null" for null keys.
                return Observable.fromIterable(keys)
            }
            16 -> {
                val list = input as List<NearestStation>
                return list.map {
                    NearestStationHandle(it)
                }
            }
            17 -> {
                val list = input as List<Station>
                // associateBy keeps the last station for a repeated id, so duplicate ids collapse
                // to one entry.
                return list
                    .associateBy { station ->
                        StationId(station.id)
                    }
                    .toMap()
            }
            21 -> {
                val collection = input as Collection<*>
                // Matches only an element equal to a fine-location Permission built with true. An
                // entry with the same name but a different flag is not matched.
                return collection.contains(
                    Permission("android.permission.ACCESS_FINE_LOCATION", true)
                )
            }
            24 -> {
                val info = input as SchemeInfo
                val updateInfo = info.updateInfo.value as UpdateInfoHandle?
                if (updateInfo != null) {
                    Objects.toString(info.schemeId)
                    return true
                } else {
                    Objects.toString(info.schemeId)
                    return false
                }
            }
            25 -> {
                val result = input as QueryResult
                val schemeSummary = result.component1() as SchemeSummary?
                return schemeSummary
                    ?.let {
                        SchemeInfo(it)
                    }.let {
                        DatabaseQueries.wrap(it)
                    }
            }
            26 -> {
                val wrapper = input as SchemeListWrapper
                val schemeLine = wrapper.schemes.map { line ->
                    line.schemes.associateBy { scheme ->
                        scheme.schemeId
                    }
                }
                // reduce throws on an empty scheme list. For a schemeId shared by several lines,
                // the map from the later line wins.
                return schemeLine.reduce { left, right ->
                    left + right
                }
            }
            else -> {
                // Handles every selector above 28 and any negative one. A serializer found
                // directly takes precedence; otherwise a polymorphic one is used when supported,
                // else null.
                val classDescriptor = input as ClassDescriptor
                val serializer = Utils.serializerOrNull(classDescriptor)
                if (serializer != null) {
                    return serializer
                }
                return if (PlatformChecks.supportsPolymorphism(classDescriptor)) {
                    PolymorphicTypeSerializer(classDescriptor)
                } else {
                    null
                }
            }
        }
}
