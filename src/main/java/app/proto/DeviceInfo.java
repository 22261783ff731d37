/*
 * Holds media and device measurements as a nano protobuf message: two int64 times, several int32
 * numbers and one boolean, each nullable so that null means absent. computeSerializedSize and
 * writeTo visit fields in field-number order (1, 2, 7, 8, 9, 15, 23, 26, 29, 30), which differs
 * from the declaration order, and the two must count and write the same bytes. mergeFrom takes any
 * int32 value without a range check and sends other tags to the inherited unknown-field data,
 * which is written after the known fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

public final class DeviceInfo extends ExtendableMessageNano {
    /**
     * timestampMs is field 1 and durationMs field 23, both int64 varints.
     */
    public Long timestampMs;
    public Long durationMs;
    /**
     * height is field 26 while width is field 2; the numbers are not adjacent.
     */
    public Integer width;
    public Integer height;
    public Integer frames;
    public Integer bitrate;
    /**
     * mergeFrom stores any int32 it reads for codec, profile and level.
     */
    public Integer codec;
    public Integer profile;
    public Integer level;
    /**
     * enabled is field 29, a one-byte varint bool.
     */
    public Boolean enabled;

    public DeviceInfo() {
        this.timestampMs = null;
        this.durationMs = null;
        this.width = null;
        this.height = null;
        this.frames = null;
        this.bitrate = null;
        this.codec = null;
        this.profile = null;
        this.level = null;
        this.enabled = null;
        this.unknownFieldData = null;
        // -1 marks the cached size as unknown until computeSerializedSize runs.
        this.cachedSize = -1;
        return;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Long l = this.timestampMs;
        if (l != null) {
            // Example: timestampMs 1000 costs one tag byte plus two varint bytes, 3 bytes; a
            // negative value takes ten varint bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, l);
        }
        Integer num = this.width;
        if (num != null) {
            // HashUtils.addInt32Size receives the value, field number and running total and
            // returns the new total; it has to match writeInt32 in writeTo.
            computeSerializedSize = HashUtils.addInt32Size(num, 2, computeSerializedSize);
        }
        Integer num2 = this.frames;
        if (num2 != null) {
            computeSerializedSize = HashUtils.addInt32Size(num2, 7, computeSerializedSize);
        }
        Integer num3 = this.bitrate;
        if (num3 != null) {
            computeSerializedSize = HashUtils.addInt32Size(num3, 8, computeSerializedSize);
        }
        Integer num4 = this.codec;
        if (num4 != null) {
            computeSerializedSize = HashUtils.addInt32Size(num4, 9, computeSerializedSize);
        }
        Integer num5 = this.profile;
        if (num5 != null) {
            computeSerializedSize = HashUtils.addInt32Size(num5, 15, computeSerializedSize);
        }
        Long l2 = this.durationMs;
        if (l2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(23, l2);
        }
        Integer num6 = this.height;
        if (num6 != null) {
            computeSerializedSize = HashUtils.addInt32Size(num6, 26, computeSerializedSize);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            // Field 29 makes tag 232, which needs two varint bytes, so enabled always adds 3
            // bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(29, bool);
        }
        Integer num7 = this.level;
        return num7 != null ? HashUtils.addInt32Size(num7, 30, computeSerializedSize) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tags are the field number times eight plus wire type 0, for example 120 for field 15
            // and 240 for field 30; a repeated tag overwrites the earlier value.
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    this.timestampMs = codedInputByteBufferNano.readInt64();
                    break;
                case 16:
                    this.width = codedInputByteBufferNano.readInt32();
                    break;
                case 56:
                    this.frames = codedInputByteBufferNano.readInt32();
                    break;
                case 64:
                    this.bitrate = codedInputByteBufferNano.readInt32();
                    break;
                case 72:
                    this.codec = codedInputByteBufferNano.readInt32();
                    break;
                case 120:
                    this.profile = codedInputByteBufferNano.readInt32();
                    break;
                case 184:
                    this.durationMs = codedInputByteBufferNano.readInt64();
                    break;
                case 208:
                    this.height = codedInputByteBufferNano.readInt32();
                    break;
                case 232:
                    this.enabled = codedInputByteBufferNano.readBool();
                    break;
                case 240:
                    this.level = codedInputByteBufferNano.readInt32();
                    break;
                default:
                    // Unrecognized tags are kept as unknown data; a false return ends reading, the
                    // same as tag 0.
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        Long l = this.timestampMs;
        if (l != null) {
            codedOutputByteBufferNano.writeInt64(1, l);
        }
        Integer num = this.width;
        if (num != null) {
            codedOutputByteBufferNano.writeInt32(2, num);
        }
        Integer num2 = this.frames;
        if (num2 != null) {
            codedOutputByteBufferNano.writeInt32(7, num2);
        }
        Integer num3 = this.bitrate;
        if (num3 != null) {
            codedOutputByteBufferNano.writeInt32(8, num3);
        }
        Integer num4 = this.codec;
        if (num4 != null) {
            codedOutputByteBufferNano.writeInt32(9, num4);
        }
        Integer num5 = this.profile;
        if (num5 != null) {
            codedOutputByteBufferNano.writeInt32(15, num5);
        }
        Long l2 = this.durationMs;
        if (l2 != null) {
            codedOutputByteBufferNano.writeInt64(23, l2);
        }
        Integer num6 = this.height;
        if (num6 != null) {
            codedOutputByteBufferNano.writeInt32(26, num6);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            codedOutputByteBufferNano.writeBool(29, bool);
        }
        Integer num7 = this.level;
        if (num7 != null) {
            codedOutputByteBufferNano.writeInt32(30, num7);
        }
        // Unknown fields are appended last.
        super.writeTo(codedOutputByteBufferNano);
    }
}
