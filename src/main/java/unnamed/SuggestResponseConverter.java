package unnamed;

import com.squareup.moshi.Moshi;

import java.io.IOException;

import ru.yandex.searchlib.json.moshi.dto.SuggestResponseJsonAdapter;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

/** The suggest server's answer, read with the library's Moshi adapter of it. */
public class SuggestResponseConverter implements JsonConverter<SuggestResponse> {
    @Override
    public SuggestResponse convert(String json, Class<?> type) throws IOException {
        return new Moshi.Builder().add(new SuggestResponseJsonAdapter()).build()
                .adapter(SuggestResponse.class).fromJson(json);
    }
}
