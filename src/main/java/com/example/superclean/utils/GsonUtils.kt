/*
 * Routes JSON parsing and serialization through one shared Gson instance. The Type overload serves
 * generic targets that a Class cannot express.
 */
package com.example.superclean.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String, cls: Class<T>): T = gson.fromJson(json, cls)

    /** For generic types, e.g. object : TypeToken<List<Int>>() {}.type. */
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(src: Any?): String = gson.toJson(src)
}
