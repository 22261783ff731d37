// Stand-in for the suggest SDK's adapter of the horizontal suggests (the maker's outside code):
// one text item per suggest, as wide as the host asks, whose click goes to the action listener.
package com.yandex.suggest.richview.horizontal;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import actions.SuggestActionListener;
import callbacks.HostCallback;
import images.SuggestImageLoader;
import suggests.BaseSuggest;
import views.TextCropper;

public class HorizontalSuggestsAdapter extends RecyclerView.Adapter<HorizontalSuggestsAdapter.Holder> {
    public final HostCallback hostCallback;
    public final Settings settings = new Settings();
    public final SuggestTextFormatter textFormatter = new SuggestTextFormatter();
    public final List<BaseSuggest> suggests = new ArrayList<>();

    public HorizontalSuggestsAdapter(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(hostCallback.itemWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final BaseSuggest suggest = suggests.get(position);
        final int adapterPosition = position;
        holder.text.setText(textFormatter.format(suggest.getText()));
        holder.text.setOnClickListener(settings.actionListener == null ? null : v -> settings.actionListener.onSuggestAction(suggest, adapterPosition));
    }

    @Override
    public int getItemCount() {
        return suggests.size();
    }

    public static class Settings {
        public SuggestActionListener actionListener;
        public SuggestImageLoader imageLoader;
        public TextCropper textCropper;
        public boolean useRoundIcon;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
