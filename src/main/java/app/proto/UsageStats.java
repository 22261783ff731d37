/*
 * Holds transfer statistics as a nano protobuf message mixing unsigned varints, a string and two
 * checked enum fields, all nullable so that null means absent. computeSerializedSize and writeTo
 * handle fields 1 to 8 in order and must stay in step. mergeFrom keeps mode only for 0 to 4 and
 * priority only for 0 to 3, and routes other values and unknown tags into the inherited
 * unknown-field data, which writeTo appends last.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

public final class UsageStats extends ExtendableMessageNano {
    public static volatile UsageStats[] emptyArray;
    /**
     * code, retries and port are uint32 held in Java ints, so values above Integer.MAX_VALUE read
     * back as negative numbers.
     */
    public Integer code;
    /**
     * totalBytes and packetCount are uint64 held in Java longs; values past Long.MAX_VALUE appear
     * negative.
     */
    public Long totalBytes;
    public Integer retries;
    public String label;
    public Integer port;
    public Long packetCount;
    /**
     * mode and priority are int32 enum values, fields 7 and 8.
     */
    public Integer mode;
    public Integer priority;

    public UsageStats() {
        this.code = null;
        this.totalBytes = null;
        this.retries = null;
        this.label = null;
        this.port = null;
        this.packetCount = null;
        this.mode = null;
        this.priority = null;
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
        return;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Integer num = this.code;
        if (num != null) {
            // Example: code 300 adds one tag byte and two varint bytes, 3 in all.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, num);
        }
        Long l = this.totalBytes;
        if (l != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, l);
        }
        Integer num2 = this.retries;
        if (num2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, num2);
        }
        String str = this.label;
        if (str != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, str);
        }
        Integer num3 = this.port;
        if (num3 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, num3);
        }
        Long l2 = this.packetCount;
        if (l2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(6, l2);
        }
        Integer num4 = this.mode;
        if (num4 != null) {
            // The two enum fields go through HashUtils.addInt32Size with their field numbers,
            // matching writeInt32 in writeTo.
            computeSerializedSize = HashUtils.addInt32Size(num4, 7, computeSerializedSize);
        }
        Integer num5 = this.priority;
        return num5 != null ? HashUtils.addInt32Size(num5, 8, computeSerializedSize) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            // Tags are the field number times eight plus the wire type: 8, 16, 24, 40, 48, 56 and
            // 64 are varints for fields 1 to 3 and 5 to 8, and 34 is field 4 as a string.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.code = Integer.valueOf(codedInputByteBufferNano.readUInt32());
            } else if (readTag == 16) {
                this.totalBytes = Long.valueOf(codedInputByteBufferNano.readUInt64());
            } else if (readTag == 24) {
                this.retries = Integer.valueOf(codedInputByteBufferNano.readUInt32());
            } else if (readTag == 34) {
                this.label = codedInputByteBufferNano.readString();
            } else if (readTag == 40) {
                this.port = Integer.valueOf(codedInputByteBufferNano.readUInt32());
            } else if (readTag == 48) {
                this.packetCount = Long.valueOf(codedInputByteBufferNano.readUInt64());
            } else if (readTag == 56) {
                // Enum values outside the known range are kept as unknown fields.
                int position = codedInputByteBufferNano.getPosition();
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Example: mode 2 is stored; mode 9 rewinds and goes to unknown data, leaving mode
                // as it was.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4) {
                    this.mode = Integer.valueOf(readInt32);
                } else {
                    codedInputByteBufferNano.rewindToPosition(position);
                    super.storeUnknownField(codedInputByteBufferNano, readTag);
                }
            } else if (readTag != 64) {
                // A false return from storeUnknownField ends reading, as tag 0 does.
                if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                // Tag 64 (priority) arrives here through the negated test; its accepted range of 0
                // to 3 is one shorter than mode's.
                int position2 = codedInputByteBufferNano.getPosition();
                int readInt322 = codedInputByteBufferNano.readInt32();
                if (readInt322 == 0 || readInt322 == 1 || readInt322 == 2 || readInt322 == 3) {
                    this.priority = Integer.valueOf(readInt322);
                } else {
                    codedInputByteBufferNano.rewindToPosition(position2);
                    super.storeUnknownField(codedInputByteBufferNano, readTag);
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        Integer num = this.code;
        if (num != null) {
            codedOutputByteBufferNano.writeUInt32(1, num);
        }
        Long l = this.totalBytes;
        if (l != null) {
            codedOutputByteBufferNano.writeUInt64(2, l);
        }
        Integer num2 = this.retries;
        if (num2 != null) {
            codedOutputByteBufferNano.writeUInt32(3, num2);
        }
        String str = this.label;
        if (str != null) {
            codedOutputByteBufferNano.writeString(4, str);
        }
        Integer num3 = this.port;
        if (num3 != null) {
            codedOutputByteBufferNano.writeUInt32(5, num3);
        }
        Long l2 = this.packetCount;
        if (l2 != null) {
            codedOutputByteBufferNano.writeUInt64(6, l2);
        }
        Integer num4 = this.mode;
        if (num4 != null) {
            codedOutputByteBufferNano.writeInt32(7, num4);
        }
        Integer num5 = this.priority;
        if (num5 != null) {
            codedOutputByteBufferNano.writeInt32(8, num5);
        }
        // Unknown fields follow the known ones.
        super.writeTo(codedOutputByteBufferNano);
    }
}
