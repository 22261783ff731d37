/*
 * Holds one protobuf-nano message of about forty optional, repeated and nested fields, and moves
 * it to and from the protobuf wire format. Scalar fields are boxed, so null means absent, and
 * repeated fields start as shared empty arrays. writeTo and computeSerializedSize skip every null
 * or empty field and walk the fields in the same ascending field-number order, so the size
 * computed first matches the bytes written. mergeFrom reads tags until the input ends and fills or
 * appends to the same fields, reusing nested messages that already exist. Unmatched tags and
 * out-of-range enum values go into the unknown-field data, which the base class writes back out
 * after the known fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano.OutOfSpaceException;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

/**
 * Extends the nano extendable base, which owns unknownFieldData and cachedSize and contributes
 * both to the size and the output of every message.
 */
public final class ProfileData extends ExtendableMessageNano {
    /**
     * Singular nested messages stay null until set or first read. mergeFrom merges repeated
     * occurrences into the same instance instead of replacing it.
     */
    public ConfigEntry header;
    public SyncPayload owner;
    public VariantMessage body;
    public DeviceInfo settings;
    /**
     * Repeated message fields are arrays that are never grown in place. mergeFrom builds a longer
     * copy and swaps it in, so the shared empty array assigned in the constructor is never written
     * to.
     */
    public RangeMessage[] items;
    public OneOfMessage thumbnail;
    public SyncPayload[] members;
    public OneOfMessage cover;
    /**
     * Field 18, stored as plain int32 values. writeTo emits one tagged entry per element, but
     * mergeFrom also accepts a packed block for the same field.
     */
    public int[] codes;
    public VariantMessage[] extras;
    public OneOfMessage[] images;
    public OneOfMessage avatar;
    public VariantMessage footer;
    public MetricsSample metadata;
    public ExtraInfo extension;
    /**
     * Boxed scalars distinguish "not set" (null) from a zero value, and only non-null ones are
     * sized and written.
     */
    public Long createdAt;
    public String title;
    public String location;
    public String summary;
    public Long updatedAt;
    public Long deadline;
    /**
     * Field 38, always written as one packed block of fixed32 values, four bytes per element
     * whatever the value.
     */
    public int[] hashes;
    public String caption;
    public String url;
    public String label;
    public String author;
    public Long score;
    /**
     * These Integers act as enums. mergeFrom keeps only the listed values and sends any other
     * value to the unknown fields, so a value outside the set never reaches the field through
     * parsing.
     */
    public Integer status;
    public Integer mode;
    public Integer level;
    public Integer priority;
    public OneOfMessage badge;
    public Integer quality;
    public Integer kind;
    public Integer scope;
    public Integer rank;
    public Integer source;
    public Integer width;
    public Integer height;
    public Integer count;
    public Boolean enabled;
    public Boolean visible;
    public Boolean hidden;

