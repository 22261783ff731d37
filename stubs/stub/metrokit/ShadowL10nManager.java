// Stand-in for the maker's native scheme library: the text of a localized string in a language,
// from its language map (falling back to the map's default), or its one nonlocalized value.
package stub.metrokit;

import com.yandex.metrokit.L10nManager;
import com.yandex.metrokit.Language;
import com.yandex.metrokit.LocalizedString;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = L10nManager.class, callNativeMethodsByDefault = true)
public class ShadowL10nManager {
    @Implementation
    protected static String getDefaultValue(LocalizedString localizedString) {
        return localizedString.getMap() == null ? localizedString.getNonlocalizedValue()
                : localizedString.getMap().getDefaultValue();
    }

    /** The text in the language, or null where the string has none in it. */
    @Implementation
    protected static String getString(LocalizedString localizedString, Language language) {
        return localizedString.getMap() == null ? localizedString.getNonlocalizedValue()
                : localizedString.getMap().getValues().get(language.getValue());
    }

    @Implementation
    protected static String getStringWithFallback(LocalizedString localizedString, Language language) {
        String text = getString(localizedString, language);
        return text != null ? text : getDefaultValue(localizedString);
    }
}
