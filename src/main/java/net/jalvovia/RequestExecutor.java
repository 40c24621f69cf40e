/*
 * Enum singleton that builds one HttpExecutor from NetworkManager's endpoint, timeout and retry
 * settings when INSTANCE is first used, and routes every execute call to it.
 */
package net.jalvovia;

import network.NetworkConfig;
import network.NetworkManager;

public enum RequestExecutor {
    INSTANCE;

    private HttpExecutor executor;

    RequestExecutor() {
        NetworkConfig config = NetworkManager.getConfig();
        executor = new HttpExecutor(config.getEndpoint(), config.getTimeout(), config.getRetries());
    }

    public <T> Response<T> execute(Request<T> request){
        return executor.execute(request);
    }
}
