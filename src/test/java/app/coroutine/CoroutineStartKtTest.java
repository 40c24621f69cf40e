package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

/**
 * Checks the coroutine start helpers with plain lambdas that return without suspending. Each start
 * therefore runs to its end at once and resumes the completion on the calling thread, so
 * assertions can read the result right after the call. Completion stores whatever resumeWith
 * receives, and failure() unwraps that value into the thrown exception.
 */
public class CoroutineStartKtTest {

    /**
     * Holds the raw Result value passed to resumeWith. On success that is the value itself; on
     * failure it is a wrapper that ResultKt.throwOnFailure rethrows.
     */
    static class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }

        /**
         * Returns the failure carried by the stored result, or fails the test if the coroutine
         * succeeded. The trailing return null is needed only because Java cannot see that fail
         * always throws.
         */
        Throwable failure() {
            try {
                ResultKt.throwOnFailure(result);
            } catch (Throwable t) {
                return t;
            }
            fail("resumed with " + result);
            return null;
        }
    }

    @Test
    public void startedBlocksResumeTheirCompletionWithTheResult() {
        Completion completion = new Completion();
        // The block ignores its continuation and returns a value directly, so the coroutine
        // completes without suspending.
        Function1<Continuation<? super Object>, Object> block = c -> "done";
        CoroutineStartKt.startCoroutine(block, completion);
        assertEquals("done", completion.result);

        Completion withReceiver = new Completion();
        Function2<String, Continuation<? super Object>, Object> greet = (name, c) -> "hello " + name;
        CoroutineStartKt.startCoroutineWithReceiver(greet, "player", withReceiver, null);
        assertEquals("hello player", withReceiver.result);
    }

    @Test
    public void aThrowingBlockResumesWithTheFailure() {
        Completion completion = new Completion();
        IllegalStateException boom = new IllegalStateException("boom");
        // The exception thrown inside the block must come back through resumeWith as a failed
        // Result, not escape from startCoroutine.
        Function1<Continuation<? super Object>, Object> block = c -> {
            throw boom;
        };
        CoroutineStartKt.startCoroutine(block, completion);
        assertEquals(boom, completion.failure());
    }

    @Test
    public void startCoroutineCatchingResumesTheCompletionWhenTheStartFails() {
        Completion completion = new Completion();
        IllegalStateException boom = new IllegalStateException("boom");
        // A continuation that throws from resumeWith stands for a coroutine whose start fails.
        Continuation<Unit> failing = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                throw boom;
            }
        };
        // startCoroutineCatching resumes failing, catches what it throws and passes it to
        // completion as a failure.
        CoroutineStartKt.startCoroutineCatching(failing, completion);
        assertEquals(boom, completion.failure());
    }
}
