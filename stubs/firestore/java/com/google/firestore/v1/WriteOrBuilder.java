// Stand-in for the Firestore API interface google.firestore.v1.WriteOrBuilder (lite form); see Write.
package com.google.firestore.v1;

public interface WriteOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
