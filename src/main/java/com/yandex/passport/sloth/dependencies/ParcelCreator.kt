/*
 * Decodes many unrelated parcelable types from a Parcel. The kind number given at construction
 * decides which type createFromParcel builds and which typed array newArray allocates, so one
 * instance serves one type. Any kind outside 0 to 28 falls through to BoolParams in both methods.
 * Two read styles appear. Plain sequential reads must match the writer's order and width exactly.
 * SafeParcelReader blocks match tagged fields by id inside a length-bounded region. Nested types
 * are decoded by calling their own CREATOR at the matching point in the stream.
 */
package com.yandex.passport.sloth.dependencies

import util.ParcelUtils
import app.cache.Key
import app.parcel.LanguageCode
import app.parcel.creators.BoolParams
import app.parcel.creators.ByteParams
import app.parcel.creators.ComplexParams
import app.parcel.creators.FlagParams
import app.parcel.creators.IntParams
import app.parcel.creators.IntentParams
import app.parcel.creators.ListParams
import app.parcel.creators.StringParams
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import app.route.RouteParcel
import app.items.RouteItem
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.ServiceStyleWrapper
import app.metro.scheme2.StyleId
import app.scheme2.SchemeDescription
import alerts.AlertType
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.metrokit.scheme.alert.Event
import com.yandex.metrokit.scheme.alert.EventSource
import com.yandex.passport.sloth.data.SlothDataEnum
import flex.ChooserRenderLambda
import com.google.android.flexbox.FlexboxLayout.LayoutParams as FlexParams
import com.google.android.flexbox.FlexboxLayoutManager.LayoutParams as GridParams
import app.alerts.AlertWrapper
import wrappers.EventSourceWrapper
import wrappers.EventWrapper
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResult as IntentWithCode
import counts.NamedCount
import org.joda.time.Duration
import route.segment.EnterSegment
import route.segment.ExitSegment
import route.segment.RideSegment
import route.segment.ServiceInfo2
import route.segment.TransferSegment
import route.segment.WaitSegment
import routedetails.RouteContentState
import routedetails.ErrorItem
import routedetails.RouteDetailsItem
import routedetails.RouteWithDetailsItem
import java.util.EnumSet

