/*
 * Holds three shared Compose tween specs, each with zero delay. a lasts 120 ms with
 * fast-out-slow-in easing; b lasts 150 ms and c 120 ms, both using one custom cubic Bezier curve
 * (0.4, 0, 0.6, 1).
 */
package M;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public abstract class u_2 {
    public static final TweenSpec a;
    public static final TweenSpec b;
    public static final TweenSpec c;

    static {
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        a = new TweenSpec(120, 0, EasingKt.getFastOutSlowInEasing());
        b = new TweenSpec(150, 0, easing);
        c = new TweenSpec(120, 0, easing);
    }
}
