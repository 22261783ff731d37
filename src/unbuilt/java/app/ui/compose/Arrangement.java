package app.ui.compose;

/**
 * arrange returns nothing. Its results go into the caller-supplied outPositions array.
 */
public interface Arrangement {
    void arrange(int totalSize, int[] sizes, int[] outPositions, z0.M_2 measureScope);

    x0.D_2 measure(x0.I_2[] placeables, z0.M_2 measureScope, int[] positions, int mainAxisLayoutSize, int crossAxisLayoutSize);

    int crossAxisSize(x0.I_2 placeable);

    long constraintsFor(int mainAxisMin, int crossAxisMin, int mainAxisMax, boolean isPrioritized);

    int mainAxisSize(x0.I_2 placeable);
}
