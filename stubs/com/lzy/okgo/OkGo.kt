// Stand-in for the OkGo HTTP library (com.lzy.okgo.OkGo): OkGo.post(url).tag(..).params(..)
// .execute(callback) hands a form POST on to OkHttp and answers on the main thread.
package com.lzy.okgo

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

object OkGo {
    internal val client = OkHttpClient()
    internal val main = Handler(Looper.getMainLooper())

    /** T names the body type; only String bodies (StringCallback) are handled. */
    fun <T> post(url: String) = PostRequest(url)
}

class PostRequest(private val url: String) {
    /**
     * The tag is only attached to the OkHttp request; nothing here cancels by tag, unlike the real
     * OkGo, whose cancelTag does that.
     */
    private var tag: Any? = null
    private var params = HttpParams()

    /** Kept as the OkHttp request's tag. */
    fun tag(tag: Any?) = apply { this.tag = tag }

    fun params(params: HttpParams) = apply { this.params = params }

    /**
     * Sends the params as an application/x-www-form-urlencoded body, off the main thread. Any HTTP
     * answer, 2xx or not, goes to onSuccess (see Response.isSuccessful); a transport failure goes
     * to onError. Both run on the main thread.
     */
    fun execute(callback: StringCallback) {
        val form = FormBody.Builder()
        params.values.forEach { (k, v) -> form.add(k, v) }
        val request = Request.Builder().url(url).tag(tag).post(form.build()).build()
        OkGo.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                OkGo.main.post { callback.onError(Response("", e.toString(), false)) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val body = try {
                    response.use { it.body?.string() ?: "" }
                } catch (e: IOException) {
                    return onFailure(call, e)
                }
                val answer = Response(body, response.message, response.isSuccessful)
                OkGo.main.post { callback.onSuccess(answer) }
            }
        })
    }
}
