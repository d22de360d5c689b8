/*
 * Posts form parameters with OkGo and reports each reply to the caller's Handler as a message
 * whose what gives the outcome: 0 carries data, 1 marks a server-side or parse failure, -1 a
 * transport error, and obj is always a String. post sends its success through doResponse, which
 * checks the JSON "code" field and unwraps "data" as an array or object according to isArray.
 * postCode forwards the whole JSON object instead. Both tag requests with this singleton, so
 * cancelling by that tag affects every request sent from here.
 */
package com.example.superclean.utils

import android.content.Context
import android.os.Handler
import android.widget.Toast
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import org.json.JSONException
import org.json.JSONObject

object MyOkGoUtil {

    /**
     * Sends to handler what 0 with data as JSON text, or "" when body or data is empty, and what 1
     * after toasting msg, or without a toast for a body that is not a JSON object. A non-successful
     * response sends nothing.
     */
    fun doResponse(
        response: Response<String>,
        handler: Handler,
        context: Context,
        isArray: Boolean
    ) {
        // Runs before the success check, so failing bodies are logged too; Gson serializes the
        // String, so it appears quoted and escaped.
        LogUtil.d(Gson().toJson(response.body()))
        if (response.isSuccessful) {
            val result = response.body()
            // An empty body counts as success with empty data rather than as a parse failure.
            if (result.isEmpty()) {
                handler.obtainMessage(0, "").sendToTarget()
                return
            }
            // A body that is not a JSON object is sent as what 1.
            val jsons = try { JSONObject(result) } catch (e: JSONException) {
                handler.obtainMessage(1, "").sendToTarget()
                return
            }
            // optInt gives 0 when "code" is missing or not numeric, so such a body takes the
            // failure branch.
            if (jsons.optInt("code") == 200) {
                // For {"code":200,"data":[1,2]}, isArray true sends what 0 with "[1,2]", while
                // isArray false gets null from optJSONObject and sends what 0 with "".
                if (isArray) {
                    val mArray = jsons.optJSONArray("data")
                    if (mArray != null) {
                        handler.obtainMessage(0, mArray.toString()).sendToTarget()
                    } else {
                        handler.obtainMessage(0, "").sendToTarget()
                    }
                } else {
                    val mJson = jsons.optJSONObject("data")
                    if (mJson != null) {
                        handler.obtainMessage(0, mJson.toString()).sendToTarget()
                    } else {
                        handler.obtainMessage(0, "").sendToTarget()
                    }
                }
            } else {
                // optString gives "" when "msg" is absent, so the toast can be blank.
                Toast.makeText(context, jsons.optString("msg"), Toast.LENGTH_SHORT)
                    .show()
                handler.obtainMessage(1, "").sendToTarget()
            }
        }
    }

    fun post(context: Context, url: String, params: HttpParams, handler: Handler, isArray: Boolean) {
        OkGo.post<String>(url)
            .tag(this)
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    doResponse(response, handler, context, isArray)
                }

                // response may be null here, hence the safe calls; the caller always gets what -1
                // with "".
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    LogUtil.d(response?.message())
                    LogUtil.d(response?.body())
                    handler.obtainMessage(-1, "").sendToTarget()
                }
            })
    }

    /**
     * Unlike post, sends the whole body without checking code or unwrapping data. A body that is
     * not a JSON object is sent as what 1.
     */
    fun postCode(context: Context, url: String, params: HttpParams, handler: Handler) {
        OkGo.post<String>(url)
            .tag(this)
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result.isEmpty()) {
                            handler.obtainMessage(0, "").sendToTarget()
                            return
                        }
                        val jsons = try { JSONObject(result) } catch (e: JSONException) {
                            handler.obtainMessage(1, "").sendToTarget()
                            return
                        }
                        // toString re-serializes the parsed object, so spacing may differ from the
                        // raw body.
                        handler.obtainMessage(0, jsons.toString()).sendToTarget()
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    LogUtil.d(response?.message())
                    LogUtil.d(response?.body())
                    handler.obtainMessage(-1, "").sendToTarget()
                }
            })
    }

}
