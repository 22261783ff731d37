/*
 * Implements one protobuf nano message class with six wire layouts, chosen by the variant passed
 * to the constructor and fixed for the object's life. Every layout reuses the four Object slots,
 * each holding a Long, Integer, Boolean or String depending on the variant. A slot's name does not
 * match the field number it carries. computeSerializedSize, mergeFrom and writeTo each switch on
 * variant and must agree on each field's slot, type and number. Variants 0 to 4 have their own
 * branches, and any other value, including 5, takes the default layout.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

import util.HashUtils;

public final class OneOfMessage extends ExtendableMessageNano {

    // Selects which field layout this message uses.
    public final int variant;
    /**
     * The slots are untyped and are cast to the variant's type when sizing or writing. Storing
     * another type, such as an Integer where variant 1 expects a Long, throws ClassCastException.
     * Null means the field is absent and is skipped.
     */
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public static volatile OneOfMessage[] cachedInstances;


    /**
     * Only the stored variant differs between objects. Every branch resets the same state: all
     * slots null, no unknown data, and cachedSize -1 so the size is computed on first request.
     */
    public OneOfMessage(int i) {
        this.variant = i;

        // The six branches perform identical resets; variant 0 has no label here and takes the
        // default branch.
        switch (this.variant) {
            case 1:
                this.firstValue = null;
                this.secondValue = null;
                this.thirdValue = null;
                this.fourthValue = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
            case 2:
                this.firstValue = null;
                this.secondValue = null;
                this.thirdValue = null;
                this.fourthValue = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
            case 3:
                this.firstValue = null;
                this.secondValue = null;
                this.thirdValue = null;
                this.fourthValue = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
            case 4:
                firstValue = null;
                thirdValue = null;
                fourthValue = null;
                secondValue = null;
                unknownFieldData = null;
                cachedSize = -1;
                return;
            case 5:
                firstValue = null;
                secondValue = null;
                thirdValue = null;
                fourthValue = null;
                unknownFieldData = null;
                cachedSize = -1;
                return;
            default:
                firstValue = null;
                secondValue = null;
                thirdValue = null;
                fourthValue = null;
                unknownFieldData = null;
                cachedSize = -1;
                return;
        }
    }

    /**
     * Each branch starts from the superclass size, which counts unknown data, and adds a tagged
     * size for each non-null slot. A fixed32 costs 5 bytes with its one-byte tag, a fixed64 9 and
     * a bool 2. A string costs tag, length prefix and UTF-8 bytes, so "ab" adds 1 + 1 + 2 = 4.
     */
    @Override
    public final int computeSerializedSize() {

        int serializedSize = 0;

        switch (this.variant) {
            // Variant 1: thirdValue is field 1 as int64, fourthValue field 2 as fixed64,
            // secondValue field 3 as int64 and firstValue field 4 as int32. An int64 of 300 adds a
            // 1-byte tag plus 2 bytes, while a negative one takes 10 bytes plus the tag.
            case 1:
                serializedSize = super.computeSerializedSize();
                Long thirdLong = (Long)this.thirdValue;
                if (thirdLong != null) {
                    serializedSize += CodedOutputByteBufferNano.computeInt64Size(1, thirdLong);
                }

                Long fourthLong = (Long)this.fourthValue;
                if (fourthLong != null) {
                    serializedSize += CodedOutputByteBufferNano.computeFixed64Size(2, fourthLong);
                }

                Long secondLong = (Long)this.secondValue;
                if (secondLong != null) {
                    serializedSize += CodedOutputByteBufferNano.computeInt64Size(3, secondLong);
                }

                Integer firstInt = (Integer)this.firstValue;
                if (firstInt != null) {
                    serializedSize = HashUtils.addInt32Size(firstInt, 4, serializedSize);
                }

                break;
            // Variant 2: all four slots are strings. secondValue is field 1, firstValue field 2,
            // thirdValue field 3 and fourthValue field 4.
            case 2:
                serializedSize = super.computeSerializedSize();
                String secondString = (String)this.secondValue;
                if (secondString != null) {
                    serializedSize += CodedOutputByteBufferNano.computeStringSize(1, secondString);
                }

                String firstString = (String)this.firstValue;
                if (firstString != null) {
                    serializedSize += CodedOutputByteBufferNano.computeStringSize(2, firstString);
                }

                String thirdString = (String)this.thirdValue;
                if (thirdString != null) {
                    serializedSize += CodedOutputByteBufferNano.computeStringSize(3, thirdString);
                }

                String fourthString = (String)this.fourthValue;
                if (fourthString != null) {
                    serializedSize += CodedOutputByteBufferNano.computeStringSize(4, fourthString);
                }

                break;
            // Variant 0: firstValue is field 1 as int32 and secondValue is field 2 as a string.
            // thirdValue and fourthValue are fields 3 and 4 as fixed32, each adding 5 bytes
            // whatever its value.
            case 0:
                serializedSize = super.computeSerializedSize();
                Integer firstEnum = (Integer)this.firstValue;
                if (firstEnum != null) {
                    serializedSize = HashUtils.addInt32Size(firstEnum, 1, serializedSize);
                }

                String secondText = (String)this.secondValue;
                if (secondText != null) {
                    serializedSize += CodedOutputByteBufferNano.computeStringSize(2, secondText);
                }

                Integer thirdFixed = (Integer)this.thirdValue;
                if (thirdFixed != null) {
                    serializedSize += CodedOutputByteBufferNano.computeFixed32Size(3, thirdFixed);
                }

                Integer fourthFixed = (Integer)this.fourthValue;
                if (fourthFixed != null) {
                    serializedSize += CodedOutputByteBufferNano.computeFixed32Size(4, fourthFixed);
                }

                break;
            // Variant 4: firstValue is field 1 as fixed32. The Boolean slots thirdValue,
            // fourthValue and secondValue are fields 2, 3 and 4, each adding 2 bytes when set.
            case 4:
                serializedSize = super.computeSerializedSize();
                Integer firstFixed = (Integer)this.firstValue;
                if (firstFixed != null) {
                    serializedSize += CodedOutputByteBufferNano.computeFixed32Size(1, firstFixed);
                }

                Boolean thirdFlag = (Boolean)this.thirdValue;
                if (thirdFlag != null) {
                    serializedSize += CodedOutputByteBufferNano.computeBoolSize(2, thirdFlag.booleanValue());
                }

                Boolean fourthFlag = (Boolean)this.fourthValue;
                if (fourthFlag != null) {
                    serializedSize += CodedOutputByteBufferNano.computeBoolSize(3, fourthFlag.booleanValue());
                }

                Boolean secondFlag = (Boolean)this.secondValue;
                if (secondFlag != null) {
                    serializedSize += CodedOutputByteBufferNano.computeBoolSize(4, secondFlag.booleanValue());
                }

                break;
            // Reached only by variants outside 0 to 4. Although it is placed before case 3,
            // default is taken only when no label matches, so variant 3 never lands here, and the
            // break keeps it from falling into case 3. secondValue is bool field 1 and firstValue
            // int32 field 2, while thirdValue and fourthValue are int32 fields 7 and 8.
            default:
                serializedSize = super.computeSerializedSize();
                Boolean secondBool = (Boolean)this.secondValue;
                if (secondBool != null) {
                    serializedSize += CodedOutputByteBufferNano.computeBoolSize(1, secondBool.booleanValue());
                }

                Integer firstCode = (Integer)this.firstValue;
                if (firstCode != null) {
                    serializedSize = HashUtils.addInt32Size(firstCode, 2, serializedSize);
                }

                Integer thirdCode = (Integer)this.thirdValue;
                if (thirdCode != null) {
                    serializedSize = HashUtils.addInt32Size(thirdCode, 7, serializedSize);
                }

                Integer fourthCode = (Integer)this.fourthValue;
                if (fourthCode != null) {
                    serializedSize = HashUtils.addInt32Size(fourthCode, 8, serializedSize);
                }

                break;
            // Variant 3: secondValue is string field 1, firstValue and thirdValue are uint32
            // fields 2 and 3, and fourthValue is bool field 4. As uint32, a negative Integer
            // counts 5 bytes after the tag rather than the 10 an int32 would take.
            case 3:
                serializedSize = super.computeSerializedSize();
                String secondStr = (String)this.secondValue;
                if (secondStr != null) {
                    serializedSize += CodedOutputByteBufferNano.computeStringSize(1, secondStr);
                }

                Integer firstUInt = (Integer)this.firstValue;
                if (firstUInt != null) {
                    serializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, firstUInt);
                }

                Integer thirdUInt = (Integer)this.thirdValue;
                if (thirdUInt != null) {
                    serializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, thirdUInt);
                }

                Boolean fourthBool = (Boolean)this.fourthValue;
                if (fourthBool != null) {
                    serializedSize += CodedOutputByteBufferNano.computeBoolSize(4, fourthBool.booleanValue());
                }

                break;
        }

        return serializedSize;
    }

    /**
     * Each branch loops on readTag, where a tag is the field number times 8 plus the wire type: 8
     * is field 1 varint, 17 field 2 fixed64, 13 field 1 fixed32 and 10 field 1 length-delimited. A
     * tag of 0 ends the input. Tags a branch does not know go to storeUnknownField, and a false
     * return ends the loop. A repeated occurrence of a field replaces the slot's earlier value.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {

        int tag;
        int value;

        switch (this.variant) {
            case 1:
                while (true) {
                    tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        break;
                    }

                    // Tags 8 and 24 are int64 varints, 17 is fixed64 and 32 is int32, in the same
                    // slots as variant 1 sizing.
                    if (tag == 8) {
                        this.thirdValue = Long.valueOf(codedInputByteBufferNano.readInt64());
                    } else if (tag == 17) {
                        this.fourthValue = Long.valueOf(codedInputByteBufferNano.readFixed64());
                    } else if (tag == 24) {
                        this.secondValue = Long.valueOf(codedInputByteBufferNano.readInt64());
                    } else if (tag == 32) {
                        this.firstValue = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    } else {
                        if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                            break;
                        }


                    }
                }
                return this;
            case 2:
                while (true) {
                    tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        break;
                    }

                    // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited strings.
                    if (tag == 10) {
                        this.secondValue = codedInputByteBufferNano.readString();
                    } else if (tag == 18) {
                        this.firstValue = codedInputByteBufferNano.readString();
                    } else if (tag == 26) {
                        this.thirdValue = codedInputByteBufferNano.readString();
                    } else if (tag == 34) {
                        this.fourthValue = codedInputByteBufferNano.readString();
                    } else {
                        if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                            break;
                        }


                    }
                }
                return this;
            case 0:
                while (true) {
                    tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        break;
                    }

                    // Field 1 is an enum: values 1 to 28, 30 to 65 and 1001 to 1004 are stored.
                    // Anything else, including 0 and 29, is rewound and saved as unknown data,
                    // leaving firstValue unchanged. A continue inside the switch restarts the
                    // while loop, so an accepted value skips the rewind.
                    if (tag == 8) {
                        int position = codedInputByteBufferNano.getPosition();
                        value = codedInputByteBufferNano.readInt32();
                        switch (value) {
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
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61:
                            case 62:
                            case 63:
                            case 64:
                            case 65:
                            case 1001:
                            case 1002:
                            case 1003:
                            case 1004:
                                this.firstValue = Integer.valueOf(value);
                                continue;
                        }

                        codedInputByteBufferNano.rewindToPosition(position);
                        storeUnknownField(codedInputByteBufferNano, tag);
                        continue;
                    }
                    if (tag == 18) {
                        this.secondValue = codedInputByteBufferNano.readString();
                        continue;

                    } else if (tag == 29) {
                        this.thirdValue = Integer.valueOf(codedInputByteBufferNano.readFixed32());
                        continue;
                    } else if (tag == 37) {
                        this.fourthValue = Integer.valueOf(codedInputByteBufferNano.readFixed32());
                        continue;
                    } else if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        break;
                    }
                }
                return this;
            case 4:
                while (true) {
                    tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        break;
                    }

                    // Tag 13 is field 1 as fixed32; tags 16, 24 and 32 are bool fields 2, 3 and 4.
                    if (tag == 13) {
                        this.firstValue = Integer.valueOf(codedInputByteBufferNano.readFixed32());
                    } else if (tag == 16) {
                        this.thirdValue = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    } else if (tag == 24) {
                        this.fourthValue = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    } else if (tag == 32) {
                        this.secondValue = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    } else {
                        if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                            break;
                        }
                    }
                }
                return this;
            default:
                while (true) {
                    tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        break;
                    }

                    // Tag 8 is bool field 1, and tags 16, 56 and 64 are enum fields 2, 7 and 8.
                    if (tag == 8) {
                        this.secondValue = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    } else if (tag == 16) {
                        // Field 2 accepts 0 to 9, while fields 7 and 8 accept only 0 to 6. For
                        // example, 7 is kept under tag 16 but rewound and stored as unknown under
                        // tag 56.
                        int position = codedInputByteBufferNano.getPosition();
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
                                this.firstValue = Integer.valueOf(value);
                                continue;
                        }

                        // Reached only for a rejected value, since an accepted one continues the
                        // loop. After storing, control runs to the end of the if chain and the
                        // next tag is read.
                        codedInputByteBufferNano.rewindToPosition(position);
                        storeUnknownField(codedInputByteBufferNano, tag);
                    } else if (tag == 56) {
                        int position = codedInputByteBufferNano.getPosition();
                        value = codedInputByteBufferNano.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.thirdValue = Integer.valueOf(value);
                                continue;


                        }

                        codedInputByteBufferNano.rewindToPosition(position);
                        storeUnknownField(codedInputByteBufferNano, tag);
                    } else if (tag == 64) {
                        int position = codedInputByteBufferNano.getPosition();
                        value = codedInputByteBufferNano.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.fourthValue = Integer.valueOf(value);
                                continue;
                        }

                        codedInputByteBufferNano.rewindToPosition(position);
                        storeUnknownField(codedInputByteBufferNano, tag);
                    } else if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        break;
                    }
                }

                return this;
            case 3:
                while (true) {
                    tag = codedInputByteBufferNano.readTag();
                    if (tag == 0) {
                        break;
                    }

                    // Tag 10 is string field 1, tags 16 and 24 are uint32 fields 2 and 3, and tag
                    // 32 is bool field 4.
                    if (tag == 10) {
                        this.secondValue = codedInputByteBufferNano.readString();
                    } else if (tag == 16) {
                        // readUInt32 yields a negative Integer for values above 2^31 - 1, and
                        // writeUInt32 writes it back as the same unsigned value.
                        this.firstValue = Integer.valueOf(codedInputByteBufferNano.readUInt32());
                    } else if (tag == 24) {
                        this.thirdValue = Integer.valueOf(codedInputByteBufferNano.readUInt32());
                    } else if (tag == 32) {
                        this.fourthValue = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    } else {
                        if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                            break;

                        }
                    }
                }
                return this;
        }
    }

    /**
     * Writes the present slots in ascending field-number order, with the same slot-to-field
     * mapping and types as computeSerializedSize, then calls super.writeTo to append unknown field
     * data. Every branch ends with its own return, so none falls into the next.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        Integer i;
        String s;
        Long l;
        switch (this.variant) {
            // thirdValue goes first because it carries field 1 in this layout.
            case 1:
                l = (Long) this.thirdValue;
                if (l != null) {
                    codedOutputByteBufferNano.writeInt64(1, l);
                }
                l = (Long)this.fourthValue;
                if (l != null) {
                    codedOutputByteBufferNano.writeFixed64(2, l);
                }
                l = (Long)this.secondValue;
                if (l != null) {
                    codedOutputByteBufferNano.writeInt64(3, l);
                }

                i = (Integer)this.firstValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeInt32(4, i);
                }

                super.writeTo(codedOutputByteBufferNano);
                return;
            case 2:
                s = (String)this.secondValue;
                if (s != null) {
                    codedOutputByteBufferNano.writeString(1, s);
                }

                s = (String)this.firstValue;
                if (s != null) {
                    codedOutputByteBufferNano.writeString(2, s);
                }

                s = (String)this.thirdValue;
                if (s != null) {
                    codedOutputByteBufferNano.writeString(3, s);
                }

                s = (String)this.fourthValue;
                if (s != null) {
                    codedOutputByteBufferNano.writeString(4, s);
                }

                super.writeTo(codedOutputByteBufferNano);
                return;
            // No range check is made on write; firstValue is sent as whatever Integer it holds.
            case 0:
                i = (Integer)this.firstValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeInt32(1, i);
                }

                String secondString = (String)this.secondValue;
                if (secondString != null) {
                    codedOutputByteBufferNano.writeString(2, secondString);
                }

                i = (Integer)this.thirdValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeFixed32(3, i);
                }

                i = (Integer)this.fourthValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeFixed32(4, i);
                }

                super.writeTo(codedOutputByteBufferNano);
                return;
            // The Boolean slots are written in field order, which is thirdValue, fourthValue, then
            // secondValue.
            case 4:
                i = (Integer)this.firstValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeFixed32(1, i);
                }

                Boolean b = (Boolean)this.thirdValue;
                if (b != null) {
                    codedOutputByteBufferNano.writeBool(2, b);
                }

                b = (Boolean)this.fourthValue;
                if (b != null) {
                    codedOutputByteBufferNano.writeBool(3, b);
                }

                b = (Boolean)this.secondValue;
                if (b != null) {
                    codedOutputByteBufferNano.writeBool(4, b);
                }

                super.writeTo(codedOutputByteBufferNano);
                return;
            case 3:
                s = (String)this.secondValue;
                if (s != null) {
                    codedOutputByteBufferNano.writeString(1, s);
                }

                i = (Integer)this.firstValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeUInt32(2, i);
                }

                i = (Integer)this.thirdValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeUInt32(3, i);
                }

                b = (Boolean)this.fourthValue;
                if (b != null) {
                    codedOutputByteBufferNano.writeBool(4, b);
                }

                super.writeTo(codedOutputByteBufferNano);
                return;
            // Field 7 follows field 2 directly, since this layout has no fields 3 to 6.
            default:
                b = (Boolean)this.secondValue;
                if (b != null) {
                    codedOutputByteBufferNano.writeBool(1, b);
                }

                i = (Integer)this.firstValue;
                if (i != null) {
                    codedOutputByteBufferNano.writeInt32(2, i);
                }

                Integer thirdInt = (Integer)this.thirdValue;
                if (thirdInt != null) {
                    codedOutputByteBufferNano.writeInt32(7, thirdInt);
                }

                Integer fourthInt = (Integer)this.fourthValue;
                if (fourthInt != null) {
                    codedOutputByteBufferNano.writeInt32(8, fourthInt);
                }

                super.writeTo(codedOutputByteBufferNano);
                return;
        }
    }

}
