/*
 * Holds an optional pair of 32-bit bounds as a nano protobuf message, each written as fixed32 so
 * its size never depends on the value. The bounds are independent nullable fields; nothing here
 * compares them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

public final class RangeMessage extends ExtendableMessageNano {


    public static volatile RangeMessage[] emptyArray;
    public Integer minValue;
    public Integer maxValue;

    public RangeMessage() {
        this.minValue = null;
        this.maxValue = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Integer num = this.minValue;
        if (num != null) {
            // Example: with both bounds set the message costs 5 + 5 = 10 bytes (one tag byte plus
            // four value bytes each) plus any unknown fields.
            computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(1, num);
        }
        Integer num2 = this.maxValue;
        return num2 != null ? computeSerializedSize + CodedOutputByteBufferNano.computeFixed32Size(2, num2.intValue()) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            // Tag 13 is field 1 and tag 21 field 2, both wire type 5; other tags go to unknown
            // data, and a false return or tag 0 ends the loop. A repeated tag overwrites the
            // earlier value.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 13) {
                this.minValue = codedInputByteBufferNano.readFixed32();
            } else if (readTag != 21) {
                if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                this.maxValue = codedInputByteBufferNano.readFixed32();
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        Integer num = this.minValue;
        if (num != null) {
            codedOutputByteBufferNano.writeFixed32(1, num);
        }
        Integer num2 = this.maxValue;
        if (num2 != null) {
            codedOutputByteBufferNano.writeFixed32(2, num2);
        }
        // Unknown fields are appended after the two bounds.
        super.writeTo(codedOutputByteBufferNano);
    }
}
