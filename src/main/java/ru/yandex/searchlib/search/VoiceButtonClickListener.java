/*
 * Switches from text search to voice search on a voice-button click. If a popup is attached and
 * the speech availability check passes, it hides the soft keyboard and starts VoiceSearchActivity
 * in a cleared new task. The intent carries the popup's initiator, widget type, entry point and
 * clid, and the popup then finishes. The "voice" click is logged whenever a popup is attached,
 * even when voice search cannot start.
 */
package ru.yandex.searchlib.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.search.voice.ui.VoiceSearchActivity;

class VoiceButtonClickListener implements View.OnClickListener {
    private final SearchPopupActivity activity;

    VoiceButtonClickListener(SearchPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchPresenterImpl presenterImpl = (SearchPresenterImpl) activity.presenter;
        SearchPopupActivity popupActivity = presenterImpl.popupActivity;
        if (popupActivity != null) {
            // Checked again on each click rather than relying on voiceSearchAvailable, which was
            // computed once in onCreate.
            if (SearchLibInternalCommon.isGoogleSpeechAvailable(popupActivity)) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) popupActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Hides the keyboard through the root view's window token before leaving the
                    // popup.
                    inputMethodManager.hideSoftInputFromWindow(popupActivity.rootView.getWindowToken(), 0);
                }
                Bundle bundle = new Bundle(1);
                bundle.putBoolean("from_text_search", true);
                bundle.putString("initiator", popupActivity.initiator);
                bundle.putString("searchlib_widget_type", popupActivity.widgetType);
                SearchUi ui = SearchLibInternalCommon.getSearchUi();
                AppEntryPoint entryPoint = popupActivity.entryPoint;
                String clid = popupActivity.clid;
                ((PopupSearchUi) ui).clidManager.entryPoint = entryPoint;
                Intent intent = new Intent(popupActivity, VoiceSearchActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Always true here, because the bundle received this key above; a null widget type
                // is copied as null.
                if (bundle.containsKey("searchlib_widget_type")) {
                    intent.putExtra("searchlib_widget_type", bundle.getString("searchlib_widget_type"));
                }
                intent.putExtra("entry_point_type", entryPoint.source);
                intent.putExtra("entry_point_id", entryPoint.campaign);
                if (clid != null) {
                    intent.putExtra("key_clid", clid);
                }
                // Added last, so the bundle's widget type, initiator and from_text_search flag
                // override any same-named extras set earlier.
                intent.putExtras(bundle);
                popupActivity.startActivity(intent);
                popupActivity.finish();
                // Called after finish, so the switch uses the voice enter animation and no exit
                // animation.
                popupActivity.overridePendingTransition(R.anim.searchlib_voice_activity_enter, 0);
            }
            presenterImpl.uiStat.logOverlayElementClick(presenterImpl.statSource, "voice");
        }
    }
}
