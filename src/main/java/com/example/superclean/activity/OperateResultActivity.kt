/*
 * Shows the result screen of a scan for one of four tasks: junk clean, phone boost, cooler or
 * power saving. The integer "type" extra picks the task, and the two companion launchers build the
 * matching intent. For junk clean, onCreate lists three cache categories with their combined size.
 * The other tasks call getData, which lists user-installed apps under a select-all checkbox. The
 * operate button stores the displayed value through SharedPreferencesUtil and opens
 * AnimationActivity, and the back key and toolbar arrow open DialogCancel instead of leaving.
 */
package com.example.superclean.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.superclean.R
import com.example.superclean.adapter.OperateAdapter
import com.example.superclean.adapter.SoftManagerAdapter
import com.example.superclean.base.BaseActivity
import com.example.superclean.base.Config
import com.example.superclean.base.MyApplication
import com.example.superclean.bean.AppInfo
import com.example.superclean.bean.OperateBean
import com.example.superclean.databinding.ActivityOperateResultBinding
import com.example.superclean.dialog.DialogCancel
import com.example.superclean.listener.ItemRemoveListener
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.SharedPreferencesUtil
import java.text.DecimalFormat
import kotlin.random.Random

class OperateResultActivity : BaseActivity() {
    lateinit var binding: ActivityOperateResultBinding
    /**
     * The three cache sizes share one unit; onCreate switches to "GB" after dividing their sum by
     * 1024.
     */
    var residualCache = 0.0
    var adCache = 0.0
    var systemCache = 0.0
    /**
     * Text shown in the big result field and later saved by SharedPreferencesUtil.setSIZE before
     * AnimationActivity starts.
     */
    var size = ""
    var type = 0
    /**
     * For power saving this is parsed from the "result" extra; for boost and cooler, getData picks
     * it. In both cases it caps how many apps are listed.
     */
    var apps = 0
    /**
     * Apps shown with checkboxes for boost, cooler and power saving; getData fills it and the
     * adapter and checkbox listener toggle isCheck on its entries.
     */
    private val list_app = ArrayList<AppInfo>()
    /**
     * The three junk categories, filled only in the clean branch and handed to OperateAdapter;
     * startCleanAnimation polls its size.
     */
    val list = ArrayList<OperateBean>()
    var dialog: DialogCancel? = null
    var softManagerAdapter: SoftManagerAdapter? = null

