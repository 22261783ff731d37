/*
 * Builds one horizontal strip image for a route and shows it in a scrollable ImageView.
 * collectIcons walks the route's segments and gathers one bitmap per piece: a line icon for the
 * start line and each line change, separators, and a change icon with a time label for long enough
 * transfers. renderRoute lays the pieces side by side into one bitmap and recycles them, and the
 * result is kept in a field so releaseBitmap can free it.
 */
package ru.yandex.metro.wayinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.view.InterceptingHorizontalScrollView;

import unnamed.LineIcon;
import unnamed.LineKey;
import unnamed.MetroLine;
import unnamed.RouteSegment;
import unnamed.Route;
import unnamed.Station;
import unnamed.LineIconStore;
import unnamed.TextMeasure;

public class IconizedWaysInfoView extends InterceptingHorizontalScrollView {

    private Bitmap bitmap;
    private boolean compact = false;

    private int height = getResources().getDimensionPixelSize(2131427548);
    private int sidePadding = getResources().getDimensionPixelSize(2131427551);
    private int startOffset = getResources().getDimensionPixelSize(2131427550);
    private int compactPadding = getResources().getDimensionPixelSize(2131427549);
    private int iconSize = getResources().getDimensionPixelSize(2131427557);
    private int separatorWidth = getResources().getDimensionPixelSize(2131427546);
    private int textSize = getResources().getDimensionPixelSize(2131427559);
    private int textPadding = getResources().getDimensionPixelSize(2131427558);

    public IconizedWaysInfoView(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        // Compact mode swaps sidePadding for compactPadding plus the separator width, and
        // renderRoute also drops startOffset in that mode.
        int padding = compact ? compactPadding + separatorWidth : sidePadding;
        setPadding(padding, 0, padding, 0);
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(true);
        setFadingEdgeLength(getResources().getDimensionPixelSize(2131427554));
        setBackgroundColor(getResources().getColor(2131624092));
    }

    public void showRoute(Station station, Route route, int changeTransportTime) {
        removeAllViews();
        addView(createRouteView(station, route, changeTransportTime));
    }

    private View createRouteView(Station station, Route route, int changeTransportTime) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bitmap = renderRoute(station, route, changeTransportTime);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    private Bitmap renderRoute(Station start, Route route, int changeTransportTime) {
        int startPadding = compact ? 0 : startOffset;

        List<Bitmap> icons = collectIcons(start, route, changeTransportTime);
        // The strip is as wide as its leading padding plus every piece, e.g. a 10 px offset and
        // pieces of 20, 8 and 20 give 58 px.
        int width = startPadding;
        for (Bitmap icon : icons)
            width += icon.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        float x = startPadding;
        for (Bitmap icon : icons) {
            // Pieces are centred with integer halving, e.g. a 30 px icon in a 40 px strip is drawn
            // at y 5.
            canvas.drawBitmap(icon, x, (height - icon.getHeight()) / 2, paint);
            x += icon.getWidth();
        }

        // The isRecycled check matters because the same separator and change-icon instances can
        // sit in the list several times.
        for (Bitmap icon : icons) {
            if (!icon.isRecycled())
                icon.recycle();
        }

        return bitmap;
    }

    private List<Bitmap> collectIcons(Station startStation, Route route, int changeTransportTime) {
        List<Bitmap> result = new ArrayList<>();

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);

        Bitmap changeIcon = BitmapFactory.decodeResource(getResources(), 2130837686);
        Bitmap separator = BitmapFactory.decodeResource(getResources(), 2130837585);
        // The starting line always comes first, so even a route with no segments yields one icon.
        result.add(createWayIcon(startStation.getLine()));
        for (RouteSegment segment : route.getSegments()) {
            // Each segment is read from the end reached so far, and startStation advances below,
            // so segments must follow the route's order.
            Station toStation = segment.getOtherStation(startStation);

            // Lines are compared by reference, and consecutive segments on one line add nothing.
            if (toStation.getLine() != startStation.getLine()) {
                // With a threshold of 120 and a typed segment lasting 180, this adds a separator,
                // the change icon and a label of 3; a zero threshold turns transfer details off.
                if (segment.getType() != 0
                        && changeTransportTime != 0
                        && segment.getDuration() >= changeTransportTime) {
                    result.add(separator);
                    result.add(changeIcon);
                    result.add(createTimeIcon(segment.getDuration(), textPaint));
                }
                result.add(separator);
                result.add(createWayIcon(toStation.getLine()));
            }
            startStation = toStation;
        }
        return result;
    }

    /**
     * Draws the glyph at iconSize height with width scaled by its aspect ratio, e.g. bounds of 60
     * by 30 at iconSize 20 give a 40 by 20 bitmap; a line without a glyph gets an undrawn iconSize
     * square.
     */
    private Bitmap createWayIcon(MetroLine way) {
        LineKey wayKey = way.getKey();
        LineIcon metroGlyph = LineIconStore.getInstance().getIcon(wayKey);

        Bitmap wayIcon;
        if (metroGlyph == null) {
            wayIcon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        } else {
            int width = (int) Math.ceil(metroGlyph.getBounds().width() * iconSize / metroGlyph.getBounds().height());
            wayIcon = Bitmap.createBitmap(width, iconSize, Bitmap.Config.ARGB_8888);
            Canvas wayCanvas = new Canvas(wayIcon);
            wayCanvas.drawPicture(metroGlyph.toPicture(wayIcon.getWidth(), wayIcon.getHeight()));
        }
        return wayIcon;
    }

    private Bitmap createTimeIcon(int time, TextPaint paint) {
        // The time is divided by 60 with the remainder dropped, so 150 shows as 2, followed by a
        // string resource.
        String text = (time / 60) + " " + getContext().getString(2131165350);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Width is the measured text plus textPadding on each side; height equals the text size.
        Bitmap bitmap = Bitmap.createBitmap(2 * textPadding + TextMeasure.measureWidth(text, paint), textSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawText(text, textPadding, (float) textSize - paint.descent() / 2, paint);
        return bitmap;
    }

    /**
     * Leaves the view empty; showRoute must run again to display a route.
     */
    public void releaseBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // The ImageView from showRoute holds the recycled bitmap, so it goes before the next draw.
        removeAllViews();
        IconizedWaysInfoView.this.invalidate();
    }
}
