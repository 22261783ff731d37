/*
 * Compose parent-data node that copies weight and fill into the RowColumnParentData passed in,
 * leaving any crossAxisAlignment set by other nodes; a null or other-typed parentData is replaced
 * by a fresh RowColumnParentData.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class WeightModifier extends Modifier.Node implements ParentDataModifierNode {
    public boolean fill;
    public float weight;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.weight = this.weight;
        rowColumnParentData.fill = this.fill;
        return rowColumnParentData;
    }
}
