/*
 * Tracks the app's live activities in creation order and passes Activity lifecycle events on to
 * keyed callbacks. registerActivityListener hooks into the Application: onActivityCreated pushes
 * each activity onto mActivity, onActivityDestroyed pops it, and every event goes to each callback
 * added with addTask. The other methods read activities from that list or finish them, treating
 * its last element as the top. A lazily created shared instance is reached through get().
 */
package com.example.superclean.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import java.util.Collections
import java.util.LinkedList

open class ManagerActivityUtils() {


    /**
     * Keys are unique, so calling addTask with an existing key replaces the earlier callback.
     * Because this is a HashMap, callbacks are not called in the order they were added. Callbacks
     * must not call addTask or removeTask while an event is being dispatched, because the values
     * are being iterated at that time.
     */
    private val taskMap: MutableMap<String, ActivityLifeCallback?> = HashMap()

    fun addTask(taskKey: String, callback: ActivityLifeCallback?) {
        // An empty key or a null callback is ignored.
        if (!TextUtils.isEmpty(taskKey) && callback != null) {
            taskMap.put(taskKey, callback)
        }
    }

    fun removeTask(taskKey: String) {
        if (TextUtils.isEmpty(taskKey)) {
            return
        }
        if (taskMap.get(taskKey) == null) {
            return
        }
        taskMap.remove(taskKey)
    }

    interface ActivityLifeCallback {

        fun onCreated(activity: Activity?, savedInstanceState: Bundle?)

        fun onStarted(activity: Activity?)

        fun onStopped(activity: Activity?)

        fun onResumed(activity: Activity?)

        fun onPaused(activity: Activity?)

        fun onDestroyed(activity: Activity?)

    }

    /**
     * 所有Activity的管理列表
     */
    private val mActivity: MutableList<Activity> =
        Collections.synchronizedList(LinkedList<Activity>())

    /**
     * 向堆栈中添加activity
     *
     * @param activity
     */
    fun pushActivity(activity: Activity) {
        mActivity.add(activity)
        LogUtil.d("activityList:size:" + mActivity.size)
    }

    /**
     * 向堆栈中删除activity
     *
     * @param activity
     */
    fun popActivity(activity: Activity) {
        mActivity.remove(activity)
        LogUtil.d("activityList:size:" + mActivity.size)
    }

    /**
     * 返回当前处于堆栈顶部的activity
     *
     * @return
     */
    fun currentActivity(): Activity? {
        // The list is appended in the order of onActivityCreated, so the last element is the most
        // recently created tracked activity, not necessarily the one currently in front.
        return if (mActivity.isEmpty()) null else mActivity.get(mActivity.size - 1)
    }

    /**
     * 结束堆栈顶部的activity
     */
    fun finishCurrentActivity() {
        if (mActivity.isEmpty()) {
            return
        }
        val activity = mActivity.get(mActivity.size - 1)
        finishActivity(activity)
    }

    /**
     * 结束指定的Activity
     *
     * @param activity
     */
    fun finishActivity(activity: Activity) {
        // When the list is empty, the method returns before calling finish, so the given activity
        // is left running in that case.
        if (mActivity.isEmpty()) {
            return
        }
        mActivity.remove(activity)
        activity.finish()
    }

