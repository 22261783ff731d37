// The kinds of app.overlay.parcel.ParcelCreator that are served libraries' own creators: the FIDO
// library's parcels (Transport and the F5 classes) and androidx's ParcelImpl (the program's kinds,
// 4 and 5, are in the class). R8 merged their creators; the build has those libraries' own, so this
// stays out of the build (README, "Files out of the build"); the last branch was the fall-through one.
package app.overlay.parcel

import F5.A_2
import F5.B_2
import F5.D_2
import F5.E_2
import F5.F_2
import F5.G_2
import F5.H_2
import F5.M_2
import F5.N_2
import F5.O_2
import F5.P_2
import F5.Q_2
import F5.S_2
import F5.a0_2
import F5.t_2
import F5.u_2
import F5.v_2
import F5.w_2
import F5.x_2
import F5.z_2
import N5.Z_2
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.versionedparcelable.ParcelImpl
import com.google.android.gms.fido.common.Transport

/**
 * Builds one object for the given kind. Kinds 3, 10, 23, 25 and 27 read one bare string and hand
 * it to a lookup. Kind 9 hands the parcel to ParcelImpl. Every other branch walks a block of
 * tagged fields up to end. Kinds with no branch of their own, such as 0 to 2 and 4 to 8, reach the
 * last branch and yield an H_2.
 */
