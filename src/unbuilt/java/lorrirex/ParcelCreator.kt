package lorrirex

import app.localization.LocalizedStringType
import app.metro.scheme2.SchemeImage
import app.metro.scheme2.ServiceId
import app.nativeparcel.readNative
import app.parcel.ColorData
import app.parcel.GeoPointData
import app.parcel.GeoPointNative
import app.parcel.GeoRectNative
import app.parcel.HighlightedRangeData
import app.parcel.HighlightedRangeNative
import app.parcel.HighlightedTextData
import app.parcel.HighlightedTextNative
import app.parcel.ImageHandle
import app.parcel.IntWrapper
import app.parcel.LanguageCode
import app.parcel.LocalizedTextHolder
import app.parcel.SchemeResource
import app.parcel.TextTableHolder
import app.parcel.TextTableRowHolder
import app.parcel.WorldPointData
import app.parcel.WorldPointNative
import app.special.search.TaggedPair
import app.special.search.TaggedWrapper
import app.specialinfo.CardPosition
import app.specialinfo.SpecialInfoCardViewState
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.yandex.metrokit.GeoPoint
import com.yandex.metrokit.GeoRect
import com.yandex.metrokit.ImageData
import com.yandex.metrokit.LocalizedString
import com.yandex.metrokit.LocalizedStringMap
import com.yandex.metrokit.TextTable
import com.yandex.metrokit.TextTableRow
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme.HighlightedString
import com.yandex.metrokit.scheme.HighlightedStringRange
import java.util.ArrayList
import java.util.LinkedHashMap

