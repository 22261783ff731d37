/*
 * Holds a latency sample as a nano protobuf message whose wire layout depends on the final mode
 * given to the constructor, as the class comment describes. computeSerializedSize, mergeFrom and
 * writeTo each switch on mode, and the same field numbers 1 to 7 mean different fields in each
 * layout: in mode 0 minLatency, maxLatency and avgLatency are fields 5, 6 and 7, while in any
 * other mode they are fields 2, 4 and 6, interleaved with the fixed32 fields 1, 3, 5 and 7. The
 * three Object fields must therefore hold Integer in mode 0 and String otherwise, or the casts
 * fail. Data written in one mode and read in another lands in the unknown-field data instead of
 * the fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

/**
 * Mode 0 encodes every field as int32; any other mode encodes the integer
 * fields as fixed32 and the object fields as strings.
 */
public final class MetricsSample extends ExtendableMessageNano {

    /**
     * Fixed at construction, so the reader of a message must be built with the same mode as its
     * writer.
     */
    public final int mode;
    public static volatile MetricsSample[] emptyArray;
    public Integer startTime;
    public Integer endTime;
    public Integer sampleCount;
    public Integer errorCount;
    /**
     * Declared Object so one field can carry an Integer in mode 0 and a String in other modes;
     * nothing checks the type on assignment, so a wrong type surfaces as a ClassCastException when
     * sizing or writing.
     */
    public Object minLatency;
    public Object maxLatency;
    public Object avgLatency;

