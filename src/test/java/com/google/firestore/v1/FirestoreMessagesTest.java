package com.google.firestore.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import java.util.Arrays;
import org.junit.Test;

public class FirestoreMessagesTest {
    @Test
    public void messagesRoundTrip() throws Exception {
        s_2 commit = s_2.Hn().Yn("projects/p/databases/d").ao(ByteString.copyFromUtf8("tx")).build();
        s_2 commitBack = s_2.Tn(commit.toByteArray());
        assertEquals("projects/p/databases/d", commitBack.X());
        assertEquals("tx", commitBack.u().toStringUtf8());

        s0_2 agg = s0_2.An().Vn(Timestamp.newBuilder().setSeconds(42).build()).build();
        s0_2 aggBack = s0_2.Mn(agg.toByteArray());
        assertTrue(aggBack.j());
        assertEquals(42, aggBack.h().getSeconds());

        Z_2 ids = Z_2.Nn(Z_2.Bn().Pn(Arrays.asList("a", "b")).build().toByteArray());
        assertEquals(Arrays.asList("a", "b"), ids.Ij());
    }
}
