package parcelable;

import android.os.Parcel;
import android.os.Parcelable;
import l5.NativeParcels;
import ru.yandex.metro.common.domain.model.Color;
import ru.yandex.metro.common.domain.model.GeoPoint;
import ru.yandex.metro.common.domain.model.GeoPointByData;
import ru.yandex.metro.common.domain.model.GeoPointByNative;
import ru.yandex.metro.common.domain.model.GeoRectByData;

/** Parcel creator of the colour and geo-point models; kind is the CREATOR's number. */
public final class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 26:
                return new Color(in.readInt());
            case 27:
                return new GeoPointByData(in.readDouble(), in.readDouble());
            case 28:
                return new GeoPointByNative(NativeParcels.readNative(in, com.yandex.metrokit.GeoPoint.class));
            case 29: {
                ClassLoader loader = ParcelableCreator.class.getClassLoader();
                GeoPoint center = in.readParcelable(loader);
                GeoPoint delta = in.readParcelable(loader);
                return new GeoRectByData(center, delta);
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 26:
                return new Color[size];
            case 27:
                return new GeoPointByData[size];
            case 28:
                return new GeoPointByNative[size];
            case 29:
                return new GeoRectByData[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
