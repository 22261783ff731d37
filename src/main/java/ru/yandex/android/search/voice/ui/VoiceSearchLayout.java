/*
 * Shows the voice search screen in one of five integer states, switching visibility between a
 * content view (idle text, circle label, circle and recognized text) and an error view. The
 * hosting code feeds states through setState, errors through showError, and a retry handler
 * through setOnRetryListener. onMeasure sizes the whole layout to a fraction of the screen and
 * then measures the circle into part of that height. showError also reports the error to
 * statistics, which requires the recognition listener to be a VoiceSearchActivity.
 */
package ru.yandex.android.search.voice.ui;

import recognition.RecognitionListener;
import recognition.RecognitionView;

import circle.CircleController;

import styleable.VoiceSearchStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

import ru.yandex.android.search.voice.ui.widget.CircleView;
import ru.yandex.searchlib.search.voice.ui.VoiceSearchActivity;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.Log;

public class VoiceSearchLayout extends FrameLayout implements View.OnClickListener, RecognitionView {

    public View.OnClickListener retryListener = null;
    public RecognitionListener recognitionListener = null;

    public final CircleController circleController;

    public final float circleHeightFraction;

    public final View contentView;

    public final TextView errorTextView;

    public final TextView recognizedTextView;

    public final CircleView circleView;

    public final TextView circleLabelView;

    public final View errorView;

    public final TextView idleTextView;

    public float heightRatio;

    public int landscapeMode;

    /**
     * heightRatio falls back to 0.4 both when there are no attributes and when attribute 0 is
     * unset, and landscapeMode changes only if attribute 1 is set. Both child views are inflated
     * without attaching and then added in order, so the error view is drawn above the content
     * view. The error view starts hidden (8 is View.GONE), and this layout handles its clicks.
     */
    public VoiceSearchLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.heightRatio = 0.4f;
        this.landscapeMode = 0;
        if (attributeSet != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attributeSet, VoiceSearchStyleable.ATTRS, 0, 0);
            this.heightRatio = attributes.getFloat(0, 0.4f);
            if (attributes.hasValue(1)) {
                this.landscapeMode = attributes.getInt(1, 0);
            }
            attributes.recycle();
        }
        final TypedValue typedValue = new TypedValue();
        this.getResources().getValue(2131165675, typedValue, true);
        this.circleHeightFraction = typedValue.getFloat();
        final LayoutInflater inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(2131624131, this, false);
        this.idleTextView = (TextView) this.contentView.findViewById(2131428172);
        this.recognizedTextView = (TextView) this.contentView.findViewById(2131427790);
        this.circleView = (CircleView) this.contentView.findViewById(2131427958);
        this.circleLabelView = (TextView) this.contentView.findViewById(2131427959);
        final CircleController controller = new CircleController();
        // The controller gets the same CircleView instance, and setState reaches the circle
        // through it.
        controller.circleView = this.circleView;
        this.circleController = controller;
        this.addView(this.contentView);
        this.errorView = inflater.inflate(2131624130, this, false);
        this.errorView.setVisibility(8);
        this.errorTextView = (TextView) this.errorView.findViewById(2131427593);
        this.addView(this.errorView);
        this.errorView.setOnClickListener(this);
    }

    /**
     * Switches to the error state, clears any recognized text and shows the message resource.
     * Without a recognition listener nothing is logged. With one, the listener is cast to
     * VoiceSearchActivity, so a listener of any other class makes this throw ClassCastException.
     */
    public final void showError(final int messageResId, final String error) {
        this.setState(4);
        this.recognizedTextView.setText(null);
        this.errorTextView.setText(messageResId);
        if (this.recognitionListener == null) {
            return;
        }
        final VoiceSearchActivity voiceSearchActivity = (VoiceSearchActivity) this.recognitionListener;
        final int logLevel = Log.level;
        final SearchUiStat searchUiStat = voiceSearchActivity.searchUiStat;
        final String initiator = voiceSearchActivity.initiator;
        // The event carries the initiator-based params plus kind and the raw error string.
        final ParamsBuilder paramsBuilder = searchUiStat.createParams(1, initiator);
        final String kind = MetricaLogger.toKind(initiator);
        final Map params = paramsBuilder.params;
        params.put("kind", kind);
        params.put("error", error);
        searchUiStat.logger.report("searchlib_voice_ui_error", paramsBuilder);
    }

    @Override
    public final void onClick(final View view) {
        // Only clicks from the view with this id are forwarded to the retry listener, and with a
        // null listener the click is ignored.
        if (view.getId() == 2131427586 && this.retryListener != null) {
            this.retryListener.onClick(view);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // In portrait (orientation 1), the height is heightRatio of the available height.
        // Otherwise it is heightRatio of the width, and landscapeMode 0 also narrows the width to
        // the available height. With the default 0.4, 1080x1920 portrait gives a height of 768,
        // and 1920x1080 landscape in mode 0 gives 1080 wide and 768 high.
        final int orientation = this.getResources().getConfiguration().orientation;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        final int measuredHeight;
        if (orientation == 1) {
            measuredHeight = (int) (height * this.heightRatio);
        } else {
            measuredHeight = (int) (width * this.heightRatio);
            if (this.landscapeMode == 0) {
                width = height;
            }
        }
        // The original measure modes are kept, so with AT_MOST the new sizes still act as limits.
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.getMode(heightMeasureSpec));
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.getMode(widthMeasureSpec));
        // super.onMeasure sizes all children first, and the circle is then measured again. The
        // height-used argument is the rest of measuredHeight: with 768 and a fraction of 0.6, 307
        // px are marked used and the circle measures into about 461.
        super.onMeasure(widthSpec, heightSpec);
        // The circle gets only its fraction of the measured height
        this.measureChildWithMargins(this.circleView, widthSpec, 0, heightSpec, (int) ((1.0f - this.circleHeightFraction) * measuredHeight));
    }

    public void setOnRetryListener(final View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setRecognitionListener(final RecognitionListener recognitionListener) {
        this.recognitionListener = recognitionListener;
    }

    /**
     * State 0 is idle, and it is the only state besides 4 that touches errorView and contentView.
     * States 1 to 3 change only the content children, so after an error the content stays hidden
     * until state 0 is set. State 1 shows only the circle label, 2 the recognized text with the
     * circle, and 3 the recognized text alone. State 4 swaps in the error view, and other values
     * do nothing; visibility 0 is View.VISIBLE and 8 is View.GONE.
     */
    public void setState(final int state) {
        switch (state) {
            case 0: {
                this.errorView.setVisibility(8);
                this.contentView.setVisibility(0);
                this.recognizedTextView.setVisibility(8);
                this.circleController.circleView.setVisibility(8);
                this.circleLabelView.setVisibility(8);
                this.idleTextView.setVisibility(0);
                return;
            }
            case 1: {
                this.recognizedTextView.setVisibility(8);
                this.circleController.circleView.setVisibility(8);
                this.circleLabelView.setVisibility(0);
                this.idleTextView.setVisibility(8);
                return;
            }
            case 2: {
                this.recognizedTextView.setVisibility(0);
                this.circleController.circleView.setVisibility(0);
                this.circleLabelView.setVisibility(8);
                this.idleTextView.setVisibility(8);
                return;
            }
            case 3: {
                this.recognizedTextView.setVisibility(0);
                this.circleController.circleView.setVisibility(8);
                this.circleLabelView.setVisibility(8);
                this.idleTextView.setVisibility(8);
                return;
            }
            case 4: {
                this.errorView.setVisibility(0);
                this.contentView.setVisibility(8);
                return;
            }
            default: {
                return;
            }
        }
    }
}
