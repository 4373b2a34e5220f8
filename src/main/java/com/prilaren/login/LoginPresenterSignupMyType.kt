package com.prilaren.login

import com.google.gson.reflect.TypeToken
import com.prilaren.dataobjects.IdObject

//region signup()
internal class LoginPresenterSignupMyType : TypeToken<IdObject>() {}
