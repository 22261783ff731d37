/*
 * One Parcelable.Creator serves thirty types, and its kind picks which reader and array type
 * apply. Kinds 0–3, 7 and 8 parse field-tagged objects with the safe-parcel reader. Kinds 4, 5, 6,
 * 9, 17 and 23 read plain values in a fixed order, and the remaining kinds wrap a string or a
 * library object. createFromParcel and newArray both switch on the same kind, so a kind must map
 * to the same type in read and in allocate. Kind 29, and any value above 28 or below 0, falls to
 * the last branch.
 */
package app.parcel.creators

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import readers.BundleReader
import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.holder.HolderState
import app.metro.scheme2.CountryCode2
import app.metro.scheme2.CountryGroupHandle
import app.metro.scheme2.ExitHandle
import app.metro.scheme2.LinkId
import app.metro.scheme2.NodeHandle
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.SchemeImage
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeLanguages
import app.metro.scheme2.SchemeListWrapper
import app.metro.scheme2.ServiceId
import app.metro.scheme2.ServiceInfo2
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.ServiceStationInfo
import app.metro.scheme2.ServiceStyleWrapper
import app.metro.scheme2.ServiceThreadWrapper
import app.metro.scheme2.StationDetailsTransferWrapper
import app.metro.scheme2.StationDetailsWorkingTimeWrapper
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationId
import app.metro.scheme2.StationWrapper
import app.parcel.LanguageCode
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as Utils
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.yandex.metrokit.scheme.SchemeSummary
import com.yandex.metrokit.scheme.data.Exit
import com.yandex.metrokit.scheme.data.Node
import com.yandex.metrokit.scheme.data.Service
import com.yandex.metrokit.scheme.data.ServiceStation
import com.yandex.metrokit.scheme.data.ServiceStyle
import com.yandex.metrokit.scheme.data.ServiceThread
import com.yandex.metrokit.scheme.data.Station
import com.yandex.metrokit.scheme.data.StationDetails
import com.yandex.metrokit.scheme.data.StationDetailsTransfer
import com.yandex.metrokit.scheme.data.StationDetailsWorkingTime
import com.yandex.metrokit.scheme.resources.SchemeImageResource
import com.yandex.metrokit.scheme_manager.CountryGroup
import com.yandex.metrokit.scheme_manager.SchemeList
import emergency.alert.ui.AbsentState
import emergency.alert.ui.EmergencyAlertViewContent
import emergency.alert.ui.ContentVisibility
import emergency.alert.ui.VisibleState
import display.DisplayInfo
import util.ParcelUtils