/**
 * Keeps no state besides kind, and each call dispatches on it afresh; for example, a creator built
 * with kind 20 always yields AlertType values and AlertType arrays.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Reading starts at the parcel's current position and leaves it just past the decoded value,
     * so callers reading several values in a row stay aligned; any mismatch with the writer's
     * order shifts every later read in the parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Reads nine values in fixed order. The !! on source and theme means a null string there
        // throws, while additionalActionRequest and origin may be null. Booleans are stored as
        // ints, where any nonzero value means true. Theme is rebuilt by enum name, and valueOf
        // throws on an unknown name. supportedAccountTypes comes back through Java serialization.
        0 -> SlothLoginProperties(
            source = parcel.readString()!!,
            isSocialAuthorizationEnabled = parcel.readInt() != 0,
            isNoReturnToHost = parcel.readInt() != 0,
            isEnable2fa = parcel.readInt() != 0,
            additionalActionRequest = parcel.readString(),
            theme = SlothDataEnum.valueOf(parcel.readString()!!),
            supportedAccountTypes = parcel.readSerializable() as EnumSet<*>,
            isLoginFlow = parcel.readInt() != 0,
            origin = parcel.readString(),
        )
        1 -> ErrorItem(
            errorMessageId = parcel.readInt(),
        )
        // Delegates entirely to RouteParcel's creator, which consumes its own fields.
        2 -> RouteDetailsItem(
            routeSectionAndItem = RouteParcel.CREATOR.createFromParcel(parcel),
        )
        // Two nested objects come first, each consuming its own bytes, followed by the content
        // state by enum name and then an int-coded flag; an unknown or null state name throws.
        3 -> RouteWithDetailsItem(
            routeItem = RouteItem.CREATOR.createFromParcel(parcel),
            routeDetails = RouteDetailsItem.CREATOR.createFromParcel(parcel) as RouteDetailsItem,
            contentState = RouteContentState.valueOf(parcel.readString()!!),
            animationChange = parcel.readInt() != 0,
        )
        // The key string comes first, then an int count, then that many key and value strings in
        // alternation.
        4 -> Key(
            key = parcel.readString()!!,
            extras = parcel.run {
                // A zero or negative count yields an empty map, because repeat runs no iterations
                // for such values.
                val count = parcel.readInt()
                val map = mutableMapOf<String, String>()
                        repeat(count) {
                            // Both strings must be non-null or the read throws. A repeated key
                            // keeps the later value: count 2 with pairs a=1 and a=2 gives the map
                            // {a=2}.
                            val key = readString()!!
                            val value = readString()!!
                            map[key] = value
                        }
                map
            },
        )
        // Starts with zero width and height because the real size is read at the end of the margin
        // block; the flexbox fields come first, beginning with order.
        5 -> FlexParams(
            0,
            0,
        ).apply {
            order = parcel.readInt()
            flexGrow = parcel.readFloat()
            flexShrink = parcel.readFloat()
            alignSelf = parcel.readInt()
            flexBasisPercent = parcel.readFloat()
            minWidth = parcel.readInt()
            minHeight = parcel.readInt()
            maxWidth = parcel.readInt()
            maxHeight = parcel.readInt()
            // This flag is stored as a single byte, unlike the int-coded booleans elsewhere in
            // this creator, so its read width must stay a byte.
            isWrapBefore = parcel.readByte().toInt() != 0
        }.apply {
            (this as ViewGroup.MarginLayoutParams).apply {
                // Margins are read bottom, left, right, top, then height and width. All six are
                // plain ints, so a swapped order would go undetected and silently misplace values.
                bottomMargin = parcel.readInt()
                leftMargin = parcel.readInt()
                rightMargin = parcel.readInt()
                topMargin = parcel.readInt()
                height = parcel.readInt()
                width = parcel.readInt()
            }
        }
        // Same layout as kind 5 except that no order value is read, so the stream starts directly
        // with flexGrow. WRAP_CONTENT is only the starting size until width and height are read at
        // the end.
        6 -> GridParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            flexGrow = parcel.readFloat()
            flexShrink = parcel.readFloat()
            alignSelf = parcel.readInt()
            flexBasisPercent = parcel.readFloat()
            minWidth = parcel.readInt()
            minHeight = parcel.readInt()
            maxWidth = parcel.readInt()
            maxHeight = parcel.readInt()
            isWrapBefore = parcel.readByte().toInt() != 0
        }.apply {
            (this as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = parcel.readInt()
                leftMargin = parcel.readInt()
                rightMargin = parcel.readInt()
                topMargin = parcel.readInt()
                height = parcel.readInt()
                width = parcel.readInt()
            }
        }
        // Built with the no-argument constructor, then filled with two ints, mode before count.
        7 -> ChooserRenderLambda().apply {
            this.mode = parcel.readInt()
            this.count = parcel.readInt()
        }
        // The cast to Alert? lets the read produce null, which the wrapper then holds; the event
        // and event source wrappers follow the same pattern.
        8 -> AlertWrapper(
            alert = ParcelUtils.readParcelableOf(parcel, Alert::class.java) as Alert?,
        )
        9 -> EventWrapper(
            event = ParcelUtils.readParcelableOf(parcel, Event::class.java) as Event?,
        )
        10 -> EventSourceWrapper(
            source = ParcelUtils.readParcelableOf(parcel, EventSource::class.java) as EventSource?,
        )
        // Every segment kind starts with the same two fields, duration and then showAlertIcon.
        11 -> EnterSegment(
            duration = parcel.readSerializable() as Duration,
            showAlertIcon = parcel.readInt() != 0,
        )
        12 -> ExitSegment(
            duration = parcel.readSerializable() as Duration,
            showAlertIcon = parcel.readInt() != 0,
        )
        // After the shared two fields, the main service is decoded by ServiceInfo2's creator,
        // followed by a count and that many alternative services.
        13 -> RideSegment(
            duration = parcel.readSerializable() as Duration,
            showAlertIcon = parcel.readInt() != 0,
            mainService = ServiceInfo2.CREATOR.createFromParcel(parcel),
            alternativeServices = arrayListOf<ServiceInfo2>().apply {
                            // A count of zero or less leaves the list empty; each element consumes
                            // its own bytes in turn, so the list keeps the written order.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                this += ServiceInfo2.CREATOR.createFromParcel(parcel)
                            }
                        },
        )
        // Adds two int-coded flags after the shared fields, longWalk before overground.
        14 -> TransferSegment(
            duration = parcel.readSerializable() as Duration,
            showAlertIcon = parcel.readInt() != 0,
            longWalk = parcel.readInt() != 0,
            overground = parcel.readInt() != 0,
        )
        15 -> WaitSegment(
            duration = parcel.readSerializable() as Duration,
            showAlertIcon = parcel.readInt() != 0,
        )
        // A null name throws because of the !!, while shortName may be null.
        16 -> ServiceInfo2(
            name = parcel.readString()!!,
            shortName = parcel.readString(),
            style = run {
                // An int presence flag precedes the optional style. A 0 means no style follows and
                // nothing more is read; any other value means a ServiceStyleWrapper is encoded
                // next.
                if (parcel.readInt() == 0) return@run null
                return@run ServiceStyleWrapper.CREATOR.createFromParcel(parcel)
            },
        )
        // resultCode comes first, then the same presence-flag scheme guards the optional Intent,
        // where 0 yields null data.
        17 -> IntentWithCode(
            resultCode = parcel.readInt(),
            data = run {
                if (parcel.readInt() == 0) return@run null
                return@run Intent.CREATOR.createFromParcel(parcel)
            },
        )
        // The library's own creator reads the same fields: sender, fill-in intent, mask, values.
        18 -> IntentSenderRequest.CREATOR.createFromParcel(parcel)
        19 -> run {
            // Fields are tagged with ids; unknown ids are skipped.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // These defaults survive when field 1 or 2 is absent from the block.
            var name: String? = null
            var count = 0
            // Each field starts with a header int whose low 16 bits carry the field id; the reader
            // functions take the same header to learn the field's length and advance past it.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> name = SafeParcelReader.createString(parcel, header)
                    2 -> count = SafeParcelReader.readInt(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            // Fails unless the position landed exactly on end, so a field that read past the block
            // is reported instead of shifting later reads.
            SafeParcelReader.ensureAtEnd(parcel, end)
            NamedCount(
                name = name,
                count = count,
            )
        }
        // Decoded by enum name; a null or unknown name throws.
        20 -> AlertType.valueOf(parcel.readString()!!)
        // The id is always present and version may be null. Language and style each sit behind
        // their own int presence flag, with language read first.
        21 -> SchemeDescription(
            id = SchemeId2.CREATOR.createFromParcel(parcel),
            version = parcel.readString(),
            language = run {
                if (parcel.readInt() == 0) return@run null
                return@run LanguageCode.CREATOR.createFromParcel(parcel) as LanguageCode
            },
            style = run {
                if (parcel.readInt() == 0) return@run null
                return@run StyleId.CREATOR.createFromParcel(parcel)
            },
        )
        // Holds eight tagged fields whose ids do not follow constructor order. For example, id 4
        // is eventEnabled and id 8 is isBoolParamsEnabled, so the writer's ids, not position,
        // decide each value.
        22 -> run {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // Absent fields stay false, 0 or null, matching the types declared here.
            var eventEnabled = false
            var eventId = 0
            var isBoolParamsEnabled = false
            var boolParams: BoolParams? = null
            var listParams: ListParams? = null
            var stringParams: String? = null
            var byteParams: ByteParams? = null
            var flagParams: FlagParams? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> boolParams = SafeParcelReader.createParcelable(parcel, header, BoolParams.CREATOR) as BoolParams?
                    2 -> listParams = SafeParcelReader.createParcelable(parcel, header, ListParams.CREATOR) as ListParams?
                    3 -> stringParams = SafeParcelReader.createString(parcel, header)
                    4 -> eventEnabled = SafeParcelReader.readBoolean(parcel, header)
                    5 -> eventId = SafeParcelReader.readInt(parcel, header)
                    6 -> byteParams = SafeParcelReader.createParcelable(parcel, header, ByteParams.CREATOR) as ByteParams?
                    7 -> flagParams = SafeParcelReader.createParcelable(parcel, header, FlagParams.CREATOR) as FlagParams?
                    8 -> isBoolParamsEnabled = SafeParcelReader.readBoolean(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            ComplexParams(
                boolParams = boolParams,
                listParams = listParams,
                stringParams = stringParams,
                eventEnabled = eventEnabled,
                eventId = eventId,
                byteParams = byteParams,
                flagParams = flagParams,
                isBoolParamsEnabled = isBoolParamsEnabled,
            )
        }
        // Holds only an optional PendingIntent under id 1; when it is absent, resolve stays null.
        23 -> run {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var resolve: PendingIntent? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> resolve = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            IntentParams(
                resolve = resolve,
            )
        }
        // A single int under id 1; without it the id is 0.
        24 -> run {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var id = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> id = SafeParcelReader.readInt(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            IntParams(
                id = id,
            )
        }
        // Holds four strings under ids 1 to 4, then a boolean and an int under ids 5 and 6; any
        // missing field keeps its default.
        25 -> run {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var onlyTrimmedNotEmpty = false
            var trimmedLength = 0
            var firstKey: String? = null
            var firstValue: String? = null
            var secondKey: String? = null
            var secondValue: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> firstKey = SafeParcelReader.createString(parcel, header)
                    2 -> firstValue = SafeParcelReader.createString(parcel, header)
                    3 -> secondKey = SafeParcelReader.createString(parcel, header)
                    4 -> secondValue = SafeParcelReader.createString(parcel, header)
                    5 -> onlyTrimmedNotEmpty = SafeParcelReader.readBoolean(parcel, header)
                    6 -> trimmedLength = SafeParcelReader.readInt(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            StringParams(
                firstKey = firstKey,
                firstValue = firstValue,
                secondKey = secondKey,
                secondValue = secondValue,
                onlyTrimmedNotEmpty = onlyTrimmedNotEmpty,
                trimmedLength = trimmedLength,
            )
        }
        26 -> run {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var isEnabled = false
            var areShimmeringOptions = false
            var optional = false
            var title: String? = null
            var titleStyle: String? = null
            var errorInvalidValue: String? = null
            var options: ArrayList<String>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> isEnabled = SafeParcelReader.readBoolean(parcel, header)
                    2 -> title = SafeParcelReader.createString(parcel, header)
                    3 -> titleStyle = SafeParcelReader.createString(parcel, header)
                    4 -> areShimmeringOptions = SafeParcelReader.readBoolean(parcel, header)
                    5 -> errorInvalidValue = SafeParcelReader.createString(parcel, header)
                    // The options list is read by hand. readSize returns the payload length and
                    // leaves the position at the payload start, which is saved as dataPosition.
                    6 -> {
                        val size = SafeParcelReader.readSize(parcel, header)
                        val dataPosition = parcel.dataPosition()
                        // A zero-length field means no list was written, so options stays null and
                        // no payload bytes are consumed.
                        if (size == 0) {
                            options = null
                        } else {
                            options = parcel.createStringArrayList()
                            // Jumps to start plus size instead of relying on where
                            // createStringArrayList stopped, so the next header is read at the
                            // declared boundary; for example, a field starting at 100 with size 40
                            // resumes at 140.
                            parcel.setDataPosition(dataPosition + size)
                        }
                    }
                    7 -> optional = SafeParcelReader.readBoolean(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            ListParams(
                isEnabled = isEnabled,
                title = title,
                titleStyle = titleStyle,
                areShimmeringOptions = areShimmeringOptions,
                errorInvalidValue = errorInvalidValue,
                options = options,
                optional = optional,
            )
        }
        // Two tagged fields; without them flagEnabled is false and title is null.
        27 -> run {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var title: String? = null
            var flagEnabled = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> flagEnabled = SafeParcelReader.readBoolean(parcel, header)
                    2 -> title = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            FlagParams(
                flagEnabled = flagEnabled,
                title = title,
            )
        }
        // The bytes under id 2 are read by createByteArray using the field header; when absent,
        // bytes stays null.
        28 -> run {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var bytes: ByteArray? = null
            var isEnabled = false
            var errorInvalidValue: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> isEnabled = SafeParcelReader.readBoolean(parcel, header)
                    2 -> bytes = SafeParcelReader.createByteArray(parcel, header)
                    3 -> errorInvalidValue = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            ByteParams(
                isEnabled = isEnabled,
                bytes = bytes,
                errorInvalidValue = errorInvalidValue,
            )
        }
        else -> run {
            // Any kind not matched above, including negatives and values above 28, is read as a
            // block holding a single boolean under id 1.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var isEnabled = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> isEnabled = SafeParcelReader.readBoolean(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            BoolParams(
                isEnabled = isEnabled,
            )
        }
    }

    /**
     * Maps kinds to the same types as createFromParcel, so each returned array can store the
     * objects that kind decodes; out-of-range kinds again fall to BoolParams, and every slot
     * starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<SlothLoginProperties>(size)
        1 -> arrayOfNulls<ErrorItem>(size)
        2 -> arrayOfNulls<RouteDetailsItem>(size)
        3 -> arrayOfNulls<RouteWithDetailsItem>(size)
        4 -> arrayOfNulls<Key>(size)
        5 -> arrayOfNulls<FlexParams>(size)
        6 -> arrayOfNulls<GridParams>(size)
        7 -> arrayOfNulls<ChooserRenderLambda>(size)
        8 -> arrayOfNulls<AlertWrapper>(size)
        9 -> arrayOfNulls<EventWrapper>(size)
        10 -> arrayOfNulls<EventSourceWrapper>(size)
        11 -> arrayOfNulls<EnterSegment>(size)
        12 -> arrayOfNulls<ExitSegment>(size)
        13 -> arrayOfNulls<RideSegment>(size)
        14 -> arrayOfNulls<TransferSegment>(size)
        15 -> arrayOfNulls<WaitSegment>(size)
        16 -> arrayOfNulls<ServiceInfo2>(size)
        17 -> arrayOfNulls<IntentWithCode>(size)
        18 -> arrayOfNulls<IntentSenderRequest>(size)
        19 -> arrayOfNulls<NamedCount>(size)
        20 -> arrayOfNulls<AlertType>(size)
        21 -> arrayOfNulls<SchemeDescription>(size)
        22 -> arrayOfNulls<ComplexParams>(size)
        23 -> arrayOfNulls<IntentParams>(size)
        24 -> arrayOfNulls<IntParams>(size)
        25 -> arrayOfNulls<StringParams>(size)
        26 -> arrayOfNulls<ListParams>(size)
        27 -> arrayOfNulls<FlagParams>(size)
        28 -> arrayOfNulls<ByteParams>(size)
        else -> arrayOfNulls<BoolParams>(size)
    }
}
