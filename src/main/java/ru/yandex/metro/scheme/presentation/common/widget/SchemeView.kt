/*
 * Wraps the metrokit scheme view and turns its touches, surfaces and camera changes into Rx
 * streams. On attach it merges window events, sampled touch gestures, camera-target moves and the
 * main and route surface streams into one subscription. A second subscription runs queued commands
 * one at a time, and both are disposed on detach. Touches enter through dispatchTouchEvent into
 * touchEvents, surfaces through mainSurfaceSubject and routeSurfaceSubject, and camera changes
 * leave as SurfaceEvent values on cameraChanges. setRoute and attachSurface swap surfaces and
 * notify the surfaceAttachListener observers before and after each swap.
 */
package ru.yandex.metro.scheme.presentation.common.widget

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.facebook.A_2
import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.ScreenRect
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.SchemeWindow
import com.yandex.metrokit.scheme_window.camera.Camera
import com.yandex.metrokit.scheme_window.camera.CameraAnimations
import com.yandex.metrokit.scheme_window.camera.CameraChangingSource
import com.yandex.metrokit.scheme_window.camera.CameraController
import com.yandex.metrokit.scheme_window.camera.CameraListener
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.SurfaceController
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import eventmappers.EventMapper
import flow.FlowHelpers
import java.util.concurrent.TimeUnit
import app.dimens.pxToDp
import resourceutils.getColorCompat
import app.route.duration.RouteHolder
import ru.yandex.metro.R
import schemeview.CallbackObserver
import app.scheme.camera.CameraChangeReason
import app.gesture.LabelPainter
import schemeview.SchemeViewCallback
import app.gesture.SurfaceBinder
import app.gesture.SurfaceEvent
import app.gesture.ViewState
import scheme.view.SelectorFunction
import advert.SchemeStepFunction
import app.layout.flex.FlexLayoutManager
import startup.SwitchProvider
import app.constraints.DispatchTask
import viewgeometry.toRect
import windowevents.SchemeWindowEventSource
import app.parcel.WorldPointData
import app.parcel.WorldRectData
import app.scheme2.SurfaceHolder
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.internal.observers.LambdaObserver
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional

class SchemeView : com.yandex.metrokit.view.SchemeView {
  /**
   * When true, dispatchTouchEvent reports every touch as consumed, whatever the base view returns;
   * touches still reach touchEvents either way.
   */
  var touchPassThrough: Boolean = false
  var gestureListener: SurfaceBinder? = null

  val debugOverlay = A_2(this)
  var viewState = ViewState(null, null, null, null)

  val zoomProvider = SurfaceHolder(surfaceController())

  /**
   * Per-side insets in pixels, filled by readStyleAttrs and taken off inside setFocusRect before
   * the rect reaches the camera; all zero when no attributes were given.
   */
  val focusPadding = Rect()

  /**
   * Both hold INSTANCE until onAttachedToWindow assigns the real observers, so
   * onDetachedFromWindow always has an object to call dispose() on.
   */
  var routeSubscription: Disposable = EmptyDisposable.INSTANCE
  var surfaceSubscription: Disposable = EmptyDisposable.INSTANCE

  /**
   * Both start as None so switchMap has a value at once; switchMap drops the inner stream of the
   * previous value whenever a new one arrives, so only the latest surface feeds events.
   */
  val mainSurfaceSubject = BehaviorRelay.createDefault<Any>(None)
  val routeSurfaceSubject = BehaviorRelay.createDefault<Any>(None)
  /**
   * Receives a copy of every MotionEvent from dispatchTouchEvent; two separately sampled pipelines
   * read it in onAttachedToWindow.
   */
  val touchEvents = PublishRelay.create<Any>()
  val eventSubject = PublishRelay.create<Any>()
  val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
  var surfaceAttachListener: Iterable<CallbackObserver> = emptyList()
  val cameraChanges = PublishRelay.create<Any>()

