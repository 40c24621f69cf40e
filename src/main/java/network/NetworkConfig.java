package network;

// Where requests go (the base that relative URLs resolve against), how long one may take, and how often a failed
// one is tried again.
public final class NetworkConfig {
    private final String endpoint;
    private final int timeout;
    private final int retries;

    public NetworkConfig(String endpoint, int timeout, int retries) {
        this.endpoint = endpoint;
        this.timeout = timeout;
        this.retries = retries;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetries() {
        return retries;
    }
}
