/*
 * Rebuilds promo and ad-placemark models from a parcel, with one creator instance per model picked
 * by the kind number given at construction. createFromParcel reads fields by position, so each
 * case has to follow that model's write order exactly, while nested models are handed to their own
 * CREATORs and optional ones go through readOptional. newArray gives the framework a typed array
 * of the same model. An unknown kind makes both methods throw IllegalArgumentException.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.ads.features.SchemeAdPlacemarkItem;

import nativeparcel.NativeParcels;
import ru.yandex.metro.ad.domain.metrokit.model.placemark.AdPlacemarkItem;
import ru.yandex.metro.ad.domain.metrokit.model.promo.AdsFeedItem;
import ru.yandex.metro.ad.domain.metrokit.model.promo.AdsPromoFeedItemInfo;
import ru.yandex.metro.ad.domain.metrokit.model.promo.FieldCodeValue;
import ru.yandex.metro.ad.domain.metrokit.model.promo.FieldFeedback;
import ru.yandex.metro.ad.domain.metrokit.model.promo.FieldLink;
import ru.yandex.metro.ad.domain.metrokit.model.promo.FieldPhone;
import ru.yandex.metro.ad.domain.metrokit.model.promo.FieldSharing;
import ru.yandex.metro.ad.domain.metrokit.model.promo.FieldTerms;
import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoCardInfo;
import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoId;
import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoSummary;
import ru.yandex.metro.common.domain.model.ImageData;

/**
 * Parcel creator of the older version's promo models; kind is the number each CREATOR passes.
 * Each kind reads back what that model's writeToParcel writes, in the same order (a nullable
 * part is preceded by 1, or is a lone 0).
 */
public final class IndexedCreator implements Parcelable.Creator {
    /**
     * Fixed per instance; both switches cover the same kinds, 6 to 16, so any kind that can create
     * an object can also make its array.
     */
    private final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 6:
                // The whole native item comes back in a single NativeParcels read rather than
                // field by field.
                return new AdPlacemarkItem(NativeParcels.read(in, SchemeAdPlacemarkItem.class));
            case 7:
                // The three nested models each consume their own fields in this order, and then
                // one int acts as a flag where any nonzero value is true, so 1 gives true and 0
                // gives false.
                return new AdsFeedItem(PromoSummary.CREATOR.createFromParcel(in), PromoCardInfo.CREATOR.createFromParcel(in),
                        AdsPromoFeedItemInfo.CREATOR.createFromParcel(in), in.readInt() != 0);
            case 8:
                // Five strings, then an optional image that is either a 0 marker alone or a
                // nonzero marker followed by the image.
                return new AdsPromoFeedItemInfo(in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), readOptional(in, ImageData.CREATOR));
            case 9:
                return new FieldCodeValue(in.readString(), in.readString(), in.readString());
            case 10:
                return new FieldFeedback(in.readString(), in.createStringArrayList());
            case 11:
                return new FieldLink(in.readString(), in.readString(), in.readString());
            case 12:
                return new FieldPhone(in.readString(), in.readString());
            case 13:
                return new FieldSharing(in.readString(), in.readString());
            case 14:
                return new FieldTerms(in.readString(), in.readString());
            case 15: {
                // Java evaluates arguments left to right, so the constructor's parameter order
                // below is also the order in which the parcel is read.
                String title = in.readString();
                ImageData image = readOptional(in, ImageData.CREATOR);
                return new PromoCardInfo(title, image, in.readString(), in.readString(), in.readString(),
                        readOptional(in, FieldFeedback.CREATOR), readOptional(in, FieldCodeValue.CREATOR),
                        readOptional(in, FieldLink.CREATOR), readOptional(in, FieldPhone.CREATOR),
                        readOptional(in, FieldTerms.CREATOR), readOptional(in, FieldSharing.CREATOR));
            }
            case 16:
                return new PromoId(in.readString());
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6: return new AdPlacemarkItem[size];
            case 7: return new AdsFeedItem[size];
            case 8: return new AdsPromoFeedItemInfo[size];
            case 9: return new FieldCodeValue[size];
            case 10: return new FieldFeedback[size];
            case 11: return new FieldLink[size];
            case 12: return new FieldPhone[size];
            case 13: return new FieldSharing[size];
            case 14: return new FieldTerms[size];
            case 15: return new PromoCardInfo[size];
            case 16: return new PromoId[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    /**
     * Reads an int marker first: 0 gives null and reads nothing more, while any other value lets
     * the creator read the object next, so marker 1 followed by the image's fields gives an
     * ImageData.
     */
    private static <T> T readOptional(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }
}
