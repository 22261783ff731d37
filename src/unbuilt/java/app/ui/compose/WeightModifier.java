package app.ui.compose;

import z0.h0_2;

public final class WeightModifier extends a0.k implements h0_2 {
    public boolean fill;
    public float weight;

    /**
     * Reuses the incoming RowColumnParentData or creates one, then overwrites weight and fill and
     * leaves the other fields as they were.
     */
    @Override
    public final Object b0(Object parentData) {
        RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.weight = this.weight;
        rowColumnParentData.fill = this.fill;
        return rowColumnParentData;
    }
}
