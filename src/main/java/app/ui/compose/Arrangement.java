/*
 * Declares main- and cross-axis sizing of a Placeable, arrange writing positions into the caller's
 * outPositions array from totalSize and sizes, constraint building returned as a long, and measure
 * from placeables plus computed positions.
 */
package app.ui.compose;

public interface Arrangement {
    void arrange(int totalSize, int[] sizes, int[] outPositions, androidx.compose.ui.layout.MeasureScope measureScope);

    androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.Placeable[] placeables, androidx.compose.ui.layout.MeasureScope measureScope, int[] positions, int mainAxisLayoutSize, int crossAxisLayoutSize);

    int crossAxisSize(androidx.compose.ui.layout.Placeable placeable);

    long constraintsFor(int mainAxisMin, int crossAxisMin, int mainAxisMax, boolean isPrioritized);

    int mainAxisSize(androidx.compose.ui.layout.Placeable placeable);
}
