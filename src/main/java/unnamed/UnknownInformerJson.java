package unnamed;

import ru.yandex.searchlib.json.jackson.dto.InformerJson;

/**
 * The informer that Jackson reads when a card's "@type" names none of InformerJson's subtypes
 * (its defaultImpl): it keeps only the id. Written from InformerJson, the one file that names it.
 */
public class UnknownInformerJson extends InformerJson {
}