    /**
     * Returning true consumes the back key, so the activity stays open and only the cancel dialog
     * appears; dialog is non-null here because onCreate builds it first.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!dialog!!.isShowing) dialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOperateResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.extras
        // Every launcher must supply "type"; the !! throws if the intent carries no extras.
        type = bundle!!.getInt("type")
        dialog = DialogCancel(this, this, type)
        binding.include.toolbar.setNavigationOnClickListener(View.OnClickListener {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        })
        // Gets a "value" label naming the task and is sent with the "scan_results" event; if type
        // matches no branch it is sent empty.
        val bundle_analy = Bundle()
        //清理
        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
            binding.include.toolbarTitle.setText(getString(R.string.Junk_Clean))
            binding.btnOperate.setText(getString(R.string.Clean))
            binding.llOperateResultApps.setVisibility(View.GONE)
            // Only startOperateResultActivityClean puts these doubles; any other launcher leaves
            // them at 0.0, which shows "0.00".
            residualCache = intent.extras!!.getDouble("residual")
            adCache = intent.extras!!.getDouble("ad")
            systemCache = intent.extras!!.getDouble("system")
            val format = DecimalFormat("0.00")
            // Example: 600 + 300 + 200 = 1100, and 1100 / 1024 ≈ 1.074 > 1, so "1.07" with "GB". A
            // sum of exactly 1024 gives 1.0, not above 1, so the raw "1024.00" is shown and the
            // sub label keeps its layout text.
            if ((residualCache + adCache + systemCache) / 1024 > 1) {
                size = format.format((residualCache + adCache + systemCache) / 1024)
                binding.tvOperateResultSub.setText("GB")
            } else {
                size = format.format(residualCache + adCache + systemCache)
            }
            binding.tvOperateResultTitle.setText(size)
            binding.tvOperateResultScan.setVisibility(View.VISIBLE)
            bundle_analy.putString("value", "clean")

            //待清理list数据
            val residual = getString(R.string.Residual_Junks)
            list.add(OperateBean(R.mipmap.ic_clean_1, residual, true, residualCache))
            val ad = getString(R.string.AD_Junks)
            list.add(OperateBean(R.mipmap.ic_clean_2, ad, true, adCache))
            val system = getString(R.string.System_Cache)
            list.add(OperateBean(R.mipmap.ic_clean_3, system, true, systemCache))

            //RecyclerView
            val operateAdapter = OperateAdapter(this, list, true)
            binding.recycleviewOperateResult.setAdapter(operateAdapter)
            binding.recycleviewOperateResult.setLayoutManager(LinearLayoutManager(this))
            AnalyticsUtils.logEvent("junk_clean_scan")
        } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
            //加速
            binding.include.toolbarTitle.setText(getString(R.string.Phone_Boost))
            binding.btnOperate.setText(getString(R.string.Speed_up))
            // Only startOperateResultActivity supplies "result"; reaching this branch through the
            // clean launcher makes the !! throw.
            size = intent.extras!!.getString("result")!!
            binding.tvOperateResultTitle.setText(size)
            binding.tvOperateResultSub.setText("%")
            bundle_analy.putString("value", "boost")

            getData()
            AnalyticsUtils.logEvent("phone_boost_scan")
        } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
            //降温
            binding.include.toolbarTitle.setText(getString(R.string.Phone_Cooler))
            binding.btnOperate.setText(getString(R.string.Cooling))
            binding.tvOperateResultApps.setText(getString(R.string.Causes_fever_apps))
            size = intent.extras!!.getString("result")!!
            binding.tvOperateResultTitle.setText(size)
            binding.tvOperateResultSub.setText("℃")
            bundle_analy.putString("value", "cooler")

            getData()
            AnalyticsUtils.logEvent("cpu_cooler_scan")
        } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
            binding.include.toolbarTitle.setText(getString(R.string.Power_Saving))
            binding.btnOperate.setText(getString(R.string.Power_Saving))
            binding.tvOperateResultApps.setText(getString(R.string.Battery_draining_apps))
            size = intent.extras!!.getString("result")!!
            // toInt throws NumberFormatException unless the result string is a plain integer; the
            // value becomes the cap on listed apps in getData.
            apps = size.toInt()
            binding.tvOperateResultTitle.setText(size)
            binding.tvOperateResultSub.setText("apps")
            bundle_analy.putString("value", "electricity")

            getData()
            AnalyticsUtils.logEvent("battery_daver_scan")
        }
        AnalyticsUtils.logEvent("scan_results", bundle_analy)
        binding.btnOperate.setOnClickListener(View.OnClickListener {
            if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
                AnalyticsUtils.logEvent("junk_clean_click")
            } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
                AnalyticsUtils.logEvent("phone_boost_click")
            } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
                AnalyticsUtils.logEvent("cpu_cooler_click")
            } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
                AnalyticsUtils.logEvent("battery_daver_click")
            }
            // Only Config.BATTERY, not NotifyTypeEnum.BATTERY or LOW, replaces the stored value with the number
            // of apps still ticked.
            if (type == Config.BATTERY) {
                size =
                    (list_app.filter { it.isCheck }.size).toString()
            }

            // For every type except Config.BATTERY this saves the same string that was shown in
            // the title at scan time.
            SharedPreferencesUtil.setSIZE(this, size);
            AnimationActivity.startAnimationActivity(this, type)
        })
    }

    /**
     * 执行清理
     */
    fun startCleanAnimation(operateAdapter: OperateAdapter) {
        // Disabling the button keeps a second tap from starting another loop over the same list.
        binding.btnOperate.setEnabled(false)
        Thread {
            // The loop ends only when list becomes empty, so it depends on removeItem shrinking
            // this same shared list. Each pass queues one removal of the first row on the main
            // thread after 500 ms, then sleeps 600 ms. The removal therefore normally lands before
            // the next size check. Example: three rows take about 1.8 s.
            while (list.size > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    operateAdapter.removeItem(0, object : ItemRemoveListener {
                        override fun onRemoveEnd(size: Int) {
                            super.onRemoveEnd(size)
                        }
                    })
                }, 500)
                try {
                    Thread.sleep(600)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.d("startCleanAnimation", "size: " + list.size)
            }
            // Runs on the background thread once the list is empty, saving size and opening
            // AnimationActivity just as the button click does.
            SharedPreferencesUtil.setSIZE(this, size);
            AnimationActivity.startAnimationActivity(this, type)

        }.start()
    }

    fun getData() {
        val packageInfoS = packageManager.getInstalledPackages(0)
        val list = java.util.ArrayList<AppInfo>()
        for (packageInfo in packageInfoS) {
            // Keeps only apps without FLAG_SYSTEM and skips this app's own package. A null
            // versionName below makes the !! throw.
            if (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0 && packageInfo.packageName != packageName) {
                //是用户应用
                val appName = packageInfo.applicationInfo!!.loadLabel(packageManager).toString()
                val packageName = packageInfo.packageName
                val versionName = packageInfo.versionName!!
                val versionCode = packageInfo.versionCode
                val drawable = packageInfo.applicationInfo!!.loadIcon(packageManager)
                list.add(
                    AppInfo(
                        appName, packageName, versionName, versionCode, drawable, false, 0, true
                    )
                )
            }
        }
        // Power saving lists the first `apps` user apps in installed-package order; if fewer are
        // installed, all of them are listed.
        if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
            for (i in list.indices) {
                if (i < apps) {
                    list_app.add(list.get(i))
                }
            }
        } else {
            // Example: 8 apps gives 8; 50 gives 35; 20 gives a random count from 10 to 19, because
            // nextInt excludes its upper bound.
            if (list.size <= 10) {
                apps = list.size
            } else if (list.size > 35) {
                apps = 35
            } else {
                apps = Random.nextInt(10, list.size)
            }
            for (i in list.indices) {
                if (i < apps) {
                    list_app.add(list.get(i))
                }
            }
        }

        // The select-all box sets isCheck on every listed app and writes "n/n" or "0/n" next to
        // it. It also replaces the title with the ticked count, which the power-saving button
        // later saves.
        binding.tvOperateResultCb.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    for (i in list_app) {
                        i.isCheck = true
                    }
                    binding.tvOperateResultCb.setText(list_app.size.toString() + "/" + list_app.size)
                    binding.tvOperateResultTitle.setText(list_app.size.toString() + "")
                    softManagerAdapter?.notifyItemRangeChanged(0, list_app.size)
                } else {
                    for (i in list_app) {
                        i.isCheck = false
                    }
                    binding.tvOperateResultCb.setText("0/" + list_app.size)
                    binding.tvOperateResultTitle.setText("0")
                    softManagerAdapter?.notifyItemRangeChanged(0, list_app.size)
                }
            }
        })
        // The listener is attached first, so if the box starts unchecked, the next
        // setChecked(true) fires it and ticks every app. For boost or cooler this also overwrites
        // the title with the app count.
        binding.tvOperateResultCb.setText(list_app.size.toString() + "/" + list_app.size)
        binding.tvOperateResultCb.setChecked(true)
        // The adapter gets the checkbox and title views as well as list_app, so toggling single
        // rows can update the same counters.
        softManagerAdapter =
            SoftManagerAdapter(
                this,
                list_app,
                binding.tvOperateResultCb,
                binding.tvOperateResultTitle
            )
        binding.recycleviewOperateResult.setFocusableInTouchMode(false)
        binding.recycleviewOperateResult.setAdapter(softManagerAdapter)
        binding.recycleviewOperateResult.setLayoutManager(LinearLayoutManager(this))
        // With no item animator, notifyItemRangeChanged redraws the rows in place instead of
        // cross-fading them.
        binding.recycleviewOperateResult.setItemAnimator(null)
    }

    fun showNativeAd() {
        // Both ad containers are hidden; onResume calls this on every resume after logging the ad
        // request event.
        binding.llAdlayout.setVisibility(View.GONE)
        binding.adLayout.setVisibility(View.GONE)
    }

    override fun onResume() {
        super.onResume()
        // The "outer_native_ad_req" event is logged only while MyApplication.isOutNotifyIn is set,
        // in addition to the per-type event below.
        if (MyApplication.isOutNotifyIn) {
            AnalyticsUtils.logEvent("outer_native_ad_req")
        }
        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
            AnalyticsUtils.logEvent("scanning_native_ad_req_junk_clean")
        } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
            AnalyticsUtils.logEvent("scanning_native_ad_req_phone_boost")
        } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
            AnalyticsUtils.logEvent("scanning_native_ad_req_cpu_cooler")
        } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
            AnalyticsUtils.logEvent("scanning_native_ad_req_battery_daver")
        }
        showNativeAd()
    }

    companion object {
        /**
         * Used for boost, cooler and power saving, which read "result". It finishes the caller, so
         * back from the result screen does not return to it.
         */
        fun startOperateResultActivity(activity: AppCompatActivity, type: Int, result: String) {
            val i = Intent(activity, OperateResultActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("result", result)
            activity.startActivity(i)
            activity.finish()
        }

        /**
         * Used for junk clean: it sends the three cache sizes instead of "result" and, like the
         * other launcher, finishes the caller.
         */
        fun startOperateResultActivityClean(
            activity: AppCompatActivity,
            type: Int,
            residualCache: Double,
            adCache: Double,
            systemCache: Double
        ) {
            val i = Intent(activity, OperateResultActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("residual", residualCache)
            i.putExtra("ad", adCache)
            i.putExtra("system", systemCache)
            activity.startActivity(i)
            activity.finish()
        }
    }
}
