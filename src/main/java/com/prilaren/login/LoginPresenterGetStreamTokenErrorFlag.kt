package com.prilaren.login

//region getGetStreamToken()
val LoginPresenterGetStreamTokenErrorFlag: (Boolean) -> Unit = {
}
