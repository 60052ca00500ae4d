package com.google.firestore.v1;

/**
 * Message with a database name, a list of writes and a transaction.
 */
public final class s_2 extends
    com.google.protobuf.GeneratedMessageLite<
        s_2, s_2.b_2>
    implements
    t_2 {
  private s_2() {
    database_ = "";
    writes_ = emptyProtobufList();
    transaction_ = com.google.protobuf.ByteString.EMPTY;
  }
  public static final int DATABASE_FIELD_NUMBER = 1;
  private String database_;
  /**
   * <code>string database = 1;</code>
   * @return The database.
   */
  @Override
  public String X() {
    return database_;
  }
  /**
   * <code>string database = 1;</code>
   * @return The UTF-8 bytes for database.
   */
  @Override
  public com.google.protobuf.ByteString
      e0() {
    return com.google.protobuf.ByteString.copyFromUtf8(database_);
  }
  /**
   * @param value The database to set.
   */
  private void Xn(
      String value) {
    value.getClass();
  database_ = value;
  }
  /**
   * Resets the database to the default instance's value.
   */
  private void An() {
    database_ = En().X();
  }
  /**
   * Sets the database from bytes that must be valid UTF-8.
   * @param value The bytes for database to set.
   */
  private void Yn(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    database_ = value.toStringUtf8();

  }

  public static final int WRITES_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<Write> writes_;
  /**
   * <code>repeated writes = 2;</code>
   */
  @Override
  public java.util.List<Write> X1() {
    return writes_;
  }
  public java.util.List<? extends WriteOrBuilder>
      Gn() {
    return writes_;
  }
  /**
   * @return The number of writes.
   */
  @Override
  public int F1() {
    return writes_.size();
  }
  /**
   * @return The write at the index.
   */
  @Override
  public Write I1(int index) {
    return writes_.get(index);
  }
  public WriteOrBuilder Fn(
      int index) {
    return writes_.get(index);
  }
  // Replaces a frozen list with a mutable copy before it is changed.
  private void Dn() {
    com.google.protobuf.Internal.ProtobufList<Write> tmp = writes_;
    if (!tmp.isModifiable()) {
      writes_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void ao(
      int index, Write value) {
    value.getClass();
  Dn();
    writes_.set(index, value);
  }
  private void zn(Write value) {
    value.getClass();
  Dn();
    writes_.add(value);
  }
  private void yn(
      int index, Write value) {
    value.getClass();
  Dn();
    writes_.add(index, value);
  }
  private void xn(
      Iterable<? extends Write> values) {
    Dn();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, writes_);
  }
  private void Cn() {
    writes_ = emptyProtobufList();
  }
  private void Wn(int index) {
    Dn();
    writes_.remove(index);
  }

  public static final int TRANSACTION_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString transaction_;
  /**
   * <code>bytes transaction = 3;</code>
   * @return The transaction.
   */
  @Override
  public com.google.protobuf.ByteString u() {
    return transaction_;
  }
  /**
   * @param value The transaction to set.
   */
  private void Zn(com.google.protobuf.ByteString value) {
    value.getClass();

    transaction_ = value;
  }
  /**
   * Resets the transaction to the default instance's value.
   */
  private void Bn() {

    transaction_ = En().u();
  }

  public static s_2 Rn(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static s_2 Sn(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static s_2 Ln(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static s_2 Mn(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static s_2 Tn(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static s_2 Un(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static s_2 Jn(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static s_2 Kn(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static s_2 Pn(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static s_2 Qn(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static s_2 Nn(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static s_2 On(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static b_2 Hn() {
    return (b_2) DEFAULT_INSTANCE.createBuilder();
  }
  public static b_2 In(s_2 prototype) {
    return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class b_2 extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        s_2, b_2>
      implements
      t_2 {
    private b_2() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String X() {
      return instance.X();
    }
    @Override
    public com.google.protobuf.ByteString
        e0() {
      return instance.e0();
    }
    /**
     * Sets the database.
     * @return This builder for chaining.
     */
    public b_2 Yn(
        String value) {
      copyOnWrite();
      ((s_2) instance).Xn(value);
      return this;
    }
    /**
     * Clears the database.
     * @return This builder for chaining.
     */
    public b_2 Un() {
      copyOnWrite();
      ((s_2) instance).An();
      return this;
    }
    /**
     * Sets the database from UTF-8 bytes.
     * @return This builder for chaining.
     */
    public b_2 Zn(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((s_2) instance).Yn(value);
      return this;
    }

    /**
     * @return An unmodifiable view of the writes.
     */
    @Override
    public java.util.List<Write> X1() {
      return java.util.Collections.unmodifiableList(
          instance.X1());
    }
    @Override
    public int F1() {
      return instance.F1();
    }
    @Override
    public Write I1(int index) {
      return instance.I1(index);
    }
    /**
     * Replaces the write at the index.
     */
    public b_2 co(
        int index, Write value) {
      copyOnWrite();
      ((s_2) instance).ao(index, value);
      return this;
    }
    /**
     * Replaces the write at the index with one built from the builder.
     */
    public b_2 bo(
        int index, Write.Builder builderForValue) {
      copyOnWrite();
      ((s_2) instance).ao(
          index, builderForValue.build());
      return this;
    }
    /**
     * Appends a write.
     */
    public b_2 Tn(Write value) {
      copyOnWrite();
      ((s_2) instance).zn(value);
      return this;
    }
    /**
     * Inserts a write at the index.
     */
    public b_2 Rn(
        int index, Write value) {
      copyOnWrite();
      ((s_2) instance).yn(index, value);
      return this;
    }
    /**
     * Appends a write built from the builder.
     */
    public b_2 Sn(
        Write.Builder builderForValue) {
      copyOnWrite();
      ((s_2) instance).zn(builderForValue.build());
      return this;
    }
    /**
     * Inserts a write built from the builder at the index.
     */
    public b_2 Qn(
        int index, Write.Builder builderForValue) {
      copyOnWrite();
      ((s_2) instance).yn(
          index, builderForValue.build());
      return this;
    }
    /**
     * Appends all given writes.
     */
    public b_2 Pn(
        Iterable<? extends Write> values) {
      copyOnWrite();
      ((s_2) instance).xn(values);
      return this;
    }
    /**
     * Clears the writes.
     */
    public b_2 Wn() {
      copyOnWrite();
      ((s_2) instance).Cn();
      return this;
    }
    /**
     * Removes the write at the index.
     */
    public b_2 Xn(int index) {
      copyOnWrite();
      ((s_2) instance).Wn(index);
      return this;
    }

    @Override
    public com.google.protobuf.ByteString u() {
      return instance.u();
    }
    /**
     * Sets the transaction.
     * @return This builder for chaining.
     */
    public b_2 ao(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((s_2) instance).Zn(value);
      return this;
    }
    /**
     * Clears the transaction.
     * @return This builder for chaining.
     */
    public b_2 Vn() {
      copyOnWrite();
      ((s_2) instance).Bn();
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
        return new s_2();
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "database_",
            "writes_",
            Write.class,
            "transaction_",
          };
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\n";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<s_2> parser = PARSER;
        if (parser == null) {
          synchronized (s_2.class) {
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


  private static final s_2 DEFAULT_INSTANCE;
  static {
    s_2 defaultInstance = new s_2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      s_2.class, defaultInstance);
  }

  public static s_2 En() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<s_2> PARSER;

  public static com.google.protobuf.Parser<s_2> Vn() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
