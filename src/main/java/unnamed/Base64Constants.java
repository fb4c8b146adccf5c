/*
 * Holds the 64-character standard Base64 alphabet and its padding character.
 */
package unnamed;

final class Base64Constants {
   static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghij" +
           "klmnopqrstuvwxyz0123456789+/";
   static char PAD = '=';
}
