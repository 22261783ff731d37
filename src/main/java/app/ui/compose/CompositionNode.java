/*
 * Compose parent-data node that writes its horizontal alignment amb, wrapped in a CommandEntry,
 * into the RowColumnParentData passed in. Any weight or fill already there survives; a null or
 * other-typed parentData is replaced by a fresh RowColumnParentData.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class CompositionNode extends Modifier.Node implements ParentDataModifierNode {
    public androidx.compose.ui.Alignment.Horizontal amb;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.crossAxisAlignment = new CommandEntry(amb);
        return rowColumnParentData;
    }
}
