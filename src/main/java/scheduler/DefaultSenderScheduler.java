/*
 * Holds a sender scheduler that adds no members to SenderScheduler.
 */
package scheduler;

public final class DefaultSenderScheduler {

    public static class Scheduler implements SenderScheduler {
    }
}
