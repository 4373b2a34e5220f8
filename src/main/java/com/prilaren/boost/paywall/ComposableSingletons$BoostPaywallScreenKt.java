/*
 * Holds two composable lambdas that each draw the generic boost screen. One shows the PAYWALL
 * state and the other PAYWALL_NOT_READY, and both pass the same three benefits (each paired with
 * an empty boost stat), the fixed string "test" and a callback that does nothing. Each lambda is
 * built once into a static field through composableLambdaInstance, and the getters hand out those
 * shared instances. Inside, the drawing step is bracketed by trace start and end calls that run
 * only while tracing is in progress. The whole body is skipped when the change flags and the
 * composer allow it.
 */
package com.prilaren.boost.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.prilaren.boost.BoostComposablesKt;
import com.prilaren.boost.BoostUtilsKt;
import com.prilaren.dataobjects.BoostBenefits;
import com.prilaren.dataobjects.BoostScreen;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BoostPaywallScreenKt {

    /**
     * Single shared holder; the getters are instance methods, so callers reach both lambdas
     * through this object.
     */
    public static final ComposableSingletons$BoostPaywallScreenKt INSTANCE = new ComposableSingletons$BoostPaywallScreenKt();

    /**
     * The key 1910782669 is given both to composableLambdaInstance and to traceEventStart below,
     * so the trace event carries the same key as this lambda's group.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) ComposableLambdaKt.composableLambdaInstance(1910782669, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Nothing to recompose: skip when the composer allows it
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Tracing is checked twice, once here and once before traceEventEnd, so each start
                // is closed only if tracing is still on when drawing ends.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1910782669, changed, -1,
                            "com.prilaren.boost.paywall.ComposableSingletons$BoostPaywallScreenKt.lambda-1.<anonymous> (BoostPaywallScreen.kt:45)");
                }
                // Benefits are listed in the order SHOW_FIRST, DURATION, DISCREET, each with its
                // own getEmptyBoostStat() result. The nulls and the three trailing integers are
                // passed through unchanged and are identical in both lambdas.
                BoostComposablesKt.BoostYourProfileGenericScreen(BoostScreen.PAYWALL, CollectionsKt.listOf(new Pair[]{new Pair(BoostBenefits.SHOW_FIRST, BoostUtilsKt.getEmptyBoostStat()), new Pair(BoostBenefits.DURATION, BoostUtilsKt.getEmptyBoostStat()), new Pair(BoostBenefits.DISCREET, BoostUtilsKt.getEmptyBoostStat())}), true, "test", null, null, null, null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The callback only returns Unit, so any action the screen fires through
                        // it has no effect here.
                        return Unit.INSTANCE;
                    }
                }, composer, 3462, 6, 1008);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Same body as lambda_1 except for the screen state, PAYWALL_NOT_READY, and its own key
     * 3855356, which is also reused in its trace event.
     */
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) ComposableLambdaKt.composableLambdaInstance(3855356, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Nothing to recompose: skip when the composer allows it
            if ((changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(3855356, changed, -1,
                            "com.prilaren.boost.paywall.ComposableSingletons$BoostPaywallScreenKt.lambda-2.<anonymous> (BoostPaywallScreen.kt:62)");
                }
                BoostComposablesKt.BoostYourProfileGenericScreen(BoostScreen.PAYWALL_NOT_READY, CollectionsKt.listOf(new Pair[]{new Pair(BoostBenefits.SHOW_FIRST, BoostUtilsKt.getEmptyBoostStat()), new Pair(BoostBenefits.DURATION, BoostUtilsKt.getEmptyBoostStat()), new Pair(BoostBenefits.DISCREET, BoostUtilsKt.getEmptyBoostStat())}), true, "test", null, null, null, null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                }, composer, 3462, 6, 1008);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the static field itself, so every caller gets the one instance created when the
     * class loaded.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$app_prodMutualMPrRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$app_prodMutualMPrRelease() {
        return lambda_2;
    }
}