  /**
   * Called by the camera controller on each change. It redraws when either debug outline is on, so
   * the boxes follow the camera, and publishes the camera, the mapped reason and the world rect
   * spanning the view's corners (0,0) and (measuredWidth, measuredHeight).
   */
  val cameraListener = CameraListener { source, animation ->
    if (debugOverlay.a || debugOverlay.b) {
      invalidate()
    }
    val camera = cameraController().camera
    val reason = when (source) {
      CameraChangingSource.GESTURE -> CameraChangeReason.GESTURE
      CameraChangingSource.PROGRAM -> CameraChangeReason.PROGRAM
    }
    // world coordinates of the visible area corners
    val min = schemeWindow().screenToWorld(ScreenPoint(0f, 0f))
    // screenToWorld can return null; checkNotNull turns that into an IllegalStateException instead
    // of a rect built from null.
    checkNotNull(min)
    val max = schemeWindow().screenToWorld(ScreenPoint(measuredWidth.toFloat(), measuredHeight.toFloat()))
    checkNotNull(max)
    cameraChanges.accept(
      SurfaceEvent(
        camera,
        reason,
        animation,
        WorldRectData(WorldPointData(min.x, min.y), WorldPointData(max.x, max.y))
      )
    )
  }

  /**
   * Runs before either secondary constructor body, so double-tap zoom is on whatever the XML
   * attributes say.
   */
  init {
    schemeWindow().setIsZoomOnDoubleTapEnabled(true)
  }

  /**
   * A BehaviorRelay replays its latest command to each new subscriber, so the last command sent
   * while detached still runs on the next attach; commands hides the accept side.
   */
  val commandSubject = BehaviorRelay.create<Any>()
  val commands = commandSubject.hide()

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    readStyleAttrs(context, attrs, defStyleAttr, 0)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
    : super(context, attrs, defStyleAttr, defStyleRes) {
    readStyleAttrs(context, attrs, defStyleAttr, defStyleRes)
  }

  @Suppress("UNCHECKED_CAST")
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // onStart comes before the pipelines are built; onDetachedFromWindow calls onStop only after
    // disposing them.
    onStart()

    val window: SchemeWindow = delegate().window
    val windowEvents = Observable.create(SchemeWindowEventSource(window, this))

