package ru.yandex.metro.nfc;

import android.nfc.Tag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.yandex.metro.nfc.model.Ticket;
import rx.Observable;
import rx.functions.Action1;

/**
 * The older tickets screen: what its presenter tells the view.
 */
public interface TicketContract {

    interface TicketView {

        /** 0 progress, 1 error, 2 unsupported card, 3 the tickets. */
        void setAppearance(int appearance);

        void setTickets(@NonNull List<Ticket> tickets);

        Observable<Ticket> getTicketClicks();

        /** Where a discovered tag goes. */
        void setTagAction(@Nullable Action1<Tag> action);
    }
}
