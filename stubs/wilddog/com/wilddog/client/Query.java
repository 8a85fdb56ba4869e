/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process. A read of a node, or of its
 * children whose child key equals a value, with the listeners on it.
 */
package com.wilddog.client;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final WilddogSync sync;
    final List<String> path;
    private final String orderBy;
    private final Object equalTo;

    Query(WilddogSync sync, List<String> path, String orderBy, Object equalTo) {
        this.sync = sync;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(sync, path, key, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(sync, path, orderBy, value);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * The node's value, or with equalTo only its children whose orderBy child equals the value.
     */
    @SuppressWarnings("unchecked")
    Object value() {
        Object value = sync.read(path);
        if (equalTo == null) {
            return value;
        }
        Map<String, Object> matches = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                if (child.getValue() instanceof Map
                        && equalTo.equals(((Map<String, Object>) child.getValue()).get(orderBy))) {
                    matches.put(child.getKey(), child.getValue());
                }
            }
        }
        return matches;
    }

    /**
     * Fires now with the current value, and again on every later change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        sync.listen(new Listener(path) {
            @Override
            void changed() {
                // The listener runs inside this call, on the caller's thread, and again inside
                // every later write while the sync lock is held. In the Wilddog SDK, events are
                // delivered later on the Android main thread.
                listener.onDataChange(new DataSnapshot(key(), value()));
            }
        });
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(key(), value()));
    }

    /**
     * Reports each matching child as added now, then each later addition, change and removal.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        sync.listen(new Listener(path) {
            private Map<String, Object> known = new LinkedHashMap<>();

            @Override
            @SuppressWarnings("unchecked")
            void changed() {
                Object value = value();
                Map<String, Object> now = value instanceof Map
                        ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
                for (Map.Entry<String, Object> child : now.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                    if (!known.containsKey(child.getKey())) {
                        // previousChildKey is always null in this stub. The SDK passes the key of
                        // the sibling ordered just before this child, and null only for the first
                        // child.
                        listener.onChildAdded(snapshot, null);
                    } else if (!known.get(child.getKey()).equals(child.getValue())) {
                        listener.onChildChanged(snapshot, null);
                    }
                }
                for (Map.Entry<String, Object> child : known.entrySet()) {
                    if (!now.containsKey(child.getKey())) {
                        listener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue()));
                    }
                }
                known = now;
            }
        });
        return listener;
    }

    abstract static class Listener {
        final List<String> path;

        Listener(List<String> path) {
            this.path = path;
        }

        abstract void changed();
    }
}
