// Stand-in for the Firestore API message google.firestore.v1.AggregationResult (lite form), under the
// name the project's RunAggregationQueryResponse (s0_2) uses. It carries no fields: s0_2 only holds,
// builds and merges it.
package com.google.firestore.v1;

public final class a_2 extends
    com.google.protobuf.GeneratedMessageLite<a_2, a_2.c_2> {
  private a_2() {
  }

  public static final class c_2 extends
      com.google.protobuf.GeneratedMessageLite.Builder<a_2, c_2> {
    private c_2() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new a_2();
      case NEW_BUILDER:
        return new c_2();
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

  private static final a_2 DEFAULT_INSTANCE;
  static {
    a_2 defaultInstance = new a_2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(a_2.class, defaultInstance);
  }

  public static a_2 nn() {
    return DEFAULT_INSTANCE;
  }

  public static c_2 sn(a_2 prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
}
