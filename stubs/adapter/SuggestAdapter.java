// Stand-in for the suggest SDK's SuggestAdapter (the maker's outside code; not served): the suggest list's rows: icon, highlighted text and the insert arrow; a tap picks the row
package adapter;


import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import arrow.ArrowStrategy;
import com.yandex.suggest.SuggestFontProvider;
import highlight.SuggestHighlighter;
import iconmanager.SuggestIconManager;
import manager.SuggestManager;
import suggestview.SizeConfig;
import suggestview.ViewCallbacks;
import u6.b_2;
import viewfactory.SuggestViewFactory;
import wordsuggest.WordPresentationConfig;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.Holder> {
    public final SuggestFontProvider fontProvider;
    public SuggestHighlighter highlighter;
    public final SuggestViewFactory viewFactory;
    public final SuggestIconManager iconManager;
    public final SizeConfig sizeConfig;
    public final ViewCallbacks callbacks;
    public boolean showIcons;
    public final WordPresentationConfig wordPresentationConfig;
    public ArrowStrategy insertArrowStrategy;
    public final SuggestManager manager;
    public final List<b_2> suggests = new ArrayList<>();
    public String query;

    public SuggestAdapter(SuggestFontProvider fontProvider, SuggestHighlighter highlighter, SuggestViewFactory viewFactory,
                          SuggestIconManager iconManager, SizeConfig sizeConfig, ViewCallbacks callbacks, boolean showIcons,
                          WordPresentationConfig wordPresentationConfig, ArrowStrategy insertArrowStrategy,
                          SuggestManager manager) {
        this.fontProvider = fontProvider;
        this.highlighter = highlighter;
        this.viewFactory = viewFactory;
        this.iconManager = iconManager;
        this.sizeConfig = sizeConfig;
        this.callbacks = callbacks;
        this.showIcons = showIcons;
        this.wordPresentationConfig = wordPresentationConfig;
        this.insertArrowStrategy = insertArrowStrategy;
        this.manager = manager;
    }

    public void setSuggests(String query, List<b_2> rows) {
        this.query = query;
        suggests.clear();
        int max = manager.config.textSuggestsMaxCount;
        for (b_2 row : rows) {
            if (suggests.size() >= max) {
                break;
            }
            suggests.add(row);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return suggests.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(sizeConfig.paddingLeft, 0, sizeConfig.paddingRight, 0);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        TextView text = new TextView(parent.getContext());
        if (sizeConfig.textSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeConfig.textSize);
        }
        TextView arrow = new TextView(parent.getContext());
        arrow.setText("\u2196");
        row.addView(icon);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(arrow);
        return new Holder(row, icon, text, arrow);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final b_2 row = suggests.get(position);
        holder.text.setText(highlighter != null ? highlighter.highlight(row.a, query) : row.a);
        Drawable icon = iconManager.getIcon(row);
        holder.icon.setImageDrawable(icon);
        holder.icon.setVisibility(icon != null || showIcons ? View.VISIBLE : View.GONE);
        holder.arrow.setVisibility(insertArrowStrategy != null && insertArrowStrategy.showArrow(position, row.d)
                ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> manager.onSuggestClicked(row));
        holder.arrow.setOnClickListener(v -> manager.onInsertClicked(row));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;
        public final TextView arrow;

        public Holder(View itemView, ImageView icon, TextView text, TextView arrow) {
            super(itemView);
            this.icon = icon;
            this.text = text;
            this.arrow = arrow;
        }
    }
}
