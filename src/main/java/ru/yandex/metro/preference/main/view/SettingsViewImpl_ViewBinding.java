/*
 * Connects each widget field of the settings view to the view with the matching id under the
 * source view, and on unbind sets all eight fields and its own target to null.
 */
package ru.yandex.metro.preference.main.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;
import ru.yandex.metro.view.DoubleTextView;
import ru.yandex.metro.view.SwitchWithDescription;

public final class SettingsViewImpl_ViewBinding implements Unbinder {
  private SettingsViewImpl target;

  @UiThread
  public SettingsViewImpl_ViewBinding(SettingsViewImpl target, View source) {
    this.target = target;

    // Fields typed as DoubleTextView or SwitchWithDescription are also checked for that type;
    // update, navigateToAbout and nfcDetectionSeparator only have to exist.
    target.schemeId = Utils.findRequiredViewAsType(source, R.id.scheme_id, "field 'schemeId'", DoubleTextView.class);
    target.schemeLang = Utils.findRequiredViewAsType(source, R.id.scheme_lang, "field 'schemeLang'", DoubleTextView.class);
    target.update = Utils.findRequiredView(source, R.id.update, "field 'update'");
    target.stationAutoSelection = Utils.findRequiredViewAsType(source, R.id.station_auto_selection, "field 'stationAutoSelection'", SwitchWithDescription.class);
    target.nfcDetection = Utils.findRequiredViewAsType(source, R.id.nfc_detection, "field 'nfcDetection'", SwitchWithDescription.class);
    target.taxiSuggest = Utils.findRequiredViewAsType(source, R.id.taxi_suggest, "field 'taxiSuggest'", SwitchWithDescription.class);
    target.navigateToAbout = Utils.findRequiredView(source, R.id.navigate_to_about, "field 'navigateToAbout'");
    target.nfcDetectionSeparator = Utils.findRequiredView(source, R.id.nfc_detection_separator, "field 'nfcDetectionSeparator'");
  }

  @Override
  public void unbind() {
    SettingsViewImpl target = this.target;
    // Target is set to null at the end, so a second unbind throws here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schemeId = null;
    target.schemeLang = null;
    target.update = null;
    target.stationAutoSelection = null;
    target.nfcDetection = null;
    target.taxiSuggest = null;
    target.navigateToAbout = null;
    target.nfcDetectionSeparator = null;

    // Dropping the reference lets the settings view be released even while this binding object is
    // still held.
    this.target = null;
  }
}
