// Stand-in for the suggest SDK's suggest type names (the maker's outside code): the name of a
// suggest's type in the statistics log ("nav", "fact", "phrase"), a "." after it when separated.
package shared.search.suggest.helpers;

import com.yandex.suggest.SuggestResponse$BaseSuggest;

public final class SuggestTypes {
    private SuggestTypes() {
    }

    public static String getLogType(SuggestResponse$BaseSuggest suggest, boolean separated) {
        String name;
        switch (suggest.getType()) {
            case 1:
            case 4:
            case 5:
                name = "nav";
                break;
            case 2:
                name = "fact";
                break;
            case 3:
                name = "phrase";
                break;
            default:
                name = "unknown";
                break;
        }
        return separated ? name + "." : name;
    }
}
