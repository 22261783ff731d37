/*
 * Compose parent-data node that writes its vertical alignment, wrapped in a WebAuthnIntentHolder,
 * into the RowColumnParentData passed in, replacing any earlier crossAxisAlignment while keeping
 * weight and fill; a null or other-typed parentData gets a fresh object.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class ContentNode extends Modifier.Node implements ParentDataModifierNode {
    public androidx.compose.ui.Alignment.Vertical content;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.crossAxisAlignment = new WebAuthnIntentHolder(this.content);
        return rowColumnParentData;
    }
}
