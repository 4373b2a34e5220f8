package com.prilaren.login

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.functions.Consumer

//region patchAppVersion()
internal val LoginPresenterPatchAppVersionResponse = Consumer<Response<User>> { }
