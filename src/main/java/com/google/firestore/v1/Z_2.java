package com.google.firestore.v1;

import java.nio.ByteBuffer;
import java.util.List;

public final class Z_2 extends
    com.google.protobuf.GeneratedMessageLite<
        Z_2, Z_2.b_2> implements
    a0_2 {
private Z_2() {
  collectionIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  nextPageToken_ = "";
}
@Override
protected final Object dynamicMethod(
    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
    Object arg0, Object arg1) {
  switch (method) {
    case NEW_MUTABLE_INSTANCE: {
      return new Z_2();
    }
    case NEW_BUILDER: {
      return new b_2();
    }
    case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "collectionIds_",
          "nextPageToken_",
        };
        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002\u0208";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            info,
            objects);
    }
    case GET_DEFAULT_INSTANCE: {
      return DEFAULT_INSTANCE;
    }
    case GET_PARSER: {
      // Lazily created, double-checked parser
      com.google.protobuf.Parser<Z_2> parser = PARSER;
      if (parser == null) {
        synchronized (Z_2.class) {
          parser = PARSER;
          if (parser == null) {
            parser =
                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Z_2>(
                    DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
  }
  throw new UnsupportedOperationException();
}


public static final int COLLECTION_IDS_FIELD_NUMBER = 1;
private com.google.protobuf.Internal.ProtobufList<String> collectionIds_;
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @return A list containing the collectionIds.
 */
@Override
public List<String>
    Ij() {
  return collectionIds_;
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @return The count of collectionIds.
 */
@Override
public int bk() {
  return collectionIds_.size();
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @param index The index of the element to return.
 * @return The collectionIds at the given index.
 */
@Override
public String ef(int index) {
  return collectionIds_.get(index);
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @param index The index of the value to return.
 * @return The bytes of the collectionIds at the given index.
 */
@Override
public com.google.protobuf.ByteString
    db(int index) {
  return com.google.protobuf.ByteString.copyFromUtf8(
      collectionIds_.get(index));
}
// Replaces the list by a modifiable copy when it cannot be changed
private void zn() {
  com.google.protobuf.Internal.ProtobufList<String> tmp = collectionIds_;
  if (!tmp.isModifiable()) {
    collectionIds_ =
        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
  }
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @param index The index to set the value at.
 * @param value The collectionIds to set.
 */
private void Qn(
    int index,
    String value) {
  value.getClass();
  zn();
  collectionIds_.set(index, value);
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @param value The collectionIds to add.
 */
private void vn(
    String value) {
  value.getClass();
  zn();
  collectionIds_.add(value);
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @param values The collectionIds to add.
 */
private void un(
    Iterable<String> values) {
  zn();
  com.google.protobuf.AbstractMessageLite.addAll(
      values, collectionIds_);
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 */
private void xn() {
  collectionIds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
}
/**
 * <pre>
 * The collection ids.
 * </pre>
 *
 * <code>repeated string collection_ids = 1;</code>
 * @param value The bytes of the collectionIds to add.
 */
private void wn(
    com.google.protobuf.ByteString value) {
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
  zn();
  collectionIds_.add(value.toStringUtf8());
}

public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
private String nextPageToken_;
/**
 * <code>string next_page_token = 2;</code>
 * @return The nextPageToken.
 */
@Override
public String e2() {
  return nextPageToken_;
}
/**
 * <code>string next_page_token = 2;</code>
 * @return The bytes for nextPageToken.
 */
@Override
public com.google.protobuf.ByteString
    T1() {
  return com.google.protobuf.ByteString.copyFromUtf8(nextPageToken_);
}
/**
 * <code>string next_page_token = 2;</code>
 * @param value The nextPageToken to set.
 */
private void Rn(
    String value) {
  value.getClass();
  nextPageToken_ = value;
}
/**
 * <code>string next_page_token = 2;</code>
 */
private void yn() {

  nextPageToken_ = An().e2();
}
/**
 * <code>string next_page_token = 2;</code>
 * @param value The bytes for nextPageToken to set.
 */
private void Sn(
    com.google.protobuf.ByteString value) {
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
  nextPageToken_ = value.toStringUtf8();
}

public static Z_2 Fn(
    com.google.protobuf.ByteString data)
    throws com.google.protobuf.InvalidProtocolBufferException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
}
public static Z_2 Gn(
    com.google.protobuf.ByteString data,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws com.google.protobuf.InvalidProtocolBufferException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static Z_2 Nn(byte[] data)
    throws com.google.protobuf.InvalidProtocolBufferException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
}
public static Z_2 On(
    byte[] data,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws com.google.protobuf.InvalidProtocolBufferException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static Z_2 Dn(java.io.InputStream input)
    throws java.io.IOException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
}
public static Z_2 En(
    java.io.InputStream input,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static Z_2 Jn(java.io.InputStream input)
    throws java.io.IOException {
  return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
}
public static Z_2 Kn(
    java.io.InputStream input,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
  return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static Z_2 Hn(
    com.google.protobuf.CodedInputStream input)
    throws java.io.IOException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
}
public static Z_2 In(
    com.google.protobuf.CodedInputStream input,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static Z_2 Ln(
    ByteBuffer data)
    throws com.google.protobuf.InvalidProtocolBufferException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
}
public static Z_2 Mn(
    ByteBuffer data,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws com.google.protobuf.InvalidProtocolBufferException {
  return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}

public static b_2 Bn() {
  return (b_2) DEFAULT_INSTANCE.createBuilder();
}
public static b_2 Cn(Z_2 prototype) {
  return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
}

public static final class b_2 extends
    com.google.protobuf.GeneratedMessageLite.Builder<
      Z_2, b_2> implements
    a0_2 {
  // Construct using Z_2.Bn()
  private b_2() {
    super(DEFAULT_INSTANCE);
  }


  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @return A list containing the collectionIds.
   */
  @Override
  public List<String>
      Ij() {
    return java.util.Collections.unmodifiableList(
        ((Z_2) instance).Ij());
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @return The count of collectionIds.
   */
  @Override
  public int bk() {
    return instance.bk();
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param index The index of the element to return.
   * @return The collectionIds at the given index.
   */
  @Override
  public String ef(int index) {
    return instance.ef(index);
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the collectionIds at the given index.
   */
  @Override
  public com.google.protobuf.ByteString
      db(int index) {
    return instance.db(index);
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param index The index to set the value at.
   * @param value The collectionIds to set.
   * @return This builder for chaining.
   */
  public b_2 Un(
      int index, String value) {
    copyOnWrite();
    ((Z_2) instance).Qn(
        index, value);
    return this;
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param value The collectionIds to add.
   * @return This builder for chaining.
   */
  public b_2 Qn(
      String value) {
    copyOnWrite();
    ((Z_2) instance).vn(value);
    return this;
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param values The collectionIds to add.
   * @return This builder for chaining.
   */
  public b_2 Pn(
      Iterable<String> values) {
    copyOnWrite();
    ((Z_2) instance).un(
        values);
    return this;
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @return This builder for chaining.
   */
  public b_2 Sn() {
    copyOnWrite();
    ((Z_2) instance).xn();
    return this;
  }
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param value The bytes of the collectionIds to add.
   * @return This builder for chaining.
   */
  public b_2 Rn(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((Z_2) instance).wn(value);
    return this;
  }

  /**
   * <code>string next_page_token = 2;</code>
   * @return The nextPageToken.
   */
  @Override
  public String e2() {
    return instance.e2();
  }
  /**
   * <code>string next_page_token = 2;</code>
   * @return The bytes for nextPageToken.
   */
  @Override
  public com.google.protobuf.ByteString
      T1() {
    return instance.T1();
  }
  /**
   * <code>string next_page_token = 2;</code>
   * @param value The nextPageToken to set.
   * @return This builder for chaining.
   */
  public b_2 Vn(
      String value) {
    copyOnWrite();
    ((Z_2) instance).Rn(
        value);
    return this;
  }
  /**
   * <code>string next_page_token = 2;</code>
   * @return This builder for chaining.
   */
  public b_2 Tn() {
    copyOnWrite();
    ((Z_2) instance).yn();
    return this;
  }
  /**
   * <code>string next_page_token = 2;</code>
   * @param value The bytes for nextPageToken to set.
   * @return This builder for chaining.
   */
  public b_2 Wn(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((Z_2) instance).Sn(value);
    return this;
  }
}

private static final Z_2 DEFAULT_INSTANCE;
static {
  Z_2 defaultInstance = new Z_2();
  DEFAULT_INSTANCE = defaultInstance;
  com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
    Z_2.class, defaultInstance);
}

public static Z_2 An() {
  return DEFAULT_INSTANCE;
}

private static volatile com.google.protobuf.Parser<Z_2> PARSER;

public static com.google.protobuf.Parser<Z_2> Pn() {
  return DEFAULT_INSTANCE.getParserForType();
}
}
