/*
 * Declares an empty final class in this package, holding no members.
 */
package net.pubnative.lite.sdk.utils.svgparser.utils;

public final class Jxtt {
}
