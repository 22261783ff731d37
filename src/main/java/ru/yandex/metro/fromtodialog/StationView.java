/*
 * Draws one station's name centered, with a dot in the station's line color near the text's left
 * side, and sizes its own width to fit. setStation stores the station and writes a width, computed
 * by measureWidth from the name, the decoration size and a cap, into the existing layout params.
 * onDraw then ellipsizes the name to the width left after the decoration. A null station gets zero
 * width and draws nothing.
 */
package ru.yandex.metro.fromtodialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ru.yandex.metro.R;

import unnamed.Station;

public class StationView extends View {
	
	private boolean initialized;

	private String stationName = StationView.class.getName();

	private Station	station;

	/**
	 * Decoration sizes are read from resources when the view is built; getStuffSize sums them into
	 * the horizontal space reserved beside the text.
	 */
	private float circleRadius = getResources().getDimension(R.dimen.current_position_text_circle_radius);
	private float dotRadius = getResources().getDimension(R.dimen.current_position_text_dot_radius);
	private float dotSpacing = getResources().getDimension(R.dimen.current_position_text_dot_spacing);
	private float dotOffset = getResources().getDimension(R.dimen.current_position_text_dot_offset);

	private TextPaint textPaint = new TextPaint();
	private Paint dotPaint = new Paint();

	public StationView(Context context) {
		super(context);
		initPaints();
	}

	public StationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public StationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	private void initPaints() {
		if (!initialized) {
			initialized =false;
			textPaint.setTextSize(getResources().getDimension(R.dimen.current_position_text_size));
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setAntiAlias(true);
			
			dotPaint.setStyle(Paint.Style.FILL);
			dotPaint.setStrokeCap(Paint.Cap.ROUND);
			dotPaint.setAntiAlias(true);
		}
	}
	
	/**
	 * Установить станцию, которую следует показать
	 */
	public void setStation(Station station, int height) {

		this.station = station;

		// The cast requires the view to already have RelativeLayout params; only their width is
		// changed.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
		if (station != null) {
			layoutParams.width = measureWidth(station, height);
		} else {
			layoutParams.width = 0;
		}
	}

	private int getStuffSize() {
		return (int) (circleRadius * 2 + dotOffset + dotRadius * 2 + dotSpacing * 2);
	}

	/**
	 * Ширина надписи для станции
	 * 
	 * @param station -- станция для надписи
	 * @param maxWidth -- максимальная ширина надписи.
	 */
	public int measureWidth(Station station, int maxWidth) {

		int w = 0;
		if(station == null) {
			w = (int) getResources().getDimension(R.dimen.current_position_station_width);
			return w;
		}

		String text = station.getName();
		float textWidth = textPaint.measureText(text);
		// Text plus decoration is capped at maxWidth; for example, a 120px text with 40px of
		// decoration gives 140 when maxWidth is 140, and 160 when maxWidth is 200.
		w = (textWidth + getStuffSize()) > maxWidth ? maxWidth : (int) (textWidth + getStuffSize());

		// A minimum width from resources is then enforced, so the result exceeds maxWidth whenever
		// that minimum is larger.
		w = Math.max(w, (int) getResources().getDimension(R.dimen.current_position_station_width));
		return w;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final Station station = this.station;

		if (station == null) {
			return;
		}

		dotPaint.setColor(station.getLine().getColor());

		String ellipsizedText = (String) TextUtils.ellipsize(station.getName(), textPaint, getWidth()
				- getStuffSize(), TextUtils.TruncateAt.END);
		// The text's x is the center shifted right by dotRadius plus dotOffset to leave room for
		// the dot; y puts the baseline near the vertical middle using half the text size.
		canvas.drawText(ellipsizedText, getWidth() / 2 + dotRadius + dotOffset, (getHeight() + textPaint
				.getTextSize() / 2) / 2, textPaint);

		float textWidth = textPaint.measureText(ellipsizedText);
		// The dot's x is (width - textWidth) / 2, the left edge the ellipsized text would have if
		// it were centered without the shift.
		canvas.drawCircle((getWidth() - textWidth) / 2, (getHeight() - textPaint.descent() / 2) / 2,
				dotRadius, dotPaint);
	}
}
