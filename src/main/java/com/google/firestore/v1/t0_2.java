package com.google.firestore.v1;

public interface t0_2 extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The transaction.
   */
  com.google.protobuf.ByteString u();

  /**
   * @return Whether the result field is set.
   */
  boolean A2();
  /**
   * @return The result.
   */
  com.google.firestore.v1.a_2 getResult();

  /**
   * @return The read time.
   */
  com.google.protobuf.Timestamp h();
  /**
   * @return Whether the read time field is set.
   */
  boolean j();
}
