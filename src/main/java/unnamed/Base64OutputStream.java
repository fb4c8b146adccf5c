/*
 * Base64-encodes bytes on the fly. Each write packs one byte into a 24-bit buffer, and every third
 * byte, or a final flushBuffer call, emits four alphabet characters to the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends OutputStream {
   private OutputStream out = null;
   /**
    * Up to three input bytes are packed here, with the first byte in bits 23–16.
    */
   private int buffer = 0;
   private int bufferCount = 0;
   private int lineCount = 0;
   /**
    * Stays 0, so the CRLF branch in flushBuffer is skipped and the output is a single unbroken
    * line.
    */
   private int lineLength = 0;

   public Base64OutputStream(OutputStream out) {
      this.out = out;
      lineLength = 0;
   }

   protected final void flushBuffer() throws IOException {
      if (bufferCount > 0) {
         if (lineLength > 0) {
            if (lineCount == lineLength) {
               out.write("\r\n".getBytes());
               lineCount = 0;
            }
         }
         // Each shift pair isolates one 6-bit group. For "Man" (0x4D616E), the indices are 19, 22,
         // 5 and 46, which give "TWFu".
         char b1 = Base64Constants.ALPHABET.charAt(buffer << 8 >>> 26);
         char b2 = Base64Constants.ALPHABET.charAt(buffer << 14 >>> 26);
         // With one buffered byte both trailing characters are '=', and with two only the last is.
         char b3 = bufferCount < 2 ? Base64Constants.PAD :
                 Base64Constants.ALPHABET.charAt(buffer << 20 >>> 26);
         char b4 = bufferCount < 3 ? Base64Constants.PAD :
                 Base64Constants.ALPHABET.charAt(buffer << 26 >>> 26);

         out.write(b1);
         out.write(b2);
         out.write(b3);
         out.write(b4);

         lineCount += 4;

         // Reset
         bufferCount=0;
         buffer=0;
      }
   }

   @Override
   public final void close() throws IOException {
      flushBuffer();
      out.close();
   }

   @Override
   public final void write(int b) throws IOException {
      // The first, second and third bytes land at shifts 16, 8 and 0, filling the buffer from the
      // top down.
      buffer = (b&0xFF) << (16 - (bufferCount * 8)) | buffer;
      bufferCount++;
      if (bufferCount == 3) {
         flushBuffer();
      }
   }
}
