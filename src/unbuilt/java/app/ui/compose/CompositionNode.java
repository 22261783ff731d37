package app.ui.compose;

import z0.h0_2;

public final class CompositionNode extends a0.k implements h0_2 {
    public a0.b_2 amb;

    /**
     * Reuses the incoming RowColumnParentData or creates one. Only crossAxisAlignment is
     * overwritten, and the other fields are kept.
     */
    @Override
    public final Object b0(Object parentData) {
        RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.crossAxisAlignment = new CommandEntry(amb);
        return rowColumnParentData;
    }
}
