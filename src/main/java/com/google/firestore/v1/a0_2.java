package com.google.firestore.v1;

import java.util.List;

public interface a0_2 extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @return A list containing the collectionIds.
   */
  List<String>
      Ij();
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @return The count of collectionIds.
   */
  int bk();
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param index The index of the element to return.
   * @return The collectionIds at the given index.
   */
  String ef(int index);
  /**
   * <pre>
   * The collection ids.
   * </pre>
   *
   * <code>repeated string collection_ids = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the collectionIds at the given index.
   */
  com.google.protobuf.ByteString
      db(int index);

  /**
   * <code>string next_page_token = 2;</code>
   * @return The nextPageToken.
   */
  String e2();
  /**
   * <code>string next_page_token = 2;</code>
   * @return The bytes for nextPageToken.
   */
  com.google.protobuf.ByteString
      T1();
}
