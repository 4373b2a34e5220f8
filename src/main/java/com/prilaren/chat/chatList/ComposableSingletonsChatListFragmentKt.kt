/*
 * Holds six composable lambdas as fields of one object, so each is built once when the object is
 * first used and every caller shares that same instance. Four take only a Composer and an Int, and
 * two also take a RowScope receiver.
 */
package com.prilaren.chat.chatList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances for the chat list screen, created once per key.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ChatListFragmentKt` {

    /**
     * Wraps the INSTANCE body in a composable lambda with the integer as its key and tracking off,
     * then casts it to a plain function type.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1879717930,
        false,
        `ComposableSingletons$ChatListFragmentKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * The RowScope comes first, so this body can only be called as content of a row scope.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1076501406,
        false,
        `ComposableSingletons$ChatListFragmentKt$2`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1823221427,
        false,
        `ComposableSingletons$ChatListFragmentKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        537060799,
        false,
        `ComposableSingletons$ChatListFragmentKt$4`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1295425109,
        false,
        `ComposableSingletons$ChatListFragmentKt$5`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1647418221,
        false,
        `ComposableSingletons$ChatListFragmentKt$6`.INSTANCE
    ) as Function2<Composer, Int, Unit>
}
