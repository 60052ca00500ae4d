// Stand-in for the Firestore API message google.firestore.v1.Write (lite form), which no served
// library ships in lite form. It carries no fields: the project's messages only hold and build it.
package com.google.firestore.v1;

public final class Write extends
    com.google.protobuf.GeneratedMessageLite<Write, Write.Builder>
    implements WriteOrBuilder {
  private Write() {
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<Write, Builder>
      implements WriteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Write();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  private static final Write DEFAULT_INSTANCE;
  static {
    Write defaultInstance = new Write();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Write.class, defaultInstance);
  }
}
