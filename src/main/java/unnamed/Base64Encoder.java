/*
 * Encodes a string to Base64 text by streaming its bytes through Base64OutputStream into an
 * in-memory buffer. The caller gets back an ASCII string.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class Base64Encoder {
   public static String encode(String input) {
      // getBytes() uses the platform default charset, so non-ASCII input encodes differently
      // depending on the device default.
      byte[] encoded = encodeBytes(input.getBytes());
      try {
         // Every Base64 output byte is ASCII, so decoding as ASCII never loses characters.
         return new String(encoded, "ASCII");
      } catch (UnsupportedEncodingException ex) {
         throw new RuntimeException("ASCII is not supported!", ex);
      }
   }

   private static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
      byte[] buffer = new byte[1024];
      int read;
      while ((read = inputStream.read(buffer)) != -1) {
         outputStream.write(buffer, 0, read);
      }
   }

   private static byte[] encodeBytes(byte[] input) {
      ByteArrayInputStream bais = new ByteArrayInputStream(input);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      try {
         // The wrapper is never closed; the explicit flushBuffer writes the final one- or two-byte
         // group with padding.
         Base64OutputStream b64os = new Base64OutputStream(baos);
         copy(bais, b64os);
         // Flush the remaining bytes
         b64os.flushBuffer();
      } catch (IOException ex) {
         throw new RuntimeException("Unexpected I/O error", ex);
      } finally {
         // Close failures are swallowed because byte-array streams hold no external resources.
         try {
            bais.close();
         } catch (Throwable t) {
         }
         try {
            baos.close();
         } catch (Throwable t) {
         }
      }

      // ByteArrayOutputStream keeps its contents after close, so toByteArray still returns all
      // encoded bytes.
      return baos.toByteArray();
   }
}
