/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package net.pubnative.lite.sdk.contentinfo;

public final class Jxtt {
}
