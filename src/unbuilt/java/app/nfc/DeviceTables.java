package app.nfc;

import app.bundle.LambdaFunction;

import app.dispatch.HashHelper;

import app.progress.ProgressComposables;

import app.text.StringBuilderHelper;

import app.tickets.TicketKind;

import app.util3.AppUtilsKt;

import Lb.g_2;

import kotlin.Pair;

import sb.A_2;
import sb.o_2;
import sb.p_2;
import sb.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Lookup from code, built once from (code, TicketKind) pairs when the class loads.
 */
public final class DeviceTables {
    public static final Map modeByCode;

    static {
        // Six groups, each pairing a code list with a TicketKind. Groups 2 and 3 both carry
        // NINETY_MINUTES.
        Pair[] groups = new Pair[6];
        ArrayList unityRides = o_2.T0(o_2.Q0(new g_2(410, 418, 1), new g_2(461, 467, 1)), 488);
        groups[0] = new Pair(unityRides, TicketKind.UNITY_RIDES);
        ArrayList unityTimed = o_2.S0(o_2.S0(o_2.Q0(new g_2(419, 420, 1), new g_2(431, 432, 1)), new g_2(435, 436, 1)),
                new g_2(468, 471, 1));
        groups[1] = new Pair(unityTimed, TicketKind.UNITY_TIMED);
        ArrayList ninetyMinutes = o_2.S0(o_2.S0(o_2.Q0(new g_2(421, 427, 1), new g_2(437, 438, 1)), new g_2(472, 478, 1)),
                new g_2(439, 440, 1));
        groups[2] = new Pair(ninetyMinutes, TicketKind.NINETY_MINUTES);
        List ninetyMinutesExtra = AppUtilsKt.listOfItems(new Integer[]{433, 933, 4095});
        groups[3] = new Pair(ninetyMinutesExtra, TicketKind.NINETY_MINUTES);
        ArrayList socialMetro = o_2.S0(o_2.Q0(new g_2(57, 65, 1), new g_2(100, 103, 1)), new g_2(268288, 268288, 1));
        groups[4] = new Pair(socialMetro, TicketKind.SOCIAL_METRO);
        ArrayList socialTat = o_2.S0(o_2.Q0(new g_2(229, 230, 1), new g_2(294, 299, 1)), new g_2(270336, 270336, 1));
        groups[5] = new Pair(socialTat, TicketKind.SOCIAL_TAT);
        Iterable groupList = (Iterable) AppUtilsKt.listOfItems(groups);
        // Every code becomes its own (code, kind) pair, appended in group order.
        ArrayList entries = new ArrayList<>();
        for (Pair group : (Iterable<Pair>) groupList) {
            Iterable codes = (Iterable) group.b;
            ArrayList groupEntries = new ArrayList<>(p_2.e0(codes, 10));
            for (Number code : (Iterable<Number>) codes) {
                groupEntries.add(new Pair(Integer.valueOf(code.intValue()), group.c));
            }
            t_2.i0(entries, groupEntries);
        }
        modeByCode = ProgressComposables.transformMap(A_2.S0(entries), new LambdaFunction(2));
    }

    /**
     * Reads count bits starting at bit offset, taking the most significant bit of each byte first
     * and spanning bytes as needed. Example: offset 4, count 8 over {0xAB, 0xCD} takes 0xB, then
     * 0xC, and returns 0xBC.
     */
    public static int readBits(int offset, int count, byte[] bytes) {
        // A count of 0 returns 0. A count of 32 fills the whole int, so the sign bit may be set.
        if (count < 0 || count > 32) {
            throw new IllegalArgumentException("Count cannot be more than 32 or less than 0 bits");
        }
        if (offset + count > bytes.length * 8) {
            StringBuilder offsetErrorScope = HashHelper.formatMessage(offset, count, "Trying to read bits more than array have (offset = ", " count = ", " bytes = ");
            String throwableMessage = StringBuilderHelper.appendAll(offsetErrorScope, bytes.length, ")");
            throw new IllegalArgumentException(throwableMessage);
        }
        int byteIndex = offset / 8;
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
            // Only the first byte can start mid-byte. Later bytes are read from their top bit.
            bitOffset = 0;
            byteIndex++;
        }
        return result;
    }

    /**
     * Adds extra only when it is non-zero, then adds the k4.p_2 terms. The result is truncated
     * toward zero on return.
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
        // The offset is looked up at time, not at time plus extra, in the device's default zone,
        // so results depend on the device's zone.
        zoneOffset = TimeZone.getDefault().getOffset((long) time);
        zoneShift = -k4.p_2.l(k4.p_2.l(zoneOffset));
        if (zoneShift != 0.0d) {
            result += zoneShift;
        }
        dayShift = -k4.p_2.k(1);
        if (dayShift != 0.0d) {
            result += dayShift;
        }
        return (long) result;
    }
}
