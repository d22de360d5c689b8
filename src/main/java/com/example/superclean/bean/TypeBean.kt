package com.example.superclean.bean

/**
 * 垃圾类别数据
 */
data class TypeBean(val config:Int,
                    val title:String,
                    val content:String,
                    val button:String,
                    val isAd:Boolean
)
