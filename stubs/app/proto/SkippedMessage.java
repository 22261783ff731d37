package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Stand-in for the metrics SDK's (com.yandex.pulse) protobuf-nano messages whose fields no file
 * shows (ExtraInfo, Chunk, Attribute, Item, Payload, ItemMessage, ExtraMessage, StatusMessage, as
 * ProfileData, SyncPayload and VariantMessage nest them): a message read from the wire keeps none
 * of its fields, so it is written back empty.
 */
public abstract class SkippedMessage extends MessageNano {
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