/** Creator shared by several parcelable types; [kind] selects the type that is read or allocated. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each kind reads one fixed layout, and the reads must follow the writer's order exactly. Any
     * kind outside 0..28, including a negative one, falls to the final branch and builds a
     * TaggedWrapper.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            var time = 0L
            var secondTime = 0L
            var intValue = 0
            var extras: Bundle? = null
            var activities: List<DetectedActivity>? = null
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                // The field id is the low 16 bits of the header int, since toChar keeps only those
                // bits. The full int is still passed on with the field.
                when (pos.toChar()) {
                    '\u0001' -> activities = d8.a_2.p(parcel, pos, DetectedActivity.CREATOR)
                    '\u0002' -> time = d8.a_2.S(parcel, pos)
                    '\u0003' -> secondTime = d8.a_2.S(parcel, pos)
                    '\u0004' -> intValue = d8.a_2.R(parcel, pos)
                    '\u0005' -> extras = d8.a_2.h(parcel, pos)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            // Runs once every field up to end has been handled, so the values below do not depend
            // on the order the fields arrived in.
            d8.a_2.r(parcel, end)
            val result = ActivityRecognitionResult()
            // These checks run after the loop. A parcel without field 1, 2 or 3 leaves null or 0
            // here and makes the conditions false.
            r5.x_2.a("Must have at least 1 detected activity", activities != null && activities.size > 0)
            r5.x_2.a("Must set times", time > 0L && secondTime > 0L)
            result.b = activities
            result.c = time
            result.d = secondTime
            result.e = intValue
            result.f = extras
            result
        }
        1 -> {
            var type = 0
            var score = 0
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> type = d8.a_2.R(parcel, pos)
                    '\u0002' -> score = d8.a_2.R(parcel, pos)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            val activity = DetectedActivity()
            activity.b = type
            activity.c = score
            activity
        }
        2 -> {
            // A field absent from the parcel keeps the initial value set here, so these values are
            // the defaults the constructor receives.
            var longValue = Long.MAX_VALUE
            var intValue = 0
            var flag = false
            var text: String? = null
            var extraInfo: P5.j_2? = null
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> longValue = d8.a_2.S(parcel, pos)
                    '\u0002' -> intValue = d8.a_2.R(parcel, pos)
                    '\u0003' -> flag = d8.a_2.P(parcel, pos)
                    '\u0004' -> text = d8.a_2.n(parcel, pos)
                    '\u0005' -> extraInfo = d8.a_2.m(parcel, pos, P5.j_2.CREATOR)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            R5.d_2(
                longValue,
                intValue,
                flag,
                text,
                extraInfo,
            )
        }
        3 -> {
            // Defaults used when fields 4, 1 and 2 are absent.
            var count = 1000
            var first = 1
            var second = 1
            var entries: Array<R5.g_2>? = null
            var time = 0L
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> first = d8.a_2.R(parcel, pos)
                    '\u0002' -> second = d8.a_2.R(parcel, pos)
                    '\u0003' -> time = d8.a_2.S(parcel, pos)
                    '\u0004' -> count = d8.a_2.R(parcel, pos)
                    '\u0005' -> entries = d8.a_2.o(parcel, pos, R5.g_2.CREATOR)
                    '\u0006' -> d8.a_2.P(parcel, pos)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            LocationAvailability(
                count,
                first,
                second,
                time,
                entries,
            )
        }
        4 -> {
            // Each field that is absent keeps the initial value below. Id 4 is not listed, so it
            // goes to the else branch like any unknown id.
            var level = 102
            var period = 3600000L
            var minPeriod = 600000L
            var delay = 0L
            var duration = Long.MAX_VALUE
            var maxAge = Long.MAX_VALUE
            var maxCount = Int.MAX_VALUE
            var distance = 0f
            var waitFlag = false
            var limit = -1L
            var mode = 0
            var option = 0
            var tag: String? = null
            var bypass = false
            // Starts as a new WorkSource rather than null, so an absent field 16 still passes a
            // non-null value. Field 16 replaces it with whatever m returns.
            var workSource: WorkSource? = WorkSource()
            var extraInfo: P5.j_2? = null
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> level = d8.a_2.R(parcel, pos)
                    '\u0002' -> period = d8.a_2.S(parcel, pos)
                    '\u0003' -> minPeriod = d8.a_2.S(parcel, pos)
                    '\u0005' -> duration = d8.a_2.S(parcel, pos)
                    '\u0006' -> maxCount = d8.a_2.R(parcel, pos)
                    '\u0007' -> {
                        // the field must hold 4 bytes before the float is read
                        d8.a_2.m0(parcel, pos, 4)
                        // Field 7 has no typed helper here, so the float is read directly after
                        // the size check above.
                        distance = parcel.readFloat()
                    }
                    '\u0008' -> delay = d8.a_2.S(parcel, pos)
                    '\u0009' -> waitFlag = d8.a_2.P(parcel, pos)
                    '\u000A' -> maxAge = d8.a_2.S(parcel, pos)
                    '\u000B' -> limit = d8.a_2.S(parcel, pos)
                    '\u000C' -> mode = d8.a_2.R(parcel, pos)
                    '\r' -> option = d8.a_2.R(parcel, pos)
                    '\u000E' -> tag = d8.a_2.n(parcel, pos)
                    '\u000F' -> bypass = d8.a_2.P(parcel, pos)
                    '\u0010' -> workSource = d8.a_2.m(parcel, pos, WorkSource.CREATOR)
                    '\u0011' -> extraInfo = d8.a_2.m(parcel, pos, P5.j_2.CREATOR)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            LocationRequest(
                level,
                period,
                minPeriod,
                delay,
                duration,
                maxAge,
                maxCount,
                distance,
                waitFlag,
                limit,
                mode,
                option,
                tag,
                bypass,
                workSource,
                extraInfo,
            )
        }
        5 -> {
            // An absent field 1 keeps LocationResult.c as the list.
            var locations: List<Location>? = LocationResult.c
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> locations = d8.a_2.p(parcel, pos, Location.CREATOR)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            LocationResult(
                locations,
            )
        }
        6 -> {
            // readString returning null fails at the assertion. A name that matches no
            // CardPosition makes valueOf throw IllegalArgumentException.
            CardPosition.valueOf(parcel.readString()!!)
        }
        7 -> {
            // Kotlin evaluates named arguments in the order written at the call site, not in
            // constructor order. So this reads the position, then an int flag (any nonzero value
            // is true), then another int. Reordering these arguments changes the wire layout.
            SpecialInfoCardViewState(
                position = CardPosition.CREATOR.createFromParcel(parcel),
                isTalkBackEnabled = parcel.readInt() != 0,
                textDescription = parcel.readInt(),
            )
        }
        8 -> ColorData(
            color = parcel.readInt(),
        )
        9 -> GeoPointData(
            lat = parcel.readDouble(),
            lon = parcel.readDouble(),
        )
        10 -> GeoPointNative(
            point = parcel.readNative(GeoPoint::class.java),
        )
        11 -> GeoRectNative(
            rect = parcel.readNative(GeoRect::class.java),
        )
        12 -> {
            val text = parcel.readString()
            val count = parcel.readInt()
            // The count comes straight from the parcel. Zero gives an empty list. A negative count
            // makes the ArrayList constructor throw IllegalArgumentException before the loop runs.
            // Elements may be null, because readParcelable returns whatever was written.
            val highlightedRanges = ArrayList<HighlightedRangeData?>(count)
            var i = 0
            while (i != count) {
                highlightedRanges.add(
                    parcel.readParcelable<HighlightedRangeData>(
                        HighlightedTextData::class.java.classLoader,
                    ),
                )
                i++
            }
            HighlightedTextData(
                text = text,
                highlightedRanges = highlightedRanges,
            )
        }
        13 -> HighlightedTextNative(
            text = parcel.readNative(HighlightedString::class.java),
        )
        14 -> HighlightedRangeData(
            start = parcel.readInt(),
            length = parcel.readInt(),
        )
        15 -> HighlightedRangeNative(
            range = parcel.readNative(HighlightedStringRange::class.java),
        )
        16 -> ImageHandle(
            image = parcel.readNative(ImageData::class.java),
        )
        17 -> IntWrapper(
            value = parcel.readInt(),
        )
        18 -> SchemeResource(
            resource = SchemeImage.CREATOR.createFromParcel(
                parcel,
            ),
        )
        19 -> LanguageCode(
            code = parcel.readString(),
        )
        20 -> LocalizedTextHolder(
            text = when (LocalizedStringType.valueOf(
                parcel.readString()!!,
            )) {
                // This layout is a single string. A null value fails at the assertion before
                // fromNonlocalizedValue is called.
                LocalizedStringType.NON_LOCALIZED -> LocalizedString.fromNonlocalizedValue(
                    parcel.readString()!!,
                )!!
                LocalizedStringType.TEMPLATE -> {
                    // The template layout is the default language, then a count, then that many
                    // key/value string pairs. A negative count gives an empty range, so no pairs
                    // are read.
                    val defaultLanguage = parcel.readString()!!
                    val values: MutableMap<String, String> = LinkedHashMap()
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        val key = parcel.readString()!!
                        val value = parcel.readString()!!
                        // LinkedHashMap keeps pairs in parcel order. A repeated key keeps the last
                        // value read.
                        values[key] = value
                    }
                    LocalizedString.fromMap(LocalizedStringMap(values, defaultLanguage))!!
                }
            },
        )
        21 -> TextTableHolder(
            table = parcel.readNative(TextTable::class.java),
        )
        22 -> TextTableRowHolder(
            row = parcel.readNative(TextTableRow::class.java),
        )
        23 -> WorldPointData(
            x = parcel.readFloat(),
            y = parcel.readFloat(),
        )
        24 -> WorldPointNative(
            native = parcel.readNative(Point::class.java),
        )
        25 -> {
            // The declaration order does not matter. first comes from field 1 and second from
            // field 2, whatever order they arrive in.
            var second = 0
            var first = 0
            var intent: Intent? = null
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> first = d8.a_2.R(parcel, pos)
                    '\u0002' -> second = d8.a_2.R(parcel, pos)
                    '\u0003' -> intent = d8.a_2.m(parcel, pos, Intent.CREATOR)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            T5.b_2(
                first,
                second,
                intent,
            )
        }
        26 -> {
            var text: String? = null
            var strings: ArrayList<String>? = null
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> {
                        // size-prefixed string list; an empty field leaves the list null
                        val size = d8.a_2.T(parcel, pos)
                        val start = parcel.dataPosition()
                        if (size == 0) {
                            strings = null
                        } else {
                            strings = parcel.createStringArrayList()
                            // Jumping to start + size puts the next header at the field's end,
                            // whatever createStringArrayList consumed. For example, start 40 and
                            // size 24 means the next read begins at 64.
                            parcel.setDataPosition(start + size)
                        }
                    }
                    '\u0002' -> text = d8.a_2.n(parcel, pos)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            T5.f_2(
                text,
                strings,
            )
        }
        27 -> {
            var intValue = 0
            var settings: o5.b_2? = null
            var config: r5.t_2? = null
            val end = d8.a_2.k0(parcel)
            while (parcel.dataPosition() < end) {
                val pos = parcel.readInt()
                when (pos.toChar()) {
                    '\u0001' -> intValue = d8.a_2.R(parcel, pos)
                    '\u0002' -> settings = d8.a_2.m(parcel, pos, o5.b_2.CREATOR)
                    '\u0003' -> config = d8.a_2.m(parcel, pos, r5.t_2.CREATOR)
                    else -> d8.a_2.b0(parcel, pos)
                }
            }
            d8.a_2.r(parcel, end)
            T5.g_2(
                intValue,
                settings,
                config,
            )
        }
        28 -> {
            TaggedPair(
                query = parcel.readString(),
                tagName = parcel.readString(),
                color = if (parcel.readInt() == 0) null else ColorData.CREATOR.createFromParcel(
                    parcel,
                ),
            )
        }
        else -> {
            // The ServiceId is read first and the TaggedPair straight after it. The pair uses the
            // same query, tagName and color-flag layout as kind 28.
            TaggedWrapper(
                value = ServiceId.CREATOR.createFromParcel(
                    parcel,
                ),
                taggedPair = TaggedPair.CREATOR.createFromParcel(
                    parcel,
                ),
            )
        }
    }

    /**
     * Must map kinds to the same types as createFromParcel, including the same catch-all for kinds
     * outside 0..28, or arrays would not match the objects they hold.
     */
    override fun newArray(length: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ActivityRecognitionResult>(length)
        1 -> arrayOfNulls<DetectedActivity>(length)
        2 -> arrayOfNulls<R5.d_2>(length)
        3 -> arrayOfNulls<LocationAvailability>(length)
        4 -> arrayOfNulls<LocationRequest>(length)
        5 -> arrayOfNulls<LocationResult>(length)
        6 -> arrayOfNulls<CardPosition>(length)
        7 -> arrayOfNulls<SpecialInfoCardViewState>(length)
        8 -> arrayOfNulls<ColorData>(length)
        9 -> arrayOfNulls<GeoPointData>(length)
        10 -> arrayOfNulls<GeoPointNative>(length)
        11 -> arrayOfNulls<GeoRectNative>(length)
        12 -> arrayOfNulls<HighlightedTextData>(length)
        13 -> arrayOfNulls<HighlightedTextNative>(length)
        14 -> arrayOfNulls<HighlightedRangeData>(length)
        15 -> arrayOfNulls<HighlightedRangeNative>(length)
        16 -> arrayOfNulls<ImageHandle>(length)
        17 -> arrayOfNulls<IntWrapper>(length)
        18 -> arrayOfNulls<SchemeResource>(length)
        19 -> arrayOfNulls<LanguageCode>(length)
        20 -> arrayOfNulls<LocalizedTextHolder>(length)
        21 -> arrayOfNulls<TextTableHolder>(length)
        22 -> arrayOfNulls<TextTableRowHolder>(length)
        23 -> arrayOfNulls<WorldPointData>(length)
        24 -> arrayOfNulls<WorldPointNative>(length)
        25 -> arrayOfNulls<T5.b_2>(length)
        26 -> arrayOfNulls<T5.f_2>(length)
        27 -> arrayOfNulls<T5.g_2>(length)
        28 -> arrayOfNulls<TaggedPair>(length)
        else -> arrayOfNulls<TaggedWrapper>(length)
    }
}