    /**
     * Both branches leave every field null and the cached size at -1; only mode is remembered.
     */
    public MetricsSample(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.startTime = null;
                this.minLatency = null;
                this.endTime = null;
                this.maxLatency = null;
                this.sampleCount = null;
                this.avgLatency = null;
                this.errorCount = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
            default:
                this.startTime = null;
                this.endTime = null;
                this.sampleCount = null;
                this.errorCount = null;
                this.minLatency = null;
                this.maxLatency = null;
                this.avgLatency = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
        }
    }

    @Override
    public int computeSerializedSize() {
        switch (mode) {
            case 0:
                // Mode 0: every present field is counted through HashUtils.addInt32Size with
                // fields 1 to 7, matching writeInt32 in writeTo.
                int computeSerializedSize = super.computeSerializedSize();
                Integer num = this.startTime;
                if (num != null) {
                    computeSerializedSize = HashUtils.addInt32Size(num, 1, computeSerializedSize);
                }
                Integer num2 = this.endTime;
                if (num2 != null) {
                    computeSerializedSize = HashUtils.addInt32Size(num2, 2, computeSerializedSize);
                }
                Integer num3 = this.sampleCount;
                if (num3 != null) {
                    computeSerializedSize = HashUtils.addInt32Size(num3, 3, computeSerializedSize);
                }
                Integer num4 = this.errorCount;
                if (num4 != null) {
                    computeSerializedSize = HashUtils.addInt32Size(num4, 4, computeSerializedSize);
                }
                // The cast requires minLatency to be an Integer in this mode; a String here throws
                // ClassCastException.
                Integer num5 = (Integer) this.minLatency;
                if (num5 != null) {
                    computeSerializedSize = HashUtils.addInt32Size(num5, 5, computeSerializedSize);
                }
                Integer num6 = (Integer) this.maxLatency;
                if (num6 != null) {
                    computeSerializedSize = HashUtils.addInt32Size(num6, 6, computeSerializedSize);
                }
                Integer num7 = (Integer) this.avgLatency;
                return num7 != null ? HashUtils.addInt32Size(num7, 7, computeSerializedSize) : computeSerializedSize;
            default:
                // Other modes: integers are fixed32, each costing a one-byte tag plus four bytes
                // whatever the value, and the latency fields are length-delimited strings.
                int computeSerializedSize2 = super.computeSerializedSize();
                Integer num8 = this.startTime;
                if (num8 != null) {
                    computeSerializedSize2 += CodedOutputByteBufferNano.computeFixed32Size(1, num8);
                }
                String str = (String) this.minLatency;
                if (str != null) {
                    // Example: minLatency "12" adds one tag byte, one length byte and two data
                    // bytes, 4 in all, while errorCount adds 5 regardless of its value.
                    computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(2, str);
                }
                Integer num9 = this.endTime;
                if (num9 != null) {
                    computeSerializedSize2 += CodedOutputByteBufferNano.computeFixed32Size(3, num9);
                }
                String str2 = (String) this.maxLatency;
                if (str2 != null) {
                    computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(4, str2);
                }
                Integer num10 = this.sampleCount;
                if (num10 != null) {
                    computeSerializedSize2 += CodedOutputByteBufferNano.computeFixed32Size(5, num10);
                }
                String str3 = (String) this.avgLatency;
                if (str3 != null) {
                    computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(6, str3);
                }
                Integer num11 = this.errorCount;
                return num11 != null ? computeSerializedSize2 + CodedOutputByteBufferNano.computeFixed32Size(7, num11.intValue()) : computeSerializedSize2;
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        switch (mode) {
            case 0:
                while (true) {
                    // Mode 0 tags are the field number times eight with wire type 0: 8, 16, 24 and
                    // so on up to 56 for fields 1 to 7.
                    int readTag = codedInputByteBufferNano.readTag();
                    if (readTag == 0) {
                        // This break leaves only the while loop; the break after it then falls
                        // through to the shared return.
                        break;
                    } else if (readTag == 8) {
                        this.startTime = codedInputByteBufferNano.readInt32();
                    } else if (readTag == 16) {
                        this.endTime = codedInputByteBufferNano.readInt32();
                    } else if (readTag == 24) {
                        this.sampleCount = codedInputByteBufferNano.readInt32();
                    } else if (readTag == 32) {
                        this.errorCount = codedInputByteBufferNano.readInt32();
                    } else if (readTag == 40) {
                        // readInt32 returns an int, which is boxed to Integer when stored in the
                        // Object field, giving the type the mode 0 casts expect.
                        this.minLatency = codedInputByteBufferNano.readInt32();
                    } else if (readTag == 48) {
                        this.maxLatency = codedInputByteBufferNano.readInt32();
                    } else if (readTag != 56) {
                        if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        // Tag 56 (field 7, avgLatency) reaches this branch through the negated
                        // test above.
                        this.avgLatency = codedInputByteBufferNano.readInt32();
                    }
                }
                break;
            default:
                while (true) {
                    // Other-mode tags: 13, 29, 45 and 61 are fields 1, 3, 5 and 7 with wire type 5
                    // (fixed32), and 18, 34 and 50 are fields 2, 4 and 6 with wire type 2
                    // (length-delimited).
                    int readTag2 = codedInputByteBufferNano.readTag();
                    if (readTag2 == 0) {
                        break;
                    } else if (readTag2 == 13) {
                        this.startTime = codedInputByteBufferNano.readFixed32();
                    } else if (readTag2 == 18) {
                        // Strings are stored in the Object fields, as the casts in the other-mode
                        // size and write paths expect.
                        this.minLatency = codedInputByteBufferNano.readString();
                    } else if (readTag2 == 29) {
                        this.endTime = codedInputByteBufferNano.readFixed32();
                    } else if (readTag2 == 34) {
                        this.maxLatency = codedInputByteBufferNano.readString();
                    } else if (readTag2 == 45) {
                        this.sampleCount = codedInputByteBufferNano.readFixed32();
                    } else if (readTag2 == 50) {
                        this.avgLatency = codedInputByteBufferNano.readString();
                    } else if (readTag2 != 61) {
                        // A false return from storeUnknownField (an end-group tag) ends reading
                        // just like tag 0.
                        if (!super.storeUnknownField(codedInputByteBufferNano, readTag2)) {
                            break;
                        }
                    } else {
                        // Tag 61 (field 7, errorCount) is handled here, after the negated test.
                        this.errorCount = codedInputByteBufferNano.readFixed32();
                    }
                }
                break;
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        switch (mode) {
            case 0:
                Integer num = this.startTime;
                if (num != null) {
                    codedOutputByteBufferNano.writeInt32(1, num);
                }
                Integer num2 = this.endTime;
                if (num2 != null) {
                    codedOutputByteBufferNano.writeInt32(2, num2);
                }
                Integer num3 = this.sampleCount;
                if (num3 != null) {
                    codedOutputByteBufferNano.writeInt32(3, num3);
                }
                Integer num4 = this.errorCount;
                if (num4 != null) {
                    codedOutputByteBufferNano.writeInt32(4, num4);
                }
                Integer num5 = (Integer) this.minLatency;
                if (num5 != null) {
                    codedOutputByteBufferNano.writeInt32(5, num5);
                }
                Integer num6 = (Integer) this.maxLatency;
                if (num6 != null) {
                    codedOutputByteBufferNano.writeInt32(6, num6);
                }
                Integer num7 = (Integer) this.avgLatency;
                if (num7 != null) {
                    codedOutputByteBufferNano.writeInt32(7, num7);
                }
                // Unknown fields follow the known ones in each mode.
                super.writeTo(codedOutputByteBufferNano);
                return;
            default:
                // Written in field-number order, alternating fixed32 integers and string
                // latencies, in step with the other-mode size path.
                Integer num8 = this.startTime;
                if (num8 != null) {
                    codedOutputByteBufferNano.writeFixed32(1, num8);
                }
                String str = (String) this.minLatency;
                if (str != null) {
                    codedOutputByteBufferNano.writeString(2, str);
                }
                Integer num9 = this.endTime;
                if (num9 != null) {
                    codedOutputByteBufferNano.writeFixed32(3, num9);
                }
                String str2 = (String) this.maxLatency;
                if (str2 != null) {
                    codedOutputByteBufferNano.writeString(4, str2);
                }
                Integer num10 = this.sampleCount;
                if (num10 != null) {
                    codedOutputByteBufferNano.writeFixed32(5, num10);
                }
                String str3 = (String) this.avgLatency;
                if (str3 != null) {
                    codedOutputByteBufferNano.writeString(6, str3);
                }
                Integer num11 = this.errorCount;
                if (num11 != null) {
                    codedOutputByteBufferNano.writeFixed32(7, num11);
                }
                super.writeTo(codedOutputByteBufferNano);
                return;
        }
    }
}
