/*
 * Nano protobuf message with an optional bool enabled as field 1 and optional int32 count and
 * total as fields 2 and 3. Size, write and parse cover the same three fields and skip any left
 * null. Unknown fields are kept in the inherited store and written out last.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

public final class ReportDetails extends ExtendableMessageNano {
    public Integer count = null;
    public Integer total = null;
    public Boolean enabled = null;

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Boolean flag = enabled;
        if (flag != null) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
        }
        Integer c = count;
        if (c != null) {
            // Int32 sizes come from HashUtils.addInt32Size, which takes the value, the field
            // number and the running total, and whose result replaces the total.
            size = HashUtils.addInt32Size(c, 2, size);
        }
        Integer t = total;
        if (t != null) {
            size = HashUtils.addInt32Size(t, 3, size);
        }
        return size;
    }

    public ReportDetails() {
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
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type 0, which both bool and
            // int32 use.
            if (tag == 8) {
                enabled = in.readBool();
            } else if (tag == 16) {
                count = in.readInt32();
            } else if (tag == 24) {
                total = in.readInt32();
            } else if (!storeUnknownField(in, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        // Field 1 (enabled) is written first, so output follows ascending field numbers even
        // though count and total are declared before it.
        Boolean flag = enabled;
        if (flag != null) {
            out.writeBool(1, flag);
        }
        Integer c = count;
        if (c != null) {
            out.writeInt32(2, c);
        }
        Integer t = total;
        if (t != null) {
            out.writeInt32(3, t);
        }
        super.writeTo(out);
    }
}
