/*
 * Holds one station (id, nkId, localized name, lists of stops and exits, plus an optional exits
 * description table and history row), mirrored from a native object. A station built in Java has
 * all seven fields cached at once. One that wraps a native object fetches each field from native
 * code on the first call to its synchronized getter and keeps it. serialize either fills the
 * fields from an archive and then rebuilds the native object, or writes each field through its
 * getter, and both directions share one field order.
 */
package com.yandex.metrokit.scheme.data;

import app.dispatch.HashHelper;

import com.yandex.metrokit.LocalizedString;
import com.yandex.metrokit.TextTable;
import com.yandex.metrokit.TextTableRow;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Station implements Serializable {
    /**
     * A no-arg instance has no native object and no cached field; serialize with a reading archive
     * must fill it before any getter is called.
     */
    public Station() {}

    public Station(
        String id,
        String nkId,
        LocalizedString name,
        List<Stop> stops,
        List<Exit> exits,
        TextTable exitsDescription,
        TextTableRow historyInfo) {
        // Five fields are required and checked in declaration order, so the exception names the
        // first null among them; exitsDescription and historyInfo may be null.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (nkId == null) {
            throw new IllegalArgumentException("Required field \"nkId\" cannot be null");
        }
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        if (stops == null) {
            throw new IllegalArgumentException("Required field \"stops\" cannot be null");
        }
        if (exits == null) {
            throw new IllegalArgumentException("Required field \"exits\" cannot be null");
        }
        // Fields are cached only after init returns, so a failed init leaves nothing cached.
        this.nativeObject = init(id, nkId, name, stops, exits, exitsDescription, historyInfo);
        this.id = id;
        this.id__is_initialized = true;
        this.nkId = nkId;
        this.nkId__is_initialized = true;
        this.name = name;
        this.name__is_initialized = true;
        this.stops = stops;
        this.stops__is_initialized = true;
        this.exits = exits;
        this.exits__is_initialized = true;
        this.exitsDescription = exitsDescription;
        this.exitsDescription__is_initialized = true;
        this.historyInfo = historyInfo;
        this.historyInfo__is_initialized = true;
    }

    // Wraps an existing native object; fields are fetched lazily.
    private Station(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Returns the qualified name of the native type this class mirrors.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::Station";
    }

    private native NativeObject init(
        String id,
        String nkId,
        LocalizedString name,
        List<Stop> stops,
        List<Exit> exits,
        TextTable exitsDescription,
        TextTableRow historyInfo);

    /**
     * Under the instance lock, the first call fetches from native code and sets the flag; later
     * calls return the cached id.
     */
    public synchronized String getId() {
        if (!this.id__is_initialized) {
            this.id = getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }

    private native String getId__Native();
    private String id;
    private boolean id__is_initialized;

    public synchronized String getNkId() {
        if (!this.nkId__is_initialized) {
            this.nkId = getNkId__Native();
            this.nkId__is_initialized = true;
        }
        return this.nkId;
    }

    private native String getNkId__Native();
    private String nkId;
    private boolean nkId__is_initialized;

    public synchronized LocalizedString getName() {
        if (!this.name__is_initialized) {
            this.name = getName__Native();
            this.name__is_initialized = true;
        }
        return this.name;
    }

    private native LocalizedString getName__Native();
    private LocalizedString name;
    private boolean name__is_initialized;

    /**
     * Returns the cached list object itself, so a caller's changes to it are seen by later calls
     * and by serialize when writing.
     */
    public synchronized List<Stop> getStops() {
        if (!this.stops__is_initialized) {
            this.stops = getStops__Native();
            this.stops__is_initialized = true;
        }
        return this.stops;
    }

    private native List<Stop> getStops__Native();
    private List<Stop> stops;
    private boolean stops__is_initialized;

    public synchronized List<Exit> getExits() {
        if (!this.exits__is_initialized) {
            this.exits = getExits__Native();
            this.exits__is_initialized = true;
        }
        return this.exits;
    }

    private native List<Exit> getExits__Native();
    private List<Exit> exits;
    private boolean exits__is_initialized;

    /**
     * An optional table: returns null when none was given or read, and that null is cached like
     * any value, so native code is asked at most once.
     */
    public synchronized TextTable getExitsDescription() {
        if (!this.exitsDescription__is_initialized) {
            this.exitsDescription = getExitsDescription__Native();
            this.exitsDescription__is_initialized = true;
        }
        return this.exitsDescription;
    }

    private native TextTable getExitsDescription__Native();
    private TextTable exitsDescription;
    private boolean exitsDescription__is_initialized;

    public synchronized TextTableRow getHistoryInfo() {
        if (!this.historyInfo__is_initialized) {
            this.historyInfo = getHistoryInfo__Native();
            this.historyInfo__is_initialized = true;
        }
        return this.historyInfo;
    }

    private native TextTableRow getHistoryInfo__Native();
    private TextTableRow historyInfo;
    private boolean historyInfo__is_initialized;

    @Override
    public void serialize(Archive archive) {
        // Required fields are added with false and the two optional ones with true; writing below
        // uses the same sequence and flags, which reading depends on.
        if (archive.isReader()) {
            this.id = archive.add(this.id, false);
            this.id__is_initialized = true;
            this.nkId = archive.add(this.nkId, false);
            this.nkId__is_initialized = true;
            this.name = archive.add(this.name, false, LocalizedString.class);
            this.name__is_initialized = true;
            // Stops and exits are read through HashHelper.addList and written with a ClassHandler
            // for their element type.
            this.stops = HashHelper.addList(Stop.class, archive, this.stops, false);
            this.stops__is_initialized = true;
            this.exits = HashHelper.addList(Exit.class, archive, this.exits, false);
            this.exits__is_initialized = true;
            this.exitsDescription = archive.add(this.exitsDescription, true, TextTable.class);
            this.exitsDescription__is_initialized = true;
            this.historyInfo = archive.add(this.historyInfo, true, TextTableRow.class);
            this.historyInfo__is_initialized = true;
            // Built last, once all seven fields hold archive values.
            this.nativeObject = init(id, nkId, name, stops, exits, exitsDescription, historyInfo);
        } else {
            // The getters fetch any field not yet cached, so a wrapped station writes its full
            // native data.
            archive.add(this.getId(), false);
            archive.add(this.getNkId(), false);
            archive.add(this.getName(), false, LocalizedString.class);
            archive.add(this.getStops(), false, new ClassHandler(Stop.class));
            archive.add(this.getExits(), false, new ClassHandler(Exit.class));
            archive.add(this.getExitsDescription(), true, TextTable.class);
            archive.add(this.getHistoryInfo(), true, TextTableRow.class);
        }
    }

    /**
     * Null for a no-arg instance until serialize reads into it; otherwise set by init or by the
     * wrapping constructor.
     */
    private NativeObject nativeObject;
}
