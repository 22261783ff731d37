/*
 * Summary of a scheme backed by a native object, with eleven fields: SchemeId, localized name,
 * version, country code, geo rectangle, optional logo URL and update info, local flag, aliases,
 * default alias and tags. Every getter is synchronized and loads its field from native code on
 * first use, caching it behind a per-field flag. serialize walks all eleven fields in one fixed
 * order in both branches; in reader mode each value is stored and flagged, then init builds the
 * native object. The full constructor checks eight reference fields for null, creates the native
 * object, then fills every cache.
 */
package com.yandex.metrokit.scheme;

import app.dispatch.HashHelper;

import com.yandex.metrokit.CountryCode;
import com.yandex.metrokit.GeoRect;
import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.List;

public class SchemeSummary implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::scheme::SchemeSummary";
    }

    /**
     * Each getter follows the same pattern: synchronized on this object, one native fetch the
     * first time, the cached value after. The flag is separate because logoUrl and updateInfo may
     * be null and isLocal may be false.
     */
    public synchronized com.yandex.metrokit.scheme.SchemeId getSchemeId()
    {
        if (!this.schemeId__is_initialized)
        {
            this.schemeId = getSchemeId__Native();
            this.schemeId__is_initialized = true;
        }
        return this.schemeId;
    }
    private boolean schemeId__is_initialized = false;

    private com.yandex.metrokit.scheme.SchemeId schemeId;

    public synchronized LocalizedString getName()
    {
        if (!this.name__is_initialized)
        {
            this.name = getName__Native();
            this.name__is_initialized = true;
        }
        return this.name;
    }
    private boolean name__is_initialized = false;

    private LocalizedString name;

    /**
     * version is a plain string with no format check on either path.
     */
    public synchronized String getVersion()
    {
        if (!this.version__is_initialized)
        {
            this.version = getVersion__Native();
            this.version__is_initialized = true;
        }
        return this.version;
    }
    private boolean version__is_initialized = false;

    private String version;

    public synchronized CountryCode getCountryCode()
    {
        if (!this.countryCode__is_initialized)
        {
            this.countryCode = getCountryCode__Native();
            this.countryCode__is_initialized = true;
        }
        return this.countryCode;
    }
    private boolean countryCode__is_initialized = false;

    private CountryCode countryCode;

    public synchronized GeoRect getGeoRegion()
    {
        if (!this.geoRegion__is_initialized)
        {
            this.geoRegion = getGeoRegion__Native();
            this.geoRegion__is_initialized = true;
        }
        return this.geoRegion;
    }
    private boolean geoRegion__is_initialized = false;

    private GeoRect geoRegion;

    /**
     * logoUrl may be null, since the constructor doesn't check it, so a null returned here can be
     * a cached value rather than an unloaded one; the flag tells them apart.
     */
    public synchronized String getLogoUrl()
    {
        if (!this.logoUrl__is_initialized)
        {
            this.logoUrl = getLogoUrl__Native();
            this.logoUrl__is_initialized = true;
        }
        return this.logoUrl;
    }
    private boolean logoUrl__is_initialized = false;

    private String logoUrl;

    /**
     * Like logoUrl, updateInfo is left unchecked by the constructor, so a cached null is a valid
     * result.
     */
    public synchronized com.yandex.metrokit.scheme.UpdateInfo getUpdateInfo()
    {
        if (!this.updateInfo__is_initialized)
        {
            this.updateInfo = getUpdateInfo__Native();
            this.updateInfo__is_initialized = true;
        }
        return this.updateInfo;
    }
    private boolean updateInfo__is_initialized = false;

    private com.yandex.metrokit.scheme.UpdateInfo updateInfo;

    /**
     * Primitive boolean: false is also the field's default, so only the flag shows whether it was
     * fetched.
     */
    public synchronized boolean getIsLocal()
    {
        if (!this.isLocal__is_initialized)
        {
            this.isLocal = getIsLocal__Native();
            this.isLocal__is_initialized = true;
        }
        return this.isLocal;
    }
    private boolean isLocal__is_initialized = false;

    private boolean isLocal;

    /**
     * Returns the cached list reference; later calls hand back the same list.
     */
    public synchronized List<String> getAliases()
    {
        if (!this.aliases__is_initialized)
        {
            this.aliases = getAliases__Native();
            this.aliases__is_initialized = true;
        }
        return this.aliases;
    }
    private boolean aliases__is_initialized = false;

    private List<String> aliases;

    public synchronized String getDefaultAlias()
    {
        if (!this.defaultAlias__is_initialized)
        {
            this.defaultAlias = getDefaultAlias__Native();
            this.defaultAlias__is_initialized = true;
        }
        return this.defaultAlias;
    }
    private boolean defaultAlias__is_initialized = false;

    private String defaultAlias;

    public synchronized List<String> getTags()
    {
        if (!this.tags__is_initialized)
        {
            this.tags = getTags__Native();
            this.tags__is_initialized = true;
        }
        return this.tags;
    }
    private boolean tags__is_initialized = false;

    private List<String> tags;

    @Override
    public void serialize(Archive archive)
    {
        // Reads follow the same sequence as the writer branch below; with no keys passed to add,
        // reordering either side would misalign the fields.
        if(archive.isReader())
        {
            this.schemeId = archive.<com.yandex.metrokit.scheme.SchemeId>add(
                this.schemeId,
                false,
                com.yandex.metrokit.scheme.SchemeId.class);
            this.schemeId__is_initialized = true;

            this.name = archive.<LocalizedString>add(
                this.name,
                false,
                LocalizedString.class);
            this.name__is_initialized = true;

            this.version = archive.<String>add(this.version, false);
            this.version__is_initialized = true;

            this.countryCode = archive.<CountryCode>add(
                this.countryCode,
                false,
                CountryCode.class);
            this.countryCode__is_initialized = true;

            this.geoRegion = archive.<GeoRect>add(
                this.geoRegion,
                false,
                GeoRect.class);
            this.geoRegion__is_initialized = true;

            // true here and for updateInfo marks the two fields the constructor allows to be null;
            // every other reference field is read with false.
            this.logoUrl = archive.<String>add(this.logoUrl, true);
            this.logoUrl__is_initialized = true;

            this.updateInfo = archive.<com.yandex.metrokit.scheme.UpdateInfo>add(
                this.updateInfo,
                true,
                com.yandex.metrokit.scheme.UpdateInfo.class);
            this.updateInfo__is_initialized = true;

            // isLocal uses the boxed Boolean overload without a flag, like the other primitives in
            // these classes.
            this.isLocal = archive.<Boolean>add(this.isLocal);
            this.isLocal__is_initialized = true;

            // String lists are read through HashHelper.readStringList, given the current field.
            this.aliases = (List<String>) HashHelper.readStringList(archive, this.aliases, false);
            this.aliases__is_initialized = true;

            this.defaultAlias = archive.<String>add(this.defaultAlias, false);
            this.defaultAlias__is_initialized = true;

            this.tags = HashHelper.readStringList(archive, this.tags, false);
            this.tags__is_initialized = true;

            // init runs only after all eleven fields are read, receiving them in the same order
            // the constructor uses.
            this.nativeObject = init(
                this.schemeId,
                this.name,
                this.version,
                this.countryCode,
                this.geoRegion,
                this.logoUrl,
                this.updateInfo,
                this.isLocal,
                this.aliases,
                this.defaultAlias,
                this.tags);
        }
        else
        {
            // The writer branch calls every getter, so any field not yet fetched from native code
            // is loaded before it is written.
            archive.<com.yandex.metrokit.scheme.SchemeId>add(
                this.getSchemeId(),
                false,
                com.yandex.metrokit.scheme.SchemeId.class);
            archive.<LocalizedString>add(
                this.getName(),
                false,
                LocalizedString.class);
            archive.<String>add(this.getVersion(), false);
            archive.<CountryCode>add(
                this.getCountryCode(),
                false,
                CountryCode.class);
            archive.<GeoRect>add(
                this.getGeoRegion(),
                false,
                GeoRect.class);
            archive.<String>add(this.getLogoUrl(), true);
            archive.<com.yandex.metrokit.scheme.UpdateInfo>add(
                this.getUpdateInfo(),
                true,
                com.yandex.metrokit.scheme.UpdateInfo.class);
            archive.<Boolean>add(this.getIsLocal());
            // aliases is written as a list through archive.add, with a StringHandler for its
            // elements.
            archive.<String>add(this.getAliases(), false, new StringHandler());
            archive.<String>add(this.getDefaultAlias(), false);
            HashHelper.writeStringList(archive, this.getTags(), false);
        }
    }

    /**
     * Wraps an existing native handle with every flag false, so each getter fetches its field from
     * native code on first call.
     */
    private SchemeSummary(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Leaves the handle null and every field unset; serialize in reader mode fills them and
     * creates the handle.
     */
    public SchemeSummary() {
    }

    /**
     * logoUrl and updateInfo are the only reference parameters left unchecked, matching the
     * optional flag used for them in serialize; empty lists and empty strings pass the checks.
     */
    public SchemeSummary(
        com.yandex.metrokit.scheme.SchemeId schemeId,
        LocalizedString name,
        String version,
        CountryCode countryCode,
        GeoRect geoRegion,
        String logoUrl,
        com.yandex.metrokit.scheme.UpdateInfo updateInfo,
        boolean isLocal,
        List<String> aliases,
        String defaultAlias,
        List<String> tags)
    {
        // Checks run in parameter order, so if both name and tags are null, the exception names
        // name.
        if (schemeId == null) {
            throw new IllegalArgumentException("Required field \"schemeId\" cannot be null");
        }

        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }

        if (version == null) {
            throw new IllegalArgumentException("Required field \"version\" cannot be null");
        }

        if (countryCode == null) {
            throw new IllegalArgumentException("Required field \"countryCode\" cannot be null");
        }

        if (geoRegion == null) {
            throw new IllegalArgumentException("Required field \"geoRegion\" cannot be null");
        }

        if (aliases == null) {
            throw new IllegalArgumentException("Required field \"aliases\" cannot be null");
        }

        if (defaultAlias == null) {
            throw new IllegalArgumentException("Required field \"defaultAlias\" cannot be null");
        }

        if (tags == null) {
            throw new IllegalArgumentException("Required field \"tags\" cannot be null");
        }

        // The native object is created before any cache is filled; if init throws, no instance is
        // returned.
        this.nativeObject = init(
            schemeId,
            name,
            version,
            countryCode,
            geoRegion,
            logoUrl,
            updateInfo,
            isLocal,
            aliases,
            defaultAlias,
            tags);

        // Each value is stored with its flag set, so getters on a summary built here never call
        // native code.
        this.schemeId = schemeId;
        this.schemeId__is_initialized = true;

        this.name = name;
        this.name__is_initialized = true;

        this.version = version;
        this.version__is_initialized = true;

        this.countryCode = countryCode;
        this.countryCode__is_initialized = true;

        this.geoRegion = geoRegion;
        this.geoRegion__is_initialized = true;

        this.logoUrl = logoUrl;
        this.logoUrl__is_initialized = true;

        this.updateInfo = updateInfo;
        this.updateInfo__is_initialized = true;

        this.isLocal = isLocal;
        this.isLocal__is_initialized = true;

        this.aliases = aliases;
        this.aliases__is_initialized = true;

        this.defaultAlias = defaultAlias;
        this.defaultAlias__is_initialized = true;

        this.tags = tags;
        this.tags__is_initialized = true;
    }

    /**
     * Native handle: set by the private constructor, by the full constructor through init, or by
     * serialize when reading; it stays null after the no-argument constructor until then.
     */
    private NativeObject nativeObject;

    private native NativeObject init(
        com.yandex.metrokit.scheme.SchemeId schemeId,
        LocalizedString name,
        String version,
        CountryCode countryCode,
        GeoRect geoRegion,
        String logoUrl,
        com.yandex.metrokit.scheme.UpdateInfo updateInfo,
        boolean isLocal,
        List<String> aliases,
        String defaultAlias,
        List<String> tags);

    /**
     * These native getters back the cached Java getters above, one per field.
     */
    private native com.yandex.metrokit.scheme.SchemeId getSchemeId__Native();

    private native LocalizedString getName__Native();

    private native String getVersion__Native();

    private native CountryCode getCountryCode__Native();

    private native GeoRect getGeoRegion__Native();

    private native String getLogoUrl__Native();

    private native com.yandex.metrokit.scheme.UpdateInfo getUpdateInfo__Native();

    private native boolean getIsLocal__Native();

    private native List<String> getAliases__Native();

    private native String getDefaultAlias__Native();

    private native List<String> getTags__Native();
}
