package app.coroutine;

import Eh.d_2;
import Eh.e_2;

import Qg.f_2;

import bh.l_2;
import bh.p_2;

import kotlin.Ha_2;
import kotlin.ba_2;
import kotlin.ca_2;

import kotlinx.coroutines.Ra_2;
import kotlinx.coroutines.internal.k_2;

public final class CoroutineStartKt {

    @Ra_2
    public static final <T> void startCoroutine(@d_2 l_2<? super f_2<? super T>, ? extends Object> block, @d_2 f_2<? super T> completion) {
        try {
            f_2 completionRestored = Sg.b_2.i(Sg.b_2.d(block, completion));
            ba_2.a_2 companion = ba_2.Companion;
            Ha_2 unit = Ha_2.INSTANCE;
            ba_2.ud(unit);
            k_2.a(completionRestored, unit, null, 2, null);
        } catch (Throwable error) {
            ba_2.a_2 companion = ba_2.Companion;
            Object failure = ca_2.na(error);
            ba_2.ud(failure);
            completion.resumeWith(failure);
        }

    }

    // Default-argument bridge: bit 2 of the mask means onCancellation was omitted
    public static void startCoroutineWithReceiver(p_2 block, Object receiver, f_2 completion, l_2 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }

        startCoroutineWithReceiver(block, receiver, completion, onCancellation);
    }

    public static final <R, T> void startCoroutineWithReceiver(@d_2 p_2<? super R, ? super f_2<? super T>, ? extends Object> block, R receiver, @d_2 f_2<? super T> completion, @e_2 l_2<? super Throwable, Ha_2> onCancellation) {
        try {
            f_2 completionRestored = Sg.b_2.i(Sg.b_2.d(block, receiver, completion));
            ba_2.a_2 companion = ba_2.Companion;
            Ha_2 unit = Ha_2.INSTANCE;
            ba_2.ud(unit);
            k_2.a(completionRestored, unit, onCancellation);
        } catch (Throwable error) {
            ba_2.a_2 companion = ba_2.Companion;
            Object failure = ca_2.na(error);
            ba_2.ud(failure);
            completion.resumeWith(failure);
        }

    }

    public static final void startCoroutineCatching(@d_2 f_2<? super Ha_2> continuation, @d_2 f_2<?> completion) {
        try {
            f_2 completionRestored = Sg.b_2.i(continuation);
            ba_2.a_2 companion = ba_2.Companion;
            Ha_2 unit = Ha_2.INSTANCE;
            ba_2.ud(unit);
            k_2.a(completionRestored, unit, null, 2, null);
        } catch (Throwable error) {
            ba_2.a_2 companion = ba_2.Companion;
            Object failure = ca_2.na(error);
            ba_2.ud(failure);
            completion.resumeWith(failure);
        }
    }

    private static final void invokeCatching(f_2<?> continuation, bh.a_2<Ha_2> block) {
        try {
            block.invoke();
        } catch (Throwable error) {
            ba_2.a_2 companion = ba_2.Companion;
            Object failure = ca_2.na(error);
            ba_2.ud(failure);
            continuation.resumeWith(failure);
        }

    }
}
