/*
 * Implements a drawer whose handle slides along one axis inside this view, showing a content view
 * when the handle reaches the edge margin and hiding it when the handle returns to the far end.
 * Touches go first through handleTouch from onInterceptTouchEvent: a drag past the touch slop
 * starts tracking, and a short tap on the inner handle toggles the drawer. While tracking,
 * onTouchEvent moves the handle with moveHandleTo. On release, the measured velocity goes to
 * animateWithVelocity, which runs a constant-acceleration simulation advanced by MSG_ANIMATE
 * messages in advanceAnimation until the position passes either bound, where openDrawer or
 * closeDrawer settles the state and notifies listeners. The flags tracking, animating and opened,
 * plus position, velocity and acceleration, are shared by all these steps.
 */
package ru.yandex.metro.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.DrawerAnimationHandler;
import unnamed.DrawerHandleClickListener;
import unnamed.OnDrawerCloseListener;
import unnamed.OnDrawerMovingListener;
import unnamed.OnDrawerOpenListener;
import unnamed.OnDrawerScrollListener;
import unnamed.StyleableAttrs;

@SuppressWarnings("UnusedDeclaration")
public class SlidingDrawer extends ViewGroup {

    /**
     * The message code posted to animationHandler for each frame; removeMessages with this code
     * cancels a pending frame.
     */
    private static final int MSG_ANIMATE = 1000;
    /**
     * Integer division gives 16 ms between frames.
     */
    private static final int ANIMATION_FRAME_DURATION = 1000 / 60;

    /**
     * Sentinel arguments to moveHandleTo: this one snaps the handle to edgeMargin, and the next
     * one snaps it to the closed rest position, in both cases skipping the clamping applied to
     * ordinary coordinates.
     */
    private static final int EXPANDED_FULL_OPEN = -10001;
    private static final int COLLAPSED_FULL_CLOSED = -10002;

    /**
     * Resource ids read in the constructor and resolved to views in onFinishInflate.
     */
    private final int handleId;
    private final int actualHandleId;
    private final int contentId;

    /**
     * actualHandle is the tap and hit-test target inside handle; handle is the container that
     * actually moves.
     */
    private View actualHandle;
    private ViewGroup handle;
    private View content;

    /**
     * Scratch rectangle reused for touch hit-testing and for handle bounds in moveHandleTo, so no
     * Rect is allocated per event.
     */
    private final Rect hitRect = new Rect();
    private final Rect invalidRect = new Rect();

    /**
     * Pixel values derived from screen density in the constructor.
     */
    private final int velocityUnits;
    private final int maxVelocity;
    private final int touchSlop;

    private final int maxAcceleration;
    private final int flingVelocity;

    private VelocityTracker velocityTracker;

    /**
     * When locked, handleTouch returns false at once, so the drawer cannot be dragged or tapped.
     */
    private boolean locked;
    private boolean tracking;
    private boolean animating;
    private boolean vertical;
    private boolean opened;
    /**
     * When true, a slow release near the rest position uses the fixed-acceleration begin
     * animations instead of velocity-driven settling.
     */
    private boolean animateFling;
    private boolean allowLockedTouch;

    private final int flingThreshold;
    /**
     * Distance from the handle's leading edge to the finger, kept so the handle does not jump
     * under the touch point while dragged.
     */
    private int touchOffset;
    /**
     * Added to the closed rest coordinate, which is the view size minus the handle size plus
     * topOffset.
     */
    private int topOffset;
    /**
     * Open rest coordinate of the handle, and the gap before the content in measurement and
     * layout.
     */
    private int edgeMargin;
    /**
     * Cached from the handle in onLayout and used for the closed bound in moveHandleTo and the
     * touch code.
     */
    private int handleHeight;
    private int handleWidth;

    /**
     * Uptime milliseconds; nextFrameTime is the scheduled time of the next MSG_ANIMATE.
     */
    private long nextFrameTime;
    private long lastFrameTime;

