/*
 * Holds a protobuf-nano message that has two wire layouts in one class, chosen by the constructor
 * argument and kept in the final variant field. The constructor resets all 24 fields to that
 * layout's empty state, creating shared zero-length arrays lazily under
 * InternalNano.LAZY_INIT_LOCK. computeSerializedSize, writeTo and mergeFrom each switch on variant
 * and handle the same Java fields, but a field's runtime type and field number depend on the
 * layout (codes is an int[] of field 4 in one and a Long of field 2 in the other), so stored
 * values must match that layout's casts. writeTo emits fields in the order that
 * computeSerializedSize counts them, and tags it does not know are kept and written back last
 * through the superclass.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import util.HashUtils;

/**
 * Extending ExtendableMessageNano gives the class unknownFieldData and cachedSize, which the
 * constructor resets and which storeUnknownField and super.writeTo use, so tags this class does
 * not recognise survive a parse-then-write round trip.
 */
public final class SyncPayload extends ExtendableMessageNano {
    /**
     * Volatile, following the nano pattern for shared empty arrays, so a lazily created array is
     * seen fully built by other threads.
     */
    public static volatile SyncPayload[] emptyArray;
    // Layout selector: 0 serializes the int-code layout, any other value the nested-message layout.
    public final int variant;
    public String name;
    public String title;
    public String description;
    /**
     * An int[] of codes limited to 0..5 (field 4) in layout 0, and a Long written as int64 field 2
     * in the other layout.
     */
    public Serializable codes;
    public Integer priority;
    public Integer count;
    public Integer limit;
    public Integer level;
    /**
     * An IntFieldsMessage[] (repeated field 9) in layout 0, and a single ItemMessage (field 8) in
     * the other layout.
     */
    public Object items;
    public Integer mode;
    public Boolean enabled;
    /**
     * An Integer (field 12) in layout 0, and a Long written as int64 field 3 in the other layout.
     */
    public Number size;
    /**
     * A MetricsSample[] (repeated field 13) in layout 0, and a String (field 27) in the other
     * layout.
     */
    public Serializable entries;
    /**
     * An Integer (field 14) in layout 0, and a String (field 18) in the other layout; kind below
     * follows the same split, with Integer field 15 limited to 0..4 against String field 24.
     */
    public Object offset;
    public Object kind;
    /**
     * width, height and weight are Integers (fields 16, 17, 20) in layout 0 and Floats (fields 12,
     * 9, 10) in the other layout.
     */
    public Number width;
    public Number height;
    /**
     * A Boolean (field 18) in layout 0, and a UsageStats[] (repeated field 20) in the other
     * layout.
     */
    public Serializable flags;
    /**
     * visible and locked are Booleans (fields 19, 21) in layout 0 and StatusMessage instances
     * (fields 16, 17) in the other layout.
     */
    public Object visible;
    public Number weight;
    public Object locked;
    /**
     * A Boolean (field 22) in layout 0, and a Long written as uint64 field 26 in the other layout.
     */
    public Object hidden;
    /**
     * extra and trailer are Integers (fields 23, 24) in layout 0; in the other layout extra is an
     * ExtraMessage (field 13) and trailer an ItemMessage (field 25).
     */
    public Object extra;
    public Object trailer;

