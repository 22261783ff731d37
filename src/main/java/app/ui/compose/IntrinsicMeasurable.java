/*
 * Declares four intrinsic size queries against an IntrinsicMeasureScope; only the two max queries
 * also take a LayoutDirection, in a parameter named constraints.
 */
package app.ui.compose;

public interface IntrinsicMeasurable {
    int maxIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope, androidx.compose.ui.unit.LayoutDirection constraints);

    int minIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope);

    int minIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope);

    int maxIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope, androidx.compose.ui.unit.LayoutDirection constraints);
}
