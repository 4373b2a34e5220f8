/*
 * Holds seventeen composable lambdas as properties of a singleton object, each drawing one button
 * with fixed arguments: GoogleButton, ProfileSaveChangesButton, PrimaryButton titled "Primary
 * title!" or SecondaryButton titled "Secondary title!". Each property wraps its block with
 * composableLambdaInstance and casts the result to a two-argument function, so a caller invokes it
 * with a Composer and a changed mask. Only lambda_17 reads that mask to skip work and emits trace
 * events; every other block calls its button each time it is invoked.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Properties of an object are initialized when the object is first used, so each lambda instance
 * is built once and shared by all callers after that.
 */
object `ComposableSingletons$ButtonsKt` {
    /**
     * composableLambdaInstance receives this lambda's key and a tracked flag of false; the cast
     * gives the field a plain Composer-and-Int function type. The block ignores the mask and hands
     * the composer to GoogleButton with two null arguments.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1701179648,
        false,
        { composer: Composer, _: Int ->
            GoogleButton(null, null, composer, 0, 3)
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * The block ignores the mask, so ProfileSaveChangesButton, given one null argument, runs on
     * every invocation.
     */
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(
        722752038,
        false,
        { composer: Composer, _: Int ->
            ProfileSaveChangesButton(
                null, composer,
                0, 1
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * lambda_2 through lambda_8 share this body: the literal title, a null second argument and an
     * empty click handler, so tapping the button does nothing; each differs only by key and
     * instance.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1110775180,
        false,
        { composer: Composer, _: Int ->
            PrimaryButton(
                "Primary title!", null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -597590670,
        false,
        { composer: Composer, _: Int ->
            PrimaryButton(
                "Primary title!", null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1131665766,
        false,
        { composer: Composer, _: Int ->
            PrimaryButton(
                "Primary title!", null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -21172996,
        false,
        { composer: Composer, _: Int ->
            PrimaryButton(
                "Primary title!", null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1297873264,
        false,
        { composer: Composer, _: Int ->
            PrimaryButton(
                "Primary title!", null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1955903464,
        false,
        { composer: Composer, _: Int ->
            PrimaryButton(
                "Primary title!", null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        888333148,
        false,
        { composer: Composer, _: Int ->
            PrimaryButton(
                "Primary title!", null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same GoogleButton call as lambda_1, under its own key.
     */
    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2065229621,
        false,
        { composer: Composer, _: Int ->
            GoogleButton(null, null, composer, 0, 3)
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same ProfileSaveChangesButton call as lambda_10, under its own key.
     */
    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(
        401689715,
        false,
        { composer: Composer, _: Int ->
            ProfileSaveChangesButton(
                null, composer,
                0, 1
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * lambda_12 through lambda_16 mirror the PrimaryButton group with SecondaryButton, again with
     * a no-op click handler.
     */
    internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1543493363,
        false,
        { composer: Composer, _: Int ->
            SecondaryButton(
                "Secondary title!",
                null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1481937434,
        false,
        { composer: Composer, _: Int ->
            SecondaryButton(
                "Secondary title!",
                null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -993025910,
        false,
        { composer: Composer, _: Int ->
            SecondaryButton(
                "Secondary title!",
                null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1462091972,
        false,
        { composer: Composer, _: Int ->
            SecondaryButton(
                "Secondary title!",
                null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1951154951,
        false,
        { composer: Composer, _: Int ->
            SecondaryButton(
                "Secondary title!",
                null,
                {},
                composer,
                54,
                2
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Skips only when changed and 0xb equals 2 and the composer is skipping. Examples: changed = 6
     * gives 2, so skipping is possible; changed = 1 gives 1, so the button is drawn.
     */
    internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(
        723932186,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // The composer jumps past this group, leaving the earlier GoogleButton output in
                // place.
                composer.skipToGroupEnd()
            } else {
                // Start and end are each guarded by isTraceInProgress, so no trace call runs while
                // no trace is recording.
                if (isTraceInProgress()) {
                    traceEventStart(
                        723932186, changed, -1,
                        "com.prilaren.composables.ComposableSingletons\$ButtonsKt.lambda-17.<anonymous> (Buttons.kt:646)"
                    )
                }
                GoogleButton(null, null, composer, 0, 3)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

}
