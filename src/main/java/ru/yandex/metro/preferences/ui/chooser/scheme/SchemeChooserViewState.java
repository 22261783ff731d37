/*
 * Three parcelable chooser states, each carrying an input string that the abstract getInput
 * exposes whatever the state. NoSuchCity and RequestSent hold only that string and differ only by
 * type, which is what equals checks. Result also holds a list of items that are parceled one by
 * one after the input. Each state has its own creator for unparceling.
 */
package ru.yandex.metro.preferences.ui.chooser.scheme;

import android.os.Parcel;
import android.os.Parcelable;

import format.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import states.StateUtils;

import text.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public abstract class SchemeChooserViewState implements Parcelable {

    public static final class NoSuchCity extends SchemeChooserViewState {
        public static final Parcelable.Creator<NoSuchCity> CREATOR = new NoSuchCityCreator();
        public final String input;

        /**
         * Input must be non-null; it is the only field compared, hashed and parceled.
         */
        public NoSuchCity(String str) {
            Intrinsics.checkNotNullParameter(str, "input");
            this.input = str;
        }

        @Override
        public final String getInput() {
            return this.input;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test stops a RequestSent with the same input from comparing equal to
            // this state.
            if (!(obj instanceof NoSuchCity)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.input, ((NoSuchCity) obj).input)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.input.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilders.builder("NoSuchCity(input=");
            return ToStringBuilder.finish(sb, this.input, ')');
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.input);
        }
    }

    /**
     * Same shape as NoSuchCity, and it writes identical parcel bytes, so the reader must already
     * know the type. equals tells the two apart only by class.
     */
    public static final class RequestSent extends SchemeChooserViewState {
        public static final Parcelable.Creator<RequestSent> CREATOR = new RequestSentCreator();
        public final String input;

        public RequestSent(String str) {
            Intrinsics.checkNotNullParameter(str, "input");
            this.input = str;
        }

        @Override
        public final String getInput() {
            return this.input;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestSent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.input, ((RequestSent) obj).input)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.input.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilders.builder("RequestSent(input=");
            return ToStringBuilder.finish(sb, this.input, ')');
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.input);
        }
    }

    public static final class Result extends SchemeChooserViewState {
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
        public final String input;
        /**
         * A raw List whose elements are written as Parcelables; each element must implement
         * Parcelable, or the cast in writeToParcel fails.
         */
        public final List schemeList;

        /**
         * Both arguments must be non-null; the list reference is stored as given, not copied.
         */
        public Result(String str, List list) {
            Intrinsics.checkNotNullParameter(str, "input");
            Intrinsics.checkNotNullParameter(list, "schemeList");
            this.input = str;
            this.schemeList = list;
        }

        @Override
        public final String getInput() {
            return this.input;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            Result result = (Result) obj;
            if (!Intrinsics.areEqual(this.input, result.input)) {
                return false;
            }
            // Equality goes through the list's own equals, so for List implementations element
            // order matters.
            if (!Intrinsics.areEqual(this.schemeList, result.schemeList)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Input hash times 31, plus the list hash; for example, input hash 2 and list hash 5
            // give 2*31+5 = 67.
            return this.schemeList.hashCode() + (this.input.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilders.builder("Result(input=");
            sb.append(this.input);
            sb.append(", schemeList=");
            return StateUtils.finish(sb, this.schemeList, ')');
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The input goes first, then the list, so a reader must take the string before the
            // size and the items.
            parcel.writeString(this.input);
            // writes the list size, then each item
            Iterator iterator = ToStringBuilder.writeSizeAndIterate(this.schemeList, parcel);
            while (iterator.hasNext()) {
                // writeParcelable also stores each item's class name, so items of different
                // Parcelable classes can share one list and still be read back.
                parcel.writeParcelable((Parcelable) iterator.next(), i);
            }
        }
    }

    /**
     * Lets callers read the input text without knowing which state they hold.
     */
    public abstract String getInput();
}
