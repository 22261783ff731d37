/*
 * Nano protobuf report message: optional int32 version (field 1), repeated MetricRecord reports
 * (field 2) and events (field 3), optional string name (field 4) and an optional nested
 * ReportDetails (field 5). computeSerializedSize and writeTo walk the fields in the same order and
 * skip the same null entries, so the computed size matches the bytes written. mergeFrom appends
 * repeated records to arrays already present and merges field 5 into an existing ReportDetails.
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

public final class ReportMessage extends ExtendableMessageNano {
    /**
     * Repeated field 3; starts as the shared empty array, which mergeFrom replaces rather than
     * writes into.
     */
    public MetricRecord[] events;
    public ReportDetails more;
    public String name = null;
    /**
     * Repeated field 2, handled the same way as events.
     */
    public MetricRecord[] reports;
    public Integer version = null;

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer i = version;
        if (i != null) {
            size = HashUtils.addInt32Size(i, 1, size);
        }
        MetricRecord[] reportArr = reports;
        // idx is only used by the events loop below; the reports loop counts with j.
        int idx = 0;
        if (reportArr != null && reportArr.length > 0) {
            int j = 0;
            while (true) {
                MetricRecord[] reportArr2 = reports;
                if (j >= reportArr2.length) {
                    break;
                }
                MetricRecord elem = reportArr2[j];
                // Null slots are skipped here and in writeTo alike, so the size and the output
                // stay in step.
                if (elem != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, elem);
                }
                j++;
            }
        }
        MetricRecord[] evtArr = events;
        if (evtArr != null && evtArr.length > 0) {
            while (true) {
                MetricRecord[] evtArr2 = events;
                if (idx >= evtArr2.length) {
                    break;
                }
                MetricRecord elem = evtArr2[idx];
                if (elem != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, elem);
                }
                idx++;
            }
        }
        String s = name;
        if (s != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, s);
        }
        ReportDetails details = more;
        if (details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, details);
        }
        return size;
    }

    public ReportMessage() {
        // Both arrays point at one zero-length array; sharing it is harmless because it has no
        // slots and mergeFrom swaps in new arrays.
        MetricRecord[] recArr = MetricRecord.emptyArray();
        this.reports = recArr;
        this.events = recArr;
        this.more = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                version = in.readInt32();
            } else if (tag == 18) {
                // getRepeatedFieldArrayLength counts this entry plus any field-2 entries that
                // follow back to back, then rewinds the stream to this entry's payload.
                int len = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                MetricRecord[] cur = reports;
                int curLen = cur == null ? 0 : cur.length;
                // Example: two reports already held and three back-to-back entries ahead give
                // total 5; slots 0 and 1 are copied, slots 2 and 3 are each read with the
                // following tag consumed, and slot 4 is read last without consuming a tag, leaving
                // the outer loop to read the next one.
                int total = len + curLen;
                MetricRecord[] arr = new MetricRecord[total];
                if (curLen != 0) {
                    System.arraycopy(cur, 0, arr, 0, curLen);
                }
                // Every element except the last is followed by the tag of the next one.
                while (curLen < total - 1) {
                    arr[curLen] = new MetricRecord();
                    in.readMessage(arr[curLen]);
                    in.readTag();
                    curLen++;
                }
                arr[curLen] = new MetricRecord();
                in.readMessage(arr[curLen]);
                reports = arr;
            } else if (tag == 26) {
                // Field 3 uses the same append-and-read sequence as field 2.
                int len = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
                MetricRecord[] cur = events;
                int curLen = cur == null ? 0 : cur.length;
                int total = len + curLen;
                MetricRecord[] arr = new MetricRecord[total];
                if (curLen != 0) {
                    System.arraycopy(cur, 0, arr, 0, curLen);
                }
                while (curLen < total - 1) {
                    arr[curLen] = new MetricRecord();
                    in.readMessage(arr[curLen]);
                    in.readTag();
                    curLen++;
                }
                arr[curLen] = new MetricRecord();
                in.readMessage(arr[curLen]);
                events = arr;
            } else if (tag == 34) {
                name = in.readString();
            } else if (tag == 42) {
                // A repeated field 5 merges into the existing ReportDetails instead of replacing
                // it, as protobuf does for embedded messages.
                if (more == null) {
                    more = new ReportDetails();
                }
                in.readMessage(more);
            } else if (!storeUnknownField(in, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        Integer i = version;
        if (i != null) {
            out.writeInt32(1, i);
        }
        // Fields go out in ascending number, 1 to 5, in the same order computeSerializedSize
        // counted them.
        MetricRecord[] reportArr = reports;
        int idx = 0;
        if (reportArr != null && reportArr.length > 0) {
            int j = 0;
            while (true) {
                MetricRecord[] reportArr2 = reports;
                if (j >= reportArr2.length) {
                    break;
                }
                MetricRecord elem = reportArr2[j];
                if (elem != null) {
                    out.writeMessage(2, elem);
                }
                j++;
            }
        }
        MetricRecord[] evtArr = events;
        if (evtArr != null && evtArr.length > 0) {
            while (true) {
                MetricRecord[] evtArr2 = events;
                if (idx >= evtArr2.length) {
                    break;
                }
                MetricRecord elem = evtArr2[idx];
                if (elem != null) {
                    out.writeMessage(3, elem);
                }
                idx++;
            }
        }
        String s = name;
        if (s != null) {
            out.writeString(4, s);
        }
        ReportDetails details = more;
        if (details != null) {
            out.writeMessage(5, details);
        }
        // Unknown fields kept from parsing follow the known ones.
        super.writeTo(out);
    }
}
