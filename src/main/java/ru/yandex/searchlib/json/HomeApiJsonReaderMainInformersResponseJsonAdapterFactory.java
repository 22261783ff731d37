/*
 * Builds a wrapped main informers adapter from a map of block key to response adapter that the
 * caller supplies, whereas the inherited createAdapter always uses the default map.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import java.util.Map;

import ru.yandex.searchlib.informers.InformerResponseAdapter;
import ru.yandex.searchlib.informers.main.MainInformersResponse;

public class HomeApiJsonReaderMainInformersResponseJsonAdapterFactory extends BaseJsonReaderAdapterFactory<MainInformersResponse> {
    @NonNull
    public final TypedJsonAdapter createParser(@NonNull final Map<String, InformerResponseAdapter> adapters) {
        return new JsonReaderAdapterWrapper<>(new HomeApiJsonReaderMainInformersResponseJsonAdapter(adapters));
    }
}
