// Stand-in for the suggest SDK's suggests source (the maker's outside code; R8 left it as
// u4.m.f.d.e): answers a query with its suggests, is closed (a()), and told of suggests the user
// added (a(suggest)) or deleted (b(suggest)).
package u4.m.f.d;

import com.yandex.suggest.SuggestResponse$IntentSuggest;

public interface e {
    i a(String query, int scenario);

    void a();

    void a(SuggestResponse$IntentSuggest intentSuggest);

    void b(SuggestResponse$IntentSuggest intentSuggest);

    String getType();
}
