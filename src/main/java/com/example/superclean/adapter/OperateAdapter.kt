/*
 * Shows operation rows, each with an icon, a title, an optional size label and a status image that
 * spins until the row's isOver flag is set. When isClean is true, a finished row hides its status
 * image; otherwise the row shows a check image. Bound row views are kept in itemList so that
 * removeItem can slide a row off screen. After the slide, removeItem drops the row from both list
 * and itemList, notifies the adapter and gives the remaining count to the listener. removeItem
 * ignores positions that have not been bound yet.
 */
package com.example.superclean.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.R
import com.example.superclean.bean.OperateBean
import com.example.superclean.databinding.ItemOperateBinding
import com.example.superclean.listener.ItemRemoveListener
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * removeItem removes entries from list itself, so the caller's ArrayList shrinks along with the
 * adapter.
 */
class OperateAdapter(val context: Context, val list: ArrayList<OperateBean>, val isClean:Boolean): RecyclerView.Adapter<OperateAdapter.MyViewHolder>() {
    /**
     * Each bind puts the row view at its position, appending a new one. removeItem indexes this
     * list by adapter position, so index i must hold row i's view.
     */
    var itemList = ArrayList<View>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val bind = ItemOperateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OperateAdapter.MyViewHolder, position: Int) {
        holder.bindData(context, list[position],isClean)
        // Rebinding a position overwrites its slot, so a recycled view takes over the index of the
        // row it now shows.
        if (position < itemList.size) itemList[position] = holder.itemView else itemList.add(holder.itemView)
    }

    class MyViewHolder(val binding : ItemOperateBinding): RecyclerView.ViewHolder(binding.root){
        fun bindData(context: Context, operateBean: OperateBean, isClean: Boolean) {
            var hasSize = false
            if (operateBean.size>0){
                hasSize = true
            }
            if (hasSize) {
                binding.itemOperateSize.visibility = View.VISIBLE
                val decimalFormat = DecimalFormat("0.00")
                // Size is read as MB. Values above 1024 are divided by 1024 and shown in GB with
                // two decimals, so 2048 reads "2.00GB". Exactly 1024 stays "1024.00MB" because the
                // test is strictly greater than 1.
                val gb = operateBean.size/1024
                if (gb>1){
                    val format = decimalFormat.format((operateBean.size/1024).toDouble()).toString()
                    binding.itemOperateSize.text = "${format}GB"
                }else{
                    val format = decimalFormat.format(operateBean.size).toString()
                    binding.itemOperateSize.text = "${format}MB"
                }
            } else if (!hasSize) {
                binding.itemOperateSize.visibility = View.GONE
            }
            val over = operateBean.isOver
            if (over){
                if (isClean){
                    binding.itemOperateGif.visibility = View.GONE
                }else{
                    // Stops the rotation started while this view showed an unfinished row, then
                    // swaps in the check image.
                    binding.itemOperateGif.clearAnimation()
                    binding.itemOperateGif.setImageResource(R.mipmap.ic_operate_ok)
                }
            }else if(!over){
                // A recycled holder may have shown a finished row, so the spinner is restored.
                binding.itemOperateGif.visibility = View.VISIBLE
                binding.itemOperateGif.setImageResource(R.mipmap.ic_operate_loading)
                val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
                loadAnimation.setInterpolator(LinearInterpolator())
                binding.itemOperateGif.startAnimation(loadAnimation)
            }

            binding.itemOperateIv.setImageResource(operateBean.image)
            binding.itemOperateTitle.text = operateBean.title
        }
    }

    fun removeItem(position:Int,listener: ItemRemoveListener) {
        if (itemList.size>0 && position < itemList.size && itemList.get(position) != null) {
            // Slides the row view 1000 pixels to the right over 400 ms; the data stays in place
            // until the slide ends.
            val ofFloat = ObjectAnimator.ofFloat(itemList.get(position), "TranslationX", 0f, 1000f)
            ofFloat.duration = 400
            ofFloat.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (list.isNotEmpty()) {
                        // position was captured when removeItem was called, and both lists are
                        // indexed with it as they stand when the slide ends.
                        list.remove(list.get(position))
                    }
                    if (itemList.isNotEmpty()) {
                        itemList.remove(itemList.get(position))
                    }
                    notifyItemRemoved(position)
                    // itemCount is read after the removal, so the listener gets the new size,
                    // which is 0 once the last row is gone.
                    listener.onRemoveEnd(itemCount)
                }

                // A cancelled slide still removes the row, but onRemoveEnd is not called. The
                // listener is dropped first, since onAnimationEnd follows a cancel.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    animation.removeListener(this)
                    notifyItemRemoved(position)
                    list.remove(list.get(position))
                    itemList.remove(itemList.get(position))
                }
            })
            ofFloat.start()
        }
    }
}
