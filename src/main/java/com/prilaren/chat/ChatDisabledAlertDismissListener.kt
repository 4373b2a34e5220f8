/*
 * Closes the dialog whose button was clicked, whichever button it was.
 */
package com.prilaren.chat

import android.content.DialogInterface

internal object ChatDisabledAlertDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) = di.dismiss()

}
