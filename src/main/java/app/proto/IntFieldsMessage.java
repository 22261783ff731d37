/*
 * Defines a protobuf nano message with six int32 fields: fields 1, 2, 4, 5 and 6 each hold one
 * optional value, and field 3 is a repeated list. computeSerializedSize and writeTo walk the
 * fields in number order with the same null and empty checks, so their byte counts must stay in
 * step. mergeFrom reads tags until the input ends and appends to the list from both unpacked and
 * packed input. It keeps fields 1 and 6 only when their values are in range, and saves anything
 * else as unknown data, which writeTo emits last through the superclass.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

public final class IntFieldsMessage extends ExtendableMessageNano {


    /**
     * Field 1; mergeFrom stores only 0 to 14 here, and other numbers go to unknown field data.
     * Null means absent, as for every optional Integer below.
     */
    public  Integer type;
    public  Integer size;
    /**
     * Field 3. Every occurrence in the input appends to it. It starts as the library's empty array
     * rather than null, so an empty list is skipped by both size and write.
     */
    public  int[] values;
    public  Integer index;
    public  Integer limit;
    public  Integer enabled;
    public static volatile IntFieldsMessage[] cachedInstances;



    {
        // Runs before any constructor body. A cachedSize of -1 marks the serialized size as not
        // yet computed.
        this.type = null;
        this.size = null;
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        this.index = null;
        this.limit = null;
        this.enabled = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Starts from the superclass size, which counts unknown field data, then adds each present
     * field. The total must equal the bytes writeTo produces.
     */
    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();

        Integer type = this.type;
        if (type != null) {
            serializedSize = HashUtils.addInt32Size(type, 1, serializedSize);
        }

        Integer size = this.size;
        if (size != null) {
            serializedSize = HashUtils.addInt32Size(size, 2, serializedSize);
        }

        int[] values = this.values;
        if (values != null && values.length > 0) {
            // Each element costs its varint size plus one tag byte, because writeTo emits tag 24
            // per element, unpacked. For {1, 300}, dataSize is 1 + 2 = 3, and 2 tag bytes bring
            // the total added to 5. A negative element counts 10 bytes, since int32 is
            // sign-extended.
            int dataSize = 0;
            int i = 0;
            int[] values2;

            while (true) {
                values2 = this.values;
                if (i >= values2.length) {
                    break;
                }

                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(values2[i]);
                i++;
            }

            serializedSize = serializedSize + dataSize + (values2.length);
        }

        Integer index = this.index;
        if (index != null) {
            serializedSize = HashUtils.addInt32Size(index, 4, serializedSize);
        }

        Integer limit = this.limit;
        if (limit != null) {
            serializedSize = HashUtils.addInt32Size(limit, 5, serializedSize);
        }

        Integer enabled = this.enabled;
        return enabled != null ? HashUtils.addInt32Size(enabled, 6, serializedSize) : serializedSize;
    }

    /**
     * A tag is the field number times 8 plus the wire type, so 8 is field 1 as a varint and 26 is
     * field 3 length-delimited. A tag of 0 means the input has ended.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();

            int position;
            int value;
            int total;
            int limit;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position is saved so that an out-of-range value can be rewound and
                    // copied raw by storeUnknownField, leaving type as it was. For example, 15
                    // ends up as unknown data.
                    position = codedInputByteBufferNano.getPosition();
                    value = codedInputByteBufferNano.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                            type = Integer.valueOf(value);
                            break;
                        default:
                            codedInputByteBufferNano.rewindToPosition(position);
                            storeUnknownField(codedInputByteBufferNano, tag);
                            break;

                    }
                    break;
                case 16:
                    size = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 24:
                    // Counts this entry and the directly following entries with tag 24 without
                    // consuming them. The new array keeps the earlier values and adds room for the
                    // whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 24);
                    int[] existing = this.values;
                    int count = existing == null ? 0 : existing.length;
                    int newLength = count + arrayLength;
                    int[] values2 = new int[newLength];
                    if (count != 0) {
                        System.arraycopy(existing, 0, values2, 0, count);
                    }

                    // Every value except the last is followed by the next tag 24, which readTag
                    // consumes. The last value is read after the loop, so the tag that ends the
                    // run is left for the outer readTag. With 2 existing values and a run of 3,
                    // slots 2 and 3 fill inside the loop and slot 4 after it.
                    for (; count < newLength - 1; count++) {
                        values2[count] = codedInputByteBufferNano.readInt32();
                        codedInputByteBufferNano.readTag();
                    }

                    values2[count] = codedInputByteBufferNano.readInt32();

                    this.values = values2;
                    break;
                case 26:
                    // Packed form is a byte length followed by back-to-back varints. pushLimit
                    // confines reads to those bytes and a first pass counts the values. The stream
                    // is then rewound to read them into the resized array, and popLimit restores
                    // the outer limit. For example, 3 bytes holding 1 and 300 give packedCount 2.
                    int length = codedInputByteBufferNano.readRawVarint32();
                    limit = codedInputByteBufferNano.pushLimit(length);
                    position = codedInputByteBufferNano.getPosition();

                    int packedCount;
                    for (packedCount = 0; codedInputByteBufferNano.getBytesUntilLimit() > 0; packedCount++) {
                        codedInputByteBufferNano.readInt32();
                    }

                    codedInputByteBufferNano.rewindToPosition(position);
                    int[] current = this.values;
                    int offset = current == null ? 0 : current.length;
                    total = packedCount + offset;
                    int[] values3 = new int[total];
                    if (offset != 0) {
                        System.arraycopy(current, 0, values3, 0, offset);


                    }


                    while (offset < total) {
                        values3[offset] = codedInputByteBufferNano.readInt32();
                        offset++;
                    }

                    this.values = values3;
                    codedInputByteBufferNano.popLimit(limit);

                    break;
                case 32:
                    this.index = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 40:
                    this.limit = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 48:
                    position = codedInputByteBufferNano.getPosition();
                    value = codedInputByteBufferNano.readInt32();

                    // Only 0 and 1 are kept; any other value is rewound and saved as unknown,
                    // leaving enabled unchanged.
                    if (value == 0 || value == 1) {
                        this.enabled = Integer.valueOf(value);
                    } else {
                        codedInputByteBufferNano.rewindToPosition(position);
                        storeUnknownField(codedInputByteBufferNano, tag);

                    }
                    break;
                default:
                    // A false return, such as for an end-group tag, ends parsing with the fields
                    // read so far.
                    if (!storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }


            }
        }
    }

    /**
     * Field 3 is written as one tagged varint per element and never packed, which matches the size
     * counted above.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        Integer type = this.type;
        if (type != null) {
            codedOutputByteBufferNano.writeInt32(1, type.intValue());
        }

        Integer size = this.size;
        if (size != null) {
            codedOutputByteBufferNano.writeInt32(2, size.intValue());
        }

        int[] values = this.values;
        if (values != null && values.length > 0) {
            int i = 0;
            while (true) {
                int[] values2 = this.values;
                if (i >= values2.length) {
                    break;
                }
                codedOutputByteBufferNano.writeInt32(3, values2[i]);
                i++;
            }
        }

        Integer index = this.index;
        if (index != null) {
            codedOutputByteBufferNano.writeInt32(4, index.intValue());
        }

        Integer limit = this.limit;
        if (limit != null) {
            codedOutputByteBufferNano.writeInt32(5, limit.intValue());
        }

        Integer enabled = this.enabled;
        if (enabled != null) {
            codedOutputByteBufferNano.writeInt32(6, enabled.intValue());
        }

        super.writeTo(codedOutputByteBufferNano);
    }
}
