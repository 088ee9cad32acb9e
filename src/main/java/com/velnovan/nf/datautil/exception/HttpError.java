package com.velnovan.nf.datautil.exception;

/**
 * The server's plain error body ({status, message, timestamp}), sent instead of the Result
 * envelope when a request fails before reaching the service.
 */
public class HttpError {
    private int status;
    private String message;
    private long timestamp;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
