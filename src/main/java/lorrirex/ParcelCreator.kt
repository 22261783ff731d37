/*
 * Rebuilds objects from a Parcel for a fixed set of types, and the integer kind given at
 * construction picks the type, so one class can serve as the creator for many parcelables.
 * createFromParcel reads fields in the exact order and encoding the writing side used, so any
 * change to how a type is written must be mirrored in its branch here. newArray maps the same
 * kinds to typed arrays of the same classes, and the two when expressions must keep the same
 * numbering. Any kind outside 0 to 28 falls to the last branch in both methods.
 */
package lorrirex

import app.localization.LocalizedStringType
import app.metro.scheme2.SchemeImage
import app.metro.scheme2.ServiceId
import a.readNative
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
import ru.yandex.metro.special.ui.info.CardPosition
import app.specialinfo.SpecialInfoCardViewState
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.LastLocationRequest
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
     * Reading is positional: each branch must consume exactly the values its type wrote, or the
     * parcel position is wrong for whatever is read next.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The location library's own parcelables: each kind reads its type through the library's creator.
        0 -> ActivityRecognitionResult.CREATOR.createFromParcel(parcel)
        1 -> DetectedActivity.CREATOR.createFromParcel(parcel)
        2 -> LastLocationRequest.CREATOR.createFromParcel(parcel)
        3 -> LocationAvailability.CREATOR.createFromParcel(parcel)
        4 -> LocationRequest.CREATOR.createFromParcel(parcel)
        5 -> LocationResult.CREATOR.createFromParcel(parcel)
        6 -> {
            // The enum is stored by constant name. A missing string fails the non-null assertion,
            // and an unknown name makes valueOf throw IllegalArgumentException.
            CardPosition.valueOf(parcel.readString()!!)
        }
        7 -> {
            // The card position is read first through its own creator, then an int flag where any
            // non-zero value means true, then the description int.
            SpecialInfoCardViewState(
                cardPosition = CardPosition.CREATOR.createFromParcel(parcel),
                isTalkBackEnabled = parcel.readInt() != 0,
                textDescription = parcel.readInt(),
            )
        }
        8 -> ColorData(
            argb = parcel.readInt(),
        )
        // Longitude is read before latitude; swapping the two reads would silently transpose the
        // coordinates.
        9 -> GeoPointData(
            lon = parcel.readDouble(),
            lat = parcel.readDouble(),
        )
        10 -> GeoPointNative(
            point = parcel.readNative(GeoPoint::class.java),
        )
        11 -> GeoRectNative(
            geoRect = parcel.readNative(GeoRect::class.java),
        )
        12 -> {
            // The layout is the text, an element count, then that many nullable parcelables read
            // with this class's loader.
            val text = parcel.readString()
            val count = parcel.readInt()
            // A negative count makes the ArrayList constructor throw before the loop runs, so the
            // != loop cannot run on a negative value.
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
            // Null entries are dropped, so a count of 3 with one null entry yields two highlights,
            // and a count of 0 yields an empty list. A null text fails the assertion only after
            // all ranges have been read.
            HighlightedTextData(
                text = text!!,
                highlights = highlightedRanges.filterNotNull(),
            )
        }
        13 -> HighlightedTextNative(
            highlightedString = parcel.readNative(HighlightedString::class.java),
        )
        // The start offset comes before the length, both as ints.
        14 -> HighlightedRangeData(
            begin = parcel.readInt(),
            length = parcel.readInt(),
        )
        15 -> HighlightedRangeNative(
            range = parcel.readNative(HighlightedStringRange::class.java),
        )
        16 -> ImageHandle(
            nativeHandle = parcel.readNative(ImageData::class.java),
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
            code = parcel.readString()!!,
        )
        // The first string names a LocalizedStringType constant and fixes the layout of the rest.
        // VALUE is followed by one string. MAP is followed by a default language, a pair count and
        // that many key and value strings.
        20 -> LocalizedTextHolder(
            localizedString = when (LocalizedStringType.valueOf(
                parcel.readString()!!,
            )) {
                LocalizedStringType.VALUE -> LocalizedString.fromNonlocalizedValue(
                    parcel.readString()!!,
                )!!
                LocalizedStringType.MAP -> {
                    val defaultLanguage = parcel.readString()!!
                    // LinkedHashMap keeps entries in the order they were read. A repeated key
                    // keeps only its last value, so the pairs ("a","1") then ("a","2") leave a
                    // single entry "a" to "2".
                    val values: MutableMap<String, String> = LinkedHashMap()
                    val count = parcel.readInt()
                    // A count of zero or below reads no pairs and builds the map from an empty set
                    // of values.
                    for (i in 0 until count) {
                        val key = parcel.readString()!!
                        val value = parcel.readString()!!
                        values[key] = value
                    }
                    // Both factory results are asserted non-null, so a null from either one throws
                    // instead of storing a null string.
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
        // The x value is read before y, both as floats, under the same positional rule.
        23 -> WorldPointData(
            x = parcel.readFloat(),
            y = parcel.readFloat(),
        )
        24 -> WorldPointNative(
            point = parcel.readNative(Point::class.java),
        )
        // The sign-in library's results: account result, consent response and sign-in response.
        25 -> com.google.android.gms.signin.internal.zaa.CREATOR.createFromParcel(parcel)
        26 -> com.google.android.gms.signin.internal.zag.CREATOR.createFromParcel(parcel)
        27 -> com.google.android.gms.signin.internal.zak.CREATOR.createFromParcel(parcel)
        28 -> {
            // The query and tagName are kept as read and may be null. The color follows an int
            // presence flag: 0 means there is no color, and any other value means a ColorData
            // comes next.
            TaggedPair(
                query = parcel.readString(),
                tagName = parcel.readString(),
                color = if (parcel.readInt() == 0) null else ColorData.CREATOR.createFromParcel(
                    parcel,
                ) as ColorData,
            )
        }
        else -> {
            // Every kind other than 0 to 28 reaches this branch. It reads a ServiceId and then a
            // TaggedPair, each through its own creator, in that order.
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
     * Returns arrays with every slot null whose element type matches the class createFromParcel
     * yields for the same kind, so typed array reads can store their elements. The length is
     * passed through unchanged.
     */
    override fun newArray(length: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ActivityRecognitionResult>(length)
        1 -> arrayOfNulls<DetectedActivity>(length)
        2 -> arrayOfNulls<LastLocationRequest>(length)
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
        25 -> arrayOfNulls<com.google.android.gms.signin.internal.zaa>(length)
        26 -> arrayOfNulls<com.google.android.gms.signin.internal.zag>(length)
        27 -> arrayOfNulls<com.google.android.gms.signin.internal.zak>(length)
        28 -> arrayOfNulls<TaggedPair>(length)
        else -> arrayOfNulls<TaggedWrapper>(length)
    }
}
