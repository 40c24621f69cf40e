package com.tapjoy;

// Stand-in for a Tapjoy error: its code and message.
public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
