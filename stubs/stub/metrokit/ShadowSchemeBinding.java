// Stand-in for the maker's native scheme library: an opened scheme (SchemeData) and the services
// made from it.
package stub.metrokit;

import com.yandex.metrokit.Language;
import com.yandex.metrokit.scheme.SchemeSummary;
import com.yandex.metrokit.scheme.data.LocalWorkingTime;
import com.yandex.metrokit.scheme.data.info_service.SchemeInfoService;
import com.yandex.metrokit.scheme.data.info_service.internal.SchemeInfoServiceBinding;
import com.yandex.metrokit.scheme.data.routing.Router;
import com.yandex.metrokit.scheme.data.routing.internal.RouterBinding;
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData;
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession;
import com.yandex.metrokit.scheme.migration.internal.SchemeUsageMigrationSessionBinding;
import com.yandex.metrokit.scheme.resources.SchemeResourcesManager;
import com.yandex.metrokit.scheme.resources.internal.SchemeResourcesManagerBinding;
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager;
import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager;
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt;
import com.yandex.metrokit.scheme_manager.internal.SchemeAlertsManagerBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeFavouritesManagerBinding;
import com.yandex.metrokit.scheme_manager.internal.SchemeSearchPromptBinding;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = SchemeBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeBinding {
    private static final String STYLE = "default";

    @RealObject
    private SchemeBinding real;

    private SchemeData data() {
        return Native.of(real);
    }

    @Implementation
    protected String getLegacyId() {
        return data().id;
    }

    @Implementation
    protected boolean shouldMigrate() {
        return false;
    }

    @Implementation
    protected SchemeSummary getSummary() {
        return data().summary(SchemeState.downloaded.contains(data().id));
    }

    @Implementation
    protected List<Language> getLanguages() {
        return data().languages();
    }

    @Implementation
    protected Language getDefaultLanguage() {
        return data().languages().get(0);
    }

    @Implementation
    protected List<String> getStyles() {
        return List.of(STYLE);
    }

    @Implementation
    protected String getDefaultStyle() {
        return STYLE;
    }

    @Implementation
    protected String getDarkStyle() {
        return STYLE;
    }

    @Implementation
    protected LocalWorkingTime getApproximateWorkingTime() {
        return data().workingTime;
    }

    @Implementation
    protected SchemeResourcesManager makeResourcesManager() {
        return new SchemeResourcesManagerBinding(Native.handle(data()));
    }

    @Implementation
    protected SchemeInfoService makeInfoService() {
        return new SchemeInfoServiceBinding(Native.handle(data()));
    }

    @Implementation
    protected SchemeAlertsManager makeAlertsManager() {
        return new SchemeAlertsManagerBinding(Native.handle(data()));
    }

    @Implementation
    protected Router makeRouter() {
        return new RouterBinding(Native.handle(new SchemeRouter(data())));
    }

    @Implementation
    protected SchemeSearchPrompt makeSearchPrompt() {
        return new SchemeSearchPromptBinding(Native.handle(data()));
    }

    @Implementation
    protected SchemeFavouritesManager makeFavouritesManager() {
        return new SchemeFavouritesManagerBinding(Native.handle(data()));
    }

    /** The migration session (ShadowSchemeUsageMigrationSessionBinding) keeps nothing of the data. */
    @Implementation
    protected SchemeUsageMigrationSession makeMigration(SchemeUsageMigrationData migrationData) {
        return new SchemeUsageMigrationSessionBinding(Native.handle(migrationData));
    }
}
