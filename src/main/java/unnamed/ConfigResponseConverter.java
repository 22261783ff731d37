package unnamed;

import com.squareup.moshi.Moshi;

import java.io.IOException;

import ru.yandex.searchlib.config.SearchLibConfig;
import ru.yandex.searchlib.json.moshi.dto.ConfigResponseJsonAdapter;

/** The library's configuration answer, read with the library's Moshi adapter of it. */
public class ConfigResponseConverter implements JsonConverter<SearchLibConfig> {
    @Override
    public SearchLibConfig convert(String json, Class<?> type) throws IOException {
        return new Moshi.Builder().add(new ConfigResponseJsonAdapter()).build()
                .adapter(SearchLibConfig.class).fromJson(json);
    }
}