    /**
     * Argument 1 gives the message-layout defaults and every other argument the int-code-layout
     * defaults. Both branches clear unknownFieldData and set cachedSize to -1, the nano marker
     * meaning the size has not been computed yet.
     */
    public SyncPayload(int x) {
        variant = x;
        switch (x) {
            // Repeated fields start as empty arrays rather than null, so the length checks in
            // computeSerializedSize and writeTo skip them and mergeFrom can append to them
            // directly.
            default:
                this.name = null;
                this.title = null;
                this.description = null;
                this.codes = WireFormatNano.EMPTY_INT_ARRAY;
                this.priority = null;
                this.count = null;
                this.limit = null;
                this.level = null;
                // Double-checked creation: the outer test avoids taking the lock once the array
                // exists, and the test inside the lock stops two threads that both saw null from
                // each making their own.
                if (IntFieldsMessage.cachedInstances == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (IntFieldsMessage.cachedInstances == null) {
                            IntFieldsMessage.cachedInstances = new IntFieldsMessage[0];
                        }
                    }
                }
                // One zero-length array per type is shared by all instances. That sharing causes
                // no cross-talk, because mergeFrom never writes into the old array; it always
                // allocates a new one of the combined length.
                this.items = IntFieldsMessage.cachedInstances;
                this.mode = null;
                this.enabled = null;
                this.size = null;
                if (MetricsSample.emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (MetricsSample.emptyArray == null) {
                            MetricsSample.emptyArray = new MetricsSample[0];
                        }
                    }
                }
                this.entries = MetricsSample.emptyArray;
                this.offset = null;
                this.kind = null;
                this.width = null;
                this.height = null;
                this.flags = null;
                this.visible = null;
                this.weight = null;
                this.locked = null;
                this.hidden = null;
                this.extra = null;
                this.trailer = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
            // Here only flags, the repeated UsageStats field of this layout, gets an empty array.
            // Every scalar and nested message starts null, meaning absent, so nothing is written
            // for it until it is set.
            case 1:
                this.name = null;
                this.title = null;
                this.codes = null;
                this.size = null;
                this.description = null;
                this.offset = null;
                this.kind = null;
                this.priority = null;
                this.count = null;
                this.limit = null;
                this.width = null;
                this.height = null;
                this.weight = null;
                this.level = null;
                this.extra = null;
                this.trailer = null;
                this.items = null;
                this.enabled = null;
                if (UsageStats.emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (UsageStats.emptyArray == null) {
                            UsageStats.emptyArray = new UsageStats[0];
                        }
                    }
                }
                this.flags = UsageStats.emptyArray;
                this.visible = null;
                this.locked = null;
                this.mode = null;
                this.hidden = null;
                this.entries = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
        }
    }

    @Override
    public final int computeSerializedSize() {
        switch (this.variant) {
            case 0: {
                boolean hasValue;
                int size = super.computeSerializedSize();
                if (this.name != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
                }
                if (this.title != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
                }
                if (this.description != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
                }
                // In this layout codes must be an int[]; any other type throws ClassCastException.
                // A null or empty array adds nothing.
                int[] codes = (int[]) this.codes;
                if (codes != null && codes.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < codes.length; i++) {
                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
                    }
                    // Each element is written unpacked under field 4, so it costs one tag byte
                    // (tag 32 fits in one varint byte) plus its own varint. Example: codes {1, 2}
                    // give dataSize 2 and two tag bytes, so size grows by 4.
                    size = (size + dataSize) + (codes.length * 1);
                }
                if (this.priority != null) {
                    // HashUtils.addInt32Size is passed the value, the field number and the running
                    // total, and its return value replaces the total.
                    size = HashUtils.addInt32Size(this.priority, 5, size);
                }
                if (this.count != null) {
                    size = HashUtils.addInt32Size(this.count, 6, size);
                }
                if (this.limit != null) {
                    size = HashUtils.addInt32Size(this.limit, 7, size);
                }
                if (this.level != null) {
                    size = HashUtils.addInt32Size(this.level, 8, size);
                }
                // Null slots in the array are skipped here and in writeTo alike, so they add no
                // bytes and the two methods stay in agreement.
                IntFieldsMessage[] items = (IntFieldsMessage[]) this.items;
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        IntFieldsMessage element = items[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                        }
                    }
                }
                if (this.mode != null) {
                    size = HashUtils.addInt32Size(this.mode, 10, size);
                }
                // hasValue is recomputed before each Boolean field, so the result of one check
                // never carries over to the next field.
                if (this.enabled != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    size += CodedOutputByteBufferNano.computeBoolSize(11, this.enabled.booleanValue());
                }
                if (this.size != null) {
                    // In this layout size, offset, kind, width, height, weight, extra and trailer
                    // must hold Integers, and flags, visible, locked and hidden must hold
                    // Booleans; a value of the other layout's type fails the cast.
                    size = HashUtils.addInt32Size((Integer) this.size, 12, size);
                }
                MetricsSample[] entries = (MetricsSample[]) this.entries;
                if (entries != null && entries.length > 0) {
                    for (int i = 0; i < entries.length; i++) {
                        MetricsSample element2 = entries[i];
                        if (element2 != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(13, element2);
                        }
                    }
                }
                if (this.offset != null) {
                    size = HashUtils.addInt32Size((Integer) this.offset, 14, size);
                }
                if (this.kind != null) {
                    size = HashUtils.addInt32Size((Integer) this.kind, 15, size);
                }
                if (this.width != null) {
                    size = HashUtils.addInt32Size((Integer) this.width, 16, size);
                }
                if (this.height != null) {
                    size = HashUtils.addInt32Size((Integer) this.height, 17, size);
                }
                if (this.flags != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    size += CodedOutputByteBufferNano.computeBoolSize(18, ((Boolean) this.flags).booleanValue());
                }
                if (this.visible != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    size += CodedOutputByteBufferNano.computeBoolSize(19, ((Boolean) this.visible).booleanValue());
                }
                if (this.weight != null) {
                    size = HashUtils.addInt32Size((Integer) this.weight, 20, size);
                }
                if (this.locked != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    size += CodedOutputByteBufferNano.computeBoolSize(21, ((Boolean) this.locked).booleanValue());
                }
                if (this.hidden != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    size += CodedOutputByteBufferNano.computeBoolSize(22, ((Boolean) this.hidden).booleanValue());
                }
                if (this.extra != null) {
                    size = HashUtils.addInt32Size((Integer) this.extra, 23, size);
                }
                if (this.trailer != null) {
                    return HashUtils.addInt32Size((Integer) this.trailer, 24, size);
                }
                return size;
            }
            // Message layout. Here codes and size are counted as int64 varints, and the three
            // Float fields as fixed 4-byte values plus their tags. Fields 11, 15 and 19 are not
            // used in this layout.
            default: {
                int size2 = super.computeSerializedSize();
                if (this.name != null) {
                    size2 += CodedOutputByteBufferNano.computeStringSize(1, this.name);
                }
                if (this.codes != null) {
                    // computeInt64Size encodes the long as a varint, so a negative value takes the
                    // maximum 10 bytes plus the tag.
                    size2 += CodedOutputByteBufferNano.computeInt64Size(2, ((Long) this.codes).longValue());
                }
                if (this.size != null) {
                    size2 += CodedOutputByteBufferNano.computeInt64Size(3, ((Long) this.size).longValue());
                }
                if (this.description != null) {
                    size2 += CodedOutputByteBufferNano.computeStringSize(4, this.description);
                }
                if (this.priority != null) {
                    size2 = HashUtils.addInt32Size(this.priority, 5, size2);
                }
                if (this.count != null) {
                    size2 = HashUtils.addInt32Size(this.count, 6, size2);
                }
                if (this.limit != null) {
                    size2 = HashUtils.addInt32Size(this.limit, 7, size2);
                }
                if (this.items != null) {
                    // A nested message adds its tag, a varint length prefix, and its own
                    // serialized size.
                    size2 += CodedOutputByteBufferNano.computeMessageSize(8, (ItemMessage) this.items);
                }
                if (this.height != null) {
                    size2 += CodedOutputByteBufferNano.computeFloatSize(9, ((Float) this.height).floatValue());
                }
                if (this.weight != null) {
                    size2 += CodedOutputByteBufferNano.computeFloatSize(10, ((Float) this.weight).floatValue());
                }
                if (this.width != null) {
                    size2 += CodedOutputByteBufferNano.computeFloatSize(12, ((Float) this.width).floatValue());
                }
                if (this.extra != null) {
                    size2 += CodedOutputByteBufferNano.computeMessageSize(13, (ExtraMessage) this.extra);
                }
                if (this.enabled != null) {
                    size2 += CodedOutputByteBufferNano.computeBoolSize(14, this.enabled.booleanValue());
                }
                if (this.visible != null) {
                    size2 += CodedOutputByteBufferNano.computeMessageSize(16, (StatusMessage) this.visible);
                }
                if (this.locked != null) {
                    size2 += CodedOutputByteBufferNano.computeMessageSize(17, (StatusMessage) this.locked);
                }
                if (this.offset != null) {
                    size2 += CodedOutputByteBufferNano.computeStringSize(18, (String) this.offset);
                }
                // Repeated UsageStats under field 20: each non-null element is counted as a
                // separate length-delimited entry.
                UsageStats[] flags = (UsageStats[]) this.flags;
                if (flags != null && flags.length > 0) {
                    for (int i2 = 0; i2 < flags.length; i2++) {
                        UsageStats element3 = flags[i2];
                        if (element3 != null) {
                            size2 += CodedOutputByteBufferNano.computeMessageSize(20, element3);
                        }
                    }
                }
                if (this.title != null) {
                    size2 += CodedOutputByteBufferNano.computeStringSize(21, this.title);
                }
                if (this.level != null) {
                    size2 = HashUtils.addInt32Size(this.level, 22, size2);
                }
                if (this.mode != null) {
                    size2 = HashUtils.addInt32Size(this.mode, 23, size2);
                }
                if (this.kind != null) {
                    size2 += CodedOutputByteBufferNano.computeStringSize(24, (String) this.kind);
                }
                if (this.trailer != null) {
                    size2 += CodedOutputByteBufferNano.computeMessageSize(25, (ItemMessage) this.trailer);
                }
                if (this.hidden != null) {
                    // Counted as uint64: the long is treated as unsigned, so a value with the top
                    // bit set also takes 10 bytes.
                    size2 += CodedOutputByteBufferNano.computeUInt64Size(26, ((Long) this.hidden).longValue());
                }
                if (this.entries != null) {
                    return size2 + CodedOutputByteBufferNano.computeStringSize(27, (String) this.entries);
                }
                return size2;
            }
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        switch (this.variant) {
            case 0:
                while (true) {
                    // A tag is (fieldNumber << 3) | wireType. For example, 10 is field 1
                    // length-delimited, 32 is field 4 as a varint, and 34 is field 4 packed.
                    int tag = input.readTag();
                    int arrayLength;
                    int cursor;
                    int i;
                    int val;
                    int value;
                    int length;
                    int oldLength;
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.name = input.readString();
                            break;
                        case 18:
                            this.title = input.readString();
                            break;
                        case 26:
                            this.description = input.readString();
                            break;
                        case 32:
                            // For unpacked codes, getRepeatedFieldArrayLength counts how many
                            // consecutive tag-32 entries follow, then restores the position. The
                            // loop reads that many values and calls readTag before each one after
                            // the first, to step over the repeated tag.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                            int[] tmp = new int[arrayLength];
                            cursor = 0;
                            for (i = 0; i < arrayLength; i++) {
                                if (i != 0) {
                                    input.readTag();
                                }
                                // The position is saved so that a code outside the accepted range
                                // can be rewound and stored as an unknown field under the same
                                // tag, rather than being lost.
                                int offset = input.getPosition();
                                value = input.readInt32();
                                // Only 0..5 go into tmp, packed at the front; cursor counts them,
                                // so tmp can end up with unused slots at the end.
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        val = cursor + 1;
                                        tmp[cursor] = value;
                                        cursor = val;
                                        break;
                                    default:
                                        input.rewindToPosition(offset);
                                        storeUnknownField(input, tag);
                                        break;
                                }
                            }
                            // If no value was accepted, codes is left unchanged.
                            if (cursor != 0) {
                                length = this.codes == null ? 0 : ((int[]) this.codes).length;
                                // tmp is used directly only when there is nothing to keep and
                                // nothing was rejected; otherwise an exact-size array joins old
                                // and new values. Example: existing {1} and incoming 7, 2 give
                                // cursor 1 and a result of {1, 2}, and 7 goes to unknownFieldData.
                                if (length != 0 || cursor != arrayLength) {
                                    int[] newArray2 = new int[(length + cursor)];
                                    if (length != 0) {
                                        System.arraycopy(this.codes, 0, newArray2, 0, length);
                                    }
                                    System.arraycopy(tmp, 0, newArray2, length, cursor);
                                    this.codes = newArray2;
                                    break;
                                } else {
                                    this.codes = tmp;
                                    break;
                                }
                            }
                            break;
                        case 34:
                            // Packed codes: the length prefix becomes a temporary read limit, and
                            // the first pass only counts the values in 0..5 so that the result
                            // array can be sized exactly.
                            oldLength = input.pushLimit(input.readRawVarint32());
                            int arrayLimit = input.getPosition();
                            cursor = 0;
                            while (input.getBytesUntilLimit() > 0) {
                                switch (input.readInt32()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        cursor++;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            if (cursor != 0) {
                                // The second pass rewinds to the start of the packed bytes and
                                // appends the accepted values after the existing ones. Each
                                // rejected value is rewound and stored as an unknown varint under
                                // the unpacked tag 32.
                                input.rewindToPosition(arrayLimit);
                                length = this.codes == null ? 0 : ((int[]) this.codes).length;
                                int[] newArray = new int[(length + cursor)];
                                if (length != 0) {
                                    System.arraycopy(this.codes, 0, newArray, 0, length);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    int offset2 = input.getPosition();
                                    value = input.readInt32();
                                    switch (value) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                            int length2 = length + 1;
                                            newArray[length] = value;
                                            length = length2;
                                            break;
                                        default:
                                            input.rewindToPosition(offset2);
                                            storeUnknownField(input, 32);
                                            break;
                                    }
                                }
                                this.codes = newArray;
                            }
                            // Restores the outer limit saved by pushLimit. It runs whether or not
                            // any value was accepted; when none were, the first pass has already
                            // read up to the limit.
                            input.popLimit(oldLength);
                            break;
                        case 40:
                            this.priority = Integer.valueOf(input.readInt32());
                            break;
                        case 48:
                            this.count = Integer.valueOf(input.readInt32());
                            break;
                        case 56:
                            this.limit = Integer.valueOf(input.readInt32());
                            break;
                        case 64:
                            this.level = Integer.valueOf(input.readInt32());
                            break;
                        case 74:
                            // Repeated IntFieldsMessage under field 9: the whole run of
                            // consecutive entries is read into a new array extended by their
                            // count, which keeps the existing elements.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                            length = this.items == null ? 0 : ((IntFieldsMessage[]) this.items).length;
                            IntFieldsMessage[] newArray3 = new IntFieldsMessage[(length + arrayLength)];
                            if (length != 0) {
                                System.arraycopy(this.items, 0, newArray3, 0, length);
                            }
                            // Every element but the last is followed by readTag to consume the
                            // next repeat's tag. The last element is read outside the loop, so the
                            // tag that follows the run is left for the outer readTag.
                            while (length < newArray3.length - 1) {
                                newArray3[length] = new IntFieldsMessage();
                                input.readMessage(newArray3[length]);
                                input.readTag();
                                length++;
                            }
                            newArray3[length] = new IntFieldsMessage();
                            input.readMessage(newArray3[length]);
                            this.items = newArray3;
                            break;
                        case 80:
                            this.mode = Integer.valueOf(input.readInt32());
                            break;
                        case 88:
                            this.enabled = Boolean.valueOf(input.readBool());
                            break;
                        case 96:
                            this.size = Integer.valueOf(input.readInt32());
                            break;
                        case 106:
                            // Same run-reading scheme for MetricsSample entries under field 13,
                            // each parsed into a fresh instance.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                            length = this.entries == null ? 0 : ((MetricsSample[]) this.entries).length;
                            MetricsSample[] newArray4 = new MetricsSample[(length + arrayLength)];
                            if (length != 0) {
                                System.arraycopy(this.entries, 0, newArray4, 0, length);
                            }
                            while (length < newArray4.length - 1) {
                                newArray4[length] = new MetricsSample(0);
                                input.readMessage(newArray4[length]);
                                input.readTag();
                                length++;
                            }
                            newArray4[length] = new MetricsSample(0);
                            input.readMessage(newArray4[length]);
                            this.entries = newArray4;
                            break;
                        case 112:
                            this.offset = Integer.valueOf(input.readInt32());
                            break;
                        case 120:
                            // kind accepts 0..4. Any other value is rewound and kept as an unknown
                            // field, and the previous kind stays in place.
                            oldLength = input.getPosition();
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.kind = Integer.valueOf(value);
                                    break;
                                default:
                                    input.rewindToPosition(oldLength);
                                    storeUnknownField(input, tag);
                                    break;
                            }
                            break;
                        case 128:
                            this.width = Integer.valueOf(input.readInt32());
                            break;
                        case 136:
                            this.height = Integer.valueOf(input.readInt32());
                            break;
                        case 144:
                            // Fields 18, 19, 21 and 22 are stored as Boolean objects, which
                            // matches the Boolean casts in computeSerializedSize and writeTo.
                            this.flags = Boolean.valueOf(input.readBool());
                            break;
                        case 152:
                            this.visible = Boolean.valueOf(input.readBool());
                            break;
                        case 160:
                            this.weight = Integer.valueOf(input.readInt32());
                            break;
                        case 168:
                            this.locked = Boolean.valueOf(input.readBool());
                            break;
                        case 176:
                            this.hidden = Boolean.valueOf(input.readBool());
                            break;
                        case 184:
                            this.extra = Integer.valueOf(input.readInt32());
                            break;
                        case 192:
                            this.trailer = Integer.valueOf(input.readInt32());
                            break;
                        default:
                            // storeUnknownField keeps the field's raw bytes in unknownFieldData.
                            // It returns false for an end-group tag, and that ends this message.
                            if (!storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            default:
                // Parse for the message layout: the same loop shape, but with this layout's tags,
                // value types and enum ranges.
                while (true) {
                    int tag = input.readTag();
                    int arrayLength;
                    int length;
                    int position;
                    int value;
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.name = input.readString();
                            break;
                        case 16:
                            // Tag 16 is field 2 read as an int64 varint, boxed as a Long to match
                            // the Long cast used when writing.
                            this.codes = Long.valueOf(input.readInt64());
                            break;
                        case 24:
                            this.size = Long.valueOf(input.readInt64());
                            break;
                        case 34:
                            this.description = input.readString();
                            break;
                        case 40:
                            this.priority = Integer.valueOf(input.readInt32());
                            break;
                        case 48:
                            this.count = Integer.valueOf(input.readInt32());
                            break;
                        case 56:
                            this.limit = Integer.valueOf(input.readInt32());
                            break;
                        case 66:
                            // A nested message is created on its first occurrence, and later
                            // occurrences of tag 66 merge into that same instance instead of
                            // replacing it.
                            if (this.items == null) {
                                this.items = new ItemMessage(6);
                            }
                            input.readMessage((ItemMessage) this.items);
                            break;
                        case 77:
                            // Tags 77, 85 and 101 use wire type 5 (fixed 32-bit), so fields 9, 10
                            // and 12 are read as floats.
                            this.height = Float.valueOf(input.readFloat());
                            break;
                        case 85:
                            this.weight = Float.valueOf(input.readFloat());
                            break;
                        case 101:
                            this.width = Float.valueOf(input.readFloat());
                            break;
                        case 106:
                            if (this.extra == null) {
                                this.extra = new ExtraMessage(3);
                            }
                            input.readMessage((ExtraMessage) this.extra);
                            break;
                        case 112:
                            this.enabled = Boolean.valueOf(input.readBool());
                            break;
                        case 130:
                            if (this.visible == null) {
                                this.visible = new StatusMessage(2);
                            }
                            input.readMessage((StatusMessage) this.visible);
                            break;
                        case 138:
                            if (this.locked == null) {
                                this.locked = new StatusMessage(2);
                            }
                            input.readMessage((StatusMessage) this.locked);
                            break;
                        case 146:
                            this.offset = input.readString();
                            break;
                        case 162:
                            // Repeated UsageStats under field 20, read as a run and appended to
                            // the existing array with the same last-element handling as the
                            // int-code layout.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                            length = this.flags == null ? 0 : ((UsageStats[]) this.flags).length;
                            UsageStats[] newArray = new UsageStats[(length + arrayLength)];
                            if (length != 0) {
                                System.arraycopy(this.flags, 0, newArray, 0, length);
                            }
                            while (length < newArray.length - 1) {
                                newArray[length] = new UsageStats();
                                input.readMessage(newArray[length]);
                                input.readTag();
                                length++;
                            }
                            newArray[length] = new UsageStats();
                            input.readMessage(newArray[length]);
                            this.flags = newArray;
                            break;
                        case 170:
                            this.title = input.readString();
                            break;
                        case 176:
                            // level (field 22) accepts 0..7. An out-of-range value is preserved in
                            // unknownFieldData and level keeps its old value.
                            position = input.getPosition();
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    this.level = Integer.valueOf(value);
                                    break;
                                default:
                                    input.rewindToPosition(position);
                                    storeUnknownField(input, tag);
                                    break;
                            }
                            break;
                        case 184:
                            // mode (field 23) accepts 0..5, with the same rewind-and-store
                            // handling for other values.
                            position = input.getPosition();
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    this.mode = Integer.valueOf(value);
                                    break;
                                default:
                                    input.rewindToPosition(position);
                                    storeUnknownField(input, tag);
                                    break;
                            }
                            break;
                        case 194:
                            this.kind = input.readString();
                            break;
                        case 202:
                            if (this.trailer == null) {
                                this.trailer = new ItemMessage(7);
                            }
                            input.readMessage((ItemMessage) this.trailer);
                            break;
                        case 208:
                            // readUInt64 returns the raw 64 bits, so large unsigned values come
                            // back as negative Longs and are written back unchanged.
                            this.hidden = Long.valueOf(input.readUInt64());
                            break;
                        case 218:
                            this.entries = input.readString();
                            break;
                        default:
                            if (!storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        switch (this.variant) {
            case 0: {
                boolean hasValue;
                if (this.name != null) {
                    output.writeString(1, this.name);
                }
                if (this.title != null) {
                    output.writeString(2, this.title);
                }
                if (this.description != null) {
                    output.writeString(3, this.description);
                }
                // Codes are written unpacked, one tag-32 entry per value, which is the form
                // computeSerializedSize counts; mergeFrom accepts both this and the packed form.
                int[] codes = (int[]) this.codes;
                if (codes != null && codes.length > 0) {
                    for (int i = 0; i < codes.length; i++) {
                        output.writeInt32(4, codes[i]);
                    }
                }
                if (this.priority != null) {
                    output.writeInt32(5, this.priority.intValue());
                }
                if (this.count != null) {
                    output.writeInt32(6, this.count.intValue());
                }
                if (this.limit != null) {
                    output.writeInt32(7, this.limit.intValue());
                }
                if (this.level != null) {
                    output.writeInt32(8, this.level.intValue());
                }
                IntFieldsMessage[] items = (IntFieldsMessage[]) this.items;
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        IntFieldsMessage element = items[i];
                        if (element != null) {
                            output.writeMessage(9, element);
                        }
                    }
                }
                if (this.mode != null) {
                    output.writeInt32(10, this.mode.intValue());
                }
                if (this.enabled != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    output.writeBool(11, this.enabled.booleanValue());
                }
                if (this.size != null) {
                    // A wrong runtime type throws ClassCastException here, partway through
                    // writing, after earlier fields have already gone into the buffer.
                    output.writeInt32(12, ((Integer) this.size).intValue());
                }
                MetricsSample[] entries = (MetricsSample[]) this.entries;
                if (entries != null && entries.length > 0) {
                    for (int i = 0; i < entries.length; i++) {
                        MetricsSample element2 = entries[i];
                        if (element2 != null) {
                            output.writeMessage(13, element2);
                        }
                    }
                }
                if (this.offset != null) {
                    output.writeInt32(14, ((Integer) this.offset).intValue());
                }
                if (this.kind != null) {
                    output.writeInt32(15, ((Integer) this.kind).intValue());
                }
                if (this.width != null) {
                    output.writeInt32(16, ((Integer) this.width).intValue());
                }
                if (this.height != null) {
                    output.writeInt32(17, ((Integer) this.height).intValue());
                }
                if (this.flags != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    output.writeBool(18, ((Boolean) this.flags).booleanValue());
                }
                if (this.visible != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    output.writeBool(19, ((Boolean) this.visible).booleanValue());
                }
                if (this.weight != null) {
                    output.writeInt32(20, ((Integer) this.weight).intValue());
                }
                if (this.locked != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    output.writeBool(21, ((Boolean) this.locked).booleanValue());
                }
                if (this.hidden != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                if (hasValue) {
                    output.writeBool(22, ((Boolean) this.hidden).booleanValue());
                }
                if (this.extra != null) {
                    output.writeInt32(23, ((Integer) this.extra).intValue());
                }
                if (this.trailer != null) {
                    output.writeInt32(24, ((Integer) this.trailer).intValue());
                }
                // Stored unknown fields are written after all the known ones, so values that were
                // rejected or not recognised during parsing come out at the end of the message.
                super.writeTo(output);
                return;
            }
            default: {
                // Message layout: Long for codes, size and hidden; Float for width, height and
                // weight; String for offset, kind and entries; nested messages for items, extra,
                // visible, locked and trailer.
                if (this.name != null) {
                    output.writeString(1, this.name);
                }
                if (this.codes != null) {
                    output.writeInt64(2, ((Long) this.codes).longValue());
                }
                if (this.size != null) {
                    output.writeInt64(3, ((Long) this.size).longValue());
                }
                if (this.description != null) {
                    output.writeString(4, this.description);
                }
                if (this.priority != null) {
                    output.writeInt32(5, this.priority.intValue());
                }
                if (this.count != null) {
                    output.writeInt32(6, this.count.intValue());
                }
                if (this.limit != null) {
                    output.writeInt32(7, this.limit.intValue());
                }
                if (this.items != null) {
                    // writeMessage writes the tag, a varint length, and then the nested message's
                    // own bytes.
                    output.writeMessage(8, (ItemMessage) this.items);
                }
                if (this.height != null) {
                    output.writeFloat(9, ((Float) this.height).floatValue());
                }
                if (this.weight != null) {
                    output.writeFloat(10, ((Float) this.weight).floatValue());
                }
                if (this.width != null) {
                    output.writeFloat(12, ((Float) this.width).floatValue());
                }
                if (this.extra != null) {
                    output.writeMessage(13, (ExtraMessage) this.extra);
                }
                if (this.enabled != null) {
                    output.writeBool(14, this.enabled.booleanValue());
                }
                if (this.visible != null) {
                    output.writeMessage(16, (StatusMessage) this.visible);
                }
                if (this.locked != null) {
                    output.writeMessage(17, (StatusMessage) this.locked);
                }
                if (this.offset != null) {
                    output.writeString(18, (String) this.offset);
                }
                UsageStats[] flags = (UsageStats[]) this.flags;
                if (flags != null && flags.length > 0) {
                    for (int i = 0; i < flags.length; i++) {
                        UsageStats element3 = flags[i];
                        if (element3 != null) {
                            output.writeMessage(20, element3);
                        }
                    }
                }
                if (this.title != null) {
                    output.writeString(21, this.title);
                }
                if (this.level != null) {
                    output.writeInt32(22, this.level.intValue());
                }
                if (this.mode != null) {
                    output.writeInt32(23, this.mode.intValue());
                }
                if (this.kind != null) {
                    output.writeString(24, (String) this.kind);
                }
                if (this.trailer != null) {
                    output.writeMessage(25, (ItemMessage) this.trailer);
                }
                if (this.hidden != null) {
                    // Written as uint64, which mirrors readUInt64 in mergeFrom, so the 64 bits
                    // pass through unchanged.
                    output.writeUInt64(26, ((Long) this.hidden).longValue());
                }
                if (this.entries != null) {
                    output.writeString(27, (String) this.entries);
                }
                // Appends the unknown fields stored by this layout's mergeFrom, such as
                // out-of-range level or mode values.
                super.writeTo(output);
                return;
            }
        }
    }
}
