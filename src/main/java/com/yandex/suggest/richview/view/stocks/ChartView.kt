/*
 * Draws a stock chart: a gradient-filled area under a stroked line, plus three horizontal dividers
 * at the top, middle and bottom. Init reads colors from the ChartView styleable, falling back to
 * resource colors, and builds three Paint objects. updatePaths turns ChartData into two Path
 * objects fitted to the current width and height. onDraw only replays those paths, and
 * onSizeChanged rebuilds them whenever chartData is set.
 */
package com.yandex.suggest.richview.view.stocks

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import chart.IndexToPointMapper
import chart.ValueToYMapper
import model.ChartData
import richview.R

internal class ChartView(context: Context, attrs: AttributeSet?) : View(
    context,
    attrs,
    0
) {
    val gradientStartColor: Int
    val gradientEndColor: Int
    val linePaint: Paint
    val fillPaint: Paint
    val dividerPaint: Paint

    var linePath: Path? = null
    var fillPath: Path? = null
    var chartData: ChartData? = null

    init {
        // Attributes are read by index within R.styleable.ChartView, and each color falls back to
        // a resource color when the attribute is unset.
        val styledAttributes = context.obtainStyledAttributes(R.styleable.ChartView)
        val res = resources
        val lineColor = styledAttributes
            .getColor(4, ResourcesCompat.getColor(res, R.color.suggest_stocks_chart_line, null))
        gradientStartColor = styledAttributes
            .getColor(3, ResourcesCompat.getColor(res, R.color.suggest_stocks_chart_gradient_start, null))
        gradientEndColor = styledAttributes
            .getColor(2, ResourcesCompat.getColor(res, R.color.suggest_stocks_chart_gradient_end, null))
        val dividerColor = styledAttributes
            .getColor(1, ResourcesCompat.getColor(res, R.color.suggest_stocks_chart_divider, null))
        styledAttributes.recycle()

        linePaint = Paint().apply {
            color = lineColor
            strokeWidth = res.getDimension(R.dimen.suggest_stocks_chart_line_width)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        fillPaint = Paint().apply {
            shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
            )
            isAntiAlias = false
            style = Paint.Style.FILL
        }

        dividerPaint = Paint().apply {
            color = dividerColor
            strokeWidth = res.getDimension(R.dimen.suggest_stocks_chart_divider_width)
        }
    }

    /**
     * Each value becomes a y coordinate through ValueToYMapper, then IndexToPointMapper pairs it
     * with its index to give a point with x and y. data.values must not be empty, because first()
     * throws on an empty list.
     */
    fun updatePaths(data: ChartData) {
        val screenWidth = width.toFloat()
        val screenHeight = height.toFloat()
        val yValues = data.values.asSequence()
        val yMapper = ValueToYMapper(data, screenHeight)
        val coordinates = yValues
            .map(yMapper)
            .mapIndexed(
                IndexToPointMapper(
                    data,
                    screenWidth
                )
            )
            .toList()

        val path = Path()
        // The fill outline runs from the bottom-left corner through every point to the
        // bottom-right corner and closes, so it covers the area under the curve; with width 100
        // and height 50 it starts at (0, 50) and ends at (100, 50).
        path.moveTo(0f, screenHeight)
        coordinates.forEach {
            path.lineTo(it.x, it.y)
        }
        path.lineTo(screenWidth, screenHeight)
        path.close()
        fillPath = path

        val linePath = Path()
        linePath.moveTo(coordinates.first().x, coordinates.first().y)
        coordinates.forEach {
            linePath.lineTo(it.x, it.y)
        }
        this.linePath = linePath

        // The shader is rebuilt here so the gradient spans the current height rather than the
        // height the view had at construction.
        fillPaint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(), gradientStartColor, gradientEndColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        fillPath?.let { canvas.drawPath(it, fillPaint) }
        linePath?.let { canvas.drawPath(it, linePaint)}

        // The top and bottom dividers are inset by half the stroke width so the whole stroke stays
        // inside the canvas; with a 2px stroke and a 100px-tall canvas the three lines sit at y =
        // 1, 50 and 99.
        canvas.drawLine(
            0f,
            dividerPaint.strokeWidth / 2,
            width.toFloat(),
            dividerPaint.strokeWidth / 2,
            dividerPaint
        )
        canvas.drawLine(
            0f,
            canvas.height / 2f,
            width.toFloat(),
            canvas.height / 2f,
            dividerPaint
        )
        canvas.drawLine(
            0f,
            (canvas.height - dividerPaint.strokeWidth / 2),
            width.toFloat(),
            (canvas.height - dividerPaint.strokeWidth / 2),
            dividerPaint
        )

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        chartData?.let {
            updatePaths(it)
        }
    }
}
