/*
 * Splash screen variant that supplies its own content and button layouts. After the common
 * onCreate, it gives the glow view a GradientGlowDrawable background. The drawable's size, colors,
 * insets and bounds come from dimension and color resources. The bottom gets extra space when the
 * components report a widget and the screen is in portrait.
 */
package ru.yandex.searchlib.splash;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import ru.yandex.searchlib.util.GradientGlowDrawable;
import ru.yandex.searchlib.util.ViewUtils;

public class DarkSplashActivity extends CommonSplashActivity implements SplashView {
    @SuppressWarnings("unused")
    public static final int DEFAULT_INDEX;
    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final int getContentLayoutId() {
        if (components.hasWidget()) {
            return 2131624149;
        } else {
            return 2131624140;
        }
    }

    @Override
    public final int getSettingsLayoutId() {
        return 2131624143;
    }

    @Override
    public final int getOptInLayoutId() {
        return 2131624141;
    }

    @Override
    public final int getDefaultLayoutId() {
        return 2131624142;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View glowView = findViewById(2131427811);
        ViewUtils.checkView(glowView);

        boolean hasArrow = components.hasWidget();

        Resources resources = getResources();
        float width = resources.getDimension(2131165755);
        GradientGlowDrawable drawable = new GradientGlowDrawable(
            width,
            width,
            resources.getColor(2131099972),
            resources.getColor(2131099971)
        );

        float horizontalInset = resources.getDimension(2131165757);
        float verticalInset = resources.getDimension(2131165759);
        float bottomInset;
        // The extra bottom inset applies only in portrait and only when the components report a
        // widget. For example, with a vertical inset of 8 and an extra dimension of 24, the bottom
        // inset is 32, and the bounds run from 8 down to height minus 32.
        if (hasArrow && resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottomInset = resources.getDimension(2131165831) + verticalInset;
        } else {
            bottomInset = verticalInset;
        }
        drawable.leftInset = horizontalInset;
        drawable.topInset = verticalInset;
        drawable.rightInset = horizontalInset;
        drawable.bottomInset = bottomInset;
        // The bounds are set by hand to the same insets, measured in from the drawable's width and
        // height.
        RectF bounds = drawable.bounds;
        bounds.left = horizontalInset;
        bounds.top = verticalInset;
        bounds.right = drawable.width - horizontalInset;
        bounds.bottom = drawable.height - bottomInset;

        glowView.setBackground(drawable);
        // The view gets a software layer, so its background is drawn without hardware
        // acceleration.
        glowView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
