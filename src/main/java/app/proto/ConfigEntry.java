/*
 * Holds a configuration record as a nano protobuf message and converts it to and from the wire
 * format. Every field is nullable, and null means absent: computeSerializedSize and writeTo skip
 * null fields, and mergeFrom only assigns fields whose tags it reads. writeTo has to emit exactly
 * the bytes computeSerializedSize counts, so the two must stay in step field by field, using field
 * numbers 1, 2, 3, 5, 6, 7, 8, 9 and 10 (4 is not used). Unrecognized tags and out-of-range enum
 * values end up in the inherited unknown-field data, which super.writeTo appends after the known
 * fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

public final class ConfigEntry extends ExtendableMessageNano {
    public String name;
    public String title;
    public String description;
    public String url;
    public String host;
    /**
     * Nested message written as field 7, length-delimited.
     */
    public TaggedValueMessage settings;
    /**
     * level, category and state are int32 enum values; mergeFrom accepts level 0 to 4, category 0
     * to 6 and state 0 to 10, and leaves the field unchanged for any other value.
     */
    public Integer level;
    public Integer category;
    public Integer state;

    public ConfigEntry() {
        this.name = null;
        this.title = null;
        this.description = null;
        this.url = null;
        this.host = null;
        this.settings = null;
        this.level = null;
        this.category = null;
        this.state = null;
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed, so the next size request runs
        // computeSerializedSize.
        this.cachedSize = -1;
        return;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the size of any stored unknown fields, then adds each present field's tag
        // and payload.
        int computeSerializedSize = super.computeSerializedSize();
        String str = this.name;
        if (str != null) {
            // Example: name "ab" as field 1 adds one tag byte, one length byte and two data bytes,
            // 4 in all.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, str);
        }
        String str2 = this.title;
        if (str2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, str2);
        }
        String str3 = this.description;
        if (str3 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, str3);
        }
        String str4 = this.url;
        if (str4 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, str4);
        }
        String str5 = this.host;
        if (str5 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, str5);
        }
        TaggedValueMessage taggedValueMessage = this.settings;
        if (taggedValueMessage != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, taggedValueMessage);
        }
        Integer num = this.level;
        if (num != null) {
            // The value, field number 8 and running total go into HashUtils.addInt32Size, whose
            // result replaces the total; it has to agree with the writeInt32 encoding used in
            // writeTo.
            computeSerializedSize = HashUtils.addInt32Size(num, 8, computeSerializedSize);
        }
        Integer num2 = this.category;
        if (num2 != null) {
            computeSerializedSize = HashUtils.addInt32Size(num2, 9, computeSerializedSize);
        }
        Integer num3 = this.state;
        return num3 != null ? HashUtils.addInt32Size(num3, 10, computeSerializedSize) : computeSerializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            // Each tag is the field number shifted left three bits joined with the wire type, so
            // 10 is field 1 length-delimited, 58 is field 7 as a message, and 64, 72 and 80 are
            // fields 8, 9 and 10 as varints. A repeated string tag overwrites the earlier value.
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 means the end of input, the normal exit.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.name = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.description = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.url = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                this.host = codedInputByteBufferNano.readString();
            } else if (readTag == 58) {
                // An existing settings message is reused, so a second field 7 merges into it
                // instead of replacing it.
                if (this.settings == null) {
                    this.settings = new TaggedValueMessage(1);
                }
                codedInputByteBufferNano.readMessage(this.settings);
            } else if (readTag == 64) {
                // Enum values outside the known range are kept as unknown fields.
                int position = codedInputByteBufferNano.getPosition();
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Example: level 3 is stored; level 7 rewinds the reader to before the varint so
                // storeUnknownField can re-read and keep the whole value, and level keeps whatever
                // it held before.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4) {
                    this.level = Integer.valueOf(readInt32);
                } else {
                    codedInputByteBufferNano.rewindToPosition(position);
                    super.storeUnknownField(codedInputByteBufferNano, readTag);
                }
            } else if (readTag == 72) {
                int position2 = codedInputByteBufferNano.getPosition();
                int readInt322 = codedInputByteBufferNano.readInt32();
                switch (readInt322) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.category = Integer.valueOf(readInt322);
                        break;
                    default:
                        codedInputByteBufferNano.rewindToPosition(position2);
                        super.storeUnknownField(codedInputByteBufferNano, readTag);
                        break;
                }
            } else if (readTag != 80) {
                // storeUnknownField returns false for an end-group tag, which also ends the loop.
                if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Tag 80 (field 10, state) reaches this branch because the test above is negated.
                int position3 = codedInputByteBufferNano.getPosition();
                int readInt323 = codedInputByteBufferNano.readInt32();
                switch (readInt323) {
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
                        // Only values 0 through 10 are kept in state.
                        this.state = Integer.valueOf(readInt323);
                        break;
                    default:
                        codedInputByteBufferNano.rewindToPosition(position3);
                        super.storeUnknownField(codedInputByteBufferNano, readTag);
                        break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        String str = this.name;
        if (str != null) {
            codedOutputByteBufferNano.writeString(1, str);
        }
        String str2 = this.title;
        if (str2 != null) {
            codedOutputByteBufferNano.writeString(2, str2);
        }
        String str3 = this.description;
        if (str3 != null) {
            codedOutputByteBufferNano.writeString(3, str3);
        }
        String str4 = this.url;
        if (str4 != null) {
            codedOutputByteBufferNano.writeString(5, str4);
        }
        String str5 = this.host;
        if (str5 != null) {
            codedOutputByteBufferNano.writeString(6, str5);
        }
        TaggedValueMessage taggedValueMessage = this.settings;
        if (taggedValueMessage != null) {
            codedOutputByteBufferNano.writeMessage(7, taggedValueMessage);
        }
        Integer num = this.level;
        if (num != null) {
            codedOutputByteBufferNano.writeInt32(8, num);
        }
        Integer num2 = this.category;
        if (num2 != null) {
            codedOutputByteBufferNano.writeInt32(9, num2);
        }
        Integer num3 = this.state;
        if (num3 != null) {
            codedOutputByteBufferNano.writeInt32(10, num3);
        }
        // Unknown fields go last, after the known ones in field-number order.
        super.writeTo(codedOutputByteBufferNano);
    }
}
