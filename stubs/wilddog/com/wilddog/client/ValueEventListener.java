/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process.
 */
package com.wilddog.client;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}
