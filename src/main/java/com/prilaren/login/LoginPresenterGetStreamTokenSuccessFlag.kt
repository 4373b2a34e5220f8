package com.prilaren.login

//region getGetStreamToken()
val LoginPresenterGetStreamTokenSuccessFlag: (Boolean) -> Unit = {
}