internal fun uncreatedParcel(kind: Int, parcel: Parcel): Any {
        when (kind) {
            3 -> {
                // Kind 3 has no field header: the string is read straight from the current
                // position and passed to Transport.a as read, without the null-to-empty step that
                // kind 25 applies.
                val name = parcel.readString();
                try {
                    return Transport.a(name);
                } catch (e: D5.a_2) {
                    // The lookup failure is rethrown unchecked with the original as cause, so an
                    // unknown name fails the whole unparcel.
                    throw RuntimeException(e);
                }
            }
            9 -> {
                // ParcelImpl reads its own contents from the parcel.
                return ParcelImpl(parcel);
            }
            // Kind 10 follows the same pattern as kind 3, with F5.c_2.a as the lookup and F5.b_2
            // as the failure that is wrapped in RuntimeException.
            10 -> {
                val name = parcel.readString();
                try {
                    return F5.c_2.a(name);
                } catch (e: F5.b_2) {
                    throw RuntimeException(e);
                }
            }
            11 -> {
                // Kinds 11 to 26 share one layout. The loop reads fields until the position
                // reaches end. Each field opens with an int whose low 16 bits, via toChar, give
                // the field id. Ids this type does not know go to b0, and if an id repeats, the
                // last value wins.
                val end = d8.a_2.k0(parcel);
                var flag = false;
                // The position is the loop's only exit, so every call in the body must move it
                // forward. The loop is left once the position reaches or passes end.
                while (parcel.dataPosition() < end) {
                    // The whole header int, not just the id, is passed on to the read call, so the
                    // bits above the id reach it too. Example: 0x00040001 gives toChar of code 1,
                    // so it is field 1.
                    var readInt = parcel.readInt();
                    if (readInt.toChar() != '\u0001') {
                        d8.a_2.b0(parcel, readInt);
                    } else {
                        flag = d8.a_2.P(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                // If field 1 never appears, the flag stays false.
                return a0_2(flag);
            }
            // Same loop as kind 11, but field 1's value goes into a Long through S rather than
            // into a Boolean through P.
            12 -> {
                val end = d8.a_2.k0(parcel);
                var value = 0L;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    if (readInt.toChar() != '\u0001') {
                        d8.a_2.b0(parcel, readInt);
                    } else {
                        value = d8.a_2.S(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                // If field 1 never appears, the value stays 0.
                return M_2(value);
            }
            // Kinds 11, 13 and 14 read the identical layout, one boolean in field 1, and differ
            // only in the class they build: a0_2, N_2 or t_2.
            13 -> {
                val end = d8.a_2.k0(parcel);
                var flag = false;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    if (readInt.toChar() != '\u0001') {
                        d8.a_2.b0(parcel, readInt);
                    } else {
                        flag = d8.a_2.P(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                return N_2(flag);
            }
            14 -> {
                val end = d8.a_2.k0(parcel);
                var flag = false;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    if (readInt.toChar() != '\u0001') {
                        d8.a_2.b0(parcel, readInt);
                    } else {
                        flag = d8.a_2.P(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                // As in kinds 11 and 13, a block without field 1 still builds an object, here
                // t_2(false), rather than failing.
                return t_2(flag);
            }
            // Kind 15 keeps one String from field 1. Kind 26 reads the same layout and builds S_2
            // instead of O_2.
            15 -> {
                val end = d8.a_2.k0(parcel);
                // If field 1 never appears, the text stays null.
                var text :String? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    if (readInt.toChar() != '\u0001') {
                        d8.a_2.b0(parcel, readInt);
                    } else {
                        text = d8.a_2.n(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                return O_2(text);
            }
            // Fields 1 to 3 are byte arrays and field 4 is an Int. The byte arrays are wrapped
            // only after the loop, once every field has been read.
            16 -> {
                val end = d8.a_2.k0(parcel);
                var number = 0;
                // defaultValue is never assigned, so a missing field 3 leaves third null, the same
                // as fields 1 and 2.
                var defaultValue: Z_2? = null;
                var firstBytes: ByteArray? = null;
                var secondBytes: ByteArray? = null;
                var thirdBytes: ByteArray? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    // The id is taken once and tested by the nested ifs in the order 1, 2, 3, 4.
                    // Any other id falls through to b0, so the chain acts as a when over four ids.
                    var c = readInt.toChar();
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            if (c != '\u0003') {
                                if (c != '\u0004') {
                                    d8.a_2.b0(parcel, readInt);
                                } else {
                                    // Field 4 defaults to 0 when absent.
                                    number = d8.a_2.R(parcel, readInt);
                                }
                            } else {
                                thirdBytes = d8.a_2.i(parcel, readInt);
                            }
                        } else {
                            secondBytes = d8.a_2.i(parcel, readInt);
                        }
                    } else {
                        firstBytes = d8.a_2.i(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                // first and second follow the same rule as third: a missing field gives null,
                // never an empty wrapper. An empty array that was read is still wrapped, as
                // Z_2.r(0, bytes).
                val first: Z_2? ;
                if (firstBytes == null) {
                    first = null;
                } else {
                    // Each array is wrapped together with its own length. For a 5-byte field this
                    // is Z_2.r(5, bytes).
                    first = Z_2.r(firstBytes.size, firstBytes);
                }
                var second: Z_2? ;
                if (secondBytes == null) {
                    second = null;
                } else {
                    second = Z_2.r(secondBytes.size, secondBytes);
                }
                var third: Z_2? ;
                if (thirdBytes == null) {
                    third = defaultValue;
                } else {
                    third = Z_2.r(thirdBytes.size, thirdBytes);
                }
                // Arguments follow field order: the wrappers for fields 1, 2 and 3, then the Int
                // from field 4.
                return P_2(first, second, third, number);
            }
            // Kind 17 holds one field, id 1, carrying a count of byte arrays. The outer labeled
            // loop exists only so that a zero-size field can restart the inner loop.
            17 -> {
                val end = d8.a_2.k0(parcel);
                var arrays: Array<ByteArray?>? = null;
                // Each pass of this loop sets arrays back to null. The parcel position is not
                // rewound, so the next pass reads on from wherever the size read left it.
                restart@ while (true) {
                    arrays = null;
                    while (parcel.dataPosition() < end) {
                        var readInt = parcel.readInt();
                        if (readInt.toChar() != '\u0001') {
                            d8.a_2.b0(parcel, readInt);
                        } else {
                            var size = d8.a_2.T(parcel, readInt);
                            // The field start is saved so the read can jump past the whole field
                            // after the arrays are taken.
                            val dataPosition = parcel.dataPosition();
                            // An empty field drops the arrays read so far and reading goes on
                            if (size == 0) {
                                continue@restart
                            }
                            // An inner count comes next, then that many byte arrays.
                            readInt = parcel.readInt();
                            // The count is used as read: 0 gives an empty array, and a negative
                            // count makes arrayOfNulls throw.
                            var arr = arrayOfNulls<ByteArray>(readInt);
                            // Each element comes from createByteArray, which yields null where the
                            // parcel holds a null array, so elements may be null.
                            for (index in 0 until readInt) {
                                arr[index] = parcel.createByteArray()
                            }
                            // A later field 1 replaces this array, and a later empty field 1
                            // clears it through the restart.
                            arrays = arr
                            // The read skips to the field end by size rather than by what was
                            // consumed. With size 24 at position 100, reading resumes at 124.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                    // Reached only after the inner loop has hit end. Zero-size fields go round the
                    // outer loop instead, so this break is the loop's single exit.
                    break;
                }
                d8.a_2.r(parcel, end);
                // arrays is null when field 1 never appears or when the last field 1 seen was
                // empty.
                return Q_2(arrays);
            }
            18 -> {
                val end = d8.a_2.k0(parcel);
                // Field ids 2 to 14 are handled. Id 1 and any other id go to b0.
                var namedEntity: F5.y_2? = null
                // Typed as B_2, the class that kind 24 builds, and read through that class's own
                // CREATOR.
                var identifiedEntity: B_2? = null
                var bytes: ByteArray? = null
                var options: ArrayList<x_2>? = null
                var doubleValue: Double? = null;
                var transportEntries: ArrayList<w_2>? = null
                var settings: F5.m_2? = null;
                var integer: Int? = null;
                var stringPair: H_2? = null;
                var text : String? = null;
                var extras: F5.f_2? = null
                var otherText: String? = null
                var receiver: ResultReceiver? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    // The characters '\b', '\t', '\n' and '\r' are ids 8, 9, 10 and 13 written as
                    // escapes. Each id has one branch, so a repeated id overwrites its earlier
                    // value.
                    when (readInt.toChar()) {
                        '\u0002' -> {
                            // Field 2 holds an F5.y_2, the class that kind 22 builds from three
                            // strings.
                            namedEntity = d8.a_2.m(parcel, readInt, F5.y_2.CREATOR)
                        }
                        '\u0003' -> {
                            identifiedEntity = d8.a_2.m(parcel, readInt, B_2.CREATOR)
                        }
                        '\u0004' -> {
                            bytes = d8.a_2.i(parcel, readInt)
                        }
                        '\u0005' -> {
                            // Field 5 is a list of x_2, the class that kind 21 builds. Field 7
                            // below is a list of w_2, the class that kind 20 builds.
                            options = d8.a_2.p(parcel, readInt, x_2.CREATOR);
                        }
                        '\u0006' -> {
                            // A field of size 0 means an absent double, so doubleValue stays null.
                            val size = d8.a_2.T(parcel, readInt);
                            if (size == 0) {
                                doubleValue = null;
                            } else {
                                // The 8 is the byte count that readDouble then consumes.
                                d8.a_2.l0(parcel, size, 8)
                                doubleValue = parcel.readDouble()
                            }
                        }
                        '\u0007' -> {
                            transportEntries = d8.a_2.p(parcel, readInt, w_2.CREATOR);
                        }
                        '\b' -> {
                            settings = d8.a_2.m(parcel, readInt, F5.m_2.CREATOR)
                        }
                        '\t' -> {
                            val size = d8.a_2.T(parcel, readInt);
                            if (size == 0) {
                                integer = null;
                            } else {
                                // The 4 is the byte count of the readInt that follows. A size of 0
                                // leaves integer null.
                                d8.a_2.l0(parcel, size, 4)
                                integer = parcel.readInt()
                            }
                        }
                        '\n' -> {
                            // Field 10 holds an H_2, the class that the last branch of this
                            // function builds.
                            stringPair = d8.a_2.m(parcel, readInt, H_2.CREATOR);
                        }
                        '\u000b' -> {
                            text = d8.a_2.n(parcel, readInt);
                        }
                        '\u000c' -> {
                            extras = d8.a_2.m(parcel, readInt, F5.f_2.CREATOR)
                        }
                        '\r' -> {
                            otherText = d8.a_2.n(parcel, readInt);
                        }
                        '\u000e' -> {
                            // ResultReceiver is read with the platform's own CREATOR. Every other
                            // nested object here uses a CREATOR from the F5 classes.
                            receiver = d8.a_2.m(parcel, readInt, ResultReceiver.CREATOR);
                        }
                        else -> {
                            d8.a_2.b0(parcel, readInt);
                        }
                    }
                }
                d8.a_2.r(parcel, end);
                // Arguments are passed in field order 2 to 14, so the thirteen values line up with
                // the ids one for one.
                return v_2(namedEntity, identifiedEntity, bytes, options, doubleValue, transportEntries, settings, integer, stringPair, text, extras, otherText, receiver);
            }
            // Kind 19 reads ids 1 to 9: three strings, a byte array and four nested objects, each
            // nested object through its class's CREATOR.
            19 -> {
                val end = d8.a_2.k0(parcel);
                var firstText : String? = null
                var secondText: String? = null
                var bytes: ByteArray? = null
                var details: F5.j_2? = null
                var data: F5.i_2? = null;
                var result: F5.k? = null;
                var extras: F5.g_2? = null
                var extraText: String? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    when (readInt.toChar()) {
                        '\u0001' -> {
                            firstText = d8.a_2.n(parcel, readInt);
                        }
                        '\u0002' -> {
                            secondText = d8.a_2.n(parcel, readInt)
                        }
                        '\u0003' -> {
                            bytes = d8.a_2.i(parcel, readInt);
                        }
                        '\u0004' -> {
                            details = d8.a_2.m(parcel, readInt, F5.j_2.CREATOR)
                        }
                        '\u0005' -> {
                            data = d8.a_2.m(parcel, readInt, F5.i_2.CREATOR);
                        }
                        '\u0006' -> {
                            result = d8.a_2.m(parcel, readInt, F5.k.CREATOR);
                        }
                        '\u0007' -> {
                            extras = d8.a_2.m(parcel, readInt, F5.g_2.CREATOR);
                        }
                        '\b' -> {
                            extraText = d8.a_2.n(parcel, readInt)
                        }
                        '\t' -> {
                            // Field 9 is read so the position moves past it, but its value is
                            // dropped.
                            d8.a_2.n(parcel, readInt)
                        }
                        else -> {
                            d8.a_2.b0(parcel, readInt);
                        }
                    }
                }
                d8.a_2.r(parcel, end);
                // The eight stored values go in field order 1 to 8. Field 9 has no place in u_2.
                return u_2(firstText, secondText, bytes, details, data, result, extras, extraText);
            }
            // Ids start at 2, so an id 1 in this block goes to b0 like any unknown id.
            20 -> {
                val end = d8.a_2.k0(parcel);
                var text : String? = null;
                var bytes: ByteArray? = null
                var transports: ArrayList<Transport>? = null
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    var c = readInt.toChar();
                    if (c != '\u0002') {
                        if (c != '\u0003') {
                            if (c != '\u0004') {
                                d8.a_2.b0(parcel, readInt);
                            } else {
                                // Field 4 is a list of Transport, the class that kind 3 returns,
                                // read here through Transport.CREATOR rather than by name.
                                transports = d8.a_2.p(parcel, readInt, Transport.CREATOR);
                            }
                        } else {
                            bytes = d8.a_2.i(parcel, readInt);
                        }
                    } else {
                        text = d8.a_2.n(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                // Fields 2 to 4 give text, bytes and transports. Any of them left out stays null.
                return w_2(text, bytes, transports);
            }
            // Field 2 is the text and field 3 is an Int written with its own size, read the same
            // way as field 9 of kind 18.
            21 -> {
                val end = d8.a_2.k0(parcel);
                var text : String? = null
                var integer: Int? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    var c = readInt.toChar();
                    if (c != '\u0002') {
                        if (c != '\u0003') {
                            d8.a_2.b0(parcel, readInt);
                        } else {
                            val size = d8.a_2.T(parcel, readInt);
                            if (size == 0) {
                                integer = null;
                            } else {
                                d8.a_2.l0(parcel, size, 4)
                                integer = parcel.readInt()
                            }
                        }
                    } else {
                        text = d8.a_2.n(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                // Field 3 must be present and non-empty. Otherwise integer is null here, and !!
                // throws NullPointerException.
                return x_2(text, integer!!);
            }
            // Ids 2, 3 and 4 fill the three strings in order. An empty block builds F5.y_2(null,
            // null, null).
            22 -> {
                val end = d8.a_2.k0(parcel);
                var firstText : String? = null
                var secondText: String? = null
                var thirdText: String? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    var c = readInt.toChar();
                    if (c != '\u0002') {
                        if (c != '\u0003') {
                            if (c != '\u0004') {
                                d8.a_2.b0(parcel, readInt);
                            } else {
                                thirdText = d8.a_2.n(parcel, readInt);
                            }
                        } else {
                            secondText = d8.a_2.n(parcel, readInt)
                        }
                    } else {
                        firstText = d8.a_2.n(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                return F5.y_2(firstText, secondText, thirdText);
            }
            // Same pattern as kind 3, using A_2.a as the lookup and catching z_2.
            23 -> {
                val name = parcel.readString();
                try {
                    return A_2.a(name);
                } catch (e: z_2) {
                    throw RuntimeException(e);
                }
            }
            24 -> {
                val end = d8.a_2.k0(parcel);
                var bytes: ByteArray? = null
                var firstText : String? = null
                var secondText: String? = null
                var thirdText: String? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    var c = readInt.toChar();
                    if (c != '\u0002') {
                        if (c != '\u0003') {
                            if (c != '\u0004') {
                                if (c != '\u0005') {
                                    d8.a_2.b0(parcel, readInt);
                                } else {
                                    thirdText = d8.a_2.n(parcel, readInt)
                                }
                            } else {
                                secondText = d8.a_2.n(parcel, readInt)
                            }
                        } else {
                            firstText = d8.a_2.n(parcel, readInt)
                        }
                    } else {
                        // Field 2 carries the bytes, yet they are passed last to B_2, so field
                        // order and constructor order differ.
                        bytes = d8.a_2.i(parcel, readInt)
                    }
                }
                d8.a_2.r(parcel, end);
                return B_2(firstText, secondText, thirdText, bytes);
            }
            25 -> {
                val name = parcel.readString();
                try {
                    // A null name is passed on as an empty string, not as null.
                    return E_2.a(name ?: "")
                } catch (e: D_2) {
                    throw RuntimeException(e);
                }
            }
            // Same layout as kind 15: one String from field 1, here wrapped in S_2.
            26 -> {
                val end = d8.a_2.k0(parcel);
                var text :String? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    if (readInt.toChar() != '\u0001') {
                        d8.a_2.b0(parcel, readInt);
                    } else {
                        text = d8.a_2.n(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                return S_2(text);
            }
            // Like kind 3, the name reaches F_2.a as read, null included, and a G_2 failure is
            // rethrown wrapped in RuntimeException.
            27 -> {
                val name = parcel.readString();
                try {
                    return F_2.a(name);
                } catch (e: G_2) {
                    throw RuntimeException(e);
                }
            }
            else -> {
                // Any kind outside 0 to 27, negative ones included, builds an H_2 from fields 2
                // and 3.
                val end = d8.a_2.k0(parcel);
                // Both strings stay null unless ids 2 and 3 appear. Id 1 is not read here and goes
                // to b0.
                var firstText : String? = null;
                var secondText: String? = null;
                while (parcel.dataPosition() < end) {
                    var readInt = parcel.readInt();
                    var c = readInt.toChar();
                    if (c != '\u0002') {
                        if (c != '\u0003') {
                            d8.a_2.b0(parcel, readInt);
                        } else {
                            secondText = d8.a_2.n(parcel, readInt);
                        }
                    } else {
                        firstText = d8.a_2.n(parcel, readInt);
                    }
                }
                d8.a_2.r(parcel, end);
                return H_2(firstText, secondText);
            }
        }
}

/**
 * Returns size nulls in an array whose element class matches what uncreatedParcel builds for the
 * same kind. Every row must name the class of the matching branch there, and kinds without a row,
 * 0 to 2 and 4 to 8 among them, get H_2 arrays as that function's last branch does.
 */
internal fun uncreatedParcelArray(kind: Int, size: Int): Array<Any?> {
        // The cast to Array<Any?> leaves the runtime element type unchanged, so storing an object
        // of another class throws ArrayStoreException. A negative size makes arrayOfNulls throw.
        return when (kind) {
            3 -> arrayOfNulls<Transport>(size) as Array<Any?>
            9 -> arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            10 -> arrayOfNulls<F5.c_2>(size) as Array<Any?>
            11 -> arrayOfNulls<a0_2>(size) as Array<Any?>
            12 -> arrayOfNulls<M_2>(size) as Array<Any?>
            13 -> arrayOfNulls<N_2>(size) as Array<Any?>
            14 -> arrayOfNulls<t_2>(size) as Array<Any?>
            15 -> arrayOfNulls<O_2>(size) as Array<Any?>
            16 -> arrayOfNulls<P_2>(size) as Array<Any?>
            17 -> arrayOfNulls<Q_2>(size) as Array<Any?>
            18 -> arrayOfNulls<v_2>(size) as Array<Any?>
            19 -> arrayOfNulls<u_2>(size) as Array<Any?>
            20 -> arrayOfNulls<w_2>(size) as Array<Any?>
            21 -> arrayOfNulls<x_2>(size) as Array<Any?>
            22 -> arrayOfNulls<F5.y_2>(size) as Array<Any?>
            23 -> arrayOfNulls<A_2>(size) as Array<Any?>
            24 -> arrayOfNulls<B_2>(size) as Array<Any?>
            25 -> arrayOfNulls<E_2>(size) as Array<Any?>
            26 -> arrayOfNulls<S_2>(size) as Array<Any?>
            27 -> arrayOfNulls<F_2>(size) as Array<Any?>
            else -> arrayOfNulls<H_2>(size) as Array<Any?>
        }
}
