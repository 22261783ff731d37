/*
 * Inflates the stocks legend chart layout into this FrameLayout and keeps references to the chart
 * and its six legend labels, so callers fill the labels and the chart directly.
 */
package com.yandex.suggest.richview.view.stocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import richview.R

internal class LegendChartView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs,
    0
) {

    val chart: ChartView
    val firstLabel: TextView
    val secondLabel: TextView
    val thirdLabel: TextView
    val fourthLabel: TextView
    val fifthLabel: TextView
    val sixthLabel: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.suggest_stocks_legend_chart, this)
        // During construction the view has no parent, so rootView is this view and the lookups
        // search the just-inflated layout; requireViewById throws if an id is missing.
        firstLabel = ViewCompat.requireViewById<TextView>(rootView, R.id.suggest_stocks_first_legend_label)
        secondLabel = ViewCompat.requireViewById<TextView>(rootView, R.id.suggest_stocks_second_legend_label)
        thirdLabel = ViewCompat.requireViewById<TextView>(rootView, R.id.suggest_stocks_third_legend_label)
        fourthLabel = ViewCompat.requireViewById<TextView>(rootView, R.id.suggest_stocks_fourth_legend_label)
        fifthLabel = ViewCompat.requireViewById<TextView>(rootView, R.id.suggest_stocks_fifth_legend_label)
        sixthLabel = ViewCompat.requireViewById<TextView>(rootView, R.id.suggest_stocks_sixth_legend_label)
        chart = ViewCompat.requireViewById<ChartView>(rootView, R.id.suggest_stocks_chart)
    }
}