    // Touches pass a distinct-until-changed check and a filter, then sample keeps at most the
    // latest event in each 100 ms window, delivered on the main thread, before mapping.
    val gestureEvents = touchEvents.distinctUntilChanged(FlowHelpers(20, EventMapper(3))).filter(FlowHelpers(21, SchemeViewCallback(this, 6)))
      .sample(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .let { it.map(FlowHelpers(14, SchemeViewCallback(this, 3))) }

    val cameraTargetEvents = touchEvents.filter(FlowHelpers(22, SchemeViewCallback(this, 7)))
      .sample(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .let { it.map(FlowHelpers(15, SchemeViewCallback(this, 5))) }
    val stepCallback = SchemeViewCallback(this, 8)
    // scan carries state from one sampled touch to the next, and the filter and map that follow
    // emit only the steps that pass the check.
    val cameraTargetMoves = cameraTargetEvents.map(FlowHelpers(16, EventMapper(1)))
      .let { it.scan(SelectorFunction(6)) }
      .let { it.filter(FlowHelpers(18, SchemeStepFunction(stepCallback, 18, this))) }
      .let { it.map(FlowHelpers(19, EventMapper(2))) }

    val mainSurfaceEvents = mainSurfaceSubject.switchMap(FlowHelpers(12, SchemeViewCallback(this, 2)) as Function<Any, ObservableSource<Any>>)
      .let { it.map(FlowHelpers(10, SchemeViewCallback(this, 0))) }
    val routeSurfaceEvents = routeSurfaceSubject.switchMap(FlowHelpers(12, SchemeViewCallback(this, 2)) as Function<Any, ObservableSource<Any>>)

    // all event sources share one subscription
    val sources = listOf(
      windowEvents,
      gestureEvents,
      cameraTargetMoves,
      mainSurfaceEvents,
      routeSurfaceEvents.map(FlowHelpers(10, SchemeViewCallback(this, 0)))
    )
    // flatMap with maxConcurrency Int.MAX_VALUE subscribes to all five streams at once, so no
    // source waits for another to finish.
    val merged = Observable.fromIterable(sources).flatMap(Functions.identity<Observable<Any>>(), Int.MAX_VALUE)
    // Every merged event goes to this one consumer; an error from any source terminates the whole
    // shared subscription.
    val eventObserver = LambdaObserver<Any>(FlowHelpers(17, SchemeViewCallback(this, 4)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    merged.subscribe(eventObserver)
    routeSubscription = eventObserver

    // Commands run one after another: a route waits until the scheme it is drawn on has loaded.
    val commandCompletion = commands.cache()
      .concatMapCompletable(FlowHelpers(11, SchemeViewCallback(this, 1)) as Function<Any, CompletableSource>)
      .onErrorComplete()
    // Because of onErrorComplete, a failing command ends the command stream quietly; later
    // commands run only after the next attach resubscribes and the relay replays its latest value.
    val commandObserver = EmptyCompletableObserver()
    commandCompletion.subscribe(commandObserver)
    surfaceSubscription = commandObserver

    // The camera listener is added only after the pipelines exist and is removed on detach, so
    // repeated attach cycles do not register it twice.
    surfaceController().setBackgroundColor(context.resources.getColorCompat(R.color.mk_ui_canvas))
    cameraController().addCameraListener(cameraListener)
  }

  override fun onDetachedFromWindow() {
    // Teardown reverses the order of onAttachedToWindow: subscriptions and the listener go first,
    // then onStop, then the base class.
    surfaceSubscription.dispose()
    routeSubscription.dispose()
    cameraController().removeCameraListener(cameraListener)
    onStop()
    super.onDetachedFromWindow()
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)

    // With debugOverlay.a set, the camera focus rect is outlined in red over the drawn children.
    if (debugOverlay.a) {
      val rect = cameraController().focusRect.toRect()
      LabelPainter.paint.apply { color = Color.RED }
        .let { LabelPainter.drawLabel(canvas, rect, "Focus box", it) }
    }

    // With debugOverlay.b set and debugOverlay.c non-null, its min and max world points are mapped
    // to screen space and drawn in blue; for example min (10,20) and max (110,70) give a 100 by 50
    // box at (10,20).
    if (debugOverlay.b) {
      debugOverlay.c
        ?.run {
          val min = worldToScreen2(min)
          val max = worldToScreen2(max)
          val rect = ScreenRect(min.x, min.y, max.x - min.x, max.y - min.y).toRect()
          LabelPainter.paint.apply { color = Color.BLUE }
            .let { LabelPainter.drawLabel(canvas, rect, "Camera box", it) }
        }
    }
  }

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // MotionEvent.obtain copies the event, so the queued value stays valid after the framework
    // reuses the original.
    touchEvents.accept(MotionEvent.obtain(event))
    return touchPassThrough || super.dispatchTouchEvent(event)
  }

  /**
   * Returns with focusPadding still zero when inflated without attributes; styleable indexes 0 to
   * 3 fill bottom, left, right and top as written below, and the TypedArray is recycled after
   * reading.
   */
  fun readStyleAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    attrs ?: return

    context.obtainStyledAttributes(attrs, R.styleable.SchemeView, defStyleAttr, defStyleRes)
      .apply {
        focusPadding.apply {
          left = getDimensionPixelOffset(1, 0)
          right = getDimensionPixelOffset(2, 0)
          top = getDimensionPixelOffset(3, 0)
          bottom = getDimensionPixelOffset(0, 0)
        }
      }
      .recycle()
  }

  /**
   * An equal route is ignored. In both branches the old route surface is cleared from
   * routeSurfaceSubject first, so its events stop before attachSurface swaps surfaces; the new
   * route surface is then published, as None if attachSurface returned null.
   */
  fun setRoute(route: RouteHolder?) {
    if (viewState.route == route) return

    when (val schemeRoute = route?.route) {
      null -> {
        routeSurfaceSubject.accept(None)
        viewState = viewState.copy(route = null)
        attachSurface(SwitchProvider(9, this))
      }
      else -> {
        routeSurfaceSubject.accept(None)
        viewState = viewState.copy(route = route)
        attachSurface(DispatchTask(this, 17, schemeRoute))
          .let { routeSurfaceSubject.accept(it.toOptional()) }
      }
    }
  }

