package request;

import com.facebook.GraphRequest;

/**
 * Runs Graph requests off the caller's thread.
 */
public class RequestExecutor {

    public static void execute(GraphRequest request) {
        request.executeAsync();
    }
}
