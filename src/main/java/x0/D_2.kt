package x0

import androidx.compose.ui.layout.MeasureResult

/** R8's name of Compose's measure result, as app.ui.compose's Java nodes return it. */
class D_2(result: MeasureResult) : MeasureResult by result
