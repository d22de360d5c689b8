// Stand-in for OkGo's StringCallback: receives the body of a request as text, on the main thread.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Response

abstract class StringCallback {
    /** Any HTTP answer, whatever its code; check response.isSuccessful. */
    abstract fun onSuccess(response: Response<String>)

    /** The request failed without an answer (no connection, timeout, ...). Does nothing here. */
    open fun onError(response: Response<String>?) {}
}
