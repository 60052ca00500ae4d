package com.google.firestore.v1;

public interface t_2 extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The database.
   */
  String X();
  /**
   * @return The UTF-8 bytes for database.
   */
  com.google.protobuf.ByteString
      e0();

  /**
   * @return The writes.
   */
  java.util.List<Write> 
      X1();
  /**
   * @return The write at the index.
   */
  Write I1(int index);
  /**
   * @return The number of writes.
   */
  int F1();

  /**
   * @return The transaction.
   */
  com.google.protobuf.ByteString u();
}
