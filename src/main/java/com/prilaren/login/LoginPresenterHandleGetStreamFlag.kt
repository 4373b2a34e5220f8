package com.prilaren.login

//region handleGetStream()
val LoginPresenterHandleGetStreamFlag: (Boolean) -> Unit = {
}
