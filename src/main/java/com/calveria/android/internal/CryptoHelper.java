/*
 * Serializes a string-keyed map with Java serialization and encrypts it under a caller-supplied
 * key with a fresh random IV placed in front of the output. decryptMap reverses that layout.
 * encryptPayload builds a two-layer result: a newly generated 256-bit key and random IV encrypt
 * the text through aesEncrypt, then the IV and key text are encrypted with the key from
 * getPublicKey, and everything is joined and Base64-encoded. Algorithm names, separators and key
 * text come from NativeUtils when NativeLoader reports the native library loaded, and from
 * decodeString otherwise. Every integer constant is computed from the shared static xorKeys array.
 */
package com.calveria.android.internal;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.O_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * encryptMap and decodeString are static and need no instance, while getPublicKey, encryptPayload
 * and aesEncrypt use the injected nativeUtils.
 */
public final class CryptoHelper {
    /**
     * Is read only after NativeLoader.isNativeLoaded() returns true, so a null here only fails on
     * that native path.
     */
    private final NativeUtils nativeUtils;

    public CryptoHelper(NativeUtils nativeUtils) {
        this.nativeUtils = nativeUtils;
    }

    /**
     * Each numeric constant in this class is an element of this array XORed with a literal, and
     * the same expression is reused for IV length, array offsets, cipher modes and Base64 flags.
     * Editing one element changes every use at once. The field is static and not final, so all
     * instances share it.
     */
    private static long[] xorKeys = {
        2115436550L,
        883348649L,
        1339989239L,
        767811403L,
        1946762723L,
        1312518474L,
        711827644L,
        291746927L
    };

    /**
     * Every value in the map must be Serializable, or writeObject throws. Key bytes are used
     * directly as key material, so their length must suit the cipher or init throws. On any
     * failure the result of decodeString is returned instead of an exception.
     */
    public static String encryptMap(@O_2 Map<String, Object> input, String key) {
        try {
            try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
                 ObjectOutputStream oos = new ObjectOutputStream(bos)) {
                oos.writeObject(input);
                oos.flush();
                byte[] data = bos.toByteArray();

                byte[] keyBytes;
                // Explicit UTF-8 on KitKat and newer, the platform default charset before it.
                // decryptMap branches the same way, so both derive the same key bytes on a given
                // device.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    keyBytes = key.getBytes(StandardCharsets.UTF_8);
                } else {
                    keyBytes = key.getBytes();
                }

                SecretKeySpec secretKey = new SecretKeySpec(keyBytes, decodeString(""));

                // This length expression also sizes the output prefix here and the split in
                // decryptMap, so all these uses must stay equal.
                byte[] ivBytes = new byte[(int) xorKeys[0] ^ 0x7e17000a];

                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextBytes(ivBytes);

                AlgorithmParameterSpec algorithmParameterSpec;
                // A GCM spec with a 128-bit tag on KitKat and newer, a plain IV spec otherwise.
                // decryptMap makes the same choice, so the cipher transformation must accept
                // whichever spec is built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    algorithmParameterSpec = new GCMParameterSpec(128, ivBytes);
                } else {
                    algorithmParameterSpec = new IvParameterSpec(ivBytes);
                }

                Cipher cipher = Cipher.getInstance(decodeString(""));
                cipher.init((int) xorKeys[3] ^ 0x2dc3df4a, secretKey, algorithmParameterSpec);

                byte[] encryptedBytes = cipher.doFinal(data);
                // Output layout is IV then cipher output: with L as the IV length and a 40-byte
                // cipher result, the array holds 40 + L bytes and the cipher data starts at index
                // L.
                byte[] resultBytes = new byte[encryptedBytes.length + ((int) xorKeys[0] ^ 0x7e17000a)];

                System.arraycopy(ivBytes, (int) xorKeys[4] ^ 0x74093de3, resultBytes, (int) xorKeys[4] ^ 0x74093de3, (int) xorKeys[0] ^ 0x7e17000a);
                System.arraycopy(encryptedBytes, (int) xorKeys[4] ^ 0x74093de3, resultBytes, (int) xorKeys[0] ^ 0x7e17000a, encryptedBytes.length);

