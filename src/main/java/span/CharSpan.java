package span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Moves one character up or down by translationY pixels (animated as the "translationY" property). */
public class CharSpan extends MetricAffectingSpan {

    public float translationY;

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public float getTranslationY() {
        return translationY;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.baselineShift += (int) translationY;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += (int) translationY;
    }
}
