/*
 * Rebuilds one of six route models from a parcel, the model chosen by the kind number fixed at
 * construction. Both createFromParcel and newArray switch on that number, so one instance acts as
 * a single model's CREATOR. Native route objects are read through NativeParcels.read into the
 * class given and then wrapped in the domain model. Route details read a native route, then a
 * count and that many parcelables; a link sequence reads a count and that many LinkIds.
 */
package if_;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import nativeparcel.NativeParcels;
import ru.yandex.metro.route.domain.model.EnterSection;
import ru.yandex.metro.route.domain.model.ExitSection;
import ru.yandex.metro.route.domain.model.RideSection;
import ru.yandex.metro.route.domain.model.Route;
import ru.yandex.metro.route.domain.model.RouteDetails;
import ru.yandex.metro.route.domain.model.RouteLinkSequence;
import ru.yandex.metro.scheme.domain.model.LinkId;

/**
 * Parcel creator of the older route models; kind is the number each CREATOR passes (24 enter, 25
 * exit and 26 ride sections and 27 a route, each from its native form; 28 route details, 29 a
 * link sequence). Each reads back what its model's writeToParcel writes.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Both switches read it, so a kind outside 24–29 is not rejected here: it throws
     * IllegalArgumentException only when a parcel or an array is first asked for.
     */
    private final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 24:
                return new EnterSection(readSection(in));
            case 25:
                return new ExitSection(readSection(in));
            case 26:
                return new RideSection(readSection(in));
            case 27:
                return new Route(NativeParcels.read(in, com.yandex.metrokit.scheme.data.routing.Route.class));
            case 28: {
                Route route = new Route(NativeParcels.read(in, com.yandex.metrokit.scheme.data.routing.Route.class));
                // The count must follow the native route directly; a 3 here means three
                // parcelables come next, and any other order misreads the rest of the parcel.
                int size = in.readInt();
                ArrayList<Parcelable> sections = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Each section's class is resolved with this class's loader; a section written
                    // as null comes back as null in the list.
                    sections.add(in.readParcelable(ParcelCreatorFactory.class.getClassLoader()));
                }
                return new RouteDetails(route, sections);
            }
            case 29: {
                // A count of 0 gives an empty sequence.
                int size = in.readInt();
                ArrayList<LinkId> links = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // LinkId's CREATOR reads each id in place with no class name before it, so the
                    // writer must write the ids the same way.
                    links.add(LinkId.CREATOR.createFromParcel(in));
                }
                return new RouteLinkSequence(links);
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 24: return new EnterSection[size];
            case 25: return new ExitSection[size];
            case 26: return new RideSection[size];
            case 27: return new Route[size];
            case 28: return new RouteDetails[size];
            case 29: return new RouteLinkSequence[size];
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    /**
     * Kinds 24, 25 and 26 share this, since each section type wraps the same native RouteSection.
     */
    private static com.yandex.metrokit.scheme.data.routing.RouteSection readSection(Parcel in) {
        return NativeParcels.read(in, com.yandex.metrokit.scheme.data.routing.RouteSection.class);
    }
}
