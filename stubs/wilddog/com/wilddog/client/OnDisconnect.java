/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process. Operations that run when the
 * client goes offline (WilddogSync.goOffline()).
 */
package com.wilddog.client;

import java.util.List;

public class OnDisconnect {
    private final WilddogSync sync;
    private final List<String> path;

    OnDisconnect(WilddogSync sync, List<String> path) {
        this.sync = sync;
        this.path = path;
    }

    public void removeValue() {
        sync.removeOnDisconnect(path);
    }
}
