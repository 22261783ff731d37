/*
 * Rates informer: a name plus a list of currency items, each with a rate, a trend and a label. In
 * a Parcel the items go through writeTypedList and RatesItem.CREATOR. In an ObjectOutput stream
 * they go as a count followed by four fields per item, and the ObjectInput constructor reads them
 * back in that order. Each trend is reduced to one of three values whenever an item is built.
 */
package ru.yandex.searchlib.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectCreator;
import unnamed.ObjectWritable;
import unnamed.RatesInformerCreator;
import unnamed.RatesInformerObjectCreator;
import unnamed.RatesItemCreator;

public class RatesInformer extends Informer implements Parcelable, ObjectWritable {

    public static final Parcelable.Creator<RatesInformer> CREATOR =
            new RatesInformerCreator();

    public static final ObjectCreator<RatesInformer> objectCreator =
            new RatesInformerObjectCreator();

    private final List<RatesItem> items;

    public RatesInformer(String name, List<RatesItem> items) {
        super(name);
        this.items = items;
    }

    public RatesInformer(Parcel source) {
        super(source);
        items = source.createTypedArrayList(RatesItem.CREATOR);
    }

    /**
     * The count that write puts first sizes both the list and the loop. A negative count makes the
     * ArrayList constructor throw IllegalArgumentException. Java evaluates arguments left to
     * right, so the four reads match the currency, rate, trend, label order of write.
     */
    public RatesInformer(ObjectInput in) throws IOException {
        super(in);
        int count = in.readInt();
        List<RatesItem> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            result.add(new RatesItem(in.readUTF(), in.readFloat(), in.readUTF(), in.readUTF()));
        }
        items = result;
    }

    public List<RatesItem> getItems() {
        return items;
    }

    /**
     * A valid informer needs a name, a non-empty list and a currency on every item. The &= keeps
     * scanning past the first null currency, but the result is the same as stopping there.
     */
    @Override
    public boolean isValid() {
        boolean valid = super.isValid();
        if (valid) {
            valid = !items.isEmpty();
            for (RatesItem item : items) {
                valid &= item.getCurrency() != null;
            }
        }
        return valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
    }

    /**
     * writeUTF throws NullPointerException on null, so each item's currency, trend and label must
     * be non-null here. Trend always is, because normalizeTrend never returns null.
     */
    @Override
    public void write(ObjectOutput out) throws IOException {
        super.write(out);
        out.writeInt(items.size());
        for (RatesItem item : items) {
            out.writeUTF(item.currency);
            out.writeFloat(item.rate);
            out.writeUTF(item.trend);
            out.writeUTF(item.label);
        }
    }

    public static class RatesItem implements Parcelable {

        /**
         * Currency and rate are fixed at construction. Trend and label are not final, but only the
         * constructors assign them.
         */
        final String currency;
        final float rate;
        String trend;
        String label;

        public RatesItem(String currency, float rate, String trend, String label) {
            this.currency = currency;
            this.rate = rate;
            this.label = label;
            this.trend = normalizeTrend(trend);
        }

        public static final Parcelable.Creator<RatesItem> CREATOR =
                new RatesItemCreator();

        /**
         * Reads currency, rate, trend and label in the order writeToParcel writes them, and
         * normalizes the trend again.
         */
        public RatesItem(Parcel source) {
            currency = source.readString();
            rate = source.readFloat();
            trend = normalizeTrend(source.readString());
            label = source.readString();
        }

        public String getCurrency() {
            return currency;
        }

        /**
         * Maps null, and any value other than UPWARD or DOWNWARD, to ZERO. The switch is
         * case-sensitive, so "upward" becomes ZERO.
         */
        private static String normalizeTrend(String trend) {
            if (trend == null) {
                return "ZERO";
            }

            switch (trend) {
                case "UPWARD": return "UPWARD";
                case "DOWNWARD": return "DOWNWARD";
                default: return "ZERO";
            }
        }

        public float getRate() {
            return rate;
        }

        public String getTrend() {
            return trend;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(currency);
            dest.writeFloat(rate);
            dest.writeString(trend);
            dest.writeString(label);
        }
    }
}
