/*
 * Stores and serializes protobuf unknown fields as UnknownFieldSetLite. Each add method packs the
 * field number and wire type into one tag, field number shifted left by 3 with the wire type in
 * the low 3 bits. getBuilderFromMessage swaps the shared empty DEFAULT_INSTANCE for a fresh set
 * and stores it on the message before anything is added. merge concatenates two sets into a new
 * one. The message-set methods treat every entry as a ByteString item keyed by its field number.
 */
package protobuf.internal;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStreamWriter;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Reader;
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSchema;
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSetLite;
import com.google.crypto.tink.shaded.protobuf.Writer;

import java.util.Arrays;

/**
 * Implements {@link UnknownFieldSchema} for {@link UnknownFieldSetLite}.
 *
 * <p>Tags are built as the field number shifted left by 3, combined with the wire type.
 */
public class UnknownFieldSetSchema extends UnknownFieldSchema {

  /**
   * Wire type 5 is fixed 32-bit. For example, field 3 gives tag 3<<3|5 = 29.
   */
  @Override
  public void addFixed32(Object object, int fieldNumber, int fieldValue) {
    ((UnknownFieldSetLite) object).storeField(
        fieldNumber << 3 | 5, fieldValue);
  }

  /**
   * Wire type 1 is fixed 64-bit. For example, field 3 gives tag 25.
   */
  @Override
  public void addFixed64(Object object, int fieldNumber, long fieldValue) {
    ((UnknownFieldSetLite) object).storeField(
        fieldNumber << 3 | 1, fieldValue);
  }

  /**
   * Wire type 3 marks a group, and the group's contents must already be an UnknownFieldSetLite.
   */
  @Override
  public void addGroup(Object object, int fieldNumber, Object value) {
    ((UnknownFieldSetLite) object).storeField(
        fieldNumber << 3 | 3, (UnknownFieldSetLite) value);
  }

  /**
   * Wire type 2 is length-delimited. For example, field 1 gives tag 10.
   */
  @Override
  public void addLengthDelimited(Object object, int fieldNumber, ByteString value) {
    ((UnknownFieldSetLite) object).storeField(
        fieldNumber << 3 | 2, value);
  }

  /**
   * Wire type 0 is a varint. For example, field 1 gives tag 8.
   */
  @Override
  public void addVarint(Object object, int fieldNumber, long fieldValue) {
    ((UnknownFieldSetLite) object).storeField(
        fieldNumber << 3 | 0, fieldValue);
  }


  @Override
  public Object getBuilderFromMessage(Object message) {
    GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;
    UnknownFieldSetLite unknownFields = generatedMessage.unknownFields;
    // DEFAULT_INSTANCE is a single static set, so adding fields to it would affect every message
    // that holds it. The message gets its own new set first.
    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
      unknownFields = UnknownFieldSetLite.newInstance();
      generatedMessage.unknownFields = unknownFields;
    }
    return unknownFields;
  }

  @Override
  public Object getFromMessage(Object message) {
    return ((GeneratedMessageLite) message).unknownFields;
  }

  @Override
  public int getSerializedSize(Object unknowns) {
    return ((UnknownFieldSetLite) unknowns).getSerializedSize();
  }

  @Override
  public int getSerializedSizeAsMessageSet(Object unknowns) {
    UnknownFieldSetLite fields = (UnknownFieldSetLite) unknowns;
    int size = fields.memoizedSerializedSize;
    // -1 means the size has not been computed yet. The result is cached in memoizedSerializedSize.
    if (size == -1) {
      size = 0;
      for (int i = 0; i < fields.count; i++) {
        // An unsigned shift drops the three wire-type bits and leaves the field number.
        int fieldNumber = fields.tags[i] >>> 3;
        ByteString value = (ByteString) fields.objects[i];
        // Each item is framed by a start tag and an end tag for field 1. For example, type id 100
        // with a 10-byte value gives 2 tag bytes + 2 for field 2 + 12 for field 3 (tag, length, 10
        // data bytes) = 16.
        int tagsSize = CodedOutputStream.computeTagSize(1) * 2;
        int headerSize = CodedOutputStream.computeUInt32Size(2, fieldNumber) + tagsSize;
        size += CodedOutputStream.computeBytesSize(3, value) + headerSize;
      }
      fields.memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  public void makeImmutable(Object message) {
    ((GeneratedMessageLite) message).unknownFields.isMutable = false;
  }

  @Override
  public Object merge(Object to, Object from) {
    UnknownFieldSetLite target = (UnknownFieldSetLite) to;
    UnknownFieldSetLite source = (UnknownFieldSetLite) from;
    // An empty source returns the target object itself. Otherwise a new set is built and the
    // target is left unchanged.
    if (!source.equals(UnknownFieldSetLite.DEFAULT_INSTANCE)) {
      int count = target.count + source.count;
      // The target's entries come first, then the source's. For example, 2 target entries and 3
      // source entries give 5, with the source entries at indexes 2 to 4.
      int[] tags = Arrays.copyOf(target.tags, count);
      System.arraycopy(source.tags, 0, tags, target.count, source.count);
      Object[] objects = Arrays.copyOf(target.objects, count);
      System.arraycopy(source.objects, 0, objects, target.count, source.count);
      target = new UnknownFieldSetLite(count, tags, objects, true);
    }
    return target;
  }

  @Override
  public Object newBuilder() {
    return UnknownFieldSetLite.newInstance();
  }

  @Override
  public void setBuilderToMessage(Object message, Object value) {
    ((GeneratedMessageLite) message).unknownFields = (UnknownFieldSetLite) value;
  }

  @Override
  public void setToMessage(Object message, Object value) {
    ((GeneratedMessageLite) message).unknownFields = (UnknownFieldSetLite) value;
  }

  @Override
  public boolean shouldDiscardUnknownFields(Reader reader) {
    // Unknown fields are always kept while parsing, whatever reader is given.
    return false;
  }

  @Override
  public Object toImmutable(Object message) {
    UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) message;
    // Marks the given set itself as immutable and returns it; no copy is made.
    unknownFields.isMutable = false;
    return unknownFields;
  }

  @Override
  public void writeAsMessageSetTo(Object unknowns, Writer writer)
      throws CodedOutputStream.OutOfSpaceException {
    UnknownFieldSetLite fields = (UnknownFieldSetLite) unknowns;
    CodedOutputStreamWriter streamWriter = (CodedOutputStreamWriter) writer;
    // The stream writer always writes in ascending field order.
    if (Writer.FieldOrder.ASCENDING == Writer.FieldOrder.DESCENDING) {
      int index = fields.count;
      while (--index >= 0) {
        streamWriter.writeMessageSetItem(fields.tags[index] >>> 3, fields.objects[index]);
      }
    } else {
      // Items are written in stored order, with each field number recovered from its tag.
      for (int i = 0; i < fields.count; i++) {
        streamWriter.writeMessageSetItem(fields.tags[i] >>> 3, fields.objects[i]);
      }
    }
  }

  @Override
  public void writeTo(Object unknowns, Writer writer)
      throws CodedOutputStream.OutOfSpaceException {
    ((UnknownFieldSetLite) unknowns).writeTo(writer);
  }
}