    private float acceleration;
    private float velocity;
    /**
     * Leading-edge coordinate of the handle along the drawer axis, in pixels; velocity and
     * acceleration are per second, since updatePhysics divides elapsed milliseconds by 1000.
     */
    private float position;

    private final Handler animationHandler = new DrawerAnimationHandler(this, null);

    private OnDrawerOpenListener openListener;
    private OnDrawerCloseListener closeListener;
    private OnDrawerScrollListener scrollListener;
    private OnDrawerMovingListener movingListener;

    /**
     * Down coordinates along and across the drawer axis; -1 before any down event.
     */
    private float downPosition = -1;
    private float downCrossPosition = -1;

    /**
     * These static methods let code outside the class read private flags and step an animation
     * frame by passing a drawer.
     */
    public static boolean isLocked(SlidingDrawer drawer) {
        return drawer.locked;
    }

    public static boolean isLockedTouchAllowed(SlidingDrawer drawer) {
        return drawer.allowLockedTouch;
    }

    public static void stepAnimation(SlidingDrawer drawer) {
        drawer.advanceAnimation();
    }

    public SlidingDrawer(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public SlidingDrawer(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        final TypedArray styledAttrs = ctx.obtainStyledAttributes(attrs, StyleableAttrs.SlidingDrawer, defStyle, 0);

        // Orientation is read from index 3 with default 1; only the value 1 gives a vertical
        // drawer, and any other value gives a horizontal one.
        final int orientation = styledAttrs.getInt(3, 1);
        vertical = (orientation == 1);

        topOffset = (int) styledAttrs.getDimension(4, 0.0f);
        edgeMargin = (int) styledAttrs.getDimension(5, 0.0f);

        animateFling = styledAttrs.getBoolean(6, true);
        allowLockedTouch = styledAttrs.getBoolean(7, true);

        // The handle and content ids are required and must differ. The actualHandle id is checked
        // here only for presence; its place under handle is checked in onFinishInflate.
        handleId = styledAttrs.getResourceId(0, 0);
        if (handleId == 0) {
            throw new IllegalArgumentException(
                    "The handle attribute is required and must refer " + "to a valid child.");
        }

        contentId = styledAttrs.getResourceId(1, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException(
                    "The content attribute is required and must refer " + "to a valid child.");
        }
        if (handleId == contentId) {
            throw new IllegalArgumentException(
                    "The content and handle attributes must refer " + "to different children.");
        }

        actualHandleId = styledAttrs.getResourceId(2, 0);
        if (actualHandleId == 0 ) {
            throw new IllegalArgumentException(
                    "The actualHandle attribute is required and must refer to a valid child.");
        }

        final float density = getResources().getDisplayMetrics().density;

        // Each dp constant is rounded to whole pixels; for example, density 2.0 gives touchSlop
        // 12, flingThreshold 200 and maxAcceleration 4000.
        touchSlop = (int) (6.0f * density + 0.5f);
        flingThreshold = (int) (100.0f * density + 0.5f);
        maxVelocity = (int) (150.0f * density + 0.5f);
        flingVelocity = (int) (200.0f * density + 0.5f);
        maxAcceleration = (int) (2000.0f * density + 0.5f);
        // computeCurrentVelocity reports pixels per this many milliseconds, so at density 2.0
        // velocities are measured per 2000 ms.
        velocityUnits = (int) (1000.0f * density + 0.5f);

        styledAttrs.recycle();

        setAlwaysDrawnWithCacheEnabled(false);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onFinishInflate() {
        // The cast throws ClassCastException if the handle view is not a ViewGroup.
        handle = (ViewGroup) findViewById(handleId);
        if (handle == null) {
            throw new IllegalArgumentException(
                    "The handle attribute must refer to an" + " existing child and inherit ViewGroup.");
        }

        actualHandle = handle.findViewById(actualHandleId);
        // indexOfChild requires actualHandle to be a direct child of handle; a deeper descendant
        // found by findViewById is rejected.
        if (actualHandle == null || handle.indexOfChild(actualHandle) == -1) {
            throw new IllegalArgumentException("The actualHandle attribute must refer to an" +
                    " existing child of handle.");
        }

        actualHandle.setOnClickListener(new DrawerHandleClickListener(this, null));

        content = findViewById(contentId);
        if (content == null) {
            throw new IllegalArgumentException("The content attribute must refer to an" + " existing child.");
        }
        // Content starts hidden to match opened being false.
        content.setVisibility(View.GONE);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Exact sizes are required because content is measured EXACTLY from the spec sizes.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
        }

        final View handle = this.handle;
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        // Content gets the full size minus the handle and edgeMargin along the axis; for example,
        // height 800, handle 60 and edgeMargin 20 leave 720.
        if (vertical) {
            int height = heightSpecSize - handle.getMeasuredHeight() - edgeMargin;
            content.measure(MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        else {
            int width = widthSpecSize - handle.getMeasuredWidth() - edgeMargin;
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final long drawingTime = getDrawingTime();
        final View handle = this.handle;
        final boolean isVertical = vertical;

        // The handle is drawn in every state.
        drawChild(canvas, handle, drawingTime);

        // While the handle moves, content is drawn trailing the handle instead of at its laid-out
        // place.
        if (tracking || animating) {
            final Bitmap cache = content.getDrawingCache();
            if (cache != null) {
                // A cached bitmap is drawn starting at the handle's far edge, so the content
                // follows the handle.
                if (isVertical) canvas.drawBitmap(cache, 0, handle.getBottom(), null);
                else canvas.drawBitmap(cache, handle.getRight(), 0, null);
            }
            else {
                // Without a cache, content laid out at edgeMargin plus the handle size is shifted
                // by the handle position minus edgeMargin. For example, with the handle top at 300
                // and edgeMargin 20, the content moves down by 280 and lands just below the
                // handle.
                canvas.save();
                canvas.translate(isVertical ? 0 : handle.getLeft() - edgeMargin,
                        isVertical ? handle.getTop() - edgeMargin : 0);
                drawChild(canvas, content, drawingTime);
                canvas.restore();
            }
        }
        else if (opened) {
            // At rest, content is drawn only when the drawer is open.
            drawChild(canvas, content, drawingTime);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout is skipped during a drag so a layout pass cannot reset the handle to its rest
        // position.
        if(tracking) return;
        final int width = r - l;
        final int height = b - t;

        final View handle = this.handle;

        int handleWidth = handle.getMeasuredWidth();
        int handleHeight = handle.getMeasuredHeight();

        int handleLeft;
        int handleTop;

        final View content = this.content;

        if (vertical) {
            handleLeft = (width - handleWidth) / 2;
            // The handle sits at edgeMargin when open; when closed, it sits at size minus handle
            // size plus topOffset. For example, 800 - 60 + 10 = 750.
            handleTop = opened ? edgeMargin : height - handleHeight + topOffset;
            // Content is always laid out at its open position; dispatchDraw translates it while
            // the handle moves.
            content.layout(0, edgeMargin + handleHeight, content.getMeasuredWidth(),
                    edgeMargin + handleHeight + content.getMeasuredHeight());
        }
        else {
            handleLeft = opened ? edgeMargin : width - handleWidth + topOffset;
            handleTop = (height - handleHeight) / 2;
            content.layout(edgeMargin + handleWidth, 0, edgeMargin + handleWidth + content.getMeasuredWidth(),
                    content.getMeasuredHeight());
        }

        handle.layout(handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight);
        // Cached for moveHandleTo, startTracking and the release checks in onTouchEvent.
        this.handleHeight = handle.getHeight();
        this.handleWidth = handle.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleTouch(event, false);
    }

    /**
     * Decides whether a touch event starts dragging the drawer or toggles it on a click.
     * @param event The touch event
     * @param forceAllow A boolean value specifying whether the concrete impl should ignore
     *                   the hit-rectangle check. If true, the method will proceed
     *                   as if the event has just hit the handle.
     * @return Whether the touch event has stolen control.
     * */
    public boolean handleTouch(MotionEvent event, boolean forceAllow) {
        boolean handled = false;
        if (locked) return false;

        // Only the action and the first pointer's coordinates are used.
        final int action = event.getAction();

        float x = event.getX();
        float y = event.getY();

        final Rect hitRect = this.hitRect;
        final View actualHandle = this.actualHandle;

        final int offsetLeft = handle.getLeft();
        final int offsetTop = handle.getTop();

        // pos runs along the drawer axis and crossPos across it.
        final float pos = vertical ? y : x;
        final float crossPos = vertical ? x : y;

        // A down event only records coordinates and returns false, so children still receive it.
        if (action == MotionEvent.ACTION_DOWN) {
            this.downPosition = pos;
            this.downCrossPosition = crossPos;
            return handled;
        }

        if (!forceAllow) {
            // The hit rect is in handle coordinates, so it is offset by the handle position into
            // this view's coordinates.
            actualHandle.getHitRect(hitRect);
            hitRect.offset(offsetLeft, offsetTop);

            if (!hitRect.contains((int) x, (int) y)) return false;
        }

        //noinspection IfStatementWithTooManyBranches
        if (action == MotionEvent.ACTION_MOVE && Math.abs(downPosition - pos) > touchSlop && (
                (Math.abs(downCrossPosition - crossPos) < touchSlop) || forceAllow)) {
            // A drag starts once the move along the axis exceeds touchSlop while the cross move
            // stays under it; forceAllow drops the cross condition.
            tracking = true;
            actualHandle.setPressed(true);
            prepareContent();

            if (scrollListener != null) scrollListener.onScrollStarted();

            if (vertical) {
                final int top = this.handle.getTop();
                // Records where inside the handle the finger is, so later moves keep that offset.
                touchOffset = (int) y - top;
                startTracking(top);
            } else {
                final int left = this.handle.getLeft();
                touchOffset = (int) x - left;
                startTracking(left);
            }
            // Feeds the current event into the tracker that startTracking just created.
            velocityTracker.addMovement(event);

            handled = true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !forceAllow) {
            boolean isButtonClick;
            // A click: the pointer stayed within the touch slop and went down
            // no further than the right-edge margin
            isButtonClick = action == MotionEvent.ACTION_UP && Math.abs(downPosition - pos) < touchSlop &&
                    Math.abs(downCrossPosition - crossPos) < touchSlop
                    && downCrossPosition <= getRight() - getResources().getDimensionPixelOffset(2131427552);
            // Only the cross coordinate is cleared, so a later click check without a new down
            // compares against -1.
            resetTouchState();

            if (isButtonClick) {
                animateToggle();
                handled = true;
            }
        }

        return handled;
    }

    private void resetTouchState() {
        downCrossPosition = -1;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not tracking, events are consumed while an animation runs, so the user cannot
        // interrupt it by touch.
        if (!tracking) {
            return animating || super.onTouchEvent(event);
        }

        velocityTracker.addMovement(event);
        float vel;
        int topOrLeft;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The handle's leading edge is placed at the finger minus touchOffset, and
                // moveHandleTo clamps it.
                moveHandleTo((int)(vertical ? event.getY() : event.getX()) - touchOffset);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.computeCurrentVelocity(velocityUnits);

                float yVelocity = velocityTracker.getYVelocity();
                float xVelocity = velocityTracker.getXVelocity();
                boolean negative;

                final boolean vertical = this.vertical;
                // The sign comes from the axis component; the cross component is made positive and
                // capped at maxVelocity. For example, vertical yVelocity -300 and xVelocity 500
                // with maxVelocity 300 give hypot(300, 300) ≈ 424, negated to -424.
                if (vertical) {
                    negative = yVelocity < 0;
                    if (xVelocity < 0) {
                        xVelocity = -xVelocity;
                    }
                    if (xVelocity > maxVelocity) {
                        xVelocity = maxVelocity;
                    }
                }
                else {
                    negative = xVelocity < 0;
                    if (yVelocity < 0) {
                        yVelocity = -yVelocity;
                    }
                    if (yVelocity > maxVelocity) {
                        yVelocity = maxVelocity;
                    }
                }

                vel = (float) Math.hypot(xVelocity, yVelocity);
                if (negative)
                    vel = -vel;

                // topOrLeft holds the top; the horizontal branches use left instead.
                topOrLeft = handle.getTop();
                int left = handle.getLeft();

                // On a slow release, near means the handle is still within touchSlop of its
                // current rest position: edgeMargin when open, the closed rest coordinate when
                // closed.
                if (Math.abs(vel) < flingThreshold) {
                    boolean near;
                    if (vertical) {
                        near = !opened || topOrLeft < edgeMargin + touchSlop;
                        if (opened && near) {
                            near = true;
                        } else if (!opened) {
                            near = topOrLeft > topOffset + getBottom() - getTop() - handleHeight - touchSlop;
                        } else {
                            near = false;
                        }
                    } else {
                        near = !opened || left < edgeMargin + touchSlop;
                        if (opened && near) {
                            near = true;
                        } else if (!opened) {
                            near = left > topOffset + getRight() - getLeft() - handleWidth - touchSlop;
                        } else near = false;
                    }

                    // Near and animateFling: the drawer is driven fully to the opposite state, so
                    // a small drag acts like a toggle.
                    if (near) {
                        if (animateFling) {
                            if (opened) {
                                beginCloseAnimation(vertical ? topOrLeft : left);
                            }
                            else {
                                beginOpenAnimation(vertical ? topOrLeft : left);
                            }
                        }
                        else {
                            // In other cases, animateWithVelocity chooses the direction from the
                            // velocity and position.
                            animateWithVelocity(vertical ? topOrLeft : left, false, vel);
                        }
                    }
                    else {
                        animateWithVelocity(vertical ? topOrLeft : left, false, vel);
                    }
                } else
                    animateWithVelocity(vertical ? topOrLeft : left, false, vel);

                resetTouchState();
        }

        // After the switch, tracking has been cleared by stopTracking on release, so the result
        // usually comes from animating.
        return tracking || animating || super.onTouchEvent(event);
    }

    /**
     * Positive maxAcceleration as the velocity heads toward the closed bound; wasTracking true
     * forces closing in animateWithVelocity.
     */
    private void beginCloseAnimation(int topOrLeft) {
        startTracking(topOrLeft);
        animateWithVelocity(topOrLeft, true, maxAcceleration);
    }

    /**
     * Negative maxAcceleration heads toward edgeMargin; wasTracking true forces opening when
     * closed.
     */
    private void beginOpenAnimation(int topOrLeft) {
        startTracking(topOrLeft);
        animateWithVelocity(topOrLeft, true, -maxAcceleration);
    }

    private void animateWithVelocity(int topOrLeft, boolean wasTracking, float vel) {
        position = topOrLeft;
        velocity = vel;

        // When open, closing is chosen if forced, on a fast positive fling, or once the handle is
        // past edgeMargin plus the handle size unless flung fast back. Velocity opposite to the
        // chosen acceleration is zeroed, so the handle never first moves away from its target.
        if (opened) {
            if (wasTracking || (vel > flingVelocity ||
                    (topOrLeft > edgeMargin + (vertical ? handleHeight : handleWidth) && vel > -flingVelocity))) {
                acceleration = maxAcceleration;
                if (vel < 0) {
                    velocity = 0;
                }
            }
            else {
                acceleration = -maxAcceleration;
                if (vel > 0) {
                    velocity = 0;
                }
            }
        }
        else {
            // When closed, the drawer opens unless there is a fast positive fling, or the handle
            // is past half the view size without a fast negative fling. For example, release at
            // 500 of 800 with velocity 0 gives 500 > 400, so it returns closed.
            if (!wasTracking && (vel > flingVelocity ||
                    (topOrLeft > (vertical ? getHeight() : getWidth()) / 2 && vel > -flingVelocity))) {
                acceleration = maxAcceleration;
                if (vel < 0) {
                    velocity = 0;
                }
            }
            else {
                acceleration = -maxAcceleration;
                if (vel > 0) {
                    velocity = 0;
                }
            }
        }

        lastFrameTime = SystemClock.uptimeMillis();
        nextFrameTime = lastFrameTime + ANIMATION_FRAME_DURATION;
        animating = true;
        // Removing a pending frame first keeps a single frame chain running.
        animationHandler.removeMessages(MSG_ANIMATE);
        animationHandler.sendMessageAtTime(animationHandler.obtainMessage(MSG_ANIMATE), nextFrameTime);
        // Ends tracking and recycles the velocity tracker; the animation continues on its own from
        // here.
        stopTracking();
    }

    /**
     * A fresh VelocityTracker is obtained on each start, and any previous one is recycled.
     */
    private void startTracking(int stat) {
        tracking = true;
        if (velocityTracker != null) velocityTracker.recycle();
        velocityTracker = VelocityTracker.obtain();

        // When closed, the handle is moved to the closed rest position instead of to stat, and the
        // physics state is primed; no frame message is posted here.
        if (!opened) {
            acceleration = maxAcceleration;
            velocity = flingVelocity;
            position = topOffset + ( vertical ? getHeight() - handleHeight : getWidth() - handleWidth );
            moveHandleTo((int) position);
            animating = true;
            animationHandler.removeMessages(MSG_ANIMATE);
            lastFrameTime = SystemClock.uptimeMillis();
            nextFrameTime = lastFrameTime + ANIMATION_FRAME_DURATION;
            animating = true;
        }
        else {
            // When open, a running animation is cancelled so the finger or the new animation takes
            // over from stat.
            if (animating) {
                animating = false;
                animationHandler.removeMessages(MSG_ANIMATE);
            }
            moveHandleTo(stat);
        }
    }

    /**
     * Ordinary coordinates are clamped to [edgeMargin, closed rest]. For example, with edgeMargin
     * 20, height 800, handle 60 and topOffset 10, stat 900 moves the handle to 750 and stat 5
     * moves it to 20.
     */
    private void moveHandleTo(int stat) {
        final View handle = this.handle;

        if (vertical) {
            if (stat == EXPANDED_FULL_OPEN) {
                handle.offsetTopAndBottom(edgeMargin - handle.getTop());
                invalidate();
            }
            else if (stat == COLLAPSED_FULL_CLOSED) {
                handle.offsetTopAndBottom(topOffset + getBottom() - getTop() - handleHeight - handle.getTop());
                invalidate();
            }
            else {
                int top = handle.getTop();
                int deltaY = stat - top;

                if (stat < edgeMargin) {
                    deltaY = edgeMargin - top;
                }
                else if (deltaY > topOffset + getBottom() - getTop() - handleHeight - top) {
                    deltaY = topOffset + getBottom() - getTop() - handleHeight - top;
                }
                handle.offsetTopAndBottom(deltaY);

                final Rect hitRect = this.hitRect;
                final Rect invalidRect = this.invalidRect;

                // invalidRect spans the new handle, the old handle and the content area below the
                // old position; the whole view is invalidated afterwards.
                handle.getHitRect(hitRect);
                invalidRect.set(hitRect);

                invalidRect.union(hitRect.left, hitRect.top - deltaY, hitRect.right, hitRect.bottom - deltaY);
                invalidRect.union(0, hitRect.bottom - deltaY, getWidth(),
                        hitRect.bottom - deltaY + content.getHeight());

                invalidate();
            }
        }
        else {
            if (stat == EXPANDED_FULL_OPEN) {
                handle.offsetLeftAndRight(edgeMargin - handle.getLeft());
                invalidate();
            }
            else if (stat == COLLAPSED_FULL_CLOSED) {
                handle.offsetLeftAndRight(topOffset + getRight() - getLeft() - handleWidth
                    - handle.getLeft());
                invalidate();
            }
            else {
                int left = handle.getLeft();
                int deltaX = stat - left;

                if (stat < edgeMargin) {
                    deltaX = edgeMargin - left;
                }
                else if (deltaX > topOffset + getRight() - getLeft() - handleWidth - left) {
                    deltaX = topOffset + getRight() - getLeft() - handleWidth - left;
                }
                handle.offsetLeftAndRight(deltaX);

                final Rect hitRect = this.hitRect;
                final Rect invalidRect = this.invalidRect;

                handle.getHitRect(hitRect);
                invalidRect.set(hitRect);

                invalidRect.union(hitRect.left - deltaX, hitRect.top, hitRect.right - deltaX, hitRect.bottom);
                invalidRect.union(hitRect.right - deltaX, 0, hitRect.right - deltaX + content.getWidth(), getHeight());

                invalidate();
            }
        }

        // The moving listener hears every move, including sentinel snaps.
        if(movingListener != null) movingListener.onDrawerMove(handle);
    }

    private void prepareContent() {
        // Content is already prepared while an animation runs.
        if (animating) return;

        final View content = this.content;
        // A pending layout request is met here, at the same open position that onLayout uses, so
        // the cache matches.
        if (content.isLayoutRequested()) {
            if (vertical) {
                final int handleHeight = this.handleHeight;
                int height = getBottom() - getTop() - handleHeight - edgeMargin;

                content.measure(MeasureSpec.makeMeasureSpec(getRight() - getLeft(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

                content.layout(0, edgeMargin + handleHeight, content.getMeasuredWidth(),
                        handleHeight + edgeMargin + content.getMeasuredHeight());
            }
            else {
                final int handleWidth = handle.getWidth();
                int width = getRight() - getLeft() - handleWidth - edgeMargin;

                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getBottom() - getTop(), MeasureSpec.EXACTLY));
                content.layout(edgeMargin + handleWidth, 0,
                        handleWidth + edgeMargin + content.getMeasuredWidth(), content.getMeasuredHeight());
            }
        }

        // Runs the content's pre-draw listeners before a cache is built.
        content.getViewTreeObserver().dispatchOnPreDraw();
        // A drawing cache is built only on API 11 and later with software rendering; otherwise
        // dispatchDraw falls back to drawChild with a translation.
        if (Build.VERSION.SDK_INT >= 11 && !content.isHardwareAccelerated()) {
            content.buildDrawingCache();
        }
        // Content is hidden while moving; openDrawer makes it visible again.
        content.setVisibility(View.GONE);
    }

    private void stopTracking() {
        handle.setPressed(false);
        tracking = false;
        // The scroll listener's end callback fires on every stopTracking call.
        if (scrollListener != null) scrollListener.onScrollEnded();

        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void advanceAnimation() {
        // Drops frames delivered after the animation was stopped.
        if (!animating) return;

        updatePhysics();

        // The closed end is passed at topOffset plus the full size minus 1, beyond the rest
        // position; closeDrawer then snaps the handle back to rest. For example, height 800 and
        // topOffset 10 end at 809.
        if (position >= topOffset + ( vertical ? getHeight() : getWidth() ) - 1) {
            animating = false;
            closeDrawer();
        }
        else if (position < edgeMargin) {
            animating = false;
            openDrawer();
        }
        else {
            moveHandleTo((int)position);
            // The next frame time advances from the schedule rather than from now, keeping a
            // steady cadence.
            nextFrameTime += ANIMATION_FRAME_DURATION;
            animationHandler.sendMessageAtTime(animationHandler.obtainMessage(MSG_ANIMATE), nextFrameTime);
        }
    }

    private void updatePhysics() {
        long now = SystemClock.uptimeMillis();
        // Constant-acceleration kinematics over the real elapsed time. For example, v = -400, a =
        // -4000 and dt = 0.016 move the position by -6.912 and bring v to -464.
        float dt = (now - lastFrameTime) / 1000.0f;
        float position = this.position;
        float vel = velocity;
        float accel = acceleration;

        position += vel * dt + 0.5f * accel * dt * dt;
        vel += accel * dt;

        this.position = position;
        velocity = vel;
        lastFrameTime = now;
    }

    public void toggle() {
        // Switches state instantly; requestLayout lets onLayout place the handle for the new
        // opened value.
        if (!opened) openDrawer();
        else closeDrawer();

        invalidate();
        requestLayout();
    }

    /**
     * Called from the click path in handleTouch; the animation direction follows opened.
     */
    public void animateToggle() {
        if (!opened) animateOpen();
        else animateClose();
    }

    public void open() {
        openDrawer();
        invalidate();
        requestLayout();
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    public void close() {
        closeDrawer();
        invalidate();
        requestLayout();
    }

    public void animateClose() {
        // Scroll start and end are reported around the setup call, before any frame runs.
        prepareContent();
        final OnDrawerScrollListener scrollListener = this.scrollListener;
        if (scrollListener != null) scrollListener.onScrollStarted();

        beginCloseAnimation(vertical ? handle.getTop() : handle.getLeft());

        if (scrollListener != null) scrollListener.onScrollEnded();
    }

    public void animateOpen() {
        prepareContent();
        final OnDrawerScrollListener scrollListener = this.scrollListener;
        if (scrollListener != null) scrollListener.onScrollStarted();

        beginOpenAnimation(vertical ? handle.getTop() : handle.getLeft());
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        if (scrollListener != null) scrollListener.onScrollEnded();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(SlidingDrawer.class.getName());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(SlidingDrawer.class.getName());
    }

    private void closeDrawer() {
        // Handle position, visibility and cache are reset on every call, but the close listener
        // hears only a real change from open.
        moveHandleTo(COLLAPSED_FULL_CLOSED);
        content.setVisibility(View.GONE);
        content.destroyDrawingCache();
        if (!opened) return;
        opened = false;
        if (closeListener != null) closeListener.onDrawerClosed();
    }

    private void openDrawer() {
        // Handle and visibility are set on every call; the open listener hears only a real change
        // from closed.
        moveHandleTo(EXPANDED_FULL_OPEN);
        content.setVisibility(View.VISIBLE);
        if (opened) return;
        opened = true;
        if (openListener != null) openListener.onDrawerOpened();
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener) {
        openListener = onDrawerOpenListener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener) {
        closeListener = onDrawerCloseListener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener onDrawerScrollListener) {
        scrollListener = onDrawerScrollListener;
    }

    public void setOnDrawerMovingListener(OnDrawerMovingListener movingListener) {
        this.movingListener = movingListener;
    }

    public View getHandle() {
        return handle;
    }

    public View getContent() {
        return content;
    }

    public void unlock() {
        this.locked = false;
        // Unlocking shows the inner handle again; lock hides it, and handleTouch then ignores all
        // touches.
        actualHandle.setVisibility(View.VISIBLE);
    }

    public void lock() {
        this.locked = true;
        actualHandle.setVisibility(View.GONE);
    }

    public boolean isOpened() {
        return opened;
    }
}
