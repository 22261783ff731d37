/*
 * Nano protobuf message with three optional fields: bytes key as field 1, bytes value as field 2
 * and a fixed64 timestamp as field 3. computeSerializedSize, writeTo and mergeFrom skip null
 * fields and use the same numbers, so a record written by writeTo reads back through mergeFrom.
 * Fields the parser does not know go to the inherited unknown-field store.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

public final class MetricRecord extends ExtendableMessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; it is volatile so the double-checked
     * initialisation makes it visible to other threads.
     */
    public static volatile MetricRecord[] emptyCache;
    public byte[] key = null;
    public Long timestamp = null;
    public byte[] value = null;

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        byte[] bytes = key;
        if (bytes != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, bytes);
        }
        byte[] valueBytes = value;
        if (valueBytes != null) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, valueBytes);
        }
        Long time = timestamp;
        if (time != null) {
            size += CodedOutputByteBufferNano.computeFixed64Size(3, time.longValue());
        }
        return size;
    }

    public MetricRecord() {
        // A cachedSize of -1 marks the size as not yet computed, so the next size request runs
        // computeSerializedSize.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Creates the shared array once under the nano library lock; the second null check stops a
     * thread that waited on the lock from replacing an array another thread already made.
     */
    public static MetricRecord[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new MetricRecord[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            // Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 18 is
            // field 2 length-delimited, 25 = 3 << 3 | 1 is field 3 fixed64, and 0 marks the end of
            // input.
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                key = in.readBytes();
            } else if (tag == 18) {
                value = in.readBytes();
            } else if (tag == 25) {
                timestamp = Long.valueOf(in.readFixed64());
            } else if (!storeUnknownField(in, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        byte[] bytes = key;
        if (bytes != null) {
            out.writeBytes(1, bytes);
        }
        byte[] valueBytes = value;
        if (valueBytes != null) {
            out.writeBytes(2, valueBytes);
        }
        Long time = timestamp;
        if (time != null) {
            out.writeFixed64(3, time.longValue());
        }
        // Unknown fields kept from parsing are written after the known ones.
        super.writeTo(out);
    }
}
