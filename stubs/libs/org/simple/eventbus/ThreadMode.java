// Stand-in for AndroidEventBus (org.simple.eventbus, not served by the registry): the thread a
// subscriber method is called on. Written from the app's calls.
package org.simple.eventbus;

public enum ThreadMode {
    /** The main thread: at once when posted there, else through the main Looper. */
    MAIN,
    /** The thread that posts. */
    POST,
    /** A background thread. */
    ASYNC
}
