package network;

// Holds the network setting; it is read when the request executor is first used.
public final class NetworkManager {
    private static NetworkConfig config = new NetworkConfig("", 15000, 1);

    public static NetworkConfig getConfig() {
        return config;
    }

    public static void setConfig(NetworkConfig networkConfig) {
        config = networkConfig;
    }
}
