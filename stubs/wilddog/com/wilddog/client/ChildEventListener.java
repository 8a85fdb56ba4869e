/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process.
 */
package com.wilddog.client;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildKey);

    void onChildChanged(DataSnapshot snapshot, String previousChildKey);

    void onChildRemoved(DataSnapshot snapshot);
}
