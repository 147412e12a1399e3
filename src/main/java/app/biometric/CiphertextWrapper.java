/*
 * Pairs a ciphertext with the initialization vector needed to decrypt it. KeystoreCipher produces
 * these, and CredentialsCryptographer stores them as JSON. Both arrays are kept as given, without
 * copying, so a caller that still holds one can change the wrapper's bytes.
 */
package app.biometric;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CiphertextWrapper {
   private final byte[] ciphertext;
   private final byte[] initializationVector;

   public CiphertextWrapper(byte[] ciphertext, byte[] initializationVector) {
      Intrinsics.checkNotNullParameter(ciphertext, "ciphertext");
      Intrinsics.checkNotNullParameter(initializationVector, "initializationVector");
      this.ciphertext = ciphertext;
      this.initializationVector = initializationVector;
   }

   public final byte[] getCiphertext() {
      return this.ciphertext;
   }

   public final byte[] getInitializationVector() {
      return this.initializationVector;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CiphertextWrapper)) {
         return false;
      } else {
         CiphertextWrapper wrapper = (CiphertextWrapper)other;
         if (!Intrinsics.areEqual(this.ciphertext, wrapper.ciphertext)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.initializationVector, wrapper.initializationVector);
         }
      }
   }

   @Override
   public int hashCode() {
      // Hashes the contents of both arrays as hash(ciphertext) * 31 + hash(iv), so the hash
      // depends on the bytes and not on which array objects are held.
      return Arrays.hashCode(this.ciphertext) * 31 + Arrays.hashCode(this.initializationVector);
   }

   @Override
   public String toString() {
      // Prints both arrays element by element. For example, ciphertext [1, 2] and IV [3] give
      // CiphertextWrapper(ciphertext=[1, 2], initializationVector=[3]).
      return "CiphertextWrapper(ciphertext=" + Arrays.toString(this.ciphertext) + ", initializationVector=" + Arrays.toString(this.initializationVector) + ")";
   }
}
