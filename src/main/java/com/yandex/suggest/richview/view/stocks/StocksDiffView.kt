/*
 * Inflates the stocks diff layout into this FrameLayout, keeping its text view and a padding size
 * in pixels read from dimension resources.
 */
package com.yandex.suggest.richview.view.stocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import richview.R

internal class StocksDiffView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0)  {

    val diffText: TextView
    val diffPadding: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.suggest_stocks_diff_view, this)
        // Throws if the inflated layout lacks this id.
        diffText = ViewCompat.requireViewById<TextView>(this, R.id.suggest_stocks_diff_text)
        diffPadding = resources.getDimensionPixelSize(
            R.dimen.suggest_stocks_diff_text_padding)
    }

}