  /**
   * Converts the screen point to world coordinates and returns what the main surface's hitTest
   * gives, or null when there is no main surface.
   */
  fun hitTestSurface(point: ScreenPoint): SurfaceObject? {
    val x = schemeWindow().screenToWorld(point)
    checkNotNull(x)
    return mainSurface()?.hitTest(x)
  }

  fun getFocusRect(): Rect {
    return cameraController().focusRect.toRect()
  }

  fun cameraController(): CameraController = schemeWindow().cameraController

  fun schemeWindow(): SchemeWindow = delegate().window

  fun worldToScreen2(point: Point): ScreenPoint
    = schemeWindow().worldToScreen(point)

  fun surfaceController(): SurfaceController = schemeWindow().surfaceController

  /**
   * Listeners hear onSurfacesDetached before action runs and onSurfacesAttached after it, each
   * with a FlexLayoutManager over the current main and route surfaces. A missing main surface then
   * throws, but only when at least one listener exists.
   */
  fun attachSurface(action: () -> Any?): Surface? {
    surfaceAttachListener
      .forEach { it.onSurfacesDetached() }

    return (action() as Surface?)
      .also {
        surfaceAttachListener
          .forEach { listener ->
            val main = mainSurface()
            checkNotNull(main)
            val route = surfaceController().routeSurface

            listener.onSurfacesAttached(FlexLayoutManager(main, route))
          }
      }
  }

  /**
   * Shrinks the caller's Rect in place by focusPadding, converts it to dp and animates the camera
   * focus only when the result differs from the current one. With left padding 20 and top padding
   * 10, the rect (0,0,400,300) becomes 380 by 290 px at (20,10) before pxToDp. The zoom_duration
   * value is divided by 1000 to give the animation length.
   */
  fun setFocusRect(rect: Rect) {
    rect.apply {
      left += focusPadding.left
      right -= focusPadding.right
      top += focusPadding.top
      bottom -= focusPadding.bottom
    }
      .let {
        ScreenRect(
          it.left.pxToDp(),
          it.top.pxToDp(),
          (it.right - it.left).pxToDp(),
          (it.bottom - it.top).pxToDp()
        )
      }
      .also {
        val rect = cameraController().focusRect

        when (rect.x == it.x && rect.y == it.y &&
          rect.width == it.width && rect.height == it.height)
        {
          // An unchanged rect returns here, which also skips the debug redraw below.
          true -> return
          else -> cameraController().setFocusRect(it, CameraAnimations.smoothCameraAnimation(resources.getInteger(
            R.integer.zoom_duration
          ).toLong() / 1000f))
        }
      }
      .also { if (debugOverlay.a) invalidate() }
  }

  fun mainSurface(): Surface? = surfaceController().mainSurface

  fun setFocusRectOutline(enabled: Boolean) {
    // The redraw is requested through debugOverlay.d only when the flag actually changes.
    if (debugOverlay.a != enabled) debugOverlay.d.invalidate()
    debugOverlay.a = enabled
  }

  fun setDrawCameraTarget(enabled: Boolean) {
    // Same pattern as setFocusRectOutline: redraw only on an actual change.
    if (debugOverlay.b != enabled) debugOverlay.d.invalidate()
    debugOverlay.b = enabled
  }

  companion object {
    @JvmStatic
    fun moveCameraTo(view: SchemeView, point: Point) {
      val durationSeconds = view.resources.getInteger(R.integer.zoom_duration).toLong() / 1000f
      val oldCamera = view.cameraController().camera
      var newCamera = Camera(oldCamera.scale, point)
      val animation = CameraAnimations.smoothCameraAnimation(durationSeconds)
      view.cameraController().setCamera(newCamera, animation)
    }
  }
}
