/*
 * Models the station entrances screen as one of two parcelable states that share a map region and
 * a dark mode. Data adds a title, an entrance list and a card position, while NoData carries only
 * the shared pair. Each subclass passes the pair to the base constructor and also keeps its own
 * copies, which its getters return. The copy methods rebuild a state from a bit mask, and each
 * subclass writes its fields to a Parcel in a fixed order, with darkMode stored by name and the
 * map region through writeParcelable.
 */
package ru.yandex.metro.stationentrances.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import id.DataClassSupport;

import java.util.Iterator;
import java.util.List;

import ru.yandex.metro.common.domain.model.GeoRect;

import s5.StateUtils;

import text.StringBuilders;

import app.scheme2.DarkMode;

public abstract class StationEntrancesViewState implements Parcelable {
    /**
     * The base constructor sets these once without null checks; subclasses check their arguments
     * only after calling super.
     */
    public final DarkMode darkMode;
    public final GeoRect mapRegion;

    public static final class Data extends StationEntrancesViewState {
        public static final Parcelable.Creator<Data> CREATOR = new DataCreator();
        /**
         * These fields shadow the base ones but receive the same constructor arguments, so the two
         * copies hold equal values.
         */
        public final DarkMode darkMode;
        /**
         * A raw list of entrances; writeToParcel casts each element to Parcelable, so a
         * non-Parcelable element throws ClassCastException.
         */
        public final List entrances;
        public final GeoRect mapRegion;
        public final CardPosition cardPosition;
        public final String title;

        // Each set bit of mask takes the matching value from the given state; title and entrances are only taken from it.
        public static Data copy(Data data, GeoRect mapRegion, DarkMode darkMode, CardPosition cardPosition, int mask) {
            if ((mask & 1) != 0) {
                mapRegion = data.mapRegion;
            }
            if ((mask & 2) != 0) {
                darkMode = data.darkMode;
            }
            // Title and entrances have no parameters, so without bits 4 and 8 they are null and
            // the checks below throw; callers must set both bits, e.g. mask 12 keeps them and
            // replaces region, dark mode and card position.
            String title = (mask & 4) != 0 ? data.title : null;
            List entrances = (mask & 8) != 0 ? data.entrances : null;
            if ((mask & 16) != 0) {
                cardPosition = data.cardPosition;
            }
            // This dereferences the source state even when no bit reads from it.
            data.getClass();
            Intrinsics.checkNotNullParameter(mapRegion, "mapRegion");
            Intrinsics.checkNotNullParameter(darkMode, "darkMode");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(entrances, "entrances");
            Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
            return new Data(mapRegion, darkMode, title, entrances, cardPosition);
        }

        /**
         * Returns the subclass field; the base getter would give the same value, since both were
         * set from one argument.
         */
        @Override // ru.yandex.metro.stationentrances.ui.StationEntrancesViewState
        public final DarkMode getDarkMode() {
            return this.darkMode;
        }

        @Override // ru.yandex.metro.stationentrances.ui.StationEntrancesViewState
        public final GeoRect getMapRegion() {
            return this.mapRegion;
        }

        public final int describeContents() {
            return 0;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            if (!Intrinsics.areEqual(this.mapRegion, data.mapRegion)) {
                return false;
            }
            if (this.darkMode != data.darkMode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, data.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.entrances, data.entrances)) {
                return false;
            }
            if (this.cardPosition != data.cardPosition) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // mapRegion and darkMode are folded as region*31+mode, the running value and 31 are
            // passed to the StateUtils helpers for title and entrances, and the card position hash
            // is added last; the enum hashes make the result vary between runs.
            return this.cardPosition.hashCode() + StateUtils.combineListHash(this.entrances, StateUtils.combineStringHash(this.title, (this.darkMode.hashCode() + (this.mapRegion.hashCode() * 31)) * 31, 31), 31);
        }

