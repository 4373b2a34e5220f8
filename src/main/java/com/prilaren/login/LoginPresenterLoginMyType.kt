package com.prilaren.login

import com.google.gson.reflect.TypeToken
import com.prilaren.dataobjects.IdObject

//region login()
internal class LoginPresenterLoginMyType : TypeToken<IdObject>() {}