// `kind` selects which type this creator reads and allocates.
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked, so a kind that does not match T fails with ClassCastException at
     * the caller's use site, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * The runtime element type comes from allocate, so storing an object of another type into the
     * array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = allocate(size) as Array<T?>


    private fun read(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // This loop is the safe-parcel pattern: validateObjectHeader returns the end
                // offset, and each field header's low 16 bits (taken by toChar) are its id.
                // Unknown ids are skipped, and ensureAtEnd rejects a parcel whose position doesn't
                // land exactly on end.
                val end = Utils.validateObjectHeader(parcel)
                var function: ChooserSuspendLambda? = null
                var delay: Int
                var message: String? = null
                // If field 3 is absent, delay stays 0, and function and message stay null when
                // their fields are missing.
                delay = 0
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> function = Utils.createParcelable<ChooserSuspendLambda>(parcel, field, ChooserSuspendLambda.CREATOR)
                        '\u0002' -> message = Utils.createString(parcel, field)
                        '\u0003' -> delay = Utils.readInt(parcel, field)
                        else -> Utils.skipUnknownField(parcel, field)
                    }
                }
                Utils.ensureAtEnd(parcel, end)
                return ChooserBrandingLambda(function, message, delay)
            }
            1 -> {
                val end = Utils.validateObjectHeader(parcel)
                var updater: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    // Only field id 1 is read; every other id is skipped, so an empty object
                    // yields AccountsUpdater(null).
                    if (field.toChar() == '\u0001') {
                        updater = Utils.createParcelable<PendingIntent>(parcel, field, PendingIntent.CREATOR)
                    } else {
                        Utils.skipUnknownField(parcel, field)
                    }
                }
                Utils.ensureAtEnd(parcel, end)
                return AccountsUpdater(updater)
            }
            2 -> {
                val end = Utils.validateObjectHeader(parcel)
                var first: String? = null
                var second: String? = null
                var third: String? = null
                var fourth: String? = null
                var uri: Uri? = null
                var fifth: String? = null
                var sixth: String? = null
                var seventh: String? = null
                var command: PublicKeyCredential? = null
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    // Ids run from 1 to 9, and '\b' and '\t' are ids 8 and 9. The Uri is field 5,
                    // so the string named fifth comes from field 6 and seventh from field 8.
                    when (field.toChar()) {
                        '\u0001' -> first = Utils.createString(parcel, field)
                        '\u0002' -> second = Utils.createString(parcel, field)
                        '\u0003' -> third = Utils.createString(parcel, field)
                        '\u0004' -> fourth = Utils.createString(parcel, field)
                        '\u0005' -> uri = Utils.createParcelable<Uri>(parcel, field, Uri.CREATOR)
                        '\u0006' -> fifth = Utils.createString(parcel, field)
                        '\u0007' -> sixth = Utils.createString(parcel, field)
                        '\b' -> seventh = Utils.createString(parcel, field)
                        '\t' -> command = Utils.createParcelable<PublicKeyCredential>(parcel, field, PublicKeyCredential.CREATOR)
                        else -> Utils.skipUnknownField(parcel, field)
                    }
                }
                Utils.ensureAtEnd(parcel, end)
                // Argument order follows field ids: four strings, the Uri, three strings, then the
                // credential. Any field not present is passed as null.
                return ChooserRenderLambda(first, second, third, fourth, uri, fifth, sixth, seventh, command)
            }
            3 -> {
                val end = Utils.validateObjectHeader(parcel)
                var host: String? = null
                var resance: String? = null
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    // Field 1 becomes host and field 2 becomes resance. Both stay null when
                    // absent.
                    when (field.toChar()) {
                        '\u0001' -> host = Utils.createString(parcel, field)
                        '\u0002' -> resance = Utils.createString(parcel, field)
                        else -> Utils.skipUnknownField(parcel, field)
                    }
                }
                Utils.ensureAtEnd(parcel, end)
                return ChooserSuspendLambda(host, resance)
            }
            // There is no header here: three strings in writer order.
            4 -> return EmergencyAlertViewContent(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            5 -> {
                // One int is read and discarded, and the same AbsentState object is returned every
                // time.
                parcel.readInt()
                return AbsentState
            }
            // The content is read in the kind-4 layout (three non-null strings), followed by an
            // enum name. A null name throws NullPointerException, and an unknown name makes
            // valueOf throw IllegalArgumentException.
            6 -> return VisibleState(
                EmergencyAlertViewContent.CREATOR.createFromParcel(parcel),
                ContentVisibility.valueOf(parcel.readString()!!)
            )
            7 -> {
                val end = Utils.validateObjectHeader(parcel)
                var state: Int
                var appearance: Int
                var display: Bundle?
                state = 0
                appearance = 0
                display = null
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> state = Utils.readInt(parcel, field)
                        '\u0002' -> appearance = Utils.readInt(parcel, field)
                        '\u0003' -> display = Utils.createBundle(parcel, field)
                        else -> Utils.skipUnknownField(parcel, field)
                    }
                }
                Utils.ensureAtEnd(parcel, end)
                return HolderState(state, appearance, display)
            }
            8 -> {
                val end = Utils.validateObjectHeader(parcel)
                var key: String? = null
                var options: GoogleSignInOptions? = null
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    // Only ids 2 and 5 are read. Any other id, including 1, 3 and 4, is skipped,
                    // so key or options can come back null.
                    when (field.toChar()) {
                        '\u0002' -> key = Utils.createString(parcel, field)
                        '\u0005' -> options = Utils.createParcelable<GoogleSignInOptions>(parcel, field, GoogleSignInOptions.CREATOR)
                        else -> Utils.skipUnknownField(parcel, field)
                    }
                }
                Utils.ensureAtEnd(parcel, end)
                return SignInConfiguration(key, options)
            }
            9 -> {
                // The reads after the constructor follow a fixed order: string, float, int flag,
                // string, int, int. The writer must use the same sequence, because no header marks
                // the fields.
                val info = DisplayInfo(parcel)
                info.textValue = parcel.readString()
                info.floatValue = parcel.readFloat()
                // Only the value 1 sets flag to true; 0, 2 or -1 all give false.
                info.flag = parcel.readInt() == 1
                info.otherText = parcel.readString()
                info.intValue = parcel.readInt()
                info.otherInt = parcel.readInt()
                return info
            }
            // These kinds wrap a single string; a null one throws.
            10 -> return CountryCode2(parcel.readString()!!)
            // Kinds 11, 12, 14, 16, 18–20, 22 and 24–29 wrap a library object read by
            // ParcelUtils.readFromParcel with the matching class token.
            11 -> return CountryGroupHandle(ParcelUtils.readFromParcel(parcel, CountryGroup::class.java))
            12 -> return ExitHandle(ParcelUtils.readFromParcel(parcel, Exit::class.java))
            13 -> return LinkId(parcel.readString()!!)
            14 -> return NodeHandle(ParcelUtils.readFromParcel(parcel, Node::class.java))
            15 -> return SchemeId2(parcel.readString()!!)
            16 -> return SchemeImage(ParcelUtils.readFromParcel(parcel, SchemeImageResource::class.java))
            17 -> {
                // The layout is a source LanguageCode, an int count and then that many
                // LanguageCode entries. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val sourceCode = LanguageCode.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val destinationCodes = ArrayList<LanguageCode>(size)
                var index = 0
                // readNextElement returns the index to continue from, and the loop stops when it
                // equals size. With size 0, no element is read.
                while (index != size) {
                    index = BundleReader.readNextElement(LanguageCode.CREATOR, parcel, destinationCodes, index, 1)
                }
                return SchemeLanguages(sourceCode, destinationCodes)
            }
            18 -> return SchemeListWrapper(ParcelUtils.readFromParcel(parcel, SchemeList::class.java))
            19 -> return SchemeInfo(ParcelUtils.readFromParcel(parcel, SchemeSummary::class.java))
            20 -> return ServiceInfo2(ParcelUtils.readFromParcel(parcel, Service::class.java))
            21 -> return ServiceId(parcel.readString()!!)
            22 -> return ServiceStationInfo(ParcelUtils.readFromParcel(parcel, ServiceStation::class.java))
            // A StationId comes first, then an int presence flag: 0 gives a null ServiceId, and
            // any other value reads one in the kind-21 layout.
            23 -> return ServiceStationId(
                StationId.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServiceId.CREATOR.createFromParcel(parcel)
            )
            24 -> return ServiceStyleWrapper(ParcelUtils.readFromParcel(parcel, ServiceStyle::class.java))
            25 -> return ServiceThreadWrapper(ParcelUtils.readFromParcel(parcel, ServiceThread::class.java))
            26 -> return StationWrapper(ParcelUtils.readFromParcel(parcel, Station::class.java))
            27 -> return StationDetailsWrapper(ParcelUtils.readFromParcel(parcel, StationDetails::class.java))
            28 -> return StationDetailsTransferWrapper(ParcelUtils.readFromParcel(parcel, StationDetailsTransfer::class.java))
            else -> return StationDetailsWorkingTimeWrapper(ParcelUtils.readFromParcel(parcel, StationDetailsWorkingTime::class.java))
        }
    }

    /**
     * Each kind here must name the same type that read returns for it. The final cast is
     * unchecked, while the array keeps its specific element type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun allocate(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ChooserBrandingLambda>(size)
        1 -> arrayOfNulls<AccountsUpdater>(size)
        2 -> arrayOfNulls<ChooserRenderLambda>(size)
        3 -> arrayOfNulls<ChooserSuspendLambda>(size)
        4 -> arrayOfNulls<EmergencyAlertViewContent>(size)
        5 -> arrayOfNulls<AbsentState>(size)
        6 -> arrayOfNulls<VisibleState>(size)
        7 -> arrayOfNulls<HolderState>(size)
        8 -> arrayOfNulls<SignInConfiguration>(size)
        9 -> arrayOfNulls<DisplayInfo>(size)
        10 -> arrayOfNulls<CountryCode2>(size)
        11 -> arrayOfNulls<CountryGroupHandle>(size)
        12 -> arrayOfNulls<ExitHandle>(size)
        13 -> arrayOfNulls<LinkId>(size)
        14 -> arrayOfNulls<NodeHandle>(size)
        15 -> arrayOfNulls<SchemeId2>(size)
        16 -> arrayOfNulls<SchemeImage>(size)
        17 -> arrayOfNulls<SchemeLanguages>(size)
        18 -> arrayOfNulls<SchemeListWrapper>(size)
        19 -> arrayOfNulls<SchemeInfo>(size)
        20 -> arrayOfNulls<ServiceInfo2>(size)
        21 -> arrayOfNulls<ServiceId>(size)
        22 -> arrayOfNulls<ServiceStationInfo>(size)
        23 -> arrayOfNulls<ServiceStationId>(size)
        24 -> arrayOfNulls<ServiceStyleWrapper>(size)
        25 -> arrayOfNulls<ServiceThreadWrapper>(size)
        26 -> arrayOfNulls<StationWrapper>(size)
        27 -> arrayOfNulls<StationDetailsWrapper>(size)
        28 -> arrayOfNulls<StationDetailsTransferWrapper>(size)
        else -> arrayOfNulls<StationDetailsWorkingTimeWrapper>(size)
    } as Array<Any?>
}
