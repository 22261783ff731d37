/*
 * Drives the NFC ticket screen. It shows one of four panels (progress, error, unsupported, or the
 * ticket list) and animates the switch between them. It feeds ticket data to a TicketAdapter and
 * hands NFC tags to a callback. A controller pushes state in through setAppearance and setTickets,
 * listens to getTicketClicks, and registers a tag callback with setTagAction. onTagDiscovered
 * later forwards each scanned Tag to that callback. Every bound view field stays null until the
 * constructor's ButterKnife.bind call has run.
 */
package ru.yandex.metro.nfc.view;

import android.content.Context;
import android.nfc.Tag;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionSet;

import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.nfc.TicketContract;
import ru.yandex.metro.nfc.model.Ticket;
import ru.yandex.metro.util.transition.TransitionHelper;

public class TicketViewImpl implements TicketContract.TicketView {

    @BindView(R.id.content)
    ViewGroup content;
    @BindView(R.id.tickets)
    RecyclerView tickets;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.error_large)
    View errorLarge;
    @BindView(R.id.unsupported)
    View unsupported;

    @NonNull
    private final TicketAdapter adapter;
    @NonNull
    private final TransitionHelper transitionHelper;

    /**
     * Holds the callback for scanned tags. It stays empty until setTagAction is called, and
     * passing null there empties it again, which makes onTagDiscovered do nothing.
     */
    @NonNull
    private Optional<rx.functions.Action1<Tag>> tagAction = Optional.empty();

    public TicketViewImpl(@NonNull Context context, @NonNull View view) {
        // Must run first, because tickets and content are used a few lines below and are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);

        adapter = new TicketAdapter(context.getResources(), LayoutInflater.from(context));
        tickets.setAdapter(adapter);
        final int duration = context.getResources().getInteger(R.integer.animation_duration);
        // The list slides from the bottom, and progress and error_large fade, all over the
        // animation_duration resource. The unsupported view is not a target of either transition.
        transitionHelper = new TransitionHelper()
                .addTransition(
                        content,
                        new TransitionSet()
                                .setDuration(duration)
                                .addTransition(new com.transitionseverywhere.Slide(Gravity.BOTTOM)
                                        .addTarget(R.id.tickets)
                                )
                                .addTransition(new Fade()
                                        .addTarget(R.id.progress)
                                        .addTarget(R.id.error_large)
                                )
                );
    }

    @Override
    public void setAppearance(int appearance) {
        // Runs before any visibility change, so the transitions registered in the constructor
        // apply to the changes below.
        transitionHelper.beginDelayedTransition();
        // Each case makes exactly one of the four views VISIBLE and the other three GONE. A value
        // outside 0 to 3 matches no case, so visibility stays as it was even though the transition
        // has begun.
        switch (appearance) {
            case 0: // progress
                progress.setVisibility(View.VISIBLE);
                tickets.setVisibility(View.GONE);
                errorLarge.setVisibility(View.GONE);
                unsupported.setVisibility(View.GONE);
                break;
            case 1: // error
                progress.setVisibility(View.GONE);
                tickets.setVisibility(View.GONE);
                errorLarge.setVisibility(View.VISIBLE);
                unsupported.setVisibility(View.GONE);
                break;
            case 2: // unsupported
                progress.setVisibility(View.GONE);
                tickets.setVisibility(View.GONE);
                errorLarge.setVisibility(View.GONE);
                unsupported.setVisibility(View.VISIBLE);
                break;
            case 3: // tickets
                progress.setVisibility(View.GONE);
                tickets.setVisibility(View.VISIBLE);
                errorLarge.setVisibility(View.GONE);
                unsupported.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setTickets(@NonNull List<Ticket> newTickets) {
        // Replaces the adapter's items and then redraws the whole list. No per-item change is
        // computed, so any new list fully refreshes what is shown.
        adapter.setItems(newTickets);
        adapter.notifyDataSetChanged();
    }

    @Override
    public rx.Observable<Ticket> getTicketClicks() {
        // Hands out the adapter's own click stream, so clicks are reported for whatever items
        // setTickets last supplied.
        return adapter.getItemClicks();
    }

    @Override
    public void setTagAction(@Nullable rx.functions.Action1<Tag> action) {
        tagAction = Optional.ofNullable(action);
    }

    public void onTagDiscovered(@NonNull final Tag tag) {
        // Calls the registered callback on the thread that discovered the tag. If no callback is
        // set, the tag is dropped silently.
        tagAction.ifPresent(it -> it.call(tag));
    }
}
