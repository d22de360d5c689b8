package com.example.superclean.bean

/**
 * 加速页面清理数据总和
 */
data class OperateBean(val image: Int,//图片
                       val title:String,//标题
                       var isOver:Boolean,//是否执行完成
                       val size:Double//文件大小
                       )
