package app.ui.compose;

import z0.h0_2;

public final class ContentNode extends a0.k implements h0_2 {
    public a0.c_2 content;

    /**
     * Reuses the incoming RowColumnParentData or creates one, then replaces crossAxisAlignment
     * with a holder wrapping content.
     */
    @Override
    public final Object b0(Object parentData) {
        RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.crossAxisAlignment = new WebAuthnIntentHolder(this.content);
        return rowColumnParentData;
    }
}
