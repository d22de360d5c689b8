// Stand-in for OkGo's HttpParams: the form fields of a request, in the order put.
package com.lzy.okgo.model

class HttpParams {
    internal val values = LinkedHashMap<String, String>()

    /** Putting a key again replaces its value. */
    fun put(key: String, value: String) {
        values[key] = value
    }
}
