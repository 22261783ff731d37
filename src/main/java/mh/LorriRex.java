/*
 * Rebuilds a route or scheme model from a parcel, the model chosen by the kind given at
 * construction, and newArray makes an array of that same model type for the same kinds. Kinds 0 to
 * 3 read a metrokit object with NativeParcels and wrap it in the app's model, while 28 and 29 read
 * plain fields. Any other kind makes both methods throw IllegalArgumentException.
 */
package mh;

import android.os.Parcel;
import android.os.Parcelable;
import nativeparcel.NativeParcels;
import ru.yandex.metro.common.domain.model.Language;
import ru.yandex.metro.route.domain.model.RouteLinkSequenceVariants;
import ru.yandex.metro.route.domain.model.RouteStationStop;
import ru.yandex.metro.route.domain.model.TransferSection;
import ru.yandex.metro.route.domain.model.WaitSection;
import ru.yandex.metro.scheme.domain.SchemeDescription;
import ru.yandex.metro.scheme.domain.model.CountryCode;
import ru.yandex.metro.scheme.domain.model.SchemeId;
import ru.yandex.metro.scheme.domain.model.Style;

/**
 * Parcel creator shared by the route and scheme models; kind is the number each CREATOR passes
 * (28 a scheme description, 29 a country code; 0-3 the older route models written in their native form:
 * link sequence variants, a stop, a transfer and a wait section).
 */
public final class LorriRex implements Parcelable.Creator {
    private final int kind;

    public LorriRex(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 0:
                return new RouteLinkSequenceVariants(NativeParcels.read(in,
                        com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants.class));
            case 1:
                return new RouteStationStop(NativeParcels.read(in, com.yandex.metrokit.scheme.data.routing.RouteStationStop.class));
            case 2:
                // Transfer and wait sections are both stored as the native RouteSection, so only
                // the creator's kind tells which wrapper is built.
                return new TransferSection(NativeParcels.read(in, com.yandex.metrokit.scheme.data.routing.RouteSection.class));
            case 3:
                return new WaitSection(NativeParcels.read(in, com.yandex.metrokit.scheme.data.routing.RouteSection.class));
            case 28: {
                // The fields are read in the order they were written: id, version, then language
                // and style, each behind an int flag.
                SchemeId id = SchemeId.CREATOR.createFromParcel(in);
                String version = in.readString();
                // A flag of 0 means the field was absent and gives null; any other value means its
                // parcel follows, so flags 0 then 1 give no language and a read style.
                Language language = in.readInt() == 0 ? null : Language.CREATOR.createFromParcel(in);
                Style style = in.readInt() == 0 ? null : Style.CREATOR.createFromParcel(in);
                return new SchemeDescription(id, version, language, style);
            }
            case 29:
                return new CountryCode(in.readString());
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new RouteLinkSequenceVariants[size];
            case 1:
                return new RouteStationStop[size];
            case 2:
                return new TransferSection[size];
            case 3:
                return new WaitSection[size];
            case 28:
                return new SchemeDescription[size];
            case 29:
                return new CountryCode[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
