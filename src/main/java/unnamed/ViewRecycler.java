package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.view.InstantSuggestView;

/**
 * The instant suggests' text views: a removed one is kept and given out again; a new one takes the
 * view's text size, colour and background, and a tap hands its item to the suggest listener.
 */
public class ViewRecycler {
    private final InstantSuggestView view;
    private final List<TextView> pool;

    public ViewRecycler(InstantSuggestView view, List<TextView> pool) {
        this.view = view;
        this.pool = pool != null ? pool : new ArrayList<TextView>();
    }

    /** A text view added at the end of the suggests. */
    public TextView obtain() {
        final TextView text;
        if (pool.isEmpty()) {
            text = new TextView(view.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, InstantSuggestView.getSuggestTextSize(view));
            text.setTextColor(InstantSuggestView.getSuggestTextColor(view));
            if (InstantSuggestView.getSuggestBackground(view) != null) {
                text.setBackground(InstantSuggestView.getSuggestBackground(view).getConstantState().newDrawable());
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ClickListener listener = InstantSuggestView.getSuggestClickListener(view);
                    if (listener != null && v.getTag() instanceof FactItem) {
                        listener.onClick((FactItem) v.getTag());
                    }
                }
            });
        } else {
            text = pool.remove(pool.size() - 1);
        }
        InstantSuggestView.addChildInLayout(view, text, -1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** Takes the text view out of the suggests and keeps it. */
    public void recycle(TextView text) {
        view.removeViewInLayout(text);
        text.setTag(null);
        pool.add(text);
    }
}
