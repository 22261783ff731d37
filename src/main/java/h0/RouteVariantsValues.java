package h0;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.route.domain.model.RouteLinkSequence;
import ru.yandex.metro.route.domain.model.RouteLinkSequenceVariants;
import ru.yandex.metro.scheme.domain.model.LinkId;

/**
 * Lazy values of the older route model; kind is the number each lazy passes (19: a
 * RouteLinkSequenceVariants' variants, each native link sequence as a RouteLinkSequence of its link ids).
 */
public final class RouteVariantsValues implements Function0<Object> {
    private final int kind;
    private final Object owner;

    public RouteVariantsValues(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 19) {
            List<RouteLinkSequence> variants = new ArrayList<>();
            for (com.yandex.metrokit.scheme.data.routing.RouteLinkSequence sequence
                    : ((RouteLinkSequenceVariants) owner).nativeVariants.getVariants()) {
                ArrayList<LinkId> links = new ArrayList<>();
                for (String id : sequence.getLinkIds()) {
                    links.add(new LinkId(id));
                }
                variants.add(new RouteLinkSequence(links));
            }
            return variants;
        }
        throw new IllegalStateException("value " + kind + " is read by nothing");
    }
}
