/*
 * Shows an advert screen with an install button and a close button, inflated from its own layout
 * and bound with ButterKnife once the view exists. Install clicks are observed only while the
 * fragment is resumed: the subscription is made in onResume and released in onPause. A click runs
 * three steps in order (a call on c_2, a call on the updater, then a back-stack pop), and the
 * close button pops the back stack on its own.
 */
package ru.yandex.metro.ads.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.yandex.metro.R;
import ru.yandex.metro.update.am;

import rx.Subscription;

public class SearchShortcutAdvertFragment extends Fragment {
    @BindView(R.id.buttonInstall)
    Button buttonInstall;
    @NonNull
    private Subscription subscription;
    @NonNull
    private am updater;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_shortcut_advert, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        ru.yandex.metro.b.c_2.f();

        ru.yandex.metro.a_2 applicationActivity = ru.yandex.metro.a_2.a(getContext());
        // The updater is set here but read only from install clicks, which cannot arrive before
        // onResume subscribes, so it is always set before use.
        updater = applicationActivity.c();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Install click: report it, start the update and close the advert
        subscription = com.jakewharton.rxbinding.view.RxView.clicks(buttonInstall)
                .doOnNext(aVoid -> ru.yandex.metro.b.c_2.g())
                .doOnNext(this::startUpdate)
                .doOnNext(this::closeAdvert)
                .subscribe();
    }

    /**
     * Runs before closeAdvert in the chain, so the updater call happens while the fragment is
     * still on the back stack.
     */
    private void startUpdate(Void aVoid) {
        updater.c();
    }

    private void closeAdvert(Void aVoid) {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each onResume creates a new subscription, so unsubscribing here keeps at most one click
        // handler alive across pause and resume cycles.
        subscription.unsubscribe();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.close)
    public void onClose() {
        getFragmentManager().popBackStack();
    }

}
