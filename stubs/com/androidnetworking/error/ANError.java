// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking, not served): the error
// a request reports (no connection, an HTTP error status or an answer that is not the JSON asked for).
package com.androidnetworking.error;

/**
 * Unlike the library's ANError, this one has no error code, body or detail getters.
 */
public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
