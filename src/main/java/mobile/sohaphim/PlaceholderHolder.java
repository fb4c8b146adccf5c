/*
 * Declares no members, so instances carry no state or behaviour.
 */
package mobile.sohaphim;

public final class PlaceholderHolder {
}
