package unnamed;

import java.util.List;

/** Told by the older UpdateService of the cities its server offers, and of a download's end. */
public interface UpdateListener {
    void onCitiesFound(List<UpdateItem> items);

    void onUpdateFinished(List<City> cities, boolean forced);

    void onUpdateFailed(String uri, Throwable t);
}
