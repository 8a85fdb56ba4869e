/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process. A node's key and value
 * (a Map for a node with children) at the time of an event.
 */
package com.wilddog.client;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
