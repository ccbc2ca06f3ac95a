/*
 * Stand-in for the Mintegral SDK's reward details, handed over when an ad closes.
 */
package com.mbridge.msdk.out;

public class RewardInfo {
}
