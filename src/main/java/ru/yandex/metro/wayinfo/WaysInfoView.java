package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.R;
import unnamed.AppLog;
import unnamed.ImageHelper;
import unnamed.Route;
import unnamed.SelectWayListener;
import unnamed.Station;
import unnamed.WayAnimator;
import unnamed.WayImageRenderer;
import unnamed.WaysGestureListener;
import unnamed.WaysTouchListener;

/**
 * Draws one wide bitmap of all ways for a station, scrolled horizontally by offset, with an
 * indicator under the selected way. Scrolling past either end wraps around.
 */
public class WaysInfoView extends View {

    private static final String CLASS_NAME = WaysInfoView.class.getName();

    /** Drawing instrument for ways image. */
    private final Paint bitmapPaint = new Paint();

    /** Gesture detector instance. */
    private GestureDetector gestureDetector;

    /** Animate scroll in the view (transition to neighbor items). */
    private WayAnimator animator;

    /** Interpolator for the animator. */
    private final Interpolator interpolator = new DecelerateInterpolator();

    private boolean initialized = false;

    /** List of ways for the current station. */
    private List<Route> ways = new ArrayList<Route>();

    /** Station to show ways for. */
    private Station station;

    /** The horizontal offset for the big image (all ways). */
    private int offset = 0;

    /** The offset of the way selector. */
    private float wayPosition = 0;

    /** One way item width. */
    private float wayWidth = 0;

    /** When set to true the next onDraw will detect the selected way and send the event
     * to the selectWayListener. */
    private boolean pending = false;

    /** When false, onDraw advances the running animator instead of selecting a way. */
    private boolean running = true;

    private boolean finished = false;

    /** The bitmap for way image.  */
    private Bitmap bitmap;

    /** Indicates that bitmap needs recreating. */
    private boolean needsLayout = false;

    /** Selected way index. */
    private int selectedIndex = -1;

    private Paint backgroundPaint = new Paint();
    private Paint indicatorPaint = new Paint();
    /**
     * Pixel sizes scale with screen density: density 3 gives an indicator margin of 6 px and a
     * radius of 9 px.
     */
    private float density = getResources().getDisplayMetrics().density;
    private int indicatorMargin = (int) (2 * density);
    private int indicatorRadius = (int) (3 * density);

    /** The width of the view - necessary to track the width change and recreate bitmap
     * with the new width. */
    private int viewWidth;

    /** The height of the view (necessary to create the image of the correct height). */
    private int viewHeight;

    /** For swipes, this remembers offset position before swipe action. */
    private float anchorX = -1f;

    /** For swipes, this is needed to track the offset change during the animation. */
    private int anchorOffset = 0;

    /** For swipes, this holds the wayPosition value before the animation. */
    private float anchorWayPosition = 0f;

    /** Renders the image of all ways. */
    private WayImageRenderer renderer;

    private SelectWayListener selectWayListener;
    private final OnTouchListener touchListener = new WaysTouchListener(this);

    public static float setAnchorX(WaysInfoView view, float val) { return view.anchorX = val; }
    public static int setAnchorOffset(WaysInfoView view, int val) { return view.anchorOffset = val; }
    public static List getWays(WaysInfoView view) { return view.ways; }
    public static boolean setPending(WaysInfoView view, boolean val) { return view.pending = val; }
    public static float setAnchorWayPosition(WaysInfoView view, float val) { return view.anchorWayPosition = val; }
    public static boolean isFinished(WaysInfoView view) { return view.finished; }
    public static boolean setRunning(WaysInfoView view, boolean val) { return view.running = val; }
    public static int getOffset(WaysInfoView view) { return view.offset; }
    /**
     * The compound assignment narrows the float result to int, so fractional scroll distances are
     * truncated.
     */
    public static int scrollBy(WaysInfoView view, float val) { return view.offset -= val; }
    public static boolean setFinished(WaysInfoView view, boolean val) { return view.finished = val; }
    public static void animateFromScroll(WaysInfoView view, float val) { view.animateTo(val); }
    public static boolean isPending(WaysInfoView view) { return view.pending; }
    public static float getWayPosition(WaysInfoView view) { return view.wayPosition; }
    public static WayAnimator getAnimator(WaysInfoView view) { return view.animator; }


    public WaysInfoView(Context context) {
        super(context);
        init();
    }

