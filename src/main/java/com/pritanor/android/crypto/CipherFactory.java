/*
 * Picks a CryptoCipher by algorithm name through create. Only "AES/GCM/NoPadding" yields an
 * AesGcmCipher; any other name, null included, leaves getCipher returning null.
 */
package com.pritanor.android.crypto;

import java.util.Objects;

public class CipherFactory {
   private final CryptoCipher cipher;

   private CipherFactory(String algorithm) {
      if (Objects.equals(algorithm, "AES/GCM/NoPadding")) {
         this.cipher = new AesGcmCipher();
      } else {
         this.cipher = null;
      }

   }

   public static CipherFactory create(String algorithm) {
      return new CipherFactory(algorithm);
   }

   public CryptoCipher getCipher() {
      return this.cipher;
   }
}