    /**
     * 结束指定的Activity
     *
     * @param cls
     */
    fun finishActivity(cls: Class<*>) {
        if (mActivity.isEmpty()) {
            return
        }
        // 遍历副本，finishActivity 会从列表中移除元素
        for (activity in ArrayList(mActivity)) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    fun findActivity(cls: Class<*>): Activity? {
        for (activity in mActivity) {
            // Returns the earliest created match, because iteration starts from the oldest entry;
            // only an exact class match counts.
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    /**
     * 获取当前最顶部的activity
     */
    fun getTopActivity(): Activity? {
        // Locking the list keeps the size read and the index read together, so a concurrent
        // removal cannot shift the last index between the two reads.
        synchronized(mActivity) {
            val lastIndex = mActivity.size - 1
            if (lastIndex < 0) return null
            return mActivity[lastIndex]
        }
    }

    /**
     * 获取当前最顶部的activity 名字
     */
    fun getTopActivityName(): String? {
        synchronized(mActivity) {
            val lastIndex = mActivity.size - 1
            if (lastIndex < 0) return null
            return mActivity[lastIndex].javaClass.getName()
        }
    }

    /**
     * 结束所有的Activity
     */
    fun finishAllActivity() {
        // If any call to finish throws, the exception is swallowed and clear() is skipped.
        try {
            for (activity in mActivity) {
                activity.finish()
            }
            mActivity.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * app退出
     */
    fun appExit() {
        try {
            LogUtil.e("app exit")
            finishAllActivity()
        } catch (e: Exception) {
        }
    }

    /**
     * 注册Activity的生命周期监听
     */
    fun registerActivityListener(context: Application) {
        // Call this once per Application, because each registration adds another listener, which
        // pushes every created activity again and delivers every event again.
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Counts activities that have started but not stopped: the count goes from 0 to 1 when
            // the app reaches the foreground and back to 0 when the last activity stops. Since
            // isChangingConfiguration is always false, a configuration change that stops and
            // restarts an activity also logs both transitions.
            private var foregroundActivities = 0
            private val isChangingConfiguration = false
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                pushActivity(activity)
                taskMap.values.forEach {
                    if (it != null) {
                        it.onCreated(activity, savedInstanceState)
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (++foregroundActivities == 1 && !isChangingConfiguration) {
                    LogUtil.d("onActivityStarted font")
                }
                taskMap.values.forEach {
                    if (it != null) {
                        it.onStarted(activity)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                taskMap.values.forEach {
                    if (it != null) {
                        it.onResumed(activity)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                taskMap.values.forEach {
                    if (it != null) {
                        it.onPaused(activity)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--foregroundActivities == 0) {
                    LogUtil.d("onActivityStarted back")
                }
                taskMap.values.forEach {
                    if (it != null) {
                        it.onStopped(activity)
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // With an empty list, the method returns before notifying callbacks, so activities
                // destroyed after finishAllActivity has cleared the list produce no onDestroyed
                // calls.
                if (mActivity.isEmpty()) {
                    return
                }
                if (mActivity.contains(activity)) {
                    popActivity(activity)
                }
                taskMap.values.forEach {
                    if (it != null) {
                        it.onDestroyed(activity)
                    }
                }
            }
        })
    }

    /**
     * 检测应用是否在前台
     *
     * @param activity
     * @return
     */
    open fun isForeground(activity: Activity): Boolean {
        val name = activity.javaClass.getName()
        return isForeground(activity, name)
    }

    /**
     * 检测应用是否在前台
     *
     * @param context
     * @param className
     * @return
     */
    open fun isForeground(context: Context?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) {
            return false
        }
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Since Android 5.0, getRunningTasks returns only the caller's own tasks, so this checks
        // whether className is the top activity of this app's most recent task.
        val list: List<ActivityManager.RunningTaskInfo>? = am.getRunningTasks(1)
        if (list != null && list.isNotEmpty()) {
            val cpn: ComponentName = list.get(0).topActivity!!
            if (className == cpn.className) {
                return true
            }
        }
        return false
    }

    /**
     * 获取根视图
     *
     * @param context
     * @return
     */
    open fun getRootView(context: Activity): View? {
        val view: View = context.findViewById<View>(android.R.id.content)!!
        // The first child of the content frame is the view passed to setContentView; getChildAt
        // returns null if no view was set.
        return (view as ViewGroup).getChildAt(0)
    }

    companion object {

        /**
         * The instance is created on the first read of this property, and assigning null makes the
         * next read create a new one. Because get() is synchronized, concurrent get() calls share
         * one instance, but direct reads of the property are not locked.
         */
        var managerActivityUtils: ManagerActivityUtils? = null
            get() {
                if (field == null) {
                    field = ManagerActivityUtils()
                }
                return field
            }

        @Synchronized
        fun get(): ManagerActivityUtils {
            return managerActivityUtils!!
        }
    }
}