        public final String toString() {
            StringBuilder sb = StringBuilders.create("Data(mapRegion=");
            sb.append(this.mapRegion);
            sb.append(", darkMode=");
            sb.append(this.darkMode);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", entrances=");
            sb.append(this.entrances);
            sb.append(", cardPosition=");
            sb.append(this.cardPosition);
            sb.append(')');
            return sb.toString();
        }

        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(this.mapRegion, flags);
            // DarkMode is written as its constant name, not its ordinal, so reordering DarkMode
            // constants does not change the written data.
            out.writeString(this.darkMode.name());
            out.writeString(this.title);
            // Writes the list size, then each entrance in order.
            Iterator iterator = DataClassSupport.writeSizeAndIterate(this.entrances, out);
            while (iterator.hasNext()) {
                out.writeParcelable((Parcelable) iterator.next(), flags);
            }
            // The card position goes last, written by CardPosition itself as its name.
            this.cardPosition.writeToParcel(out, flags);
        }

        /**
         * entrances is the only argument left unchecked; every other argument must be non-null.
         */
        public Data(GeoRect mapRegion, DarkMode darkMode, String title, List entrances, CardPosition cardPosition) {
            super(mapRegion, darkMode);
            Intrinsics.checkNotNullParameter(mapRegion, "mapRegion");
            Intrinsics.checkNotNullParameter(darkMode, "darkMode");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
            this.mapRegion = mapRegion;
            this.darkMode = darkMode;
            this.title = title;
            this.entrances = entrances;
            this.cardPosition = cardPosition;
        }
    }

    public static final class NoData extends StationEntrancesViewState {
        public static final Parcelable.Creator<NoData> CREATOR = new NoDataCreator();
        public final DarkMode darkMode;
        public final GeoRect mapRegion;

        // Each set bit of mask takes the matching value from the given state instead of the argument.
        public static NoData copy(NoData noData, GeoRect mapRegion, DarkMode darkMode, int mask) {
            if ((mask & 1) != 0) {
                mapRegion = noData.mapRegion;
            }
            if ((mask & 2) != 0) {
                darkMode = noData.darkMode;
            }
            // As in Data.copy, a null source state fails here even with mask 0.
            noData.getClass();
            Intrinsics.checkNotNullParameter(mapRegion, "mapRegion");
            Intrinsics.checkNotNullParameter(darkMode, "darkMode");
            return new NoData(mapRegion, darkMode);
        }

        @Override // ru.yandex.metro.stationentrances.ui.StationEntrancesViewState
        public final DarkMode getDarkMode() {
            return this.darkMode;
        }

        @Override // ru.yandex.metro.stationentrances.ui.StationEntrancesViewState
        public final GeoRect getMapRegion() {
            return this.mapRegion;
        }

        public final int describeContents() {
            return 0;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoData)) {
                return false;
            }
            NoData noData = (NoData) obj;
            if (!Intrinsics.areEqual(this.mapRegion, noData.mapRegion)) {
                return false;
            }
            if (this.darkMode != noData.darkMode) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The result is mapRegion hash * 31 plus darkMode hash; a region hash of 2 and a mode
            // hash of 5 give 67.
            return this.darkMode.hashCode() + (this.mapRegion.hashCode() * 31);
        }

        public final String toString() {
            StringBuilder sb = StringBuilders.create("NoData(mapRegion=");
            sb.append(this.mapRegion);
            sb.append(", darkMode=");
            sb.append(this.darkMode);
            sb.append(')');
            return sb.toString();
        }

        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes the region, then the mode name, the same prefix Data writes before its own
            // fields.
            out.writeParcelable(this.mapRegion, flags);
            out.writeString(this.darkMode.name());
        }

        public NoData(GeoRect mapRegion, DarkMode darkMode) {
            super(mapRegion, darkMode);
            Intrinsics.checkNotNullParameter(mapRegion, "mapRegion");
            Intrinsics.checkNotNullParameter(darkMode, "darkMode");
            this.mapRegion = mapRegion;
            this.darkMode = darkMode;
        }
    }

    /**
     * Stores the shared pair without checks; each subclass validates its arguments after this call
     * returns.
     */
    public StationEntrancesViewState(GeoRect mapRegion, DarkMode darkMode) {
        this.mapRegion = mapRegion;
        this.darkMode = darkMode;
    }

    /**
     * Both subclasses override these getters with their own fields; the base versions return what
     * this constructor stored.
     */
    public DarkMode getDarkMode() {
        return this.darkMode;
    }

    public GeoRect getMapRegion() {
        return this.mapRegion;
    }
}
