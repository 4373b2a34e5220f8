/*
 * Holder for a divider row; it binds no views.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View

class ComCompDividerViewHolder constructor(root: View): CommonComponentsViewHolder(root)