                // These flags come from the xorKeys[4] expression, while decryptMap decodes with
                // the xorKeys[1] expression, so the two flag values must stay compatible for round
                // trips.
                return Base64.encodeToString(resultBytes, (int) xorKeys[4] ^ 0x74093de3);
            } catch (Exception e) {
                // Both catch blocks return the same value, so a caller can only detect failure by
                // comparing against decodeString's result.
                return decodeString("");
            }

        } catch (Exception e) {
            return decodeString("");
        }
    }

    /**
     * On the native path the key text comes from nativeUtils.dXNl() and the KeyFactory algorithm
     * from hpen(). Otherwise an embedded string is Base64-decoded to text, cleaned, then decoded
     * again to X.509 bytes. Malformed key data throws, and callers pass that exception on.
     */
    private PublicKey getPublicKey() throws Exception {
        if (NativeLoader.isNativeLoaded()) {
            String keyString = nativeUtils.dXNl()
                    .replaceAll(decodeString(""), decodeString(""));
            byte[] keyBytes = Base64.decode(keyString, (int) xorKeys[1] ^ 0x34a6d4ab);
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(nativeUtils.hpen());
            return keyFactory.generatePublic(publicKeySpec);
        }
        
        // Fallback key material is wrapped in two Base64 layers: this decode yields text, which is
        // cleaned and decoded a second time at the step after next.
        byte[] mString = Base64.decode( 
            decodeString(""),
            (int) xorKeys[1] ^ 0x34a6d4ab);

        String keyString ;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            keyString = new String(mString, StandardCharsets.UTF_8);
        } else {
            keyString = new String(mString);
        }

        String keyContent = keyString
                .replaceAll(decodeString(""), decodeString(""));
        byte[] keyBytes = Base64.decode(keyContent, (int) xorKeys[1] ^ 0x34a6d4ab);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(decodeString(""));
        return keyFactory.generatePublic(publicKeySpec);
    }

    /**
     * Uses no instance state despite being an instance method. Every failure path shown, including
     * bad Base64, short input, wrong key, cipher failure and deserialization errors, returns a new
     * empty HashMap, never null.
     */
    public final Map<String, Object> decryptMap(@O_2 String encryptedIv, String key) {
        try {
            byte[] encryptedBytes = Base64.decode(encryptedIv, (int) xorKeys[1] ^ 0x34a6d4ab);

            // Without this guard, input shorter than the IV length would make the next array size
            // negative. Input exactly that long passes with zero bytes of cipher data.
            if (encryptedBytes.length < ((int) xorKeys[0] ^ 0x7e17000a)) return new HashMap<>();

            byte[] ivBytes = new byte[(int) xorKeys[0] ^ 0x7e17000a];
            byte[] encryptedData = new byte[encryptedBytes.length - ((int) xorKeys[0] ^ 0x7e17000a)];
            // Splits exactly as encryptMap joined: the first L bytes are the IV and the remaining
            // bytes are the cipher data.
            System.arraycopy(encryptedBytes, (int) xorKeys[4] ^ 0x74093de3, ivBytes, (int) xorKeys[4] ^ 0x74093de3, (int) xorKeys[0] ^ 0x7e17000a);
            System.arraycopy(encryptedBytes, (int) xorKeys[0] ^ 0x7e17000a, encryptedData, (int) xorKeys[4] ^ 0x74093de3, encryptedData.length);

            AlgorithmParameterSpec algorithmParameterSpec;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                algorithmParameterSpec = new GCMParameterSpec(128, ivBytes);
            } else {
                algorithmParameterSpec = new IvParameterSpec(ivBytes);
            }

            byte[] bytesKey;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                bytesKey = key.getBytes(StandardCharsets.UTF_8);
            } else {
                bytesKey = key.getBytes();
            }

            SecretKeySpec secretKey = new SecretKeySpec(bytesKey, decodeString(""));
            Cipher cipher = Cipher.getInstance(decodeString(""));
            // The mode comes from the xorKeys[1] expression rather than the xorKeys[3] expression
            // encryptMap uses, so each method selects its own cipher operation.
            cipher.init((int) xorKeys[1] ^ 0x34a6d4ab, secretKey, algorithmParameterSpec);

            byte[] decryptedBytes = cipher.doFinal(encryptedData);

            try (ByteArrayInputStream bis = new ByteArrayInputStream(decryptedBytes);
                 ObjectInputStream ois = new ObjectInputStream(bis)) {
                // The cast is checked only against Map: a non-Map object throws ClassCastException
                // and yields an empty map, but a map holding non-String keys passes and fails
                // later at the caller.
                return (Map<String, Object>) ois.readObject();
            } catch (Exception e) {
                return new HashMap<>();
            }
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    /**
     * Encrypts the raw bytes in one public-key operation, so input size is bounded by the key size
     * and padding. Oversized input throws, because nothing is caught here. The key is rebuilt on
     * every call through getPublicKey.
     */
    public final String encryptWithPublicKey(byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance(decodeString(""));
        cipher.init((int) xorKeys[3] ^ 0x2dc3df4a, getPublicKey());

        byte[] encryptedBytes = cipher.doFinal(input);
        byte[] resultBytes = Base64.encode(encryptedBytes, (int) xorKeys[1] ^ 0x34a6d4ab);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new String(resultBytes, StandardCharsets.UTF_8);
        } else {
            return new String(resultBytes);
        }
    }

    /**
     * The native and fallback branches run the same steps and differ only in where the
     * KeyGenerator algorithm name comes from. A new key and IV are created on each call, so equal
     * payloads give different outputs.
     */
    public final String encryptPayload(@O_2 String payload) throws Exception {
        if (NativeLoader.isNativeLoaded()) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(nativeUtils.ggc2());
            // A 256-bit key, so secretKey.getEncoded() yields 32 bytes before Base64.
            keyGenerator.init(256);

            SecretKey secretKey = keyGenerator.generateKey();
            byte[] iv = new byte[(int) xorKeys[0] ^ 0x7e17000a];

            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);

            String encryptedPayload = aesEncrypt(payload, iv, secretKey);
            
            byte[] keyBytes = Base64.encode(
                    secretKey.getEncoded(), 
                    (int) xorKeys[1] ^ 0x34a6d4ab);

            String encodedKey;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encodedKey = new String(keyBytes, StandardCharsets.UTF_8);
            } else {
                encodedKey = new String(keyBytes);
            }
            
            byte[] ivBytes = Base64.encode(
                    iv,
                    (int) xorKeys[1] ^ 0x34a6d4ab);

            String encodedIv;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encodedIv = new String(ivBytes, StandardCharsets.UTF_8);
            } else {
                encodedIv = new String(ivBytes);
            }

            // The separator must not appear in Base64 text of the IV or key, or the two parts
            // could not be split apart again.
            String keyEncryptPayload = encodedIv + decodeString("") + encodedKey;

            Cipher cipher = Cipher.getInstance(decodeString(""));
            cipher.init((int) xorKeys[3] ^ 0x2dc3df4a, getPublicKey());
            
            // getBytes() uses the platform default charset, but this string is Base64 text plus
            // the separator, so for ASCII content it gives the same bytes as UTF-8.
            byte[] encryptedKeyBytes = cipher.doFinal(keyEncryptPayload.getBytes());
            byte[] encryptedKey = Base64.encode(
                    encryptedKeyBytes,
                    (int) xorKeys[1] ^ 0x34a6d4ab);

            String encryptedKeyString;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encryptedKeyString = new String(encryptedKey, StandardCharsets.UTF_8);
            } else {
                encryptedKeyString = new String(encryptedKey);
            }

            // Final plain layout: Base64 cipher text, a separator, then the Base64
            // public-key-encrypted IV and key text. The whole string is then Base64-encoded once
            // more.
            String finalPayload = encryptedPayload + ((decodeString(""))) + encryptedKeyString;

            byte[] resultBytes;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                resultBytes = Base64.encode(
                        finalPayload.getBytes(StandardCharsets.UTF_8),
                        (int) xorKeys[1] ^ 0x34a6d4ab);

                return new String(resultBytes, StandardCharsets.UTF_8);
            } else {
                resultBytes = Base64.encode(
                        finalPayload.getBytes(),
                        (int) xorKeys[1] ^ 0x34a6d4ab);

                return new String(resultBytes);
            }
        } else {
            // Mirrors the native branch step for step. A change to either branch must be copied to
            // the other to keep one output format.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(decodeString(""));
            keyGenerator.init(256);

            SecretKey secretKey = keyGenerator.generateKey();
            byte[] iv = new byte[(int) xorKeys[0] ^ 0x7e17000a];

            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(iv);

            String encryptedPayload = aesEncrypt(payload, iv, secretKey);
            byte[] keyBytes = Base64.encode(
                    secretKey.getEncoded(),
                    (int) xorKeys[1] ^ 0x34a6d4ab);

            String encodedKey;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encodedKey = new String(keyBytes, StandardCharsets.UTF_8);
            } else {
                encodedKey = new String(keyBytes);
            }

            byte[] ivBytes = Base64.encode(
                    iv,
                    (int) xorKeys[1] ^ 0x34a6d4ab);

            String encodedIv;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encodedIv = new String(ivBytes, StandardCharsets.UTF_8);
            } else {
                encodedIv = new String(ivBytes);
            }

            String keyEncryptPayload = encodedIv + decodeString("") + encodedKey;

            Cipher cipher = Cipher.getInstance(decodeString(""));
            cipher.init((int) xorKeys[3] ^ 0x2dc3df4a, getPublicKey());

            byte[] encryptedKeyBytes = cipher.doFinal(keyEncryptPayload.getBytes());
            byte[] encryptedKey = Base64.encode(
                    encryptedKeyBytes,
                    (int) xorKeys[1] ^ 0x34a6d4ab);

            String encryptedKeyString;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encryptedKeyString = new String(encryptedKey, StandardCharsets.UTF_8);
            } else {
                encryptedKeyString = new String(encryptedKey);
            }

            String finalPayload = encryptedPayload + ((decodeString(""))) + encryptedKeyString;

            byte[] resultBytes;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                resultBytes = Base64.encode(
                        finalPayload.getBytes(StandardCharsets.UTF_8),
                        (int) xorKeys[1] ^ 0x34a6d4ab);

                return new String(resultBytes, StandardCharsets.UTF_8);
            } else {
                resultBytes = Base64.encode(
                        finalPayload.getBytes(),
                        (int) xorKeys[1] ^ 0x34a6d4ab);

                return new String(resultBytes);
            }
        }
    }

    /**
     * Uses a plain IV spec on every Android version, unlike encryptMap, and encodes the input with
     * the platform default charset. The cipher transformation comes from nativeUtils.dpdG() when
     * native is loaded, otherwise from decodeString.
     */
    private String aesEncrypt(@O_2 String input, byte[] iv, SecretKey secretKey) throws Exception {
        if (NativeLoader.isNativeLoaded()) {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(nativeUtils.dpdG());
            cipher.init((int) xorKeys[3] ^ 0x2dc3df4a, secretKey, ivParameterSpec);

            byte[] encryptedBytes = cipher.doFinal(input.getBytes());
            byte[] resultBytes = Base64.encode(
                    encryptedBytes, 
                    (int) xorKeys[1] ^ 0x34a6d4ab);
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return new String(resultBytes, StandardCharsets.UTF_8);
            }
            
            return new String(resultBytes);
        } else {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(decodeString(""));
            cipher.init((int) xorKeys[3] ^ 0x2dc3df4a, secretKey, ivParameterSpec);

            byte[] encryptedBytes = cipher.doFinal(input.getBytes());
            byte[] resultBytes = Base64.encode(
                    encryptedBytes,
                    (int) xorKeys[1] ^ 0x34a6d4ab);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return new String(resultBytes, StandardCharsets.UTF_8);
            }

            return new String(resultBytes);
        }
    }

    // Decodes an obfuscated string using a 16-bit shift-register key stream
    public static String decodeString(String input) {
        // keyValue is local and reseeded from xorKeys[5] on each call, so calls are independent.
        // Within one call, each output character depends on every earlier register step.
        int keyValue = (int) xorKeys[5] ^ 0x4e3b9378;

        StringBuilder outputString = new StringBuilder();

        // Start index and step are both computed from xorKeys, and the step must stay positive or
        // the loop never ends.
        for (int index = (int) xorKeys[4] ^ 0x74093de3; index < input.length(); index += ((int) xorKeys[3] ^ 0x2dc3df4a)) {

            int temp1 = keyValue >> ((int) xorKeys[4] ^ 0x74093de3);
            int temp2 = keyValue >> ((int) xorKeys[1] ^ 0x34a6d4ab);
            int temp3 = keyValue >> ((int) xorKeys[6] ^ 0x2a6da0bf);
            int temp4 = keyValue >> 5;

            // The register shifts right by the step expression, and the new top bit is the XOR of
            // four taps (three from xorKeys, one fixed at 5), masked and shifted left by the
            // xorKeys[7] expression.
            keyValue = keyValue >> ((int) xorKeys[3] ^ 0x2dc3df4a)
                    | (char) ((char) ((temp1 ^ temp2 ^ temp3 ^ temp4) & ((int) xorKeys[3] ^ 0x2dc3df4a)) << ((int) xorKeys[7] ^ 0x1163b460));

            // Each character is XORed with the current key stream value
            outputString.append((char) (input.charAt(index) ^ keyValue));
        }

        return outputString.toString();
    }


}
