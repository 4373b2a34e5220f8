/*
 * Keeps a fixed set of composable lambdas as fields of one singleton object, so each is created
 * once when the object initializes and the same instance is reused wherever it is read. Most take
 * no parameters and call one function with fixed arguments, while two run with a receiver scope
 * and pass it along.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.skydoves.landscapist.glide.GlideImageState

object `ComposableSingletons$SharedUIComposablesKt` {
 internal val lambda_1: @Composable () -> Unit =  { SharedUIComposablesLambda1() }
 internal val lambda_2: @Composable () -> Unit =  { SharedUIComposablesLambda6() }
 internal val lambda_3: @Composable () -> Unit =  { LeftAlignedTitleAndSubtitle(R.string.admirers_free_card_title,R.string.admirers_free_card_description,8.dp) }
 internal val lambda_4: @Composable () -> Unit =  { BasicLayout() }
 internal val lambda_5: @Composable () -> Unit =  { Card(Modifier.height(200.dp)) }
 internal val lambda_6: @Composable () -> Unit =  { SharedUIComposablesLambda10() }
 /**
  * Hands the ColumnScope receiver on as an ordinary argument.
  */
 internal val lambda_7: @Composable ColumnScope.() -> Unit =  { SharedUIComposablesLambda11(this) }
 internal val lambda_8: @Composable () -> Unit =  { SharedUIComposablesLambda12() }
 internal val lambda_9: @Composable () -> Unit =  { SharedUIComposablesLambda13() }
 internal val lambda_10: @Composable () -> Unit =  { SharedUIComposablesLambda2() }
 internal val lambda_11: @Composable () -> Unit =  { SharedUIComposablesLambda3() }
 internal val lambda_12: @Composable () -> Unit =  { SharedUIComposablesLambda4() }
 /**
  * Forwards both the BoxScope receiver and the successful Glide load state.
  */
 internal val lambda_13: @Composable BoxScope.(GlideImageState.Success) -> Unit =  { state -> SharedUIComposablesLambda5(this,state) }
}
