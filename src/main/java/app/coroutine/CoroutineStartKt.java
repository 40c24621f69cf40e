/*
 * Starts coroutines from suspend lambdas or from an existing continuation, and delivers any
 * exception thrown while the coroutine is created, intercepted or first resumed to the completion
 * continuation as a failed Result, so the exception is not thrown to the caller. Each start path
 * builds the coroutine, wraps it with the interceptor from its context, and then resumes it with
 * Unit through cancellable resumption. The default-argument bridge clears onCancellation when the
 * mask asks for it, then forwards to the four-argument receiver variant.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineStartKt {

    @InternalCoroutinesApi
    public static final <T> void startCoroutine(@NotNull Function1<? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> completion) {
        try {
            // The coroutine is bound to completion, so the final result of the block reaches
            // completion; intercepted wraps it in the dispatcher from that continuation's context.
            Continuation completionRestored = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, completion));
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            // Resuming with Unit runs the block from its start, and null means no cancellation
            // callback is given.
            DispatchedContinuationKt.resumeCancellableWith(completionRestored, unit, null);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(error);
            completion.resumeWith(failure);
        }

    }

    // Default-argument bridge: bit 2 of the mask means onCancellation was omitted
    public static void startCoroutineWithReceiver(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // For example, mask 5 also clears the argument because 5 & 4 is 4, while mask 3 keeps the
        // value that was passed.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }

        startCoroutineWithReceiver(block, receiver, completion, onCancellation);
    }

    public static final <R, T> void startCoroutineWithReceiver(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, @NotNull Continuation<? super T> completion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        try {
            Continuation completionRestored = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            // The optional callback goes to the cancellable resume, unlike the null used by the
            // other start paths.
            DispatchedContinuationKt.resumeCancellableWith(completionRestored, unit, onCancellation);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(error);
            completion.resumeWith(failure);
        }

    }

    public static final void startCoroutineCatching(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> completion) {
        try {
            // The continuation is already built, so only interception and the resume can throw
            // here.
            Continuation completionRestored = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            DispatchedContinuationKt.resumeCancellableWith(completionRestored, unit, null);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(error);
            completion.resumeWith(failure);
        }
    }

    /**
     * Runs block and reports anything it throws to continuation as a failure instead of rethrowing
     * it.
     */
    private static final void invokeCatching(Continuation<?> continuation, kotlin.jvm.functions.Function0<Unit> block) {
        try {
            block.invoke();
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(error);
            continuation.resumeWith(failure);
        }

    }
}