    /**
     * Puts every field in its absent state: boxed scalars and nested messages null, repeated
     * fields empty, and no unknown fields.
     */
    public ProfileData() {
        this.createdAt = null;
        this.title = null;
        this.author = null;
        this.summary = null;
        this.status = null;
        this.hidden = null;
        this.enabled = null;
        this.updatedAt = null;
        this.deadline = null;
        this.badge = null;
        this.width = null;
        this.height = null;
        this.count = null;
        this.location = null;
        // EMPTY_INT_ARRAY is shared across instances. This is only workable because nothing here
        // writes into an existing array; mergeFrom always allocates a new one.
        this.hashes = WireFormatNano.EMPTY_INT_ARRAY;
        this.header = null;
        this.owner = null;
        this.thumbnail = null;
        this.body = null;
        this.settings = null;
        // Shared empty arrays are created lazily under the nano runtime's lock
        if (RangeMessage.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (RangeMessage.emptyArray == null) {
                    RangeMessage.emptyArray = new RangeMessage[0];
                }
            }
        }
        // A zero-length array, not null, lets writeTo and computeSerializedSize skip the field
        // through their length check.
        this.items = RangeMessage.emptyArray;
        this.url = null;
        this.visible = null;
        this.label = null;
        this.score = null;
        if (SyncPayload.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (SyncPayload.emptyArray == null) {
                    SyncPayload.emptyArray = new SyncPayload[0];
                }
            }
        }
        // Same lazy shared-array pattern as above, here for the members field.
        this.members = SyncPayload.emptyArray;
        this.cover = null;
        this.priority = null;
        this.codes = WireFormatNano.EMPTY_INT_ARRAY;
        this.extension = null;
        this.mode = null;
        this.level = null;
        // Same pattern again. The shared empty array lives in a static field of the element class,
        // so every user of that class shares it.
        if (VariantMessage.defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VariantMessage.defaultInstances == null) {
                    VariantMessage.defaultInstances = new VariantMessage[0];
                }
            }
        }
        this.extras = VariantMessage.defaultInstances;
        // Same pattern for the image entries.
        if (OneOfMessage.cachedInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (OneOfMessage.cachedInstances == null) {
                    OneOfMessage.cachedInstances = new OneOfMessage[0];
                }
            }
        }
        this.images = OneOfMessage.cachedInstances;
        this.caption = null;
        this.kind = null;
        this.scope = null;
        this.rank = null;
        this.quality = null;
        this.avatar = null;
        this.footer = null;
        this.source = null;
        this.metadata = null;
        // No unknown fields yet. The base class creates storage for them the first time
        // storeUnknownField keeps a tag.
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the size as not yet computed, so the base class must call
        // computeSerializedSize before using it.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int i;
        // Starts from the base-class size, which covers the stored unknown fields and any
        // extension data that super.writeTo emits at the end.
        int i2 = super.computeSerializedSize();
        if (this.createdAt != null) {
            // Each compute*Size call includes the tag bytes as well as the value. For field 1 the
            // tag is one byte, and the int64 varint runs from 1 to 10 bytes.
            i2 += CodedOutputByteBufferNano.computeInt64Size(1, this.createdAt.longValue());
        }
        if (this.title != null) {
            i2 += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (this.updatedAt != null) {
            i2 += CodedOutputByteBufferNano.computeInt64Size(3, this.updatedAt.longValue());
        }
        if (this.location != null) {
            i2 += CodedOutputByteBufferNano.computeStringSize(4, this.location);
        }
        if (this.header != null) {
            // Message sizes cover the tag, the length prefix and the nested message's own
            // serialized size, so nested messages are sized recursively here.
            i2 += CodedOutputByteBufferNano.computeMessageSize(5, this.header);
        }
        if (this.owner != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(6, this.owner);
        }
        if (this.settings != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(8, this.settings);
        }
        // The loop totals into a copy and assigns it back once. Null elements are skipped in the
        // same way writeTo skips them, so they add no bytes.
        if (this.items != null && this.items.length > 0) {
            i = i2;
            for (RangeMessage rangeMessage : this.items) {
                if (rangeMessage != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(9, rangeMessage);
                }
            }
            i2 = i;
        }
        if (this.status != null) {
            // The helper's return value replaces the running total. It receives the boxed value,
            // the field number and the total so far.
            i2 = HashUtils.addInt32Size(this.status, 10, i2);
        }
        if (this.body != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(11, this.body);
        }
        if (this.summary != null) {
            i2 += CodedOutputByteBufferNano.computeStringSize(12, this.summary);
        }
        if (this.thumbnail != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(13, this.thumbnail);
        }
        if (this.members != null && this.members.length > 0) {
            i = i2;
            for (SyncPayload syncPayload : this.members) {
                if (syncPayload != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(14, syncPayload);
                }
            }
            i2 = i;
        }
        if (this.cover != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(15, this.cover);
        }
        if (this.deadline != null) {
            i2 += CodedOutputByteBufferNano.computeInt64Size(16, this.deadline.longValue());
        }
        if (this.priority != null) {
            // Priority is sized as unsigned, matching writeUInt32 in writeTo and readUInt32 in
            // mergeFrom.
            i2 += CodedOutputByteBufferNano.computeUInt32Size(17, this.priority.intValue());
        }
        if (this.codes != null && this.codes.length > 0) {
            // The no-tag sizes of the values are summed first, and the tags are added separately
            // below. A value of 5 takes 1 byte, and a negative value takes 10 bytes as a
            // sign-extended varint.
            i = 0;
            for (int code : this.codes) {
                i += CodedOutputByteBufferNano.computeInt32SizeNoTag(code);
            }
            // each element carries its own two-byte tag for field 18
            i2 = (i2 + i) + (this.codes.length * 2);
        }
        if (this.mode != null) {
            i2 = HashUtils.addInt32Size(this.mode, 19, i2);
        }
        if (this.enabled != null) {
            i2 += CodedOutputByteBufferNano.computeBoolSize(20, this.enabled.booleanValue());
        }
        if (this.level != null) {
            // Field 22 is level; field 21 does not appear anywhere in this message.
            i2 = HashUtils.addInt32Size(this.level, 22, i2);
        }
        if (this.extras != null && this.extras.length > 0) {
            i = i2;
            for (VariantMessage variantMessage : this.extras) {
                if (variantMessage != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(23, variantMessage);
                }
            }
            i2 = i;
        }
        if (this.images != null && this.images.length > 0) {
            i = i2;
            for (OneOfMessage oneOfMessage : this.images) {
                if (oneOfMessage != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(24, oneOfMessage);
                }
            }
            i2 = i;
        }
        if (this.caption != null) {
            i2 += CodedOutputByteBufferNano.computeStringSize(26, this.caption);
        }
        if (this.url != null) {
            i2 += CodedOutputByteBufferNano.computeStringSize(28, this.url);
        }
        if (this.avatar != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(29, this.avatar);
        }
        if (this.width != null) {
            i2 = HashUtils.addInt32Size(this.width, 31, i2);
        }
        if (this.height != null) {
            i2 = HashUtils.addInt32Size(this.height, 32, i2);
        }
        if (this.visible != null) {
            i2 += CodedOutputByteBufferNano.computeBoolSize(33, this.visible.booleanValue());
        }
        if (this.label != null) {
            i2 += CodedOutputByteBufferNano.computeStringSize(34, this.label);
        }
        if (this.quality != null) {
            i2 = HashUtils.addInt32Size(this.quality, 35, i2);
        }
        if (this.hidden != null) {
            i2 += CodedOutputByteBufferNano.computeBoolSize(36, this.hidden.booleanValue());
        }
        if (this.count != null) {
            i2 = HashUtils.addInt32Size(this.count, 37, i2);
        }
        if (this.hashes != null && this.hashes.length > 0) {
            // packed fixed32: two-byte tag, length prefix, four bytes per element
            i = this.hashes.length * 4;
            // For three hashes, i is 12, so the total grows by 12 data bytes, plus 2 tag bytes,
            // plus 1 byte for the varint length 12. This matches the tag 306, the length and the
            // raw fixed32 values that writeTo emits.
            i2 = ((i2 + i) + 2) + CodedOutputByteBufferNano.computeRawVarint32Size(i);
        }
        if (this.badge != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(39, this.badge);
        }
        if (this.author != null) {
            i2 += CodedOutputByteBufferNano.computeStringSize(40, this.author);
        }
        if (this.footer != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(41, this.footer);
        }
        if (this.kind != null) {
            i2 = HashUtils.addInt32Size(this.kind, 42, i2);
        }
        if (this.scope != null) {
            i2 = HashUtils.addInt32Size(this.scope, 43, i2);
        }
        if (this.rank != null) {
            i2 = HashUtils.addInt32Size(this.rank, 44, i2);
        }
        if (this.source != null) {
            i2 = HashUtils.addInt32Size(this.source, 45, i2);
        }
        if (this.score != null) {
            // Fixed64 always costs 8 bytes plus the tag, whatever the value of score.
            i2 += CodedOutputByteBufferNano.computeFixed64Size(46, this.score.longValue());
        }
        if (this.metadata != null) {
            i2 += CodedOutputByteBufferNano.computeMessageSize(47, this.metadata);
        }
        // Field 1000 is added last, matching its position in writeTo just before the base-class
        // data.
        return this.extension != null ? i2 + CodedOutputByteBufferNano.computeMessageSize(1000, this.extension) : i2;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            int i;
            int i2;
            int length;
            int value;
            switch (tag) {
                // A tag of 0 means the input is exhausted, so parsing ends normally.
                case 0:
                    return this;
                case 8:
                    this.createdAt = Long.valueOf(input.readInt64());
                    continue;
                case 18:
                    this.title = input.readString();
                    continue;
                case 24:
                    this.updatedAt = Long.valueOf(input.readInt64());
                    continue;
                case 34:
                    this.location = input.readString();
                    continue;
                case 42:
                    // A nested message is created only on its first occurrence. Later occurrences
                    // of tag 42 merge into the same instance instead of replacing it.
                    if (this.header == null) {
                        this.header = new ConfigEntry();
                    }
                    input.readMessage(this.header);
                    continue;
                case 50:
                    if (this.owner == null) {
                        this.owner = new SyncPayload(1);
                    }
                    input.readMessage(this.owner);
                    continue;
                case 66:
                    if (this.settings == null) {
                        this.settings = new DeviceInfo();
                    }
                    input.readMessage(this.settings);
                    continue;
                case 74:
                    // Counts how many consecutive field-9 entries follow, without consuming them,
                    // so one array of the right size can be allocated for the whole run.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    length = this.items == null ? 0 : this.items.length;
                    // Existing items are kept in front of the new ones. With 2 existing items and
                    // 3 new consecutive tags, the new array has length 5 and indices 2 to 4 are
                    // filled.
                    RangeMessage[] rangeMessageArr = new RangeMessage[(i + length)];
                    i2 = length;
                    if (length != 0) {
                        System.arraycopy(this.items, 0, rangeMessageArr, 0, length);
                    }
                    // Every element except the last is followed by a readTag that consumes the
                    // next identical tag. The last element is read without one, so the outer
                    // loop's readTag picks up whatever field follows the run.
                    while (i2 < rangeMessageArr.length - 1) {
                        rangeMessageArr[i2] = new RangeMessage();
                        input.readMessage(rangeMessageArr[i2]);
                        input.readTag();
                        i2++;
                    }
                    rangeMessageArr[i2] = new RangeMessage();
                    input.readMessage(rangeMessageArr[i2]);
                    this.items = rangeMessageArr;
                    continue;
                case 80:
                    // Remembers the position before the value, so an unrecognised value can be
                    // re-read as an unknown field.
                    i2 = input.getPosition();
                    value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.status = Integer.valueOf(value);
                            break;
                        default:
                            // Rewinding and storing under the same tag keeps an unlisted value
                            // such as 7 in the unknown fields. The status field itself is left
                            // unchanged, and the value is written back out by super.writeTo.
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                case 90:
                    if (this.body == null) {
                        this.body = new VariantMessage(5);
                    }
                    input.readMessage(this.body);
                    continue;
                case 98:
                    this.summary = input.readString();
                    continue;
                case 106:
                    if (this.thumbnail == null) {
                        this.thumbnail = new OneOfMessage(5);
                    }
                    input.readMessage(this.thumbnail);
                    continue;
                case 114:
                    // Same append-and-grow pattern as the items field, for field 14.
                    i2 = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                    length = this.members == null ? 0 : this.members.length;
                    SyncPayload[] syncPayloadArr = new SyncPayload[(i2 + length)];
                    i = length;
                    if (length != 0) {
                        System.arraycopy(this.members, 0, syncPayloadArr, 0, length);
                    }
                    while (i < syncPayloadArr.length - 1) {
                        syncPayloadArr[i] = new SyncPayload(0);
                        input.readMessage(syncPayloadArr[i]);
                        input.readTag();
                        i++;
                    }
                    syncPayloadArr[i] = new SyncPayload(0);
                    input.readMessage(syncPayloadArr[i]);
                    this.members = syncPayloadArr;
                    continue;
                case 122:
                    if (this.cover == null) {
                        this.cover = new OneOfMessage(2);
                    }
                    input.readMessage(this.cover);
                    continue;
                case 128:
                    this.deadline = Long.valueOf(input.readInt64());
                    continue;
                case 136:
                    // Read as unsigned to match writeUInt32. A large value arrives as a negative
                    // int, since Java has no unsigned int.
                    this.priority = Integer.valueOf(input.readUInt32());
                    continue;
                case 144:
                    // Tag 144 is field 18 written one value per tag, which is the form writeTo
                    // produces. The appending follows the same pattern as the message arrays.
                    i2 = WireFormatNano.getRepeatedFieldArrayLength(input, 144);
                    length = this.codes == null ? 0 : this.codes.length;
                    int[] iArr = new int[(i2 + length)];
                    i = length;
                    if (length != 0) {
                        System.arraycopy(this.codes, 0, iArr, 0, length);
                    }
                    while (i < iArr.length - 1) {
                        iArr[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    iArr[i] = input.readInt32();
                    this.codes = iArr;
                    continue;
                case 146:
                    // Tag 146 is the packed form of field 18. The length prefix becomes a
                    // temporary read limit, and the returned old limit is restored by popLimit
                    // after the block.
                    i2 = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    i = 0;
                    // Varints have variable width, so the block is scanned once just to count the
                    // values. For example, 5 bytes holding 1, 300 and 2 (1, 2 and 1 bytes) count
                    // as 3 values.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        i++;
                    }
                    // Returns to the start of the block, so the values are read a second time into
                    // the newly sized array.
                    input.rewindToPosition(startPosition);
                    length = this.codes == null ? 0 : this.codes.length;
                    int[] packedCodes = new int[(length + i)];
                    i = length;
                    if (length != 0) {
                        System.arraycopy(this.codes, 0, packedCodes, 0, length);
                    }
                    // Unlike the unpacked loops, there is no readTag between values, because a
                    // packed block contains no per-element tags.
                    while (i < packedCodes.length) {
                        packedCodes[i] = input.readInt32();
                        i++;
                    }
                    this.codes = packedCodes;
                    input.popLimit(i2);
                    continue;
                case 152:
                    i2 = input.getPosition();
                    value = input.readInt32();
                    // Mode accepts 0 to 3. Any other value is rewound and kept as an unknown field
                    // under tag 152.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mode = Integer.valueOf(value);
                            break;
                        default:
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                case 160:
                    this.enabled = Boolean.valueOf(input.readBool());
                    continue;
                case 176:
                    // Level accepts 0 to 3 and otherwise falls back to the unknown fields in the
                    // same way.
                    i2 = input.getPosition();
                    value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.level = Integer.valueOf(value);
                            break;
                        default:
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                case 186:
                    // Appends the run of field-23 entries to extras. Every new element is
                    // constructed with the same argument as the others in this run.
                    i2 = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                    length = this.extras == null ? 0 : this.extras.length;
                    VariantMessage[] variantMessageArr = new VariantMessage[(i2 + length)];
                    i = length;
                    if (length != 0) {
                        System.arraycopy(this.extras, 0, variantMessageArr, 0, length);
                    }
                    while (i < variantMessageArr.length - 1) {
                        variantMessageArr[i] = new VariantMessage(2);
                        input.readMessage(variantMessageArr[i]);
                        input.readTag();
                        i++;
                    }
                    variantMessageArr[i] = new VariantMessage(2);
                    input.readMessage(variantMessageArr[i]);
                    this.extras = variantMessageArr;
                    continue;
                case 194:
                    // Appends the run of field-24 entries to images, following the same
                    // grow-copy-read sequence.
                    i2 = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                    length = this.images == null ? 0 : this.images.length;
                    OneOfMessage[] oneOfMessageArr = new OneOfMessage[(i2 + length)];
                    i = length;
                    if (length != 0) {
                        System.arraycopy(this.images, 0, oneOfMessageArr, 0, length);
                    }
                    while (i < oneOfMessageArr.length - 1) {
                        oneOfMessageArr[i] = new OneOfMessage(0);
                        input.readMessage(oneOfMessageArr[i]);
                        input.readTag();
                        i++;
                    }
                    oneOfMessageArr[i] = new OneOfMessage(0);
                    input.readMessage(oneOfMessageArr[i]);
                    this.images = oneOfMessageArr;
                    continue;
                case 210:
                    this.caption = input.readString();
                    continue;
                case 226:
                    this.url = input.readString();
                    continue;
                case 234:
                    if (this.avatar == null) {
                        this.avatar = new OneOfMessage(4);
                    }
                    input.readMessage(this.avatar);
                    continue;
                case 248:
                    this.width = Integer.valueOf(input.readInt32());
                    continue;
                case 256:
                    this.height = Integer.valueOf(input.readInt32());
                    continue;
                case 264:
                    this.visible = Boolean.valueOf(input.readBool());
                    continue;
                case 274:
                    this.label = input.readString();
                    continue;
                case 280:
                    // Quality accepts only 0 to 3. Other values go to the unknown fields under tag
                    // 280.
                    i2 = input.getPosition();
                    value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.quality = Integer.valueOf(value);
                            break;
                        default:
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                case 288:
                    this.hidden = Boolean.valueOf(input.readBool());
                    continue;
                case 296:
                    this.count = Integer.valueOf(input.readInt32());
                    continue;
                // Tag 306 is field 38 packed. Because each fixed32 value is exactly four bytes,
                // the element count comes straight from the byte length: a 12-byte block yields 3
                // hashes.
                case 306:
                    value = input.readRawVarint32();
                    int pushLimit = input.pushLimit(value);
                    i2 = value / 4;
                    length = this.hashes == null ? 0 : this.hashes.length;
                    int[] packedHashes = new int[(i2 + length)];
                    i = length;
                    if (length != 0) {
                        System.arraycopy(this.hashes, 0, packedHashes, 0, length);
                    }
                    while (i < packedHashes.length) {
                        packedHashes[i] = input.readFixed32();
                        i++;
                    }
                    this.hashes = packedHashes;
                    // Restores the enclosing limit saved when the packed block began.
                    input.popLimit(pushLimit);
                    continue;
                // Tag 309 is field 38 with wire type 5, one fixed32 value per tag. It is accepted
                // on input even though writeTo only ever emits the packed form.
                case 309:
                    i2 = WireFormatNano.getRepeatedFieldArrayLength(input, 309);
                    length = this.hashes == null ? 0 : this.hashes.length;
                    int[] hashArr = new int[(i2 + length)];
                    i = length;
                    if (length != 0) {
                        System.arraycopy(this.hashes, 0, hashArr, 0, length);
                    }
                    while (i < hashArr.length - 1) {
                        hashArr[i] = input.readFixed32();
                        input.readTag();
                        i++;
                    }
                    hashArr[i] = input.readFixed32();
                    this.hashes = hashArr;
                    continue;
                case 314:
                    if (this.badge == null) {
                        this.badge = new OneOfMessage(1);
                    }
                    input.readMessage(this.badge);
                    continue;
                case 322:
                    this.author = input.readString();
                    continue;
                case 330:
                    if (this.footer == null) {
                        this.footer = new VariantMessage(3);
                    }
                    input.readMessage(this.footer);
                    continue;
                case 336:
                    i2 = input.getPosition();
                    value = input.readInt32();
                    // Kind accepts 0, 1 and 3 only. A value of 2 takes the default branch and is
                    // kept as an unknown field.
                    switch (value) {
                        case 0:
                        case 1:
                        case 3:
                            this.kind = Integer.valueOf(value);
                            break;
                        default:
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                case 344:
                    i2 = input.getPosition();
                    value = input.readInt32();
                    // Scope accepts 0 to 2. The branch below is the same for rank, while source
                    // accepts 0 to 3.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.scope = Integer.valueOf(value);
                            break;
                        default:
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                case 352:
                    i2 = input.getPosition();
                    value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.rank = Integer.valueOf(value);
                            break;
                        default:
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                case 360:
                    i2 = input.getPosition();
                    value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.source = Integer.valueOf(value);
                            break;
                        default:
                            input.rewindToPosition(i2);
                            storeUnknownField(input, tag);
                            break;
                    }
                    continue;
                // Tag 369 is field 46 with wire type 1, an 8-byte fixed64 value.
                case 369:
                    this.score = Long.valueOf(input.readFixed64());
                    continue;
                case 378:
                    if (this.metadata == null) {
                        this.metadata = new MetricsSample(1);
                    }
                    input.readMessage(this.metadata);
                    continue;
                // Tag 8002 is field 1000, length-delimited.
                case 8002:
                    if (this.extension == null) {
                        this.extension = new ExtraInfo();
                    }
                    input.readMessage(this.extension);
                    continue;
                default:
                    // Any other tag is kept as unknown data. A false result from storeUnknownField
                    // ends parsing here, leaving the rest of the input unread.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.createdAt != null) {
            output.writeInt64(1, this.createdAt.longValue());
        }
        if (this.title != null) {
            output.writeString(2, this.title);
        }
        if (this.updatedAt != null) {
            output.writeInt64(3, this.updatedAt.longValue());
        }
        if (this.location != null) {
            output.writeString(4, this.location);
        }
        if (this.header != null) {
            output.writeMessage(5, this.header);
        }
        if (this.owner != null) {
            output.writeMessage(6, this.owner);
        }
        if (this.settings != null) {
            output.writeMessage(8, this.settings);
        }
        if (this.items != null && this.items.length > 0) {
            // Null entries inside a repeated array are skipped silently, so the written count can
            // be smaller than the array length.
            for (RangeMessage rangeMessage : this.items) {
                if (rangeMessage != null) {
                    output.writeMessage(9, rangeMessage);
                }
            }
        }
        if (this.status != null) {
            output.writeInt32(10, this.status.intValue());
        }
        if (this.body != null) {
            output.writeMessage(11, this.body);
        }
        if (this.summary != null) {
            output.writeString(12, this.summary);
        }
        if (this.thumbnail != null) {
            output.writeMessage(13, this.thumbnail);
        }
        if (this.members != null && this.members.length > 0) {
            for (SyncPayload syncPayload : this.members) {
                if (syncPayload != null) {
                    output.writeMessage(14, syncPayload);
                }
            }
        }
        if (this.cover != null) {
            output.writeMessage(15, this.cover);
        }
        if (this.deadline != null) {
            output.writeInt64(16, this.deadline.longValue());
        }
        if (this.priority != null) {
            output.writeUInt32(17, this.priority.intValue());
        }
        if (this.codes != null && this.codes.length > 0) {
            // Each code gets its own field-18 tag, matching the two-byte-per-element tag cost
            // added in computeSerializedSize.
            for (int code : this.codes) {
                output.writeInt32(18, code);
            }
        }
        if (this.mode != null) {
            output.writeInt32(19, this.mode.intValue());
        }
        if (this.enabled != null) {
            output.writeBool(20, this.enabled.booleanValue());
        }
        if (this.level != null) {
            output.writeInt32(22, this.level.intValue());
        }
        if (this.extras != null && this.extras.length > 0) {
            for (VariantMessage variantMessage : this.extras) {
                if (variantMessage != null) {
                    output.writeMessage(23, variantMessage);
                }
            }
        }
        if (this.images != null && this.images.length > 0) {
            for (OneOfMessage oneOfMessage : this.images) {
                if (oneOfMessage != null) {
                    output.writeMessage(24, oneOfMessage);
                }
            }
        }
        if (this.caption != null) {
            output.writeString(26, this.caption);
        }
        if (this.url != null) {
            output.writeString(28, this.url);
        }
        if (this.avatar != null) {
            output.writeMessage(29, this.avatar);
        }
        if (this.width != null) {
            output.writeInt32(31, this.width.intValue());
        }
        if (this.height != null) {
            output.writeInt32(32, this.height.intValue());
        }
        if (this.visible != null) {
            output.writeBool(33, this.visible.booleanValue());
        }
        if (this.label != null) {
            output.writeString(34, this.label);
        }
        if (this.quality != null) {
            output.writeInt32(35, this.quality.intValue());
        }
        if (this.hidden != null) {
            output.writeBool(36, this.hidden.booleanValue());
        }
        if (this.count != null) {
            output.writeInt32(37, this.count.intValue());
        }
        if (this.hashes != null && this.hashes.length > 0) {
            // Writes the raw tag for field 38 with wire type 2 by hand, since the packed block has
            // no single-call writer here. 306 is 38 shifted left by three, ORed with 2.
            output.writeRawVarint32(306);
            // The length prefix is four bytes per hash, so the reader can compute the element
            // count by dividing by four.
            output.writeRawVarint32(this.hashes.length * 4);
            for (int hash : this.hashes) {
                output.writeFixed32NoTag(hash);
            }
        }
        if (this.badge != null) {
            output.writeMessage(39, this.badge);
        }
        if (this.author != null) {
            output.writeString(40, this.author);
        }
        if (this.footer != null) {
            output.writeMessage(41, this.footer);
        }
        if (this.kind != null) {
            output.writeInt32(42, this.kind.intValue());
        }
        if (this.scope != null) {
            output.writeInt32(43, this.scope.intValue());
        }
        if (this.rank != null) {
            output.writeInt32(44, this.rank.intValue());
        }
        if (this.source != null) {
            output.writeInt32(45, this.source.intValue());
        }
        if (this.score != null) {
            // Written as fixed64 under field 46, the encoding mergeFrom reads back through tag
            // 369.
            output.writeFixed64(46, this.score.longValue());
        }
        if (this.metadata != null) {
            output.writeMessage(47, this.metadata);
        }
        if (this.extension != null) {
            output.writeMessage(1000, this.extension);
        }
        // Appends the unknown fields kept during parsing, including rejected enum values, after
        // every known field. Their size was counted by the super call at the start of
        // computeSerializedSize.
        super.writeTo(output);
    }
}
