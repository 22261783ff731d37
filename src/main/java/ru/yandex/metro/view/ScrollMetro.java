/*
 * A pannable, zoomable Android view draws a metro map through a renderer, using one Matrix that is
 * rebuilt on each frame from the mapX/mapY translation and the mapZoom scale about the view
 * centre. Touch events go through a GestureDetector. Drags set a target that updateFling eases
 * toward, flings and animated recentring run on a Scroller, and zoom changes go through
 * ZoomAnimation or setZoom. onDraw calls updateFrame, which advances these animations, clamps
 * position and zoom, and rebuilds the matrix before the renderer draws. Taps and long presses are
 * converted back to map coordinates by dividing by mapZoom, then forwarded to the listeners.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.Scroller;

import unnamed.AppSettings;
import unnamed.City;
import unnamed.Station;
import unnamed.LongTouchListener;
import unnamed.ScrollTouchListener;
import unnamed.ZoomController;
import unnamed.RedrawHandler;
import unnamed.MetroRenderer;
import unnamed.TapListener;
import unnamed.VisibleAreaListener;
import unnamed.ZoomAnimation;

public class ScrollMetro extends View implements GestureDetector.OnDoubleTapListener,
		GestureDetector.OnGestureListener, ZoomController {
	private static final String TAG = ScrollMetro.class.getName();
	/**
	 * Upper zoom limit, applied in updateFrame, setZoom and setCachedRouteRect.
	 */
	private static final float MAX_ZOOM = 1.5f;

	/**
	 * Easing gain for updateFling: the step is TOTAL_SPEED * remaining distance * elapsed seconds,
	 * so 100 px remaining after 0.02 s gives a 60 px step.
	 */
	private static final float TOTAL_SPEED = 30;
	/**
	 * Map origin, mapped through the matrix to find where the content starts on screen for the
	 * scrollbar offsets.
	 */
	private static final float[] ZERO_POINT = new float[] { 0, 0 };

	public static float readMapZoom(final ScrollMetro map) { return map.mapZoom; }
	/**
	 * Returns the value just assigned.
	 */
	public static boolean setZoomingFlag(final ScrollMetro map, final boolean isZooming) { return map.zooming = isZooming; }
	public static ZoomAnimation getZoomAnimation(final ScrollMetro map) { return map.zoomAnimation; }
	
	/**
	 * Content size in map units, set by setRenderer and used by fitZoom, the offset limits and the
	 * scrollbar extents.
	 */
	private int contentWidth, contentHeight;
	/**
	 * mapX/mapY are the translation applied before scaling; unitWidth/unitHeight decide the
	 * minimum zoom in getMinZoom.
	 */
	private float mapX, mapY, mapZoom, unitWidth, unitHeight;
	private float offsetX, offsetY;

	/**
	 * Position that onScroll accumulates and updateFling eases mapX/mapY toward while scrolling is
	 * true.
	 */
	private float dragTargetX, dragTargetY;
	/**
	 * Base time for updateFling's elapsed time; onDown and the deferred first scroll event reset
	 * it.
	 */
	private long lastTimeMillis;
	private boolean longPressed = false; // long tap happened
	private boolean scrolling = false;   // scroll in progress
	private boolean firstScroll = true;  // first scroll, used for delayed processing
	/**
	 * Set when an onScroll event only records the timestamp, so the next event starts the drag.
	 */
	private boolean pendingScroll = false;

	private Scroller scroller;
	private GestureDetector gestureDetector;
	private MetroRenderer renderer;

	private ScrollTouchListener touchListener;
	private TapListener innerTouchListener;
	private LongTouchListener longTouchListener;

	private boolean needsRedraw;
	private boolean zooming;
	private final Paint paint;

	/**
	 * When false, the next setCachedRouteRect or centerOn jumps without animating and then sets
	 * this back to true; resetBounds clears it.
	 */
	private boolean needsAnimation = true;
	//Чтобы не вызывать лишних функций, выставляем требуемый размер/масштаб внутри перержовки кадра
	private boolean needSetVisibleArea;
	private VisibleAreaListener visibleAreaListener;
	private final RectF routeRect = new RectF();
	
	/**
	 * Output of updateFling, copied into mapX/mapY by updateFrame.
	 */
	private float[] animatedPosition = new float[2];

	private Handler handler;
	
	public ScrollMetro(final Context context) {
		this(context, null);
	}

	public ScrollMetro(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// The interpolator shapes startScroll recentring; flings also run on this scroller.
		scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
		gestureDetector = new GestureDetector(context, this);
		// setRenderer recomputes the fit zoom and centre once the content size is known.
		fitZoom();
		centerView();
		touchListener = new ScrollTouchListener(this);
		setOnTouchListener(touchListener);
		mappedPoint = new float[2];
		zoomAnimation = new ZoomAnimation(this);
		needsRedraw = true;

		paint = new Paint();
		paint.setColor(0xFFFFFFFF);

		// Receives the delayed message that scheduleRedraw(false) posts.
		handler = new RedrawHandler(this);
	}

	public void setNeedsAnimation(boolean needsAnimation) {
		this.needsAnimation = needsAnimation;
	}
	
	// ZoomController interface
	@Override
	public void zoomIn(float percent) {
		// Multiplicative step: percent 0.1 at zoom 1.0 gives 1.1, then setZoom clamps it to the
		// limits.
		mapZoom += mapZoom * percent; 
		setZoom(mapZoom, true);
		requestRedraw();
	}

	@Override
	public void zoomOut(float percent) {
		// Percent 0.1 at zoom 1.0 gives 0.9, which setZoom raises to the minimum zoom if needed.
		mapZoom -= mapZoom * percent; 
		setZoom(mapZoom, true);
		requestRedraw();
	}

	@Override
	public void setZooming(final boolean isZooming) {
		// innerTouchListener must already be set. Ending a zoom also drops any long press.
		zooming = isZooming;
		if (!zooming) {
			longPressed = false;
			requestRedraw();
			innerTouchListener.onZoomEnd();
		} else {
			innerTouchListener.onZoomStart();
		}
	}
	
	/**
	 * Stops both the scroller and the zoom animation, so the next updateFrame does not overwrite a
	 * value set directly.
	 */
	public void stopScrolling() {
		scroller.forceFinished(true);
		zoomAnimation.cancel();
		zoomAnimation.reset();
	}

	public float getMapX() { return mapX; }
	public void setMapX(final float mapX) {
		// The new value is still clamped to the offset limits in the next updateFrame.
		stopScrolling();
		this.mapX = mapX;
	}

	public float getMapY() { return mapY; }
	public void setMapY(final float mapY) {
		stopScrolling();
		this.mapY = mapY;
	}

	public float getMapZoom() {return mapZoom; }
	public void setMapZoom(final float mapZoom) {
		stopScrolling();
		setZoom(mapZoom, true);
	}

	public void setRenderer(final MetroRenderer renderer, final int width, final int height) {
		this.renderer = renderer;
		contentWidth = width;
		contentHeight = height;
		fitZoom();
		centerView();
	}

	public void setOnTouchListenerInner(final TapListener tapListener) {
		innerTouchListener = tapListener;
	}
	
	public void setOnLongTouchListener(final LongTouchListener longTouchListener) {
		this.longTouchListener = longTouchListener;
	}

	public void setVisibleAreaListenerInner(final VisibleAreaListener l){
		visibleAreaListener=l;
	}
	
	/**
	 * Long-press tracking runs before the gesture detector sees the event. A move during a long
	 * press re-reports the station under the finger, and release ends the long press and the drag
	 * easing.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		final boolean result;
		if (isClickable()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (longPressed && !zooming) notifyLongTouch(event);
				break;
			case MotionEvent.ACTION_UP:
				if (longPressed) {
					longTouchListener.onLongTouchEnd(event.getX(), event.getY());
					longPressed = false;
				}
				scrolling = false;
				break;
			}
			// Redraws on every event so the frame follows the gesture.
			scheduleRedraw(true);
			result = gestureDetector.onTouchEvent(event);
		} else result = false;
		return result;
	}
	
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Maps the view rect through the current matrix, then resetBounds requests the
		// visible-area callback on the next frame.
		mapBounds.set(0.0f, 0.0f, w, h);
		matrix.mapRect(mapBounds);
		resetBounds();
	}
	
	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			mapBounds.set(0.0f, 0.0f, right - left, bottom - top);
			matrix.mapRect(mapBounds);
			resetBounds();
		}
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Clears the canvas, then fills it with the white paint.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		canvas.drawPaint(paint);
		// Must run before concat so the matrix reflects this frame's animation and clamping.
		updateFrame();
		canvas.getMatrix();
		canvas.concat(matrix);
		// renderer must be set through setRenderer before the first draw.
		renderer.draw(canvas, matrix);
		// Replaces any pending delayed message with one posted a second later; an invalidate from
		// updateFrame stays pending.
		scheduleRedraw(false);
	}

	/**
	 * The listener callback runs inside the next updateFrame, and the next route-rect fit jumps
	 * instead of animating.
	 */
	public void resetBounds() {
		needSetVisibleArea = true;
		needsAnimation = false;
		requestRedraw();
	}

	public void requestRedraw() {
		needsRedraw = true;
		scheduleRedraw(true);
	}
	
	/**
	 * Order matters: zoom animation, drag easing, then scroller, so a running fling or recentre
	 * overrides the drag position. The visible-area callback runs before clamping, so anything it
	 * sets is clamped in the same frame.
	 */
	public void updateFrame(){
		needsRedraw = false;

		if(zoomAnimation.hasStarted()
				&& !zoomAnimation.hasEnded()){
			// Advances the zoom animation to the current animation time.
			zoomAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), null);
		}

		if(scrolling){
			updateFling();

			mapX = animatedPosition[0];
			mapY = animatedPosition[1];
			needsRedraw = true;
		}

		if (scroller.computeScrollOffset()) {
			mapX = scroller.getCurrX();
			mapY = scroller.getCurrY();
			needsRedraw = true;
		}

		if(needSetVisibleArea && visibleAreaListener != null){
			needSetVisibleArea = false;
			visibleAreaListener.onSetVisibleArea();
		}

		// The limits use the current mapZoom, because zoom is clamped only further down.
		mapX = Math.max(Math.min(mapX, maxOffsetX()), minOffsetX());
		mapY = Math.max(Math.min(mapY, maxOffsetY()), minOffsetY());
		matrix.reset();
		// The matrix was just reset to identity, so this local rect is simply the measured view
		// size.
		final RectF mapBounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
		matrix.mapRect(mapBounds);
		// Translate, then scale about the view centre: screen x = zoom * (x + mapX - cx) + cx.
		matrix.postTranslate(mapX, mapY);
		// For example, with a minimum of 0.4, a zoom of 2 becomes 1.5 and 0.3 becomes 0.4.
		mapZoom = Math.min(MAX_ZOOM, Math.max(getMinZoom(), mapZoom));
		matrix.postScale(mapZoom, mapZoom, mapBounds.width() / 2, mapBounds.height() / 2);
		// Keeps invalidating while a drag, fling or zoom is still moving.
		if (needsRedraw) scheduleRedraw(true);
	}

	/**
	 * handler is null until the constructor's last step. removeMessages(0) drops a pending delayed
	 * redraw: true invalidates now, false posts a redraw one second later. Exceptions are printed
	 * and swallowed.
	 */
	public synchronized void scheduleRedraw(final boolean redraw) {
		if (handler == null) return;
		try {
			handler.removeMessages(0);
			if (redraw) {
				invalidate();
			}
			else handler.sendEmptyMessageDelayed(0, 1000);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void setUnitSize(float width, float height){
		unitWidth=width;
		unitHeight=height;
	}

	public void setBounds(float x, float y){
		offsetX=x;
		offsetY=y;

		updateFrame();
		scheduleRedraw(true);
	}

	/**
	 * The smaller ratio lets the whole unit area fit, excluding bottom padding. Width 1080 / 2000
	 * = 0.54 and (1800 - 200) / 2000 = 0.8, so the result is 0.54.
	 */
	private float getMinZoom(){
		return Math.min(getWidth() / unitWidth, (getHeight() - getPaddingBottom()) / unitHeight);
	}
	
	private final Matrix matrix = new Matrix();
	private final RectF mapBounds = new RectF();
	private final Matrix inverseMatrix = new Matrix();

	public void clearRouteRect(){
		routeRect.set(0, 0, 0, 0);
	}

	@Override
	public void setPadding(final int left, final int top, final int right, final int bottom) {
		super.setPadding(left, top, right, bottom);
		// Padding changes the free area, so a non-empty stored route rect is refitted.
		if(routeRect != null && routeRect.width() > 0 && routeRect.height() > 0) setCachedRouteRect(routeRect);
	}

	public void setRouteRect(float x, float y, float w, float h){
		final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		final float r = metrics.density;
		// Scales by display density: x = 10 at density 2 becomes 20 px.
		routeRect.set(x * r, y * r, (x + w) * r, (y + h) * r);
		setCachedRouteRect(routeRect);
	}

	private float[] mappedPoint;

	public void setCachedRouteRect(final RectF rect) {
		// If the fit zoom exceeds MAX_ZOOM, z stays at MAX_ZOOM; otherwise it is at least the
		// minimum zoom. For example, (1080 - 82 * 2) / 458 = 2.0 gives 1.5.
		float z = MAX_ZOOM;
		final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		final float r = metrics.density;
		// zoom that fits the route rect into the free area of the view
		final float fitZoom = Math.min((getWidth() - r * 82) / rect.width(),
				(getHeight() - getPaddingBottom() - getPaddingTop()) / rect.height());
		if (!(fitZoom > MAX_ZOOM)) {
			z = fitZoom < getMinZoom() ? getMinZoom() : fitZoom;
		}
		// Centres the rect horizontally: left 100, width 400, view 1000 gives tx = -100 - (400 -
		// 1000) / 2 = 200. ty also shifts by the paddings divided by z, so the rect sits between
		// the paddings after scaling.
		final float tx = -rect.left - (rect.width() - getWidth()) / 2;
		final float ty = -rect.top - (rect.height() - getHeight()) / 2
				- (getPaddingBottom() * 0.5f / z - getPaddingTop() / z);
		// Position and zoom animate together. The jump path sets everything at once and re-enables
		// animation for the next call.
		if(needsAnimation){
			scroller.forceFinished(true);
			zoomAnimation.cancel();
			zoomAnimation.reset();
			scroller.startScroll((int) mapX, (int) mapY, (int) (tx - mapX), (int) (ty - mapY));
			zoomAnimation.startZoom(z);
		} else {
			mapX = tx;
			mapY = ty;
			mapZoom = z;
			needsAnimation = true;
		}
		requestRedraw();
	}

	public void centerOnStop(final City curCity, final Station curStop) {
		if(curStop != null) {
			// curCity must be non-null whenever curStop is; the city shift offsets station
			// coordinates.
			centerOn(curStop.getX() + curCity.getShiftX(), curStop.getY() + curCity.getShiftY());
		}
	}
	
	/**
	 * The point is scaled by density and given a translation that puts it at the view centre.
	 * Scaling is also about the centre, so the point stays centred at any zoom. Only position
	 * animates; zoom is unchanged.
	 */
	public void centerOn(final float sx, final float sy) {
		//По аналогии с centerOnStop.
		final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		final float r = metrics.density;
		final float tx = -sx * r + getWidth() / 2;
		final float ty = -sy * r + getHeight() / 2;
		if(needsAnimation){
			scroller.forceFinished(true);
			scroller.startScroll((int) mapX, (int) mapY, (int) (tx - mapX), (int) (ty - mapY));
		} else {
			mapX = tx;
			mapY = ty;
			needsAnimation = true;
		}
		scheduleRedraw(true);
	}

	public void fitZoom() {
		// View 1080x1800 with content 2160x2400 gives min(0.5, 0.75) = 0.5.
		final float scaleX = (float) getWidth() / contentWidth;
		final float scaleY = (float) getHeight() / contentHeight;
		mapZoom =  Math.min(scaleX, scaleY);
	}

	public void centerView() {
		// Midpoint of the allowed offsets, which also centres content smaller than the view.
		mapX = (minOffsetX() + maxOffsetX()) / 2;
		mapY = (minOffsetY() + maxOffsetY()) / 2;
	}

	@Override
	protected int computeHorizontalScrollExtent() {
		// Range times visible width over scaled content width.
		return Math.round(computeHorizontalScrollRange() * getWidth()
				/ (contentWidth * mapZoom));
	}

	@Override
	protected int computeHorizontalScrollOffset() {
		// -x of the origin's screen position, divided by zoom, gives content units, which are then
		// scaled into the scrollbar range.
		matrix.mapPoints(mappedPoint, ZERO_POINT);
		return Math.round(-mappedPoint[0] / mapZoom
				* computeHorizontalScrollRange() / contentWidth);
	}

	@Override
	protected int computeVerticalScrollExtent() {
		return Math.round(computeVerticalScrollRange() * getHeight()
				/ (contentHeight * mapZoom));
	}

	@Override
	protected int computeVerticalScrollOffset() {
		matrix.mapPoints(mappedPoint, ZERO_POINT);
		return Math.round(-mappedPoint[1] / mapZoom
				* computeVerticalScrollRange() / contentHeight);
	}

	/**
	 * rx is the view width in map units. w = (zoom - 1) * rx / 2 compensates for scaling about the
	 * centre, so this offset puts the content's left edge at the screen's left. With view 1000 and
	 * zoom 2, rx = 500 and w = 250. Content narrower than rx gets the same centring value from
	 * both limits.
	 */
	private int maxOffsetX() {
		final float rx = getWidth() / mapZoom;
		final float w = (mapZoom - 1) * rx / 2;
		return contentWidth < rx ? (int) (w + (rx - contentWidth) / 2)
				: (int) w;
	}

	private int minOffsetX() {
		final float rx = getWidth() / mapZoom;
		final float w = (mapZoom - 1) * rx / 2;
		// Puts the content's right edge at the screen's right: 250 + 500 - 2000 = -1250 for
		// 2000-wide content.
		final int minOffset = (int) (w + rx - contentWidth);
		return contentWidth < rx ? (int) (w + (rx - contentWidth) / 2)
				: minOffset;
	}

	private int maxOffsetY() {
		final float ry = getHeight() / mapZoom;
		final float h = (mapZoom - 1) * ry / 2;
		// Top padding in map units lets content scroll below the top padding.
		final float padding = getPaddingTop() / mapZoom;
		return contentHeight < ry ? (int) (h + (ry - contentHeight) / 2
				+ padding) : (int) (h + padding);
	}

	private int minOffsetY() {
		final float ry = getHeight() / mapZoom;
		final float h = (mapZoom - 1) * ry / 2;
		final float padding = getPaddingBottom() / mapZoom;
		// Bottom padding keeps the content's lower edge above the bottom padding.
		final int minOffset = (int) (ry + h - contentHeight - padding);
		return contentHeight < ry ? (int) (h + (ry - contentHeight) / 2
				- padding) : minOffset;
	}
		
	// GestureDetector.OnGestureListener interface
	@Override
	public boolean onDown(final MotionEvent e) {
		// Stops any fling so the finger catches the map, and ends the drag easing.
		lastTimeMillis = SystemClock.uptimeMillis();
		scrolling = false;

		if (!scroller.isFinished()) {
			scroller.forceFinished(true);
		}

		return true;
	}

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2,
			final float velocityX, final float velocityY) {
		// Velocity is halved and the fling is bounded by the offset limits; Scroller takes ints,
		// so fractions are truncated.
		scroller.fling((int) mapX, (int) mapY, (int) (velocityX / 2),
				(int) (velocityY / 2), minOffsetX(), maxOffsetX(), minOffsetY(),
				maxOffsetY());
		
		scheduleRedraw(true);
		requestRedraw();
		return false;
	}

	@Override
	public void onLongPress(final MotionEvent e) {
		// Ignored while the touch listener reports a scale gesture.
		if (touchListener != null && touchListener.isScaling()) return;
		longPressed = true;
		if (!zooming) notifyLongTouch(e);
		scheduleRedraw(true);
	}

	private void notifyLongTouch(final MotionEvent event) {
		// The mapped rect's left/top is the map origin's screen position, so subtracting it and
		// dividing by zoom gives map coordinates. longTouchListener must be set.
		mapBounds.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
		matrix.mapRect(mapBounds);
		final Station station = AppSettings.getInstance(getContext()).findStation((event.getX() - mapBounds.left) / mapZoom, (event.getY() - mapBounds.top) / mapZoom);
		longTouchListener.onLongTouch(station, event.getX(), event.getY());
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
			final float distanceX, final float distanceY) {
		final boolean result;
		// During a long press the map does not move, so dragging keeps reporting stations instead.
		if(longPressed) {
			result = false;
		} else {
			if (!scrolling) {
				// first move
				if(!firstScroll && !pendingScroll){
					lastTimeMillis = SystemClock.uptimeMillis();
					pendingScroll = true;
					// Just update the timestamp and do not scroll on this frame.
					// Waiting for the next frame to use the timestamp.
					return true;
				}
				// The distance is in screen pixels, so dividing by zoom gives map units.
				dragTargetX = mapX - distanceX / mapZoom;
				dragTargetY = mapY - distanceY / mapZoom;
				scrolling = true;
				firstScroll = false;
				pendingScroll = false;
				requestRedraw();
			} else {
				dragTargetX -= distanceX / mapZoom;
				dragTargetY -= distanceY / mapZoom;
			}
			scheduleRedraw(true);
			result = true;
		}
		return result;
	}

	@Override
	public void onShowPress(final MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(final MotionEvent e) {
		return false;
	}

	private ZoomAnimation zoomAnimation;
	
	// GestureDetector.OnDoubleTapListener interface
	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		// Near 1.0 it zooms to 0.5; otherwise to 1.0. For example, 0.99 goes to 0.5 and 1.5 goes
		// to 1.0.
		animateZoom(isAtDefaultZoom() ? 0.5f : 1.0f);

		return true;
	}

	private void animateZoom(final float z){
		zoomAnimation.startZoom(z);
	}
	private boolean isAtDefaultZoom(){
		return Math.abs(1.0f - mapZoom) < 0.02f;
	}

	@Override
	public boolean onDoubleTapEvent(final MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		if (innerTouchListener != null) {
			mapBounds.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
			matrix.mapRect(mapBounds);
			// Passes map coordinates, computed as in notifyLongTouch, together with the raw screen
			// coordinates.
			innerTouchListener.onTap((e.getX() - mapBounds.left) / mapZoom, (e.getY() - mapBounds.top) / mapZoom, e.getX(), e.getY());
		}
		return true;
	}


	/**
	 * @param zoom new zoom value
	 * @param limitByMin - applies the zoom limits
	 */
	public void setZoom(final float zoom, final boolean limitByMin) {
		mapZoom = zoom;
		// Without the limits, updateFrame still clamps the zoom on the next frame.
		if (limitByMin) mapZoom = Math.min(MAX_ZOOM, Math.max(getMinZoom(), mapZoom));
		scheduleRedraw(true);
		needsRedraw = true;
	}
	
	public void setNeedSetVisibleArea(boolean isNeed){
		needSetVisibleArea=isNeed;
		// Stops the scroller so a running fling does not override the position the visible-area
		// callback sets.
		scroller.forceFinished(true);
	}
	
	/**
	 * Moves a fraction of the remaining distance proportional to elapsed time. If that step would
	 * overshoot (elapsed over 1/30 s), it moves half the remaining distance instead: 100 px after
	 * 0.05 s gives 150, which overshoots, so the step is 50.
	 */
	private void updateFling() {
		final long uptimeMillis = SystemClock.uptimeMillis();
		float elapsed = (uptimeMillis - lastTimeMillis) / 1000.0f;
		{
            final float deltaX = dragTargetX - mapX;
            final float tempX = TOTAL_SPEED * deltaX * elapsed;
            final float shiftX = Math.abs(tempX) > Math.abs(deltaX) ? deltaX / 2 : tempX;

            animatedPosition[0] = mapX + shiftX;
        }

		{
			final float deltaY = dragTargetY - mapY;
			final float tempY = TOTAL_SPEED * deltaY * elapsed;
			final float shiftY = Math.abs(tempY) > Math.abs(deltaY) ? deltaY / 2 : tempY;

			animatedPosition[1] = mapY + shiftY;
		}

		// Compares the position before this step, so easing ends once both axes are within 0.5 px
		// of the target.
		scrolling = Math.abs(mapX - dragTargetX) > 0.5f
					|| Math.abs(mapY - dragTargetY) > 0.5f;

		lastTimeMillis = uptimeMillis;
	}

	// transforms model point (world point) to the view point (android)
	public PointF toViewPoint(float x, float y) {
		final DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
		float[] point = new float[] { x * metrics.density, y * metrics.density};
		matrix.mapPoints(point);
		return new PointF(point[0], point[1]);
	}
}
