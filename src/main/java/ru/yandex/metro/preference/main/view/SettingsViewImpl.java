/*
 * Drives the settings screen. It pushes scheme, language and switch states into bound widgets,
 * exposes user actions as Rx observables, and shows progress dialogs and toasts on request. Clicks
 * come straight from the widgets, while update-dialog cancels and link taps in the NFC description
 * are relayed through two PublishSubjects fed by this class. The update dialog is kept so later
 * calls can change its message or dismiss it. Switch observables drop their first emission.
 */
package ru.yandex.metro.preference.main.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;

import ru.yandex.metro.R;
import ru.yandex.metro.model.Scheme;
import ru.yandex.metro.preference.main.ColoredClickableSpan;
import ru.yandex.metro.preference.main.SettingsContract;
import ru.yandex.metro.util.LanguageNames;
import ru.yandex.metro.util.SchemeNames;
import ru.yandex.metro.view.DoubleTextView;
import ru.yandex.metro.view.SwitchWithDescription;

public final class SettingsViewImpl implements SettingsContract.SettingsView {
    @BindView(R.id.scheme_id)
    DoubleTextView schemeId;
    @BindView(R.id.scheme_lang)
    DoubleTextView schemeLang;
    @BindView(R.id.update)
    View update;
    @BindView(R.id.station_auto_selection)
    SwitchWithDescription stationAutoSelection;
    @BindView(R.id.nfc_detection)
    SwitchWithDescription nfcDetection;
    @BindView(R.id.nfc_detection_separator)
    View nfcDetectionSeparator;
    @BindView(R.id.taxi_suggest)
    SwitchWithDescription taxiSuggest;
    @BindView(R.id.navigate_to_about)
    View navigateToAbout;
    /**
     * Last update progress dialog shown, empty until showUpdateProgress runs; the hide and
     * downloading calls act on it and do nothing while it is empty.
     */
    @NonNull
    private Optional<AlertDialog> updateDialog = Optional.empty();
    /**
     * Last map progress dialog, read only by hideMapProgress.
     */
    @NonNull
    private Optional<AlertDialog> mapDialog = Optional.empty();
    /**
     * Emits once each time the user cancels the update dialog; exposed through dialogCancels.
     */
    @NonNull
    private final rx.subjects.PublishSubject<Void> cancelSubject = rx.subjects.PublishSubject.create();
    /**
     * Emits once per tap on any link in the description text built by linkify.
     */
    @NonNull
    private final rx.subjects.PublishSubject<Void> linkClickSubject = rx.subjects.PublishSubject.create();
    @NonNull
    private final Context context;
    /**
     * Supplied by the owner and returned as is from backPresses; this class produces none of these
     * events.
     */
    @NonNull
    private final rx.Observable<Void> backPresses;

    public SettingsViewImpl(@NonNull Context context, @NonNull View rootView, @NonNull rx.Observable<Void> backPresses) {
        this.context = context;
        this.backPresses = backPresses;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void showScheme(@NonNull Scheme scheme) {
        // getDisplayName may return null for an id it does not know; the raw id is shown then.
        CharSequence name = Optional.ofNullable(SchemeNames.getDisplayName(scheme.getId(), context)).orElse(scheme.getId());
        schemeId.setSecondaryText(name);
    }

    @Override
    public void showLanguage(@NonNull String lang) {
        CharSequence name = Optional.ofNullable(LanguageNames.getDisplayName(lang, context)).orElse(lang);
        schemeLang.setSecondaryText(name);
    }

    @Override
    public void setStationAutoSelection(boolean value) {
        stationAutoSelection.setChecked(value);
    }

    @Override
    public void setNfcDetection(boolean value) {
        nfcDetection.setChecked(value);
    }

    @Override
    public void setNfcState(boolean alwaysOn) {
        // Only the text used when NFC is not always on goes through linkify and so carries
        // clickable links; the flag passed here is true in exactly that case.
        nfcDetection.setEnabledMovementMethod(!alwaysOn);
        CharSequence body = alwaysOn
                ? context.getString(R.string.settings_nfc_desc_enabled)
                : linkify(context.getString(R.string.settings_nfc_desc_disabled));
        nfcDetection.setDescriptionText(body);
    }

    @Override
    public void setTaxiSuggest(boolean taxiSuggest) {
        this.taxiSuggest.setChecked(taxiSuggest);
    }

    @NonNull
    @Override
    public rx.Observable<Void> schemeClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(schemeId);
    }

