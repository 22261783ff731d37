/*
 * Builds one suggest class from a parcel, the class fixed by the kind given at construction;
 * newArray switches on the same kinds, so each kind's object and array type match. A kind other
 * than 19 to 23 makes both methods throw IllegalStateException.
 */
package m4;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.suggest.ads.AdsConfiguration;
import com.yandex.suggest.div.DivConfiguration;
import com.yandex.suggest.enrichmentcontext.EnrichmentContextConfiguration;
import com.yandex.suggest.fact.FactConfiguration;
import com.yandex.suggest.mvp.SuggestState;

/** The suggest configurations' and suggest state's parcel creators, one class by kind (the CREATOR fields' numbers). */
public final class CreatorById implements Parcelable.Creator {
    private final int kind;

    public CreatorById(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 19:
                // Kinds 19, 22 and 23 hand the parcel to the class's own parcel constructor.
                return new AdsConfiguration(parcel);
            case 20:
                // The two bytes are read in order, each nonzero byte meaning true, so bytes 1 then
                // 0 give true then false.
                return new DivConfiguration(parcel.readByte() != 0, parcel.readByte() != 0);
            case 21:
                return new EnrichmentContextConfiguration(parcel.readInt());
            case 22:
                return new FactConfiguration(parcel);
            case 23:
                return new SuggestState(parcel);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 19:
                return new AdsConfiguration[size];
            case 20:
                return new DivConfiguration[size];
            case 21:
                return new EnrichmentContextConfiguration[size];
            case 22:
                return new FactConfiguration[size];
            case 23:
                return new SuggestState[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
