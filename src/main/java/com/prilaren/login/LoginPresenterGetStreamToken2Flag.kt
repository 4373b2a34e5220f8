package com.prilaren.login

//region getGetStreamToken()
val LoginPresenterGetStreamToken2Flag: (Boolean) -> Unit = {
}
