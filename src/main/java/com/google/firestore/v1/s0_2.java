package com.google.firestore.v1;

/**
 * Message with a result, a transaction and a read time.
 */
public final class s0_2 extends
    com.google.protobuf.GeneratedMessageLite<
        s0_2, s0_2.b_2>
    implements
    t0_2 {
  private s0_2() {
    transaction_ = com.google.protobuf.ByteString.EMPTY;
  }
  private int bitField0_;
  public static final int TRANSACTION_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString transaction_;
  /**
   * <code>bytes transaction = 2;</code>
   * @return The transaction.
   */
  @Override
  public com.google.protobuf.ByteString u() {
    return transaction_;
  }
  /**
   * <code>bytes transaction = 2;</code>
   * @param value The transaction to set.
   */
  private void Rn(com.google.protobuf.ByteString value) {
    value.getClass();

    transaction_ = value;
  }
  /**
   * Resets the transaction to the default instance's value.
   */
  private void wn() {

    transaction_ = xn().u();
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private com.google.firestore.v1.a_2 result_;
  /**
   * @return Whether the result field is set.
   */
  @Override
  public boolean A2() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The result, or its default instance when unset.
   */
  @Override
  public com.google.firestore.v1.a_2 getResult() {
    return result_ == null ? com.google.firestore.v1.a_2.nn() : result_;
  }
  private void Qn(com.google.firestore.v1.a_2 value) {
    value.getClass();
  result_ = value;
    bitField0_ |= 0x00000001;
  }
  /**
   * Merges the value into the current result, or sets it when the result is unset or the default.
   */
  private void zn(com.google.firestore.v1.a_2 value) {
    value.getClass();
  if (result_ != null &&
        result_ != com.google.firestore.v1.a_2.nn()) {
      result_ =
        com.google.firestore.v1.a_2.sn(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void vn() {  result_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int READ_TIME_FIELD_NUMBER = 3;
  private com.google.protobuf.Timestamp readTime_;
  /**
   * @return The read time, or its default instance when unset.
   */
  @Override
  public com.google.protobuf.Timestamp h() {
    return readTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : readTime_;
  }
  /**
   * @return Whether the read time field is set.
   */
  @Override
  public boolean j() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  private void Pn(com.google.protobuf.Timestamp value) {
    value.getClass();
  readTime_ = value;
    bitField0_ |= 0x00000002;
  }
  /**
   * Merges the value into the current read time, or sets it when the read time is unset or the default.
   */
  private void yn(com.google.protobuf.Timestamp value) {
    value.getClass();
  if (readTime_ != null &&
        readTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      readTime_ =
        com.google.protobuf.Timestamp.newBuilder(readTime_).mergeFrom(value).buildPartial();
    } else {
      readTime_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  private void un() {  readTime_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static s0_2 Kn(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static s0_2 Ln(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static s0_2 En(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static s0_2 Fn(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static s0_2 Mn(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static s0_2 Nn(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static s0_2 Cn(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static s0_2 Dn(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static s0_2 In(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static s0_2 Jn(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static s0_2 Gn(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static s0_2 Hn(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static b_2 An() {
    return (b_2) DEFAULT_INSTANCE.createBuilder();
  }
  public static b_2 Bn(s0_2 prototype) {
    return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class b_2 extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        s0_2, b_2>
      implements
      t0_2 {
    private b_2() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public com.google.protobuf.ByteString u() {
      return instance.u();
    }
    /**
     * Sets the transaction.
     * @return This builder for chaining.
     */
    public b_2 Yn(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((s0_2) instance).Rn(value);
      return this;
    }
    /**
     * Clears the transaction.
     * @return This builder for chaining.
     */
    public b_2 Rn() {
      copyOnWrite();
      ((s0_2) instance).wn();
      return this;
    }

    @Override
    public boolean A2() {
      return instance.A2();
    }
    @Override
    public com.google.firestore.v1.a_2 getResult() {
      return instance.getResult();
    }
    /**
     * Sets the result.
     */
    public b_2 Xn(com.google.firestore.v1.a_2 value) {
      copyOnWrite();
      ((s0_2) instance).Qn(value);
      return this;
      }
    /**
     * Sets the result from a builder.
     */
    public b_2 Wn(
        com.google.firestore.v1.a_2.c_2 builderForValue) {
      copyOnWrite();
      ((s0_2) instance).Qn(builderForValue.build());
      return this;
    }
    /**
     * Merges into the result.
     */
    public b_2 Tn(com.google.firestore.v1.a_2 value) {
      copyOnWrite();
      ((s0_2) instance).zn(value);
      return this;
    }
    /**
     * Clears the result.
     */
    public b_2 Qn() {  copyOnWrite();
      ((s0_2) instance).vn();
      return this;
    }

    @Override
    public com.google.protobuf.Timestamp h() {
      return instance.h();
    }
    @Override
    public boolean j() {
      return instance.j();
    }
    /**
     * Sets the read time.
     */
    public b_2 Vn(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      ((s0_2) instance).Pn(value);
      return this;
      }
    /**
     * Sets the read time from a builder.
     */
    public b_2 Un(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      ((s0_2) instance).Pn(builderForValue.build());
      return this;
    }
    /**
     * Merges into the read time.
     */
    public b_2 Sn(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      ((s0_2) instance).yn(value);
      return this;
    }
    /**
     * Clears the read time.
     */
    public b_2 Pn() {  copyOnWrite();
      ((s0_2) instance).un();
      return this;
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new s0_2();
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "result_",
            "transaction_",
            "readTime_",
          };
          String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\n\u0003\u1009\u0001";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<s0_2> parser = PARSER;
        if (parser == null) {
          synchronized (s0_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final s0_2 DEFAULT_INSTANCE;
  static {
    s0_2 defaultInstance = new s0_2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      s0_2.class, defaultInstance);
  }

  public static s0_2 xn() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<s0_2> PARSER;

  public static com.google.protobuf.Parser<s0_2> On() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
