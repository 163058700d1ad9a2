/*
 * Stand-in for MobSDK's KVPair (com.mob.tools.network), not served: one name and value of a
 * request's parameters.
 */
package com.mob.tools.network;

public class KVPair<T> {
    public final String name;
    public final T value;

    public KVPair(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
