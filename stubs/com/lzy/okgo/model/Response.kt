// Stand-in for OkGo's Response: the body and status of one HTTP answer, or of a failure.
package com.lzy.okgo.model

/**
 * isSuccessful: the HTTP code was 2xx. message: the HTTP reason phrase, or the failure's
 * description (with an empty body) when no answer came.
 */
class Response<T>(private val body: T, private val message: String, val isSuccessful: Boolean) {
    fun body(): T = body

    fun message(): String = message
}
