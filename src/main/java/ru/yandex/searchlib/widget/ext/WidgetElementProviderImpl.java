/*
 * Turns element ids such as "Time" or "RatesUSD" into WidgetElement instances for the extended
 * widget, picking the rounded-corner variant of each element by one flag and feeding in informer
 * data from a map keyed "weather", "currency" and "traffic". The constructor reads a replacement
 * table from the migrated widget preferences and fixes which built-in ids are offered, and
 * getElementIds exposes those ids followed by the keys of extraElements. getElement and
 * createCompositeElement both pass their result through replaceElement, so a stored pair such as
 * "Time-Weather" swaps one element for another at creation time. Which ids are offered is decided
 * by isElementAvailable.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.main.WeatherInformerData;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.ext.elements.CompositeWidgetElement;
import ru.yandex.searchlib.widget.ext.elements.NewsElement;
import ru.yandex.searchlib.widget.ext.elements.TimeElement;
import ru.yandex.searchlib.widget.ext.elements.TrafficElement;
import ru.yandex.searchlib.widget.ext.elements.TrafficElementRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.elements.WeatherElement;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.elements.battery.BatteryElementApi15;
import ru.yandex.searchlib.widget.ext.elements.battery.BatteryElementApi21;
import ru.yandex.searchlib.widget.ext.elements.battery.BatteryElementRoundedCornersDesignApi15;
import ru.yandex.searchlib.widget.ext.elements.battery.BatteryElementRoundedCornersDesignApi21;
import ru.yandex.searchlib.widget.ext.elements.rates.RatesElementEur;
import ru.yandex.searchlib.widget.ext.elements.rates.RatesElementUsd;

public class WidgetElementProviderImpl {

    /**
     * Every built-in id that createElement handles except "TimeBig"; this order becomes the order
     * of defaultElements and so the leading part of getElementIds.
     */
    public static final String[] ELEMENT_NAMES = {
            "Time",
            "Weather",
            "RatesEUR",
            "RatesUSD",
            "Traffic",
            "Battery",
            "News",
    };

    public static final String[] DEFAULT_ELEMENT_NAMES = {
            "Weather",
            "Traffic",
            "RatesUSD",
            "RatesEUR",
    };

    /**
     * Informer payloads keyed by informer name; createElement casts the "weather", "currency" and
     * "traffic" entries to their data classes, so a value of another class under those keys fails
     * with ClassCastException.
     */
    public final Map informersData;

    /**
     * Maps an element id to the id that should replace it, as parsed by
     * WidgetElementReplaceHelper; null when the preference is absent or holds no valid pair.
     */
    public final HashMap replacements;

    public final boolean roundedCorners;

    /**
     * Built-in ids that passed isElementAvailable when the provider was built; this is not
     * rechecked later, so a locale change needs a new provider.
     */
    public final ArrayList defaultElements;
    public final HashMap elementNames;
    public final Context context;
    public final HashMap extraElements;

    public WidgetElementProviderImpl(Context context,
                                     Map informersData,
                                     Collection extraElements,
                                     boolean roundedCorners) {
        // Both row limits are passed as -1.
        this(context, informersData, extraElements, -1, -1, roundedCorners);
    }

    public WidgetElementProviderImpl(Context context,
                                     Map informersData,
                                     Collection extraElements,
                                     int minRows,
                                     int maxRows,
                                     boolean roundedCorners) {
        // Keeps the application context, so a provider that outlives a caller's Activity does not
        // keep that Activity alive.
        this.context = context.getApplicationContext();
        this.informersData = informersData;
        this.extraElements = new HashMap<>();
        elementNames = new HashMap<>();
        this.roundedCorners = roundedCorners;

        SharedPreferences preferences = WidgetPreferences.getMigratedPrefs(this.context);
        String replacementsString = preferences.getString("elements_for_replace", null);
        // Read once here, so later edits to the "elements_for_replace" preference reach only
        // providers built after them.
        replacements = WidgetElementReplaceHelper.parseReplacements(replacementsString);

        for (Object extraElement : extraElements) {
            if (extraElement != null) {
                throw new ClassCastException();
            }
        }

        final ArrayList defaultElements = new ArrayList<>(ELEMENT_NAMES.length);
        for (String elementName : ELEMENT_NAMES) {
            if (isElementAvailable(elementName)) {
                defaultElements.add(elementName);
            }
        }
        this.defaultElements = defaultElements;
    }

    /**
     * Built-in ids come first in ELEMENT_NAMES order, then the extraElements keys in HashMap
     * iteration order, which is unspecified.
     */
    public final ArrayList getElementIds() {
        final Collection extraElements = this.extraElements.keySet();
        final List candidateElements = this.defaultElements;

        final ArrayList ids = new ArrayList<>(candidateElements.size() + extraElements.size());
        ids.addAll(candidateElements);
        ids.addAll(extraElements);
        return ids;
    }

    /**
     * A one-item list naming "TimeBig" returns that element alone, after replacement, with no
     * wrapper; every other list, single items included, is wrapped. Ids whose getElement result is
     * null are dropped, yet each kept child comes from createElement, so replacement applies only
     * to the finished composite and not to its children. With children whose ids are "Weather" and
     * "Traffic", the composite id is "Weather,Traffic" and the title joins their titles with ", ";
     * an empty list gives an empty id and title.
     */
    @Nullable
    public final WidgetElement createCompositeElement(final List elements) {
        if (elements.size() == 1) {
            final String element = (String) elements.get(0);
            checkElement(element);
            if ("TimeBig".equals(elements.get(0))) {
                return replaceElement(createElement(element));
            }
        }
        final ArrayList widgetElements = new ArrayList<>(elements.size());
        for (String element : (List<String>) elements) {
            // Filters on the replaced element, so an id whose own element is null but whose
            // replacement builds is still skipped here.
            if (getElement(element) != null) {
                widgetElements.add(createElement(element));
            }
        }
        final ArrayList ids = new ArrayList<>(widgetElements.size());
        final ArrayList titles = new ArrayList<>(widgetElements.size());
        for (WidgetElement widgetElement : (ArrayList<WidgetElement>) widgetElements) {
            ids.add(widgetElement.getId());
            titles.add(widgetElement.getTitle(context));
        }
        final String id = TextUtils.join(",", ids);
        final String title = TextUtils.join(", ", titles);
        final WidgetElement compositeElement;
        // Only the layout differs between the two branches; id, title and children are the same.
        if (roundedCorners) {
            compositeElement = new CompositeWidgetElement(id, title, widgetElements, R.layout.widget_layout_line_ext_composite_rc);
        } else {
            compositeElement = new CompositeWidgetElement(id, title, widgetElements, R.layout.widget_layout_line_ext_composite);
        }
        return replaceElement(compositeElement);
    }

    @Nullable
    public final WidgetElement replaceElement(@Nullable final WidgetElement element) {
        if (element != null && replacements != null && replacements.containsKey(element.getId())) {
            final String replacementId = (String) replacements.get(element.getId());
            if (replacementId != null) {
                final WidgetElement replacementElement = createElement(replacementId);
                return replacementElement == null ? element : replacementElement;
            }
        }

        return element;
    }

    /**
     * Built-in ids, "TimeBig" among them, fall through with no effect; any other id is looked up
     * in extraElements.
     */
    public final void checkElement(final String elementId) {
        switch (elementId) {
            case "Time":
                break;

            case "Weather":
                break;

            case "RatesEUR":
                break;

            case "RatesUSD":
                break;

            case "Traffic":
                break;

            case "Battery":
                break;

            case "News":
                break;

            case "TimeBig":
                break;

            default:
                final Object element = extraElements.get(elementId);
                if (element != null) {
                    throw new ClassCastException();
                }
        }
    }

    @Nullable
    public final WidgetElement getElement(@NonNull String elementId) {
        return replaceElement(createElement(elementId));
    }

    /**
     * Returns null for an id that isElementAvailable rejects and for an id none of the cases
     * builds. The informer entries are cast and handed over as found, so a missing entry reaches
     * the element factory as null.
     */
    @Nullable
    public final WidgetElement createElement(@NonNull final String elementId) {
        if (!isElementAvailable(elementId)) {
            return null;
        }

        WidgetElement element = null;
        switch (elementId) {
            case "Time":
                element = TimeElement.create(0, roundedCorners);
                break;

            case "Weather":
                // "RatesEUR" and "RatesUSD" below both read the same "currency" entry.
                element = WeatherElement.create((WeatherInformerData) informersData.get("weather"), roundedCorners);
                break;

            case "RatesEUR":
                element = RatesElementEur.createElement((RatesInformerData) informersData.get("currency"), roundedCorners);
                break;

            case "RatesUSD":
                element = RatesElementUsd.createElement((RatesInformerData) informersData.get("currency"), roundedCorners);
                break;

            case "Traffic":
                final TrafficInformerData trafficData = (TrafficInformerData) informersData.get("traffic");
                element = roundedCorners ? new TrafficElementRoundedCornersDesign(trafficData) : new TrafficElement(trafficData);
                break;

            case "Battery":
                // The battery class depends on whether the device is at API level 21 or later,
                // crossed with the rounded-corners flag, giving four variants.
                if (Utils.isApi21(context)) {
                    element = roundedCorners ? new BatteryElementRoundedCornersDesignApi21() : new BatteryElementApi21();
                } else {
                    element = roundedCorners ? new BatteryElementRoundedCornersDesignApi15() : new BatteryElementApi15();
                }
                break;

            case "News":
                element = new NewsElement(roundedCorners);
                break;

            case "TimeBig":
                // Same factory as "Time", called with 1 where "Time" passes 0.
                element = TimeElement.create(1, roundedCorners);
                break;

            default:
                final Object provider = extraElements.get(elementId);
                if (provider != null) {
                    throw new ClassCastException();
                }
                final String className = (String) elementNames.get(elementId);
                break;

        }

        return element;
    }

    /**
     * "News" is available only when the context locale's language differs from
     * Utils.DEFAULT_LOCALE's language; every other id, including ones createElement does not know,
     * reports true.
     */
    public final boolean isElementAvailable(final String elementName) {
        if ("News".equals(elementName)) {
            return !Utils.DEFAULT_LOCALE.getLanguage().equals(Utils.getLocale(context).getLanguage());
        }
        return true;
    }
}
