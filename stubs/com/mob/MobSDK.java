/*
 * Stand-in for MobSDK (com.mob.MobSDK), which is not served: the Mob platform's entry point, told
 * whether the user accepted the privacy policy.
 */
package com.mob;

public class MobSDK {
    /** The user's answer to the privacy policy, as the app last submitted it. */
    public static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
