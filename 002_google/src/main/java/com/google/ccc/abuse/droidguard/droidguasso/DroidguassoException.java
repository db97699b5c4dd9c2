package com.google.ccc.abuse.droidguard.droidguasso;

/**
 * The exception type for droidguasso.
 */
public final class DroidguassoException extends Exception {

    /**
     * An exception for a failed DroidGuard method invocation.
     */
    public DroidguassoException(String method, int result) {
        // For example, method "init" with result 3 gives "init failed with error 3."
        super(method + " failed with error " + result + ".");
    }

    /**
     * An exception with the given message.
     */
    public DroidguassoException(String message) {
        super(message);
    }

    /**
     * An exception that wraps another exception.
     */
    public DroidguassoException(Exception e) {
        // The message becomes e.toString(), and e stays reachable through getCause().
        super(e);
    }
}
