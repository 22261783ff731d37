/*
 * Adapts an InformerData-backed element to the WidgetElement contract. Its final methods fix the
 * order of work and take resources and behaviour from overridable hooks. fillViews builds a
 * renderer from the stored data and renders into the given RemoteViews. It then attaches a click
 * PendingIntent to the view the hook picks. getIcon and getId stay abstract, so each concrete
 * subclass supplies them.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;

import compat.ResourceColors;

public abstract class BaseInformerWidgetElement<D extends InformerData> implements WidgetElement {
    public final D data;

    /**
     * Accepts any InformerData and casts it to D without a runtime check, because D is erased.
     * Subclasses read it as their own data type, so callers must pass matching data.
     */
    public BaseInformerWidgetElement(final InformerData data) {
        this.data = (D) data;
    }

    @Override
    public final void fillViews(int widgetId, Context context, RemoteViews views) {

        InformerViewRenderer renderer = createRenderer(context, this.data);
        renderer.render(context, views, false);

        views.setOnClickPendingIntent(
                getClickViewId(),
                createClickIntent(context, this.data, widgetId)
        );
    }

    @Override
    public final int getColor(Context context) {
        return ResourceColors.getColor(context, getColorRes());
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(getTitleRes());
    }

    @Override
    public final int getUpdateInterval() {
        return -1;
    }

    @Override
    public final RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), getLayoutRes());
    }

    // Each element overrides these, or the older generation's names below, which hand on to them.
    public int getTitleRes() {
        // Each new-name hook calls its older-name partner, which calls it back. A subclass that
        // overrides neither method of a pair recurses until StackOverflowError.
        return getTitleResId();
    }
    public int getColorRes() {
        return getPreviewBackgroundColorResId();
    }
    public int getLayoutRes() {
        return getLayoutResId();
    }
    public int getClickViewId() {
        return getRootViewId();
    }
    public PendingIntent createClickIntent(Context context, D data, int widgetId) {
        return createClickIntent(context, data);
    }

    public int getTitleResId() {
        return getTitleRes();
    }
    public int getPreviewBackgroundColorResId() {
        return getColorRes();
    }
    public int getLayoutResId() {
        return getLayoutRes();
    }
    public int getRootViewId() {
        return getClickViewId();
    }
    /** The older generation's click, the same for every widget. */
    public PendingIntent createClickIntent(Context context, D data) {
        // Passes INVALID_APPWIDGET_ID, so an element that overrides only this two-argument form
        // never sees the real widget id. The three-argument default calls back here, which closes
        // the same loop as the pairs above.
        return createClickIntent(context, data, AppWidgetManager.INVALID_APPWIDGET_ID);
    }
    public abstract InformerViewRenderer createRenderer(Context context, D data);
}
