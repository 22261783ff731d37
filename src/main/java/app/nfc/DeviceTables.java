/*
 * Holds three independent helpers for reading card data. A static table, built once when the class
 * loads, maps integer codes to a TicketKind by expanding groups of code ranges into code-to-kind
 * pairs. readBits pulls up to 32 bits at any bit offset out of a byte array, can cross byte
 * boundaries, and reads the most significant bit first. toEpochMillis turns a double millisecond
 * time into a long after zone and day adjustments.
 */
package app.nfc;

import app.dispatch.HashHelper;

import app.tickets.TicketKind;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;

import util.StringBuilderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DeviceTables {
    /**
     * Kotlin's getValue returns TicketKind.UNKNOWN for codes not listed, while a plain Map.get
     * still returns null for them.
     */
    public static final Map modeByCode;

    static {
        Pair[] groups = new Pair[6];
        // Kotlin IntRange bounds are inclusive, so 410..418 contributes nine codes; plus(list,
        // 488) appends the single code 488.
        List unityRides = CollectionsKt.plus(CollectionsKt.plus(new IntRange(410, 418), new IntRange(461, 467)), 488);
        groups[0] = new Pair(unityRides, TicketKind.UNITY_RIDES);
        List unityTimed = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(new IntRange(419, 420), new IntRange(431, 432)), new IntRange(435, 436)),
                new IntRange(468, 471));
        groups[1] = new Pair(unityTimed, TicketKind.UNITY_TIMED);
        List ninetyMinutes = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(new IntRange(421, 427), new IntRange(437, 438)), new IntRange(472, 478)),
                new IntRange(439, 440));
        groups[2] = new Pair(ninetyMinutes, TicketKind.NINETY_MINUTES);
        List ninetyMinutesExtra = CollectionsKt.listOf(new Integer[]{433, 933, 4095});
        groups[3] = new Pair(ninetyMinutesExtra, TicketKind.NINETY_MINUTES);
        List socialMetro = CollectionsKt.plus(CollectionsKt.plus(new IntRange(57, 65), new IntRange(100, 103)), new IntRange(268288, 268288));
        groups[4] = new Pair(socialMetro, TicketKind.SOCIAL_METRO);
        List socialTat = CollectionsKt.plus(CollectionsKt.plus(new IntRange(229, 230), new IntRange(294, 299)), new IntRange(270336, 270336));
        groups[5] = new Pair(socialTat, TicketKind.SOCIAL_TAT);
        Iterable groupList = (Iterable) CollectionsKt.listOf(groups);
        ArrayList entries = new ArrayList<>();
        for (Pair group : (Iterable<Pair>) groupList) {
            Iterable codes = (Iterable) group.getFirst();
            // Only presizes the list: collectionSizeOrDefault gives the size when codes is a
            // Collection and 10 otherwise.
            ArrayList groupEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
            for (Number code : (Iterable<Number>) codes) {
                groupEntries.add(new Pair(Integer.valueOf(code.intValue()), group.getSecond()));
            }
            CollectionsKt.addAll(entries, groupEntries);
        }
        // toMap keeps the last pair for a repeated code, so group order decides any overlap;
        // withDefault supplies UNKNOWN only for lookups through getValue.
        modeByCode = MapsKt.withDefault(MapsKt.toMap(entries), code -> TicketKind.UNKNOWN);
    }

    /**
     * Reads count bits starting at bit offset, where bit 0 is the top bit of bytes[0], and packs
     * them into an int with the first bit read highest. Example: bytes {0xAB, 0xCD}, offset 4,
     * count 8 takes the low nibble 0xB of byte 0, then the high nibble 0xC of byte 1, giving 0xBC.
     * With count 32 the result can be negative.
     */
    public static int readBits(int offset, int count, byte[] bytes) {
        if (count < 0 || count > 32) {
            throw new IllegalArgumentException("Count cannot be more than 32 or less than 0 bits");
        }
        if (offset + count > bytes.length * 8) {
            StringBuilder offsetErrorScope = HashHelper.formatMessage(offset, count, "Trying to read bits more than array have (offset = ", " count = ", " bytes = ");
            String throwableMessage = StringBuilderHelper.build(offsetErrorScope, bytes.length, ")");
            throw new IllegalArgumentException(throwableMessage);
        }
        int byteIndex = offset / 8;
        // A count of 0 at an offset equal to the array's bit length, or any read from an empty
        // array, passes the check above but throws here.
        if (byteIndex < 0 || byteIndex >= bytes.length) {
            String badIndexMessage = HashHelper.formatIndexMessage(offset, bytes.length, "Invalid offset ", " in byte array of length ");
            throw new IndexOutOfBoundsException(badIndexMessage);
        }
        int bitOffset = offset % 8;
        int result = 0;
        while (count > 0) {
            int bitsLeftInByte = 8 - bitOffset;
            int take = Math.min(count, bitsLeftInByte);
            int shift = bitsLeftInByte - take;
            // take the next bits of the current byte, most significant first
            result = result << take | ((1 << bitsLeftInByte) - 1 - ((1 << shift) - 1) & bytes[byteIndex]) >> shift;
            count -= take;
            bitOffset = 0;
            byteIndex++;
        }
        return result;
    }

    /**
     * Adds extra only when it is non-zero, then takes off the zone offset and one day (milliseconds
     * throughout). The result is truncated toward zero on return.
     */
    public static long toEpochMillis(double time, double extra) {
        int zoneOffset;
        double zoneShift;
        double result;
        double dayShift;
        if (extra == 0.0d) {
            result = time;
        } else {
            result = time + extra;
        }
        // The offset is taken at the instant time, before extra is added. Example in a zone three
        // hours ahead: time 86_400_000 and extra 0 give 86_400_000 - 10_800_000 - 86_400_000 =
        // -10_800_000.
        zoneOffset = TimeZone.getDefault().getOffset((long) time);
        zoneShift = -(double) zoneOffset;
        if (zoneShift != 0.0d) {
            result += zoneShift;
        }
        dayShift = -TimeUnit.DAYS.toMillis(1);
        if (dayShift != 0.0d) {
            result += dayShift;
        }
        return (long) result;
    }
}
