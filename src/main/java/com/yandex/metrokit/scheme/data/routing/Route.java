/*
 * Describes a route between two endpoints with a long time value, a transfer count and a list of
 * link-sequence variant groups, backed by a native handle. Fields given to the public constructor
 * are cached at once; a route wrapping an existing handle loads each field from native code on its
 * first getter call and keeps it. serialize uses one field order for reading and writing and
 * rebuilds the handle after reading.
 */
package com.yandex.metrokit.scheme.data.routing;

import app.dispatch.HashHelper;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Route implements  Serializable {
    private String from;

    /**
     * Each is_initialized flag marks its field as loaded, which matters for the primitives: a time
     * of 0 or a transfersCount of 0 is a real value, not a sign that it still needs fetching.
     */
    private boolean from__is_initialized = false;

    private String to;

    private boolean to__is_initialized = false;

    private long time;

    private boolean time__is_initialized = false;

    private int transfersCount;

    private boolean transfersCount__is_initialized = false;

    private List<RouteLinkSequenceVariants> sequences;

    private boolean sequences__is_initialized = false;

    private com.yandex.runtime.NativeObject nativeObject;

    private native com.yandex.runtime.NativeObject init(String from, String to, long time, int transfersCount, List<RouteLinkSequenceVariants> sequences);

    /**
     * Wraps a handle whose data lives on the native side; all flags start false.
     */
    private Route(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * No handle and no fields; serialize with a reading archive fills both.
     */
    public Route() {
    }

    public Route(String from, String to, long time, int transfersCount, List<RouteLinkSequenceVariants> sequences) {
        if (from == null) {
            throw new IllegalArgumentException("Required field \"from\" cannot be null");
        }
        if (to == null) {
            throw new IllegalArgumentException("Required field \"to\" cannot be null");
        }
        // Only the references are checked; time and transfersCount are primitives and accept any
        // value, including negatives.
        if (sequences == null) {
            throw new IllegalArgumentException("Required field \"sequences\" cannot be null");
        }
        nativeObject = init(from, to, time, transfersCount, sequences);
        this.from = from;
        from__is_initialized = true;
        this.to = to;
        to__is_initialized = true;
        this.time = time;
        time__is_initialized = true;
        this.transfersCount = transfersCount;
        transfersCount__is_initialized = true;
        this.sequences = sequences;
        sequences__is_initialized = true;
    }

    /**
     * Synchronized like every getter, so two threads cannot both see the flag false at once; the
     * first getFrom on a native-backed route calls getFrom__Native and stores the string, and
     * later calls return the stored one.
     */
    public synchronized String getFrom() {
        if (!from__is_initialized) {
            from = getFrom__Native();
            from__is_initialized = true;
        }

        return from;
    }

    private native String getFrom__Native();

    public synchronized List<RouteLinkSequenceVariants> getSequences() {
        if (!sequences__is_initialized) {
            sequences = getSequences__Native();
            sequences__is_initialized = true;
        }

        return sequences;
    }

    private native List<RouteLinkSequenceVariants> getSequences__Native();

    public synchronized long getTime() {
        if (!time__is_initialized) {
            time = getTime__Native();
            time__is_initialized = true;
        }

        return time;
    }

    private native long getTime__Native();

    public synchronized String getTo() {
        if (!to__is_initialized) {
            to = getTo__Native();
            to__is_initialized = true;
        }

        return to;
    }

    private native String getTo__Native();

    public synchronized int getTransfersCount() {
        if (!transfersCount__is_initialized) {
            transfersCount = getTransfersCount__Native();
            transfersCount__is_initialized = true;
        }

        return transfersCount;
    }

    private native int getTransfersCount__Native();

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::Route";
    }

    @Override
    public void serialize(Archive archive) {
        // Reading order is from, to, time, transfersCount, sequences and must match the writing
        // branch; init comes last because it needs all five values.
        if (archive.isReader()) {

            this.from = archive.add(this.from, false);
            this.from__is_initialized = true;

            this.to = archive.add(this.to, false);
            this.to__is_initialized = true;

            this.time = archive.add(this.time);
            this.time__is_initialized = true;

            this.transfersCount = archive.add(this.transfersCount);
            this.transfersCount__is_initialized = true;

            this.sequences = HashHelper.addObjectList(com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants.class, archive, this.sequences, false);
            this.sequences__is_initialized = true;
            // construct native object from fields
            nativeObject = init(this.from, this.to, this.time, this.transfersCount, this.sequences);
        } else {

            // Writing goes through the getters so fields not yet fetched from native code are
            // loaded before being written.
            archive.add(this.getFrom(), false);

            archive.add(this.getTo(), false);

            archive.add(this.getTime());

            archive.add(this.getTransfersCount());

            HashHelper.writeObjectList(com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants.class, archive, this.getSequences(), false);

        }
    }
}
