/*
 * Models a brief transit schedule as a list of entries, each with a periodical part and a
 * scheduled part that may be null when built in Java. BriefSchedule, ScheduleEntry and Periodical
 * keep a NativeObject handle and read each field lazily through synchronized getters, which cache
 * the result behind a per-field flag. Their value constructors create the native object first and
 * then fill every cache, so no native read is needed afterwards. Estimation and Scheduled are
 * plain Java holders whose serialize passes each field through the Archive directly.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.Time;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class BriefSchedule implements Serializable {
    /**
     * True once scheduleEntries holds the cached value. It is kept apart from a null check so that
     * a null list from native code is cached too.
     */
    public boolean scheduleEntries__is_initialized = false;
    public List<BriefSchedule.ScheduleEntry> scheduleEntries;
    public NativeObject nativeObject;

    /**
     * Wraps an existing native object, and every field is read from it on the first getter call.
     */
    public BriefSchedule(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::BriefSchedule";
    }

    /**
     * The first call asks native code for the list under the instance lock. Every later call
     * returns that same cached reference, which is shared by all callers.
     */
    public synchronized List<BriefSchedule.ScheduleEntry> getScheduleEntries() {
        if (!scheduleEntries__is_initialized) {
            scheduleEntries = getScheduleEntries__Native();
            scheduleEntries__is_initialized = true;
        }
        return scheduleEntries;
    }

    @Override
    public void serialize(Archive archive) {
        // One method serves both directions. When the archive is reading, the buffer it returns
        // for add(null) becomes a new nativeObject; otherwise the buffer from saveNative is
        // written.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    private native List<BriefSchedule.ScheduleEntry> getScheduleEntries__Native();
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    /**
     * One schedule entry. Its periodical and scheduled parts are fetched lazily, like the outer
     * list.
     */
    public static class ScheduleEntry implements Serializable {
        public boolean periodical__is_initialized = false;
        public BriefSchedule.ScheduleEntry.Periodical periodical;
        public boolean scheduled__is_initialized = false;
        public BriefSchedule.ScheduleEntry.Scheduled scheduled;
        public NativeObject nativeObject;

        public ScheduleEntry(NativeObject nativeObject) {
            this.nativeObject = nativeObject;
        }

        public static String getNativeName() {
            return "yandex::maps::mapkit::transport::masstransit::BriefSchedule::ScheduleEntry";
        }

        /**
         * The result is cached after the first native fetch, null included, because the flag is
         * set whatever the value.
         */
        public synchronized BriefSchedule.ScheduleEntry.Periodical getPeriodical() {
            if (!periodical__is_initialized) {
                periodical = getPeriodical__Native();
                periodical__is_initialized = true;
            }
            return periodical;
        }

        public synchronized BriefSchedule.ScheduleEntry.Scheduled getScheduled() {
            if (!scheduled__is_initialized) {
                scheduled = getScheduled__Native();
                scheduled__is_initialized = true;
            }
            return scheduled;
        }

        @Override
        public void serialize(Archive archive) {
            if (archive.isReader()) {
                nativeObject = loadNative(archive.add(null));
            } else {
                ByteBuffer.allocateDirect(10);
                archive.add(saveNative());
            }
        }

        private native BriefSchedule.ScheduleEntry.Periodical getPeriodical__Native();
        private native BriefSchedule.ScheduleEntry.Scheduled getScheduled__Native();
        public static native NativeObject loadNative(ByteBuffer buffer);
        private native ByteBuffer saveNative();

        /**
         * Predicted arrival of one vehicle. Unlike the native-backed classes, it keeps its data in
         * plain fields and has no native handle.
         */
        public static class Estimation implements Serializable {
            public String vehicleId;
            public Time arrivalTime;

            public String getVehicleId() {
                return vehicleId;
            }

            public Time getArrivalTime() {
                return arrivalTime;
            }

            /**
             * Reading and writing share this sequence, so the order vehicleId then arrivalTime
             * defines the archive layout. Reordering or inserting a field would misread data
             * written in the previous order.
             */
            @Override
            public void serialize(Archive archive) {
                vehicleId = archive.add(vehicleId, true);
                arrivalTime = archive.add(arrivalTime, true, Time.class);
            }

            public Estimation() {}

            public Estimation(String vehicleId, Time arrivalTime) {
                this.vehicleId = vehicleId;
                this.arrivalTime = arrivalTime;
            }
        }

        /**
         * Fixed-time part of an entry: arrival and departure times plus an estimation, all held in
         * plain fields and none checked for null.
         */
        public static class Scheduled implements Serializable {
            public Time arrivalTime;
            public Time departureTime;
            public BriefSchedule.ScheduleEntry.Estimation estimation;

            public Time getArrivalTime() {
                return arrivalTime;
            }

            public Time getDepartureTime() {
                return departureTime;
            }

            public BriefSchedule.ScheduleEntry.Estimation getEstimation() {
                return estimation;
            }

            /**
             * Fields pass through the archive in the order arrival, departure, estimation, and
             * both directions rely on that order.
             */
            @Override
            public void serialize(Archive archive) {
                arrivalTime = archive.add(arrivalTime, true, Time.class);
                departureTime = archive.add(departureTime, true, Time.class);
                estimation = archive.add(estimation, true, BriefSchedule.ScheduleEntry.Estimation.class);
            }

            public Scheduled() {}

            public Scheduled(Time arrivalTime, Time departureTime, BriefSchedule.ScheduleEntry.Estimation estimation) {
                this.arrivalTime = arrivalTime;
                this.departureTime = departureTime;
                this.estimation = estimation;
            }
        }

        /**
         * Interval-based part of an entry: a localized frequency, begin and end times, and a list
         * of estimations, each fetched from native code on demand.
         */
        public static class Periodical implements Serializable {
            public boolean frequency__is_initialized = false;
            public LocalizedValue frequency;
            public boolean begin__is_initialized = false;
            public Time begin;
            public boolean end__is_initialized = false;
            public Time end;
            public boolean estimations__is_initialized = false;
            public List<BriefSchedule.ScheduleEntry.Estimation> estimations;
            public NativeObject nativeObject;

            public Periodical(NativeObject nativeObject) {
                this.nativeObject = nativeObject;
            }

            public static String getNativeName() {
                return "yandex::maps::mapkit::transport::masstransit::BriefSchedule::ScheduleEntry::Periodical";
            }

            public synchronized LocalizedValue getFrequency() {
                if (!frequency__is_initialized) {
                    frequency = getFrequency__Native();
                    frequency__is_initialized = true;
                }
                return frequency;
            }

            public synchronized Time getBegin() {
                if (!begin__is_initialized) {
                    begin = getBegin__Native();
                    begin__is_initialized = true;
                }
                return begin;
            }

            public synchronized Time getEnd() {
                if (!end__is_initialized) {
                    end = getEnd__Native();
                    end__is_initialized = true;
                }
                return end;
            }

            /**
             * Estimations come back from native code as a list of Estimation objects and are
             * cached like the other fields. The returned list is the cached reference.
             */
            public synchronized List<BriefSchedule.ScheduleEntry.Estimation> getEstimations() {
                if (!estimations__is_initialized) {
                    estimations = getEstimations__Native();
                    estimations__is_initialized = true;
                }
                return estimations;
            }

            @Override
            public void serialize(Archive archive) {
                if (archive.isReader()) {
                    nativeObject = loadNative(archive.add(null));
                } else {
                    ByteBuffer.allocateDirect(10);
                    archive.add(saveNative());
                }
            }

            private native LocalizedValue getFrequency__Native();
            private native Time getBegin__Native();
            private native Time getEnd__Native();
            private native List<BriefSchedule.ScheduleEntry.Estimation> getEstimations__Native();
            public static native NativeObject loadNative(ByteBuffer buffer);
            private native ByteBuffer saveNative();

            public Periodical() {}

            /**
             * Only frequency and estimations are checked, so begin and end may be null. The checks
             * come before init, so a rejected call leaves no native object behind.
             */
            public Periodical(LocalizedValue frequency, Time begin, Time end, List<BriefSchedule.ScheduleEntry.Estimation> estimations) {
                if (frequency == null) {
                    throw new IllegalArgumentException("Required field \"frequency\" cannot be null");
                }
                if (estimations == null) {
                    throw new IllegalArgumentException("Required field \"estimations\" cannot be null");
                }
                // The native object is created before the caches are filled. Every flag is set, so
                // the getters return these arguments instead of calling native code.
                nativeObject = init(frequency, begin, end, estimations);
                this.frequency = frequency;
                frequency__is_initialized = true;
                this.begin = begin;
                begin__is_initialized = true;
                this.end = end;
                end__is_initialized = true;
                this.estimations = estimations;
                estimations__is_initialized = true;
            }

            private native NativeObject init(LocalizedValue frequency, Time begin, Time end, List<BriefSchedule.ScheduleEntry.Estimation> estimations);
        }

        /**
         * Leaves nativeObject null and every flag false; reading through serialize is what
         * supplies the handle.
         */
        public ScheduleEntry() {}

        /**
         * Neither argument is checked, so an entry may have a null periodical, a null scheduled
         * part or both.
         */
        public ScheduleEntry(BriefSchedule.ScheduleEntry.Periodical periodical, BriefSchedule.ScheduleEntry.Scheduled scheduled) {
            nativeObject = init(periodical, scheduled);
            this.periodical = periodical;
            periodical__is_initialized = true;
            this.scheduled = scheduled;
            scheduled__is_initialized = true;
        }

        private native NativeObject init(BriefSchedule.ScheduleEntry.Periodical periodical, BriefSchedule.ScheduleEntry.Scheduled scheduled);
    }

    public BriefSchedule() {}

    /**
     * A null list is rejected before init. An empty list passes and yields a schedule with no
     * entries.
     */
    public BriefSchedule(List<BriefSchedule.ScheduleEntry> scheduleEntries) {
        if (scheduleEntries == null) {
            throw new IllegalArgumentException("Required field \"scheduleEntries\" cannot be null");
        }
        nativeObject = init(scheduleEntries);
        this.scheduleEntries = scheduleEntries;
        scheduleEntries__is_initialized = true;
    }

    private native NativeObject init(List<BriefSchedule.ScheduleEntry> scheduleEntries);
}
