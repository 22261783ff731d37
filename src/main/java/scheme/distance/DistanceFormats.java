/*
 * Fixed table of four DistanceFormat rules ordered by ascending appliesFrom (0, 10, 1000, 10000);
 * the two largest divide by 1000.
 */
package scheme.distance;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DistanceFormats {
    public static final List formats = CollectionsKt.listOf(new DistanceFormat[]{new DistanceFormat(0.0d, 1.0d, 1.0d, 0, 2131951863), new DistanceFormat(10.0d, 10.0d, 1.0d, 0, 2131951863), new DistanceFormat(1000.0d, 100.0d, 1000.0d, 1, 2131951862), new DistanceFormat(10000.0d, 1000.0d, 1000.0d, 0, 2131951862)});
}