    @NonNull
    @Override
    public rx.Observable<Void> langClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(schemeLang);
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> stationAutoSelectionChanges() {
        return changesOf(stationAutoSelection);
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> nfcDetectionChanges() {
        return changesOf(nfcDetection);
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> taxiSuggestChanges() {
        return changesOf(taxiSuggest);
    }

    @NonNull
    @Override
    public rx.Observable<Void> aboutClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(navigateToAbout);
    }

    @NonNull
    @Override
    public rx.Observable<Void> updateClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(update);
    }

    @NonNull
    @Override
    public rx.Observable<Void> dialogCancels() {
        return cancelSubject.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Void> backPresses() {
        return backPresses;
    }

    @NonNull
    @Override
    public rx.Observable<Void> linkClicks() {
        return linkClickSubject;
    }

    @Override
    public void setNfcVisible(boolean visible) {
        // GONE removes the switch and its separator from the layout, so no gap is left when NFC is
        // hidden.
        int visibility = visible ? View.VISIBLE : View.GONE;
        nfcDetection.setVisibility(visibility);
        nfcDetectionSeparator.setVisibility(visibility);
    }

    @Override
    public void showUpdateProgress() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.progress_update_checking));
        dialog.setIndeterminate(true);
        // Cancelable, so the user can abort the check with back; the cancel listener forwards that
        // as a dialogCancels event.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(this::onUpdateCancelled);
        dialog.show();
        // Stored after show so that later showUpdateDownloading and hideUpdateProgress calls reach
        // this dialog; a new call replaces the reference to any earlier one.
        updateDialog = Optional.of(dialog);
    }

    void onUpdateCancelled(DialogInterface dialog) {
        // The dialog argument is not needed; only the fact of cancelling is emitted, as a null
        // Void.
        cancelSubject.onNext(null);
    }

    @Override
    public void hideUpdateProgress() {
        updateDialog.ifPresent(AlertDialog::dismiss);
    }

    @Override
    public void showMapProgress() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.progress_map_loaing));
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        dialog.show();
        mapDialog = Optional.of(dialog);
    }

    @Override
    public void hideMapProgress() {
        mapDialog.ifPresent(AlertDialog::dismiss);
    }

    @Override
    public void showNoNetwork() {
        Toast.makeText(context, R.string.msg_no_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateFailed() {
        Toast.makeText(context, R.string.msg_update_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdated() {
        Toast.makeText(context, R.string.msg_updated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateDownloading() {
        // Changes the text of the update dialog already on screen; without a prior
        // showUpdateProgress nothing is shown.
        updateDialog.ifPresent(this::setDownloadingMessage);
    }

    void setDownloadingMessage(AlertDialog dialog) {
        dialog.setMessage(context.getString(R.string.progress_update_downloading));
    }

    @Override
    public void showNoUpdate() {
        Toast.makeText(context, R.string.msg_no_update, Toast.LENGTH_SHORT).show();
    }

    @NonNull
    private static rx.Observable<Boolean> changesOf(@NonNull SwitchWithDescription view) {
        // skip(1) drops the first value checkedChanges emits; for example, emitted values true,
        // false, true reach the caller as false, true.
        return view.checkedChanges().skip(1);
    }

    private CharSequence linkify(String source) {
        // HTML anchors in the source string become URLSpans here; each one is then replaced by a
        // ColoredClickableSpan over the same range with the same flags.
        CharSequence text = Html.fromHtml(source);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        URLSpan[] spans = builder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The span emits into linkClickSubject instead of opening the URL, so the subscriber
            // decides what a link tap does; every link emits the same event.
            ClickableSpan click = new ColoredClickableSpan(context.getResources().getColor(R.color.ui_blue)) {
                @Override public void onClick(View widget) {
                    linkClickSubject.onNext(null);
                }
            };
            builder.setSpan(click, start, end, flags);
            builder.removeSpan(span);// remove the old span.
        }
        return builder;
    }
}
