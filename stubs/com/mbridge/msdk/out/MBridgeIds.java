/*
 * Stand-in for the Mintegral SDK's ad ids, handed to every listener call.
 */
package com.mbridge.msdk.out;

public class MBridgeIds {
}
