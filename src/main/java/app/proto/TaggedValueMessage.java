/*
 * Nano protobuf message whose single field 1 changes type with the kind chosen at construction:
 * kinds 0 and 1 treat it as a string, any other kind as a bool. computeSerializedSize, writeTo and
 * mergeFrom each switch on kind and pick the matching encoding, so kind must match the object kept
 * in value. Unknown fields go to the inherited store and are written after field 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.UnsupportedEncodingException;

public final class TaggedValueMessage extends ExtendableMessageNano {
    // Kinds 0 and 1 carry a string in field 1, any other kind carries a bool.
    public final int kind;
    /**
     * Holds a String for kinds 0 and 1 and a Boolean otherwise; the casts in computeSerializedSize
     * and writeTo throw ClassCastException if the other type is stored.
     */
    public Object value;

    @Override
    public final int computeSerializedSize() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 size field 1 identically, as a length-delimited string.
                int size = super.computeSerializedSize();
                String text = (String) value;
                if (text != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, text);
                }
                return size;
            }
            case 1: {
                int size = super.computeSerializedSize();
                String text = (String) value;
                if (text != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, text);
                }
                return size;
            }
            default: {
                int size = super.computeSerializedSize();
                // Any kind other than 0 or 1, negative ones included, sizes field 1 as a bool: a
                // non-null flag adds 2 bytes, one for tag 8 and one for the value.
                Boolean flag = (Boolean) value;
                if (flag != null) {
                    size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
                }
                return size;
            }
        }
    }

    public TaggedValueMessage(int kind) {
        super();
        this.kind = kind;
        // Each branch sets the same initial state, a null value and cachedSize -1, so kind only
        // affects the later size, write and parse steps.
        switch (kind) {
            case 1:
                this.value = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
            case 2:
                this.value = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
            default:
                this.value = null;
                this.unknownFieldData = null;
                this.cachedSize = -1;
                return;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        // Kinds 0 and 1 accept field 1 only as tag 10 (wire type 2, string) and other kinds only
        // as tag 8 (wire type 0, bool); field 1 sent with the other wire type is kept as unknown
        // data and value stays unchanged.
        switch (kind) {
            case 0: {
                while (true) {
                    int tag = in.readTag();
                    if (tag == 0) {
                        // This break leaves only the read loop; the break after the loop then
                        // reaches return this.
                        break;
                    }
                    if (tag == 10) {
                        value = in.readString();
                    } else {
                        if (!storeUnknownField(in, tag)) {
                            break;
                        }
                    }
                }
                break;
            }
            case 1: {
                while (true) {
                    int tag = in.readTag();
                    if (tag == 0) {
                        break;
                    }
                    if (tag == 10) {
                        value = in.readString();
                    } else {
                        if (!storeUnknownField(in, tag)) {
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                while (true) {
                    int tag = in.readTag();
                    if (tag == 0) {
                        break;
                    }
                    if (tag == 8) {
                        // As in the string branches, a later field 1 overwrites an earlier one, so
                        // the last one read wins.
                        value = in.readBool();
                    } else {
                        if (!storeUnknownField(in, tag)) {
                            break;
                        }
                    }
                }
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        switch (kind) {
            case 0: {
                String text = (String) value;
                if (text != null) {
                    out.writeString(1, text);
                }
                // Unknown fields stored by mergeFrom follow field 1.
                super.writeTo(out);
                break;
            }
            case 1: {
                String text = (String) value;
                if (text != null) {
                    out.writeString(1, text);
                }
                super.writeTo(out);
                break;
            }
            default: {
                Boolean flag = (Boolean) value;
                if (flag != null) {
                    out.writeBool(1, flag);
                }
                super.writeTo(out);
                break;
            }
        }
    }
}
