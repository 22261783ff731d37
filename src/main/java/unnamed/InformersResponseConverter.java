package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.network.InformersDataResponse;

/** The informers' answer, read as the base factory reads it. */
public class InformersResponseConverter implements JsonConverter<InformersDataResponse> {
    @Override
    public InformersDataResponse convert(String json, Class<?> type) throws JSONException {
        return JsonAdapterFactory.parse(new JSONObject(json));
    }
}
