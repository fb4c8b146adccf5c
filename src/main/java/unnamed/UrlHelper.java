/*
 * Declares no fields, constructors or methods beyond the implicit ones.
 */
package unnamed;

final class UrlHelper {
}