    public WaysInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go to the gesture detector. The touch listener set in init() receives them
        // first.
        return gestureDetector.onTouchEvent(event);
    }

    /** Cleans everything and redraws the view without an image. */
    public void reset() {
        station = null;
        ways.clear();
        selectedIndex = -1;
        offset = 0;
        // The bitmap is recycled before being dropped; onDraw skips recycled bitmaps.
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
        invalidate();
    }

    /** Initialise all necessary instance variables and configure touch listeners. */
    public void init() {
        // Use a software layer; set by reflection for older SDKs
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                getClass().getMethod("setLayerType", int.class, Paint.class).invoke(this, LAYER_TYPE_SOFTWARE, null);
            } catch (Throwable e) { }
        }
        // init() is public. This guard keeps a repeated call from recreating the detector and
        // animator.
        if (!initialized) {
            initialized = true;
            gestureDetector = new GestureDetector(getContext(), new WaysGestureListener(this));
            offset = 0;
            animator = new WayAnimator(this);
            animator.setDuration(200);
            setOnTouchListener(touchListener);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setColor(0x0000);
            indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
            indicatorPaint.setAntiAlias(true);
            indicatorPaint.setColor(0x0000);
            indicatorPaint.setStyle(Paint.Style.FILL);
        }
    }

    /** Set the list of ways for the station and select the way at the given position.
        When repaintView is set and the renderer exists, updates the internal state and
        calls invalidate(); otherwise the next onDraw does it. */
    public void setWays(Station station, List<Route> ways, boolean repaintView, int position) {
        this.ways.clear();
        // The ways are copied into this view's own list. A null list leaves it empty.
        if (ways != null) this.ways.addAll(ways);
        this.station = station;

        // An out-of-range position falls back to the first way, including on an empty list.
        if (position > -1 && position < this.ways.size()) selectedIndex = position;
        else selectedIndex = 0;

        // Before the first draw there is no renderer, so layout is deferred to onDraw.
        if (repaintView && renderer != null) {
            // Width is split evenly: a 1080 px view with 3 ways gives 360 px per way, so index 2
            // sits at 720.
            wayWidth = viewWidth / (float) this.ways.size();
            wayPosition = wayWidth * selectedIndex;
            renderBitmap();
            updateOffset();
            needsLayout = false;
            invalidate();
        } else needsLayout = true;
    }

    /** Create an image using state information. */
    private void renderBitmap() {
        // Without a station or ways, the previous bitmap is kept.
        if (station != null && this.ways.size() > 0) {
            if (bitmap != null) bitmap.recycle();
            AppLog.debug(CLASS_NAME, "Complex image for ways info view.");
            bitmap = renderer.render(station, this.ways);
        }
    }

    /** Remember true offset of the view; uses selectedIndex value to calculate it. */
    private void updateOffset() {
        if (this.ways.size() > 1) {
            // Way i is shown by shifting the bitmap left by (i + 1) view widths. A 1080 px width
            // and index 2 give -3240. A single way is never shifted.
            if (selectedIndex > -1 && selectedIndex < this.ways.size()) offset = -viewWidth * (selectedIndex + 1);
            else offset = -viewWidth;
        } else offset = 0;
    }

    private void showToast(int textRes) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ll = inflater.inflate(R.layout.toast_box, null);
        TextView tv = (TextView) ll.findViewById(R.id.text_view);
        tv.setText(textRes);

        Toast toast = new Toast(getContext());
        toast.setView(ll);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size may have changed, so the image is recreated on the next draw
        needsLayout = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped until the view has a size, so no zero-sized renderer is built.
        if (getWidth() == 0 || getHeight() == 0) return;

        // Creating new image on view resize
        if (needsLayout) {
            needsLayout = false;

            // If the size of the view has been changed - we have to create a new WayImageRenderer
            // to redraw the images at their new size
            if (renderer == null || viewWidth != getWidth() || viewHeight != getHeight()) {
                Resources resources = getContext().getResources();
                renderer = new WayImageRenderer(
                        getContext(),
                        getWidth(),
                        getHeight(),
                        resources.getDisplayMetrics().density
                );
                viewWidth = getWidth();
                viewHeight = getHeight();
            }

            renderBitmap();
            updateOffset();
            wayWidth = viewWidth / (float) ways.size();
            wayPosition = wayWidth * selectedIndex;
        }

        // Animation might already run and will be over, in case we need to flush it
        float timeInMillis = AnimationUtils.currentAnimationTimeMillis()
                - (animator.getStartTime() + animator.getStartOffset());
        // This is the fraction of the 200 ms duration elapsed since the animator started.
        float animationTimePercent = timeInMillis / animator.getDuration();

        // Finish an animation whose time has run out
        if (animator.hasStarted() && !animator.hasEnded() && animationTimePercent >= 1) {
            // An animation whose time is up is snapped to its final position.
            animateTo(1);
        }

        // Keeps offset strictly between -(n+1)·width and 0 by jumping one full cycle of n ways.
        // anchorX and anchorOffset shift too, so swipe deltas stay consistent. With 3 ways at 1080
        // px, offset 0 becomes -3240 and -4320 becomes -1080.
        if (ways.size() > 1) {
            if (offset >= 0) {
                anchorX -= ways.size() * viewWidth;
                anchorOffset -= ways.size() * viewWidth;
                offset -= ways.size() * viewWidth;
            } else if (offset <= -viewWidth * (ways.size() + 1)) {
                anchorX += ways.size() * viewWidth;
                anchorOffset += ways.size() * viewWidth;
                offset += ways.size() * viewWidth;
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            // The bottom strip, indicatorRadius·2 + indicatorMargin high, is left for the
            // indicator.
            canvas.drawRect(0, 0, getWidth(),
                    getHeight() - indicatorRadius * 2 - indicatorMargin, backgroundPaint);
            canvas.drawBitmap(bitmap, offset, 0, bitmapPaint);

            // The image is a 'row' of all ways; the code below adds the way selector.
            if (ways.size() > 1) {
                canvas.drawPath(ImageHelper.createIndicatorPath(indicatorRadius + wayPosition,
                        getHeight() - indicatorRadius, wayPosition + wayWidth - indicatorRadius,
                        getHeight() - indicatorRadius, indicatorRadius, true), indicatorPaint);

                // When the indicator runs past the right edge, the overflow is drawn again at the
                // left. A 1080 px view with 360 px ways at position 900 draws 900..1260 plus
                // -180..180.
                if (wayPosition + wayWidth > viewWidth) {
                    float delta = wayPosition - viewWidth;
                    canvas.drawPath(ImageHelper.createIndicatorPath(indicatorRadius + delta,
                            getHeight() - indicatorRadius, wayPosition + wayWidth - viewWidth
                            - indicatorRadius, getHeight() - indicatorRadius, indicatorRadius,
                            true), indicatorPaint);
                }

                // When the indicator is partly left of zero, the cut-off part is drawn again at
                // the right.
                if (wayPosition < 0) {
                    canvas.drawPath(ImageHelper.createIndicatorPath(viewWidth + wayPosition
                                    + indicatorRadius,
                            getHeight() - indicatorRadius, viewWidth + wayPosition + wayWidth
                            - indicatorRadius, getHeight() - indicatorRadius, indicatorRadius,
                            true), indicatorPaint
                    );
                }
            }

            if (pending) {

                // When not running, advance the started animation instead
                if (running) {
                    pending = false;
                    // Guards the division by viewWidth below.
                    if (viewWidth <= 0) {
                        showToast(R.string.error_changing_ways_page);
                    } else {
                        // This inverts updateOffset: offset -3240 at width 1080 gives |-2160| /
                        // 1080 = 2. With 3 ways, offset -4320 gives 3, which wraps to 0.
                        int selIndex = Math.abs(offset + viewWidth) / viewWidth;
                        if (selIndex > ways.size() - 1) {
                            selIndex = 0;
                        } else if (selIndex < 0) {
                            selIndex = ways.size() - 1;
                        }

                        if (selectWayListener != null) {
                            if (ways.size() > 1) {
                                // Reports wrapping from the last way to the first and vice versa.
                                if (selectedIndex == ways.size() - 1 && selIndex == 0
                                        && offset < anchorX) {
                                    selectWayListener.onWrap(true);
                                } else if (selectedIndex == 0 && selIndex == ways.size() - 1
                                        && offset > anchorX) {
                                    selectWayListener.onWrap(false);
                                }

                                selectWayListener.onWaySelected(selIndex);
                                // selectedIndex changes only when a listener is set and there are
                                // several ways, but wayPosition always follows the computed index.
                                selectedIndex = selIndex;
                            }
                        }
                        wayPosition = wayWidth * selIndex;
                    }

                } else if (animator.hasStarted() && !animator.hasEnded())
                    animator.getTransformation(AnimationUtils.currentAnimationTimeMillis(), null);
            }

        } else {
            canvas.drawColor(0xff0000ff);
        }

    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        return super.onCreateDrawableState(extraSpace);
    }

    public void setSelectWayListener(SelectWayListener selectWayListener) {
        this.selectWayListener = selectWayListener;
    }

    private void animateTo(float rawProgress) {
        float progress = interpolator.getInterpolation(rawProgress);
        if (offset < anchorX) {
            wayPosition = anchorWayPosition + (int) ((float) wayWidth * progress);
            // Moving left: offset travels to the next page boundary. With anchorOffset -1400 and
            // width 1080, Java's remainder gives -320, so offset ends at -1400 - 760 = -2160.
            offset = anchorOffset - (int) (progress * (viewWidth + anchorOffset % viewWidth));
        } else if (offset > anchorX) {
            wayPosition = anchorWayPosition - (int) ((float) wayWidth * progress);
            // Moving right: with anchorOffset -1400, offset returns by 320 to the boundary at
            // -1080.
            offset = anchorOffset - (int) (progress * (anchorOffset % viewWidth));
        } else {
            wayPosition = anchorWayPosition + (int) ((float) wayWidth * progress);
            // No movement since the anchor: offset shifts one full view width left while the
            // indicator moves one way forward.
            offset = anchorOffset - (int) (progress * viewWidth);
        }
    }

    public void setDrawingWayFinish(boolean isFinish) {
        finished = isFinish;
    }
}
