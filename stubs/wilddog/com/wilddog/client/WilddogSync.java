/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process. The tree, its listeners and the
 * operations queued to run when the client goes offline.
 */
package com.wilddog.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one shared tree for the whole process, reached through getInstance(), and every read,
 * write, listen and offline call locks on it. Unlike the Wilddog SDK, which syncs with its service
 * and hands events to the Android main thread, this stub never touches the network.
 * .info/connected is set true at construction, and listeners are called at once on the writing
 * thread while the lock is held.
 */
public class WilddogSync {
    private static WilddogSync instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Query.Listener> listeners = new ArrayList<>();
    private final List<List<String>> onDisconnectRemovals = new ArrayList<>();

    private WilddogSync() {
        write(Arrays.asList(".info", "connected"), true);
    }

    public static synchronized WilddogSync getInstance() {
        if (instance == null) {
            instance = new WilddogSync();
        }
        return instance;
    }

    public SyncReference getReference() {
        return new SyncReference(this, new ArrayList<String>());
    }

    public SyncReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * Drops the connection: runs the operations queued by onDisconnect() and marks .info/connected
     * false.
     */
    public synchronized void goOffline() {
        for (List<String> path : onDisconnectRemovals) {
            write(path, null);
        }
        onDisconnectRemovals.clear();
        write(Arrays.asList(".info", "connected"), false);
    }

    synchronized void removeOnDisconnect(List<String> path) {
        onDisconnectRemovals.add(path);
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /**
     * Sets the value at the path (null removes it, and empty parents with it), then tells every
     * listener above or below the path.
     */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) copy(value));
            }
        } else {
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                node.remove(last);
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            } else {
                node.put(last, copy(value));
            }
        }
        for (Query.Listener listener : new ArrayList<>(listeners)) {
            if (isPrefix(listener.path, path) || isPrefix(path, listener.path)) {
                listener.changed();
            }
        }
    }

    synchronized void listen(Query.Listener listener) {
        listeners.add(listener);
        listener.changed();
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                copy.put(entry.getKey(), copy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(copy(item));
            }
            return copy;
        }
        return value;
    }
}
