/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process. A reference to one node of
 * the tree.
 */
package com.wilddog.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SyncReference extends Query {
    public interface CompletionListener {
        void onComplete(SyncError error, SyncReference ref);
    }

    SyncReference(WilddogSync sync, List<String> path) {
        super(sync, path, null, null);
    }

    /**
     * The child at a relative path, which may hold several keys split by "/".
     */
    public SyncReference child(String childPath) {
        List<String> keys = new ArrayList<>(path);
        for (String key : childPath.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return new SyncReference(sync, keys);
    }

    public SyncReference getRoot() {
        return new SyncReference(sync, new ArrayList<String>());
    }

    public String getPath() {
        return "/" + String.join("/", path);
    }

    public void setValue(Object value) {
        sync.write(path, value);
    }

    /**
     * Changes only the given keys, leaving the node's other children as they are.
     */
    public void updateChildren(Map<String, Object> children) {
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }

    public void removeValue() {
        sync.write(path, null);
    }

    public void removeValue(CompletionListener listener) {
        removeValue();
        // The listener runs before this method returns, with a null error. The SDK calls it only
        // once the server has acknowledged the removal.
        listener.onComplete(null, this);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(sync, path);
    }

    @Override
    public String toString() {
        return "wilddog:" + getPath();
    }
}
