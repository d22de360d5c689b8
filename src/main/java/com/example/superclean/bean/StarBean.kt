package com.example.superclean.bean

/**
 * 五角星控制
 */
data class StarBean(var isCheck:Boolean)
