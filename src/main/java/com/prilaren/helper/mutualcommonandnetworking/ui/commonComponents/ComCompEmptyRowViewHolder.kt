/*
 * Holder for an empty row; it keeps no view references.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

import android.view.View

class ComCompEmptyRowViewHolder constructor(root: View): CommonComponentsViewHolder(root)
