/*
 * A FrameLayout that, while it is being built, initializes the runtime, converts its XML
 * attributes, creates a platform view, wraps that view in a SchemeViewDelegate and adds the view
 * as a child. The view and delegate are kept together in one final State. delegate() hands the
 * delegate to callers. onStart, onStop and onMemoryWarning pass lifecycle and memory events on to
 * the platform view.
 */
package com.yandex.metrokit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.metrokit.scheme_view.SchemeViewDelegate;
import com.yandex.metrokit.scheme_view.SchemeViewDelegateFactory;
import com.yandex.runtime.view.PlatformView;
import com.yandex.runtime.view.PlatformViewFactory;

/**
 *
 * View for display scheme.
 * Use SchemeViewDelegate for communicate with scheme view.
 *
 * @see SchemeViewDelegate
 */
public class SchemeView extends FrameLayout {

    /**
     * Holds the platform view and the delegate built on top of it, so both live and are reached
     * together. Its fields are package-private.
     */
    public static final class State {
        public State(PlatformView platformGLView, SchemeViewDelegate nativeViewDelegate) {
            this.platformGLView = platformGLView;
            this.nativeViewDelegate = nativeViewDelegate;
        }

        final PlatformView platformGLView;
        final SchemeViewDelegate nativeViewDelegate;
    }

    private final State state;

    public SchemeView(Context context) {
        super(context);
        // Each constructor calls the matching FrameLayout constructor first, so the frame exists
        // before attachNativeView adds a child. Style arguments that a constructor lacks are
        // passed as 0.
        state = attachNativeView(context, null, 0, 0);
    }

    public SchemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = attachNativeView(context, attrs, 0, 0);
    }

    public SchemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = attachNativeView(context, attrs, defStyleAttr, 0);
    }

    public SchemeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        state = attachNativeView(context, attrs, defStyleAttr, defStyleRes);
    }

    private State attachNativeView(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Runs first, ahead of the attribute conversion and view creation below.
        com.yandex.runtime.Runtime.init(context);

        // attrs is null when the one-argument constructor is used, and the converted set is what
        // getPlatformView receives.
        AttributeSet attributeSet = PlatformViewFactory.convertAttributeSet(context, attrs);
        PlatformView platformGLView = PlatformViewFactory.getPlatformView(context, attributeSet);
        SchemeViewDelegate nativeViewDelegate =
                SchemeViewDelegateFactory.createViewDelegate(platformGLView);
        // WRAP_CONTENT sizes the child to its own measured content instead of stretching it to the
        // frame.
        addView(platformGLView.getView(), new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        return new State(platformGLView, nativeViewDelegate);
    }

    /**
     * Get delegate.
     * @return Delegate for communicate with SchemeView.
     */
    public SchemeViewDelegate delegate() {
        return state.nativeViewDelegate;
    }

    /**
     * For handling Android System warnings.
     */
    public void onMemoryWarning() {
        state.platformGLView.onMemoryWarning();
    }

    /**
     * Call for proper initialization.
     */
    public void onStart() {
        // Starts and then resumes. onStop undoes these in reverse order, pausing before stopping.
        state.platformGLView.start();
        state.platformGLView.resume();
    }

    /**
     * Pauses and stops the platform view.
     */
    public void onStop() {
        state.platformGLView.pause();
        state.platformGLView.stop();
    }
}
