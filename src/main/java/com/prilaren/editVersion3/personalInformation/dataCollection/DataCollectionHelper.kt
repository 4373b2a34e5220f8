/*
 * Lets collection screens drive a shared loader, error display, header title and header icon.
 */
package com.prilaren.editVersion3.personalInformation.dataCollection

interface DataCollectionHelper {
    fun showLoader()
    fun hideLoader()
    fun onError(title: String? = null, messageId:Int, errorCode: String?, errorMessage: String?)
    fun setTitle(titleId: Int)
    fun setIcon(id: Int)
}
