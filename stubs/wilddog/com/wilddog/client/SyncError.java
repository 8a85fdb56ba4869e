/*
 * Stand-in for the Wilddog realtime sync SDK (com.wilddog.client), which no registry serves and
 * whose service cannot be had: an in-memory tree in this process. The in-memory tree never
 * fails, so no error is ever handed out.
 */
package com.wilddog.client;

public class SyncError {
}
