package com.prilaren.login

//region getGetStreamToken()
val LoginPresenterGetStreamToken3Flag: (Boolean) -> Unit = {
}
