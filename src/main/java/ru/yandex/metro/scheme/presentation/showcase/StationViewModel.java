/*
 * Describes one station by id, title and optional colour. id and title are required, while color
 * may be null. equals, hashCode and writeToParcel each handle the null colour.
 */
package ru.yandex.metro.scheme.presentation.showcase;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.common.domain.model.Color;
import ru.yandex.metro.scheme.domain.model.StationId;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class StationViewModel implements Parcelable {

    public final StationId id;
    public final String title;
    public final Color color;

    public StationViewModel(StationId stationId, String title, Color color) {
        Intrinsics.checkNotNullParameter(stationId, "id");
        // color is left unchecked, since it is the only field allowed to be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = stationId;
        this.title = title;
        this.color = color;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationViewModel)) {
            return false;
        }
        StationViewModel stationViewModel = (StationViewModel) obj;
        if (!Intrinsics.areEqual(this.id, stationViewModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, stationViewModel.title)) {
            return false;
        }
        // areEqual treats two null colours as equal.
        if (!Intrinsics.areEqual(this.color, stationViewModel.color)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The id hash times 31 is combined with the title through StateUtils.combineHash. The
        // colour hash is then added, or 0 when color is null.
        int hash = StateUtils.combineHash(this.title, this.id.hashCode() * 31, 31);
        Color color = this.color;
        return hash + (color == null ? 0 : color.hashCode());
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("StationViewModel(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.id.writeToParcel(parcel, flags);
        parcel.writeString(this.title);
        Color color = this.color;
        // The colour goes through a presence flag: 0 alone for null, or 1 followed by the colour's
        // own data. The title, by contrast, is written directly with writeString.
        if (color == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            color.writeToParcel(parcel, flags);
        }
    }

    public static final Parcelable.Creator<StationViewModel> CREATOR = new ParcelCreator(11);
}
