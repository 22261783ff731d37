package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.yandex.metro.R;
import unnamed.ClearFromListener;
import unnamed.ClearToListener;
import unnamed.ImageHelper;
import unnamed.PickFromClickListener;
import unnamed.PickToClickListener;
import unnamed.Station;
import unnamed.StationsListener;
import unnamed.SwapClickListener;

/**
 * Compound view holding a departure row, a destination row and a swap control, inflated from
 * stations_layout into this layout. Each row's action button switches between "pick" and "clear"
 * as its station is set or removed.
 */
public class StationsLayout extends LinearLayout {
    private static final String CLASS_NAME = StationsLayout.class.getName();

    /** What station we should build a route from? */
    private Station stationFrom;

    /** Where should the route lead to? */
    private Station stationTo;

    /** Listener for changes in departure and destination stations. */
    private StationsListener stationsListener;

    /** The text view showing the departure station or a hint. */
    private TextView fromText;

    /** The image view with wee icon for the station if any. */
    private ImageView fromImage;

    /** The button to select departure station or clear it. */
    private ImageButton fromButton;

    /** The text view showing the destination station or a hint. */
    private TextView toText;

    /** The image view with wee icon for the destination station if any. */
    private ImageView toImage;

    /** The button to select the destination station or clear it. */
    private ImageButton toButton;

    private ImageView swapImage;

    /** Click listener to pick station for departure. */
    private OnClickListener pickFromListener = new PickFromClickListener(this);
    /**
     * Static accessors give code outside the class access to private state and methods of a given
     * layout.
     */
    public static StationsListener getStationsListener(StationsLayout ref) { return ref.stationsListener; }
    public static void clearStationFrom(StationsLayout ref) { ref.clearStationFrom(); }

    /** Click listener to pick station as destination. */
    private OnClickListener pickToListener = new PickToClickListener(this);
    public static void clearStationTo(StationsLayout ref) { ref.clearStationTo(); }
    public static void swapStations(StationsLayout ref) { ref.swapStations(); }

    /** Click listener to clear departure station. */
    private OnClickListener clearFromListener = new ClearFromListener(this);

    /** Click listener to clear destination station. */
    private OnClickListener clearToListener = new ClearToListener(this);
    public static Station getStationFrom(StationsLayout ref) { return ref.stationFrom; }
    public static Station getStationTo(StationsLayout ref) { return ref.stationTo; }


    public StationsLayout(Context context) {
        super(context);
        initViews();
    }

    public StationsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StationsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /** Clear station chosen as departure place. */
    private void clearStationFrom() {
        // The state is cleared before the listener is called, so the listener already sees a null
        // departure station.
        setStationFrom(null);
        // Notify listener about that event
        if (stationsListener != null) stationsListener.onStationFromCleared();
    }

    /** Clear station chosen as destination. */
    private void clearStationTo() {
        // The state is cleared before the listener is called, so the listener already sees a null
        // destination station.
        setStationTo(null);
        // Again, notify listener about station destination being cleared
        if (stationsListener != null) stationsListener.onStationToCleared();
    }

    /**
     * Called from every constructor. inflate() attaches the layout to this view, so calling it
     * again would add a second set of children.
     */
    public void initViews() {
        setBackgroundColor(0x0000);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.stations_layout, this);

        LinearLayout fromContainer = (LinearLayout) rootView.findViewById(R.id.stations_layout_from_layout);
        fromImage = (ImageView) rootView.findViewById(R.id.stations_layout_from_image);
        fromText = (TextView) rootView.findViewById(R.id.stations_layout_from_text);
        fromButton = (ImageButton) rootView.findViewById(R.id.stations_layout_from_action_button);

        View swap = rootView.findViewById(R.id.stations_layout_swap_stations);
        swapImage = (ImageView) rootView.findViewById(R.id.stations_layout_swap_image);

        LinearLayout toContainer = (LinearLayout) rootView.findViewById(R.id.stations_layout_to_layout);
        toImage = (ImageView) rootView.findViewById(R.id.stations_layout_to_image);
        toText = (TextView) rootView.findViewById(R.id.stations_layout_to_text);
        toButton = (ImageButton) rootView.findViewById(R.id.stations_layout_to_action_button);

        fromContainer.setOnClickListener(new PickFromClickListener(this));
        // The button starts in "pick" mode. setStationFrom switches it to clearFromListener once a
        // station is set.
        fromButton.setOnClickListener(pickFromListener);
        swap.setOnClickListener(new SwapClickListener(this));
        toContainer.setOnClickListener(new PickToClickListener(this));
        toButton.setOnClickListener(pickToListener);
    }

    private void updateSwapButton() {
        // Swapping makes sense only if at least one end is chosen.
        swapImage.setEnabled(stationFrom != null || stationTo != null);
    }

    /** Set both departure and destination stations. */
    public void setStations(Station from, Station to) {
        setStationFrom(from);
        setStationTo(to);
    }

    /** Set the station to go from, pass null to clear it. */
    public void setStationFrom(Station station) {
        // When departure station has actually changed, update UI.
        if (station != stationFrom) {
            stationFrom = station;
            if (stationFrom != null) {
                String imageKey = station.getImageKey();
                ImageHelper imageHelper = ImageHelper.getInstance();
                fromImage.setImageDrawable(imageHelper.loadDrawable(false, imageKey));
                fromImage.setVisibility(View.VISIBLE);
                fromText.setText(stationFrom.getName());
                fromText.setTextColor(getResources().getColor(R.color.station_name_text_light));
                fromButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_clear_station_button));
                fromButton.setOnClickListener(clearFromListener);
            } else {
                fromImage.setVisibility(View.GONE);
                fromText.setText(R.string.from_station);
                fromText.setTextColor(getResources().getColor(R.color.from_station_hint_hght));
                fromButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_choose_station_button));
                fromButton.setOnClickListener(pickFromListener);
            }
        }
        // This runs even when nothing changed, so a no-op call still syncs the swap button.
        updateSwapButton();
    }

    /** Set the station to go to, pass null to clear it. */
    public void setStationTo(Station station) {
        // When destination station has actually changed, update UI.
        if (station != stationTo) {
            stationTo = station;
            if (stationTo != null) {
                String imageKey = station.getImageKey();
                ImageHelper imageHelper = ImageHelper.getInstance();
                toImage.setImageDrawable(imageHelper.loadDrawable(false, imageKey));
                toImage.setVisibility(VISIBLE);
                toText.setText(stationTo.getName());
                toText.setTextColor(getResources().getColor(R.color.station_name_text_light));
                toButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_clear_station_button));
                toButton.setOnClickListener(clearToListener);
            } else {
                toImage.setVisibility(View.GONE);
                toText.setText(R.string.to_station);
                toText.setTextColor(getResources().getColor(R.color.from_station_hint_hght));
                toButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_choose_station_button));
                toButton.setOnClickListener(pickToListener);
            }
        }
        updateSwapButton();
    }

    /** Swap departure and destination stations. */
    private void swapStations() {
        // Nothing to swap when both ends are empty. The swap goes through the setters, which never
        // notify stationsListener.
        if (stationTo != null || stationFrom != null) {
            // stationTo is saved before setStationTo overwrites it.
            Station newFrom = stationTo;
            setStationTo(stationFrom);
            setStationFrom(newFrom);
        }
    }

    /**
     * May be null; the clear methods check for that before notifying.
     */
    public void setStationsListener(StationsListener stationsListener) {
        this.stationsListener = stationsListener;
    }
}
