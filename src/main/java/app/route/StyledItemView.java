/*
 * Exposes an item's Android View together with its ServiceStyleWrapper style.
 */
package app.route;

import android.view.View;

import app.metro.scheme2.ServiceStyleWrapper;

public interface StyledItemView {
    View getView();

    ServiceStyleWrapper getStyle();
}
