/*
 * Holds one of eight protobuf-nano message layouts in a single class; the variant fixed at
 * construction decides which wire field numbers and value types the five shared Object fields
 * carry. The constructor sets each layout's starting values and marks the size as not yet
 * computed. computeSerializedSize, writeTo and mergeFrom each branch on the same variant, so for
 * every layout the three must agree field for field. Parsing range-checks enum-like integers and
 * keeps rejected values and unrecognised tags as unknown data through the superclass. Repeated
 * fields are appended to any arrays already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

/**
 * Because the five value fields are typed Object, every method casts them according to the
 * variant. A value of the wrong type for the current layout fails with ClassCastException when it
 * is sized or written. Null means the field is absent, and each write and size step skips it.
 */
public final class VariantMessage
        extends ExtendableMessageNano {
    public static volatile VariantMessage[] defaultInstances;
    // Selects which message layout the shared fields below follow.
    public final int variant;
    /**
     * Holds a Long in variants 0, 4 and 5 (fixed64 or int64), an Integer read as uint32 in variant
     * 6, and a String in the others. Its field number is 1, except in variants 4, 5 and 6, where
     * it is 2.
     */
    public Object primary;
    /**
     * Holds an enum-like Integer in variants 1 and 4 (accepted 0 to 4) and in variant 7 (0 to 2).
     * It holds a plain Integer in variants 0, 2 and 6, an Attribute message in variant 3 and a
     * Boolean in variant 5.
     */
    public Object code;
    /**
     * Holds a String in variants 1, 2, 4, 6 and 7, a Payload message in variant 0, an int[] of
     * values 0 to 2 in variant 3 and a Long in variant 5.
     */
    public Object name;
    /**
     * Holds an Attribute[] for field 1000 in variant 0, a TaggedValueMessage in variant 1, an
     * enum-like Integer (0 to 3) in variant 2 and a plain Integer in variant 4. It holds a nested
     * variant-4 VariantMessage in variant 5 and a String in variants 3, 6 and 7.
     */
    public Object extra;
    /**
     * Holds a Chunk[] in variant 0, an Item[] in variant 1, an Integer in variants 2 and 4, a
     * nested variant-4 VariantMessage in variant 5 and a String in variants 3, 6 and 7.
     */
    public Object items;

    /**
     * Every branch also clears unknownFieldData and sets cachedSize to -1, which the nano runtime
     * reads as "size not yet computed". A serialized size is therefore worked out again before it
     * is first needed.
     */
    public VariantMessage(int variant) {
        this.variant = variant;

        switch (variant) {
            // Variant 0 has no case of its own and is set up here, as is any number outside 1 to
            // 7. Here extra starts as an empty array rather than null.
            default:
                primary = null;
                code = null;
                name = null;
                items = Chunk.createEmpty();
                // Creates the shared empty Attribute array once under the nano runtime's lazy-init
                // lock. The second null check inside the lock stops a thread that waited on the
                // lock from replacing an array another thread has just made.
                if (Attribute.flags == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (Attribute.flags == null) {
                            Attribute.flags = new Attribute[0];
                        }
                    }
                }
                // All instances built through this branch start with the same empty array.
                // mergeFrom does not write into it; it replaces extra with a newly allocated
                // array.
                extra = Attribute.flags;
                unknownFieldData = null;
                cachedSize = -1;
                break;

            case 1:
                primary = null;
                name = null;
                code = null;
                // Same once-only creation as in the default branch, here for the shared empty Item
                // array that seeds items.
                if (Item.enabled == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (Item.enabled == null) {
                            Item.enabled = new Item[0];
                        }
                    }
                }
                items = Item.enabled;
                extra = null;
                unknownFieldData = null;
                cachedSize = -1;
                break;

            // In this case and in cases 4 to 7, every value field starts null, so nothing but
            // unknown data is written until a field is set or parsed.
            case 2:
                primary = null;
                code = null;
                name = null;
                items = null;
                extra = null;
                unknownFieldData = null;
                cachedSize = -1;
                break;

            case 3:
                primary = null;
                code = null;
                // Starting from an empty int array means the existing length is 0. The
                // unpacked-enum merge in mergeFrom can then adopt a fully accepted incoming array
                // as it is.
                name = WireFormatNano.EMPTY_INT_ARRAY;
                items = null;
                extra = null;
                unknownFieldData = null;
                cachedSize = -1;
                break;

            case 4:
                name = null;
                primary = null;
                code = null;
                items = null;
                extra = null;
                unknownFieldData = null;
                cachedSize = -1;
                break;

            case 5:
                code = null;
                primary = null;
                name = null;
                items = null;
                extra = null;
                unknownFieldData = null;
                cachedSize = -1;
                break;

            case 6:
                code = null;
                primary = null;
                name = null;
                items = null;
                extra = null;
                unknownFieldData = null;
                cachedSize = -1;
                break;

            case 7:
                primary = null;
                name = null;
                items = null;
                extra = null;
                code = null;
                unknownFieldData = null;
                cachedSize = -1;
                break;
        }
    }

    @Override
    public int computeSerializedSize() {
        switch (variant) {
            case 0:
                int size = super.computeSerializedSize();
                if (primary != null) {
                    // Fixed64 always takes 8 bytes, plus the one-byte tag of field 1, so a set
                    // primary adds 9.
                    size += CodedOutputByteBufferNano.computeFixed64Size(1, (long) primary);
                }

                if (code != null) {
                    // HashUtils.sizeOf receives the running total and returns the new one, so its
                    // result replaces size instead of being added to it.
                    size = HashUtils.sizeOf((Integer) code, 2, size);
                }

                if (name != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) name);
                }

                // Each non-null Chunk adds its own field-6 tag, length prefix and body. Null slots
                // are skipped here and in writeTo alike.
                if (items != null && ((Chunk[]) items).length > 0) {
                    for (int i = 0; i < ((Chunk[]) items).length; ++i) {
                        Chunk element = ((Chunk[]) items)[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                        }
                    }
                }

                if (extra != null && ((Attribute[]) extra).length > 0) {
                    for (int i = 0; i < ((Attribute[]) extra).length; ++i) {
                        Attribute element = ((Attribute[]) extra)[i];
                        if (element != null) {
                            // Field 1000 needs a two-byte tag: 1000 << 3 | 2 = 8002, which takes
                            // two varint bytes. Each Attribute therefore costs two tag bytes plus
                            // its length prefix and body.
                            size += CodedOutputByteBufferNano.computeMessageSize(1000, element);
                        }
                    }
                }

                return size;

            case 1:
                // Layout 1 has strings in fields 1 and 2, an enum in field 3, repeated Item
                // messages in field 4 and one message in field 5.
                int size1 = 0 + super.computeSerializedSize();
                if (primary != null) {
                    size1 += CodedOutputByteBufferNano.computeStringSize(1, (String) primary);
                }

                if (name != null) {
                    size1 += CodedOutputByteBufferNano.computeStringSize(2, (String) name);
                }

                if (code != null) {
                    size1 = HashUtils.sizeOf((Integer) code, 3, size1);
                }

                if (items != null && ((Item[]) items).length > 0) {
                    for (int i = 0; i < ((Item[]) items).length; ++i) {
                        Item element = ((Item[]) items)[i];
                        if (element != null) {
                            size1 += CodedOutputByteBufferNano.computeMessageSize(4, element);
                        }
                    }
                }

                // In this layout extra is a single message (a TaggedValueMessage once parsed), not
                // the array used by variant 0.
                if (extra != null) {
                    size1 += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) extra);
                }

                return size1;

            case 2:
                // Layout 2 has strings in fields 1 and 3, fixed32 values in fields 2 and 4, and an
                // enum in field 5.
                int size2 = 0 + super.computeSerializedSize();
                if (primary != null) {
                    size2 += CodedOutputByteBufferNano.computeStringSize(1, (String) primary);
                }

                if (code != null) {
                    // Fixed32 costs 4 bytes plus the one-byte tag, 5 bytes whatever the value.
                    // items below, in field 4, is sized the same way.
                    size2 += CodedOutputByteBufferNano.computeFixed32Size(2, (int) code);
                }

                if (name != null) {
                    size2 += CodedOutputByteBufferNano.computeStringSize(3, (String) name);
                }

                if (items != null) {
                    size2 += CodedOutputByteBufferNano.computeFixed32Size(4, (int) items);
                }

                if (extra != null) {
                    // The field-5 enum goes through the same running-total helper as the enum-like
                    // fields of the other layouts.
                    size2 = HashUtils.sizeOf((Integer) extra, 5, size2);
                }

                return size2;

            case 3:
                // Layout 3 has strings in fields 1, 4 and 5, an Attribute message in field 2 and a
                // packed enum list in field 3.
                int size3 = 0 + super.computeSerializedSize();
                if (primary != null) {
                    size3 += CodedOutputByteBufferNano.computeStringSize(1, (String) primary);
                }

                if (code != null) {
                    size3 += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) code);
                }

                int i, data;
                // Packed encoding is one tag, a varint byte length, then each value's varint. For
                // name = {1, 2} each value takes 1 byte, so data = 2, plus 1 tag byte and 1 length
                // byte, making 4. The literal 1 is the size of tag 26, matching the raw 26 that
                // writeTo writes. An empty array adds nothing.
                if (name != null && ((int[]) name).length > 0) {
                    data = 0;

                    for (i = 0; i < ((int[]) name).length; ++i) {
                        data += CodedOutputByteBufferNano.computeInt32SizeNoTag(((int[]) name)[i]);
                    }

                    size3 += data;
                    size3 += 1;
                    size3 += CodedOutputByteBufferNano.computeRawVarint32Size(data);
                }

                if (items != null) {
                    size3 += CodedOutputByteBufferNano.computeStringSize(4, (String) items);
                }

                if (extra != null) {
                    size3 += CodedOutputByteBufferNano.computeStringSize(5, (String) extra);
                }

                return size3;

            case 4:
                // Layout 4 puts the string in field 1, the int64 in field 2 and three
                // int32-encoded values in fields 3 to 5.
                int size4 = 0 + super.computeSerializedSize();
                if (name != null) {
                    size4 += CodedOutputByteBufferNano.computeStringSize(1, (String) name);
                }

                if (primary != null) {
                    // Int64 is a varint, so a negative long takes the full 10 bytes plus the tag.
                    size4 += CodedOutputByteBufferNano.computeInt64Size(2, (long) primary);
                }

                if (code != null) {
                    // Fields 3, 4 and 5 all use the running-total helper in this layout, matching
                    // the three writeInt32 calls in writeTo.
                    size4 = HashUtils.sizeOf((Integer) code, 3, size4);
                }

                if (items != null) {
                    size4 = HashUtils.sizeOf((Integer) items, 4, size4);
                }

                if (extra != null) {
                    size4 = HashUtils.sizeOf((Integer) extra, 5, size4);
                }

                return size4;

            case 5:
                // Layout 5 has a bool in field 1, int64 values in fields 2 and 3 and nested
                // messages in fields 4 and 5.
                int size5 = 0 + super.computeSerializedSize();
                if (code != null) {
                    // A bool is one value byte plus the one-byte tag.
                    size5 += CodedOutputByteBufferNano.computeBoolSize(1, (boolean) code);
                }

                if (primary != null) {
                    size5 += CodedOutputByteBufferNano.computeInt64Size(2, (long) primary);
                }

                if (name != null) {
                    size5 += CodedOutputByteBufferNano.computeInt64Size(3, (long) name);
                }

                if (items != null) {
                    // Each nested message costs its tag, a length prefix and its own serialized
                    // size.
                    size5 += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) items);
                }

                if (extra != null) {
                    size5 += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) extra);
                }

                return size5;

            case 6:
                // Layout 6 has uint32 values in fields 1 and 2 and strings in fields 3, 6 and 7.
                int size6 = 0 + super.computeSerializedSize();
                if (code != null) {
                    // UInt32 treats the int as unsigned, so a value with the top bit set takes 5
                    // bytes plus the tag. An int32 of the same negative value would take 10.
                    size6 += CodedOutputByteBufferNano.computeUInt32Size(1, (int) code);
                }

                if (primary != null) {
                    size6 += CodedOutputByteBufferNano.computeUInt32Size(2, (int) primary);
                }

                if (name != null) {
                    size6 += CodedOutputByteBufferNano.computeStringSize(3, (String) name);
                }

                if (items != null) {
                    // This layout has no fields 4 or 5; items and extra go out as fields 6 and 7.
                    size6 += CodedOutputByteBufferNano.computeStringSize(6, (String) items);
                }

                if (extra != null) {
                    size6 += CodedOutputByteBufferNano.computeStringSize(7, (String) extra);
                }

                return size6;

            default:
                // Variant 7 and any number without its own case: strings in fields 1 to 4, with
                // the field-5 enum counted last, in the same order writeTo uses.
                int size7 = 0 + super.computeSerializedSize();
                if (primary != null) {
                    size7 += CodedOutputByteBufferNano.computeStringSize(1, (String) primary);
                }

                if (name != null) {
                    size7 += CodedOutputByteBufferNano.computeStringSize(2, (String) name);
                }

                if (items != null) {
                    size7 += CodedOutputByteBufferNano.computeStringSize(3, (String) items);
                }

                if (extra != null) {
                    size7 += CodedOutputByteBufferNano.computeStringSize(4, (String) extra);
                }

                if (code != null) {
                    size7 = HashUtils.sizeOf((Integer) code, 5, size7);
                }

                return size7;
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // These locals are reused. i holds the tag, then an array index or a saved stream
        // position. byteLimit holds a repeat count, an enum value or a saved limit, depending on
        // the branch.
        int byteLimit, i;
        Object data;

        switch (variant) {
            case 0:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        // Tag 0 means the input is exhausted, so parsing stops with whatever
                        // fields were read so far.
                        case 0:
                            return this;

                        // Field 1 with wire type 1: eight raw bytes for the fixed64 primary.
                        case 9:
                            primary = input.readFixed64();
                            break;

                        case 16:
                            code = input.readInt32();
                            break;

                        // The field-3 message is created on first sight and merged into
                        // afterwards, so two occurrences of field 3 combine into one Payload.
                        case 26:
                            if (name == null) {
                                name = new Payload();
                            }

                            input.readMessage((MessageNano) name);
                            break;

                        case 50:
                            // Counts the field-6 records that follow back to back, including the
                            // one whose tag was just read, then returns to the first one. If 2
                            // Chunks are already held and 3 records follow, result0 gets 5 slots
                            // and indexes 2, 3 and 4 are filled.
                            byteLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                            data = items;
                            if (data == null) {
                                i = 0;
                            } else {
                                i = ((Chunk[]) data).length;
                            }

                            Chunk[] result0 = new Chunk[byteLimit + i];
                            if (i != 0) {
                                System.arraycopy(data, 0, result0, 0, i);
                            }

                            // Each element except the last is followed by reading the next tag,
                            // which is known to repeat this field. The last is read without it, so
                            // the outer loop reads the following tag itself.
                            while (i < result0.length - 1) {
                                result0[i] = new Chunk();
                                input.readMessage((MessageNano) result0[i]);
                                input.readTag();
                                ++i;
                            }

                            result0[i] = new Chunk();
                            input.readMessage((MessageNano) result0[i]);
                            items = result0;
                            break;

                        case 8002:
                            // Same append scheme for field 1000, with each element built as
                            // variant 0 of Attribute.
                            byteLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 8002);
                            data = extra;
                            if (data == null) {
                                i = 0;
                            } else {
                                i = ((Attribute[]) data).length;
                            }

                            Attribute[] attributes = new Attribute[byteLimit + i];
                            if (i != 0) {
                                System.arraycopy(data, 0, attributes, 0, i);
                            }

                            while (i < attributes.length - 1) {
                                attributes[i] = new Attribute(0);
                                input.readMessage((MessageNano) attributes[i]);
                                input.readTag();
                                ++i;
                            }

                            attributes[i] = new Attribute(0);
                            input.readMessage((MessageNano) attributes[i]);
                            extra = attributes;
                            break;

                        default:
                            // Any other tag is kept as unknown data so writeTo can emit it again,
                            // including a known field number arriving with a different wire type.
                            // A false result, for an end-group tag, ends the parse.
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }

            case 1:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        case 0:
                            return this;

                        case 10:
                            primary = input.readString();
                            break;

                        case 18:
                            name = input.readString();
                            break;

                        case 24:
                            // The position before the value is saved so an out-of-range value can
                            // be re-read as raw unknown data. 0 to 4 are stored in code. A value
                            // of 7 rewinds and is kept under tag 24, so it still round-trips while
                            // code stays unchanged.
                            i = input.getPosition();
                            byteLimit = input.readInt32();
                            switch (byteLimit) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    code = byteLimit;
                                    break;

                                default:
                                    input.rewindToPosition(i);
                                    storeUnknownField(input, 24);
                            }
                            break;

                        case 34:
                            // Same append scheme as variant 0's Chunk list, here for Item records
                            // under field 4.
                            byteLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            data = items;
                            if (data == null) {
                                i = 0;
                            } else {
                                i = ((Item[]) data).length;
                            }

                            Item[] result1 = new Item[byteLimit + i];
                            if (i != 0) {
                                System.arraycopy(data, 0, result1, 0, i);
                            }

                            while (i < result1.length - 1) {
                                result1[i] = new Item();
                                input.readMessage((MessageNano) result1[i]);
                                input.readTag();
                                ++i;
                            }

                            result1[i] = new Item();
                            input.readMessage((MessageNano) result1[i]);
                            items = result1;
                            break;

                        case 42:
                            // Created as variant 0 of TaggedValueMessage on first sight and merged
                            // into on repeats.
                            if (extra == null) {
                                extra = new TaggedValueMessage(0);
                            }

                            input.readMessage((MessageNano) extra);
                            break;

                        default:
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }

            case 2:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        case 0:
                            return this;

                        case 10:
                            primary = input.readString();
                            break;

                        case 21:
                            // Tags 21 and 37 are fields 2 and 4 with wire type 5, four raw bytes
                            // each, kept as Integer.
                            code = input.readFixed32();
                            break;

                        case 26:
                            name = input.readString();
                            break;

                        case 37:
                            items = input.readFixed32();
                            break;

                        case 40:
                            // The field-5 enum accepts 0 to 3. Other values go to unknown data
                            // under tag 40, as with variant 1's field 3.
                            i = input.getPosition();
                            byteLimit = input.readInt32();
                            switch (byteLimit) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    extra = byteLimit;
                                    break;

                                default:
                                    input.rewindToPosition(i);
                                    storeUnknownField(input, 40);
                            }
                            break;

                        default:
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }

            case 3:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        case 0:
                            return this;

                        case 10:
                            primary = input.readString();
                            break;

                        case 18:
                            // Field-2 message, created as variant 1 of Attribute and merged into
                            // on repeats.
                            if (code == null) {
                                code = new Attribute(1);
                            }

                            input.readMessage((MessageNano) code);
                            break;

                        case 24:
                            // This is the unpacked form of repeated field 3, where each value has
                            // its own tag 24. byteLimit counts the consecutive records. The first
                            // tag was already read, so the loop reads a tag only before the second
                            // and later values.
                            byteLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                            int[] array = new int[byteLimit];
                            int j = 0;

                            for (i = 0; i < byteLimit; ++i) {
                                if (i != 0) {
                                    input.readTag();
                                }

                                int position = input.getPosition();
                                int value = input.readInt32();
                                // Values 0 to 2 are kept in array in order. Any other value is
                                // rewound and stored as unknown data under tag 24, so j can end
                                // below byteLimit.
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        array[j++] = value;
                                        break;

                                    default:
                                        input.rewindToPosition(position);
                                        storeUnknownField(input, 24);
                                }
                            }

                            if (j != 0) {
                                Object result2;
                                int result1;
                                if (name == null) {
                                    result1 = 0;
                                } else {
                                    result1 = ((int[]) name).length;
                                }

                                // If name holds nothing yet and every value was accepted, array is
                                // exactly full and is used as it is. Otherwise only the first j
                                // slots count: with name = {1} and incoming 0, 5, 2, j = 2 and the
                                // result is {1, 0, 2}, while the 5 goes to unknown data.
                                if (result1 == 0 && j == byteLimit) {
                                    name = array;
                                } else {
                                    result2 = new int[result1 + j];
                                    if (result1 != 0) {
                                        System.arraycopy(name, 0, result2, 0, result1);
                                    }

                                    System.arraycopy(array, 0, result2, result1, j);
                                    name = result2;
                                }
                            }
                            break;

                        case 26:
                            // This is the packed form of field 3. The length prefix bounds reading
                            // through pushLimit, and the enclosing limit is kept in byteLimit for
                            // popLimit below. i remembers where the packed values start.
                            byteLimit = input.pushLimit(input.readRawVarint32());
                            i = input.getPosition();

                            // The first pass only counts accepted values 0 to 2, so the new array
                            // can be sized exactly. It consumes the whole run.
                            for (j = 0; input.getBytesUntilLimit() > 0; ) {
                                switch (input.readInt32()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        ++j;
                                }
                            }

                            // When at least one value is accepted, reading restarts at the run's
                            // start for a second pass. When none is, the run has already been
                            // consumed and name stays unchanged.
                            if (j != 0) {
                                input.rewindToPosition(i);
                                int result1;
                                if (name == null) {
                                    result1 = 0;
                                } else {
                                    result1 = ((int[]) name).length;
                                }

                                Object result2 = new int[result1 + j];
                                if (result1 != 0) {
                                    System.arraycopy(name, 0, result2, 0, result1);
                                }

                                // The second pass appends accepted values after the existing ones
                                // and stores each rejected value as unknown data under tag 24, so
                                // it reappears in unpacked form on output. With name = {2} and
                                // packed 1, 9, 0, the count is 2 and name becomes {2, 1, 0}.
                                while (input.getBytesUntilLimit() > 0) {
                                    j = input.getPosition();

                                    int value = input.readInt32();
                                    switch (value) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            ((int[]) result2)[result1] = value;
                                            ++result1;
                                            break;

                                        default:
                                            input.rewindToPosition(j);
                                            storeUnknownField(input, 24);
                                    }
                                }
                                name = result2;
                            }

                            // Restores the enclosing limit; this must follow the packed run so
                            // later fields are read against the outer message's bounds.
                            input.popLimit(byteLimit);
                            break;

                        case 34:
                            items = input.readString();
                            break;

                        case 42:
                            extra = input.readString();
                            break;

                        default:
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }

            case 4:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        case 0:
                            return this;

                        case 10:
                            // Variant 4 reads the string from field 1 into name and the int64 from
                            // field 2 into primary.
                            name = input.readString();
                            break;

                        case 16:
                            primary = input.readInt64();
                            break;

                        case 24:
                            // Field 3 accepts 0 to 4, as in variant 1. Fields 4 and 5 below are
                            // read as plain int32 without a range check.
                            i = input.getPosition();
                            byteLimit = input.readInt32();
                            switch (byteLimit) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    code = byteLimit;
                                    break;

                                default:
                                    input.rewindToPosition(i);
                                    storeUnknownField(input, 24);
                            }
                            break;

                        case 32:
                            items = input.readInt32();
                            break;

                        case 40:
                            extra = input.readInt32();
                            break;

                        default:
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }

            case 5:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        case 0:
                            return this;

                        case 8:
                            // Tag 8 is field 1 as a varint, read as a boolean into code.
                            code = input.readBool();
                            break;

                        case 16:
                            primary = input.readInt64();
                            break;

                        case 24:
                            name = input.readInt64();
                            break;

                        case 34:
                            // Nested fields 4 and 5 are parsed as variant 4 of this class, created
                            // on first sight and merged into on repeats.
                            if (items == null) {
                                items = new VariantMessage(4);
                            }

                            input.readMessage((MessageNano) items);
                            break;

                        case 42:
                            if (extra == null) {
                                extra = new VariantMessage(4);
                            }

                            input.readMessage((MessageNano) extra);
                            break;

                        default:
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }

            case 6:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        case 0:
                            return this;

                        case 8:
                            // readUInt32 yields an int, so a value above Integer.MAX_VALUE is held
                            // as a negative Integer. writeUInt32 writes it back with the same
                            // bits.
                            code = input.readUInt32();
                            break;

                        case 16:
                            primary = input.readUInt32();
                            break;

                        case 26:
                            name = input.readString();
                            break;

                        case 50:
                            // Tags 50 and 58 are fields 6 and 7, both length-delimited strings.
                            items = input.readString();
                            break;

                        case 58:
                            extra = input.readString();
                            break;

                        default:
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }

            default:
                while (true) {
                    i = input.readTag();
                    switch (i) {
                        case 0:
                            return this;

                        case 10:
                            primary = input.readString();
                            break;

                        case 18:
                            name = input.readString();
                            break;

                        case 26:
                            items = input.readString();
                            break;

                        case 34:
                            extra = input.readString();
                            break;

                        case 40:
                            // Here byteLimit saves the position and i holds the value, the reverse
                            // of the other enum checks. Field 5 accepts 0 to 2, and other values
                            // go to unknown data under tag 40.
                            byteLimit = input.getPosition();
                            i = input.readInt32();
                            switch (i) {
                                case 0:
                                case 1:
                                case 2:
                                    code = i;
                                    break;

                                default:
                                    input.rewindToPosition(byteLimit);
                                    storeUnknownField(input, 40);
                            }
                            break;

                        default:
                            if (!storeUnknownField(input, i)) {
                                return this;
                            }
                    }
                }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano byteBufferNano) throws java.io.IOException {
        switch (variant) {
            case 0:
                if (primary != null) {
                    byteBufferNano.writeFixed64(1, (long) primary);
                }

                if (code != null) {
                    // The Integer is written as int32, the encoding mergeFrom reads for tag 16.
                    byteBufferNano.writeInt32(2, (int) code);
                }

                if (name != null) {
                    byteBufferNano.writeMessage(3, (MessageNano) name);
                }

                if (items != null && ((Chunk[]) items).length > 0) {
                    for (int i = 0; i < ((Chunk[]) items).length; ++i) {
                        Chunk element = ((Chunk[]) items)[i];
                        if (element != null) {
                            // Each Chunk goes out as its own field-6 record, unpacked, which
                            // mergeFrom's append path reads back.
                            byteBufferNano.writeMessage(6, element);
                        }
                    }
                }

                if (extra != null && ((Attribute[]) extra).length > 0) {
                    for (int i = 0; i < ((Attribute[]) extra).length; ++i) {
                        Attribute element = ((Attribute[]) extra)[i];
                        if (element != null) {
                            // Field-1000 records, each with a two-byte tag.
                            byteBufferNano.writeMessage(1000, element);
                        }
                    }
                }

                // Unknown data goes last. Field order does not affect reading, since mergeFrom
                // dispatches on each tag.
                super.writeTo(byteBufferNano);
                return;

            case 1:
                if (primary != null) {
                    byteBufferNano.writeString(1, (String) primary);
                }

                if (name != null) {
                    byteBufferNano.writeString(2, (String) name);
                }

                if (code != null) {
                    // Values that come from mergeFrom are only 0 to 4 here, because other values
                    // are diverted to unknown data.
                    byteBufferNano.writeInt32(3, (int) code);
                }

                if (items != null && ((Item[]) items).length > 0) {
                    for (int i = 0; i < ((Item[]) items).length; ++i) {
                        Item element = ((Item[]) items)[i];
                        if (element != null) {
                            byteBufferNano.writeMessage(4, element);
                        }
                    }
                }

                if (extra != null) {
                    byteBufferNano.writeMessage(5, (MessageNano) extra);
                }

                super.writeTo(byteBufferNano);
                return;

            case 2:
                if (primary != null) {
                    byteBufferNano.writeString(1, (String) primary);
                }

                if (code != null) {
                    byteBufferNano.writeFixed32(2, (int) code);
                }

                if (name != null) {
                    byteBufferNano.writeString(3, (String) name);
                }

                if (items != null) {
                    byteBufferNano.writeFixed32(4, (int) items);
                }

                if (extra != null) {
                    // The field-5 enum is written as int32, matching tag 40 in mergeFrom.
                    byteBufferNano.writeInt32(5, (int) extra);
                }

                super.writeTo(byteBufferNano);
                return;

            case 3:
                if (primary != null) {
                    byteBufferNano.writeString(1, (String) primary);
                }

                if (code != null) {
                    byteBufferNano.writeMessage(2, (MessageNano) code);
                }

                int i, size;
                // Writes field 3 packed. The raw 26 is the already-encoded tag (3 << 3 | 2),
                // followed by the byte length summed as in computeSerializedSize, then the values.
                // An empty array writes nothing. mergeFrom accepts both this packed form and the
                // unpacked tag 24.
                if (name != null && ((int[]) name).length > 0) {
                    i = 0;
                    for (size = 0; size < ((int[]) name).length; ++size) {
                        i += CodedOutputByteBufferNano.computeInt32SizeNoTag(((int[]) name)[size]);
                    }

                    byteBufferNano.writeRawVarint32(26);
                    byteBufferNano.writeRawVarint32(i);

                    for (i = 0; i < ((int[]) name).length; ++i) {
                        // Each value 0 to 2 becomes a single raw byte, the size
                        // computeInt32SizeNoTag counted for it.
                        byteBufferNano.writeRawVarint32(((int[]) name)[i]);
                    }
                }

                if (items != null) {
                    byteBufferNano.writeString(4, (String) items);
                }

                if (extra != null) {
                    byteBufferNano.writeString(5, (String) extra);
                }

                super.writeTo(byteBufferNano);
                return;

            case 4:
                if (name != null) {
                    byteBufferNano.writeString(1, (String) name);
                }

                if (primary != null) {
                    // int64 varint for primary under field 2.
                    byteBufferNano.writeInt64(2, (long) primary);
                }

                if (code != null) {
                    byteBufferNano.writeInt32(3, (int) code);
                }

                if (items != null) {
                    // items and extra are plain Integers in this layout, written as int32 fields 4
                    // and 5.
                    byteBufferNano.writeInt32(4, (int) items);
                }

                if (extra != null) {
                    byteBufferNano.writeInt32(5, (int) extra);
                }

                super.writeTo(byteBufferNano);
                return;

            case 5:
                if (code != null) {
                    // The Boolean is unboxed and written as a one-byte varint under field 1.
                    byteBufferNano.writeBool(1, (boolean) code);
                }

                if (primary != null) {
                    byteBufferNano.writeInt64(2, (long) primary);
                }

                if (name != null) {
                    byteBufferNano.writeInt64(3, (long) name);
                }

                if (items != null) {
                    // Nested variant-4 messages are written with a length prefix taken from their
                    // own computed size.
                    byteBufferNano.writeMessage(4, (MessageNano) items);
                }

                if (extra != null) {
                    byteBufferNano.writeMessage(5, (MessageNano) extra);
                }

                super.writeTo(byteBufferNano);
                return;

            case 6:
                if (code != null) {
                    // Both Integers are written as uint32, matching the readUInt32 calls in
                    // mergeFrom.
                    byteBufferNano.writeUInt32(1, (int) code);
                }

                if (primary != null) {
                    byteBufferNano.writeUInt32(2, (int) primary);
                }

                if (name != null) {
                    byteBufferNano.writeString(3, (String) name);
                }

                if (items != null) {
                    // Fields 6 and 7, matching tags 50 and 58.
                    byteBufferNano.writeString(6, (String) items);
                }

                if (extra != null) {
                    byteBufferNano.writeString(7, (String) extra);
                }

                super.writeTo(byteBufferNano);
                return;

            default:
                // Variant 7 and any number without its own case: strings in fields 1 to 4, with
                // the enum written last in field 5.
                if (primary != null) {
                    byteBufferNano.writeString(1, (String) primary);
                }

                if (name != null) {
                    byteBufferNano.writeString(2, (String) name);
                }

                if (items != null) {
                    byteBufferNano.writeString(3, (String) items);
                }

                if (extra != null) {
                    byteBufferNano.writeString(4, (String) extra);
                }

                if (code != null) {
                    // Written as int32, the same form mergeFrom reads for tag 40.
                    byteBufferNano.writeInt32(5, (int) code);
                }

                super.writeTo(byteBufferNano);
                return;
        }
    }
}
