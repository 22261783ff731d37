/*
 * Assigns PromoEntryButton's fab, sliding text and counter fields by id from a source view, and
 * sets them back to null on unbind. Each lookup requires the view to exist with the stated class.
 * Unlike the other bindings here, this class is final and keeps its target private.
 */
package ru.yandex.metro.promocode.ui.view;

import android.support.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public final class PromoEntryButton_ViewBinding implements Unbinder {
  private PromoEntryButton target;

  @UiThread
  public PromoEntryButton_ViewBinding(PromoEntryButton target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.main_fab, "field 'fab'", FloatingActionButton.class);
    target.slidingText = Utils.findRequiredViewAsType(source, R.id.sliding_text, "field 'slidingText'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoEntryButton target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fab = null;
    target.slidingText = null;
    target.counter = null;

    this.target = null;
  }
}
