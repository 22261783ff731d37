/*
 * Plain-data Station holding id, name, exit and stop lists, an optional exits description and
 * optional history info. writeToParcel, equals, hashCode and toString each walk the six fields in
 * the same order, so adding or reordering a field means changing all four together. The parcel
 * layout must also match whatever reads it back. The exit and stop lists have no getter on the
 * Station interface but still take part in parceling, equality and hashing.
 */
package ru.yandex.metro.scheme.domain.model;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTable;
import ru.yandex.metro.common.domain.model.TextTableRow;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;

public final class StationByData implements Station {
    public static final Parcelable.Creator<StationByData> CREATOR = new ParcelCreator(19);
    public final StationId id;
    public final LocalizedString name;
    public final List exits;
    public final List stops;
    public final TextTable exitsDescription;
    public final TextTableRow historyInfo;

    /**
     * id and name must be non-null. The two lists are stored as given and reach hashCode and
     * writeToParcel without a null check, while exitsDescription and historyInfo may be null.
     */
    public StationByData(StationId id, LocalizedString name, ArrayList exits, ArrayList stops, TextTable exitsDescription, TextTableRow historyInfo) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.exits = exits;
        this.stops = stops;
        this.exitsDescription = exitsDescription;
        this.historyInfo = historyInfo;
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final StationId getId() {
        return this.id;
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final LocalizedString getName() {
        return this.name;
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final TextTable getExitsDescription() {
        return this.exitsDescription;
    }

    @Override // ru.yandex.metro.scheme.domain.model.Station
    public final TextTableRow getHistoryInfo() {
        return this.historyInfo;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Id and name are written with their own writeToParcel and no class name, so the reader
        // must expect a StationId and a LocalizedString here.
        this.id.writeToParcel(out, i);
        this.name.writeToParcel(out, i);
        // Exits come first, then stops. Each list is passed with the parcel to a helper whose
        // iterator drives every element's own writeToParcel, keeping list order.
        Iterator exitIterator = ToStringBuilder.writeSizeAndIterate(this.exits, out);
        while (exitIterator.hasNext()) {
            ((Exit) exitIterator.next()).writeToParcel(out, i);
        }
        Iterator stopIterator = ToStringBuilder.writeSizeAndIterate(this.stops, out);
        while (stopIterator.hasNext()) {
            ((Stop) stopIterator.next()).writeToParcel(out, i);
        }
        TextTable textTable = this.exitsDescription;
        // Each optional table is preceded by a 0 or 1 marker; with 0 nothing else is written for
        // it.
        if (textTable == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            textTable.writeToParcel(out, i);
        }
        TextTableRow textTableRow = this.historyInfo;
        if (textTableRow == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            textTableRow.writeToParcel(out, i);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationByData)) {
            return false;
        }
        StationByData stationByData = (StationByData) obj;
        if (!Intrinsics.areEqual(this.id, stationByData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stationByData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exits, stationByData.exits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stops, stationByData.stops)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitsDescription, stationByData.exitsDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.historyInfo, stationByData.historyInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with id and name: id hash 2 and name hash 3 give (2*31 + 3)*31 = 2015.
        int hashCode = (this.name.hashCode() + (this.id.hashCode() * 31)) * 31;
        // The helper folds exits and then stops into the running hash with multiplier 31; their
        // order here affects the result.
        int listsHash = StateUtils.combineHash(this.stops, StateUtils.combineHash(this.exits, hashCode, 31), 31);
        TextTable textTable = this.exitsDescription;
        // A null exits description adds 0 before the next multiply, and a null history info adds 0
        // at the end. Absent values and values whose hash is zero therefore cannot be told apart
        // by hash alone.
        int tableHash = (listsHash + (textTable == null ? 0 : textTable.hashCode())) * 31;
        TextTableRow textTableRow = this.historyInfo;
        return tableHash + (textTableRow != null ? textTableRow.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.newBuilder("StationByData(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", exits=");
        builder.append(this.exits);
        builder.append(", stops=");
        builder.append(this.stops);
        builder.append(", exitsDescription=");
        builder.append(this.exitsDescription);
        builder.append(", historyInfo=");
        builder.append(this.historyInfo);
        builder.append(')');
        return builder.toString();
    }
}
