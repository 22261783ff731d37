/*
 * Rebuilds route and special-search models from a Parcel, with one creator per model class chosen
 * by kind. Each branch reads fields in a fixed order that has to match the writer's. A nullable
 * field comes after an int flag, where 0 means null and nothing more is read for it. A list comes
 * after its count. An unknown kind throws IllegalArgumentException.
 */
package app.special.search

import android.os.Parcel
import android.os.Parcelable
import app.items.AdditionalInfoItem
import app.items.AlertItem
import app.items.BoardingInfoItem
import app.items.DepartureItem
import app.items.DestinationItem
import app.items.StationStop
import app.items.TransferItem
import app.items.TransitGroup
import app.metro.scheme2.LinkId
import app.route.RouteDetailsRide
import app.route.RouteDetailsTransfer
import app.route.duration.EnterRouteSection
import app.route.duration.ExitRouteSection
import app.route.duration.RideRouteSection
import app.route.duration.RouteHolder
import app.route.duration.RouteLinkSequence2
import app.route.duration.RouteLinkVariants
import app.route.duration.RouteStationStop2
import app.route.duration.RouteWithAlternatives
import app.route.duration.TransferSectionModel
import app.route.duration.WaitSectionModel
import com.yandex.metrokit.scheme.data.routing.Route
import com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants
import com.yandex.metrokit.scheme.data.routing.RouteSection
import com.yandex.metrokit.scheme.data.routing.RouteStationStop
import util.ParcelUtils
import app.metro.scheme2.SchemeImage
import app.metro.scheme2.StationId
import app.norvibex.HeaderItem
import app.norvibex.NorviBexCardViewState
import ru.yandex.metro.special.ui.info.CardPosition as InfoCardPosition
import ru.yandex.metro.special.ui.search.SpecialSearchItem
import ru.yandex.metro.special.ui.station.CardPosition as StationCardPosition

/**
 * One creator for the route models; kind picks the class. Each branch reads what that class's
 * writeToParcel writes: the native struct for the wrappers, inline fields for the others.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // The card position is read back by its enum name, so a null name fails at `!!` and an
        // unknown name makes valueOf throw. The items are then read by count, each with
        // SpecialSearchItem's class loader.
        1 -> SpecialSearchViewState(
            parcel.readString(),
            InfoCardPosition.valueOf(parcel.readString()!!),
            List(parcel.readInt()) { parcel.readParcelable<SpecialSearchItem>(SpecialSearchItem::class.java.classLoader)!! },
        )
        // Reads the id, the title, the tag count and tags, the flagged image, and then a flagged
        // int. For example, the ints 1 and 5 give 5, while a lone 0 gives null.
        2 -> StationItem(
            StationId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            ArrayList<TaggedPair>().apply { repeat(parcel.readInt()) { add(TaggedPair.CREATOR.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else SchemeImage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )
        // The boolean is stored as an int, where any nonzero value means true. The header and the
        // station item each have their own 0/1 flag.
        6 -> NorviBexCardViewState(
            StationCardPosition.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<HeaderItem>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else app.norvibex.StationItem.CREATOR.createFromParcel(parcel),
        )
        // Both strings must be present, or `!!` throws.
        7 -> app.norvibex.StationItem(parcel.readString()!!, parcel.readString()!!)
        // Kinds 8–10, 15 and 16 each wrap the same native RouteSection struct and differ only in
        // the class they build.
        8 -> EnterRouteSection(section(parcel))
        9 -> ExitRouteSection(section(parcel))
        10 -> RideRouteSection(section(parcel))
        11 -> RouteHolder(ParcelUtils.readFromParcel(parcel, Route::class.java))
        // The constructor is handed the parcel itself and reads its own fields, so this branch
        // sets no order of its own.
        12 -> RouteWithAlternatives(parcel)
        // The count comes first, then that many LinkIds.
        13 -> RouteLinkSequence2(ArrayList<LinkId>().apply {
            repeat(parcel.readInt()) { add(LinkId.CREATOR.createFromParcel(parcel)) }
        })
        14 -> RouteLinkVariants(ParcelUtils.readFromParcel(parcel, RouteLinkSequenceVariants::class.java))
        15 -> TransferSectionModel(section(parcel))
        16 -> WaitSectionModel(section(parcel))
        17 -> RouteStationStop2(ParcelUtils.readFromParcel(parcel, RouteStationStop::class.java))
        // Each of the two trailing alerts has its own flag, so either one can be absent without
        // the other.
        24 -> RouteDetailsRide(
            DepartureItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AdditionalInfoItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BoardingInfoItem.CREATOR.createFromParcel(parcel),
            TransitGroup.CREATOR.createFromParcel(parcel),
            List(parcel.readInt()) { StationStop.CREATOR.createFromParcel(parcel) },
            DestinationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AlertItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AlertItem.CREATOR.createFromParcel(parcel),
        )
        // Only the transfer item is required. Departure, destination and both alerts are each
        // preceded by their own flag.
        25 -> RouteDetailsTransfer(
            TransferItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DepartureItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DestinationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AlertItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AlertItem.CREATOR.createFromParcel(parcel),
        )
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    /**
     * The array is created with element type Object, so it cannot be cast to an array of the
     * concrete model class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>

    /**
     * Reads one native RouteSection struct. It is shared by every branch that wraps a section.
     */
    private fun section(parcel: Parcel) = ParcelUtils.readFromParcel(parcel, RouteSection::class.java)
}
