package app.core.metro.payment.model.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card a payment is made for, handed to the older payment screen as the intent extra
 * {@code EXTRA_KEY_CARD_DESCRIPTION}. No file reads a field of it, so it carries none.
 */
public final class CardDescription implements Parcelable {
    public static final Creator<CardDescription> CREATOR = new Creator<CardDescription>() {
        @Override
        public CardDescription createFromParcel(Parcel parcel) {
            return new CardDescription();
        }

        @Override
        public CardDescription[] newArray(int size) {
            return new CardDescription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
