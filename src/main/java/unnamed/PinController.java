package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.yandex.metro.MapActivity;

/**
 * The pin over a station of the older scheme: a bubble with the station's name, shown above the
 * point that was tapped. Expanded, it offers the station as From or To, and the station becomes
 * the map's selection; closing an expanded pin clears the selection.
 */
public final class PinController {
    private final RelativeLayout root;
    private final LinearLayout pin;
    private final TextView name;
    private final LinearLayout actions;
    private Station station;
    private boolean expanded;

    public PinController(RelativeLayout root) {
        this.root = root;
        pin = new LinearLayout(root.getContext());
        pin.setOrientation(LinearLayout.VERTICAL);
        pin.setGravity(Gravity.CENTER_HORIZONTAL);
        pin.setBackgroundColor(0xEE333333);
        name = new TextView(root.getContext());
        name.setTextColor(Color.WHITE);
        pin.addView(name);
        actions = new LinearLayout(root.getContext());
        Button from = new Button(root.getContext());
        from.setText(ru.yandex.metro.R.string.older_pin_from);
        from.setOnClickListener(v -> pick(true));
        Button to = new Button(root.getContext());
        to.setText(ru.yandex.metro.R.string.older_pin_to);
        to.setOnClickListener(v -> pick(false));
        actions.addView(from);
        actions.addView(to);
        actions.setVisibility(View.GONE);
        pin.addView(actions);
        pin.setOnClickListener(v -> expand());
        pin.setVisibility(View.GONE);
        root.addView(pin, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    private MapActivity activity() {
        return (MapActivity) root.getContext();
    }

    private void pick(boolean asFrom) {
        SchemeManager manager = MapActivity.getRouteManager(activity());
        if (asFrom) {
            manager.setFromStation(station);
        } else {
            manager.setToStation(station);
        }
        hide();
    }

    /** The station the pin is for; the bubble is at most the view's width. */
    public void setStation(Station station, int width) {
        this.station = station;
        name.setText(station.getName());
        name.setMaxWidth(width);
    }

    public Station getStation() {
        return station;
    }

    /** Shows the collapsed pin with its bottom centre at the point. */
    public void showAt(float x, float y, int width, int height) {
        collapse();
        pin.setVisibility(View.VISIBLE);
        moveTo(x, y, width, height);
    }

    /** Moves the pin to the point, kept inside the view. */
    public void moveTo(float x, float y, int width, int height) {
        pin.setVisibility(View.VISIBLE);
        pin.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        float left = Math.max(0, Math.min(x - pin.getMeasuredWidth() / 2f, width - pin.getMeasuredWidth()));
        float top = Math.max(0, Math.min(y - pin.getMeasuredHeight(), height - pin.getMeasuredHeight()));
        pin.setTranslationX(left);
        pin.setTranslationY(top);
    }

    public boolean isVisible() {
        return pin.getVisibility() == View.VISIBLE;
    }

    /** Offers the station as From or To and selects it on the map. */
    public void expand() {
        if (station == null || expanded) {
            return;
        }
        expanded = true;
        actions.setVisibility(View.VISIBLE);
        MapActivity.getRouteManager(activity()).setSelectedStation(station);
        activity().onMapSelectionChanged(station);
    }

    private void collapse() {
        expanded = false;
        actions.setVisibility(View.GONE);
    }

    public void hide() {
        collapse();
        pin.setVisibility(View.GONE);
    }

    /** Back closes the pin; an expanded pin's selection is cleared with it. */
    public void close(int width, int height) {
        boolean wasExpanded = expanded;
        hide();
        if (wasExpanded) {
            activity().onSelectionCleared();
        }
    }

    /** Nothing is pinned (a new scheme or route). */
    public void reset() {
        hide();
        station = null;
    }
}
