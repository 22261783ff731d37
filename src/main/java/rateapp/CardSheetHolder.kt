/*
 * Binds a bottom sheet layout and renders a card sheet state into it: the action button gets the
 * state's text resource, and an optional background image is replaced by a blurred copy of its
 * current drawable, built with the alpha48Black colour.
 */
package rateapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.android.util.AndroidUtils
import androidx.core.graphics.drawable.toBitmap
import app.graphics.BlurFilter
import app.graphics.applyFilter
import ui.view.bindOptionalView
import ui.view.bindView
import app.utils.CommonUtils
import ru.yandex.metro.R
import ru.yandex.metro.utils.android.behavior.CardBehavior

internal class CardSheetHolder(view: View) : StateBinder {

    val resources = view.resources

    private val bottomSheet by view.bindView<ViewGroup>(R.id.bottomSheet)
    /**
     * This is null when the resource flag from AndroidUtils is true, so callers must handle a
     * missing card behavior.
     */
    val cardBehavior: CardBehavior? =
        if (AndroidUtils.getBooleanFromResources(resources)) null else CardBehavior.from(bottomSheet)
    private val appBackground by view.bindOptionalView<ImageView>(R.id.appBackground)
    val actionButton by view.bindView<Button>(R.id.actionButton)
    val declineButton by view.bindView<Button>(R.id.declineButton)

    override fun render(state: Any) {
        // Any state other than CardSheetState throws ClassCastException here.
        state as CardSheetState
        actionButton.text = actionButton.context.resources.getString(state.textRes)
        // This step is skipped when the layout has no appBackground view.
        appBackground?.apply {
            val drawableBitmap = drawable.toBitmap()
            val color = AndroidUtils.getColorCompat(this@CardSheetHolder.resources, R.color.alpha48Black)
            val blurredBitmap = applyFilter(
                drawableBitmap,
                BlurFilter(CommonUtils.dpToPx(12), CommonUtils.dpToPx(6), color)
            )
            setImageDrawable(BitmapDrawable(this@CardSheetHolder.resources, blurredBitmap))
        }
    }
}
