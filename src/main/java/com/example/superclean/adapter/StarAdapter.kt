/*
 * Shows a row of tappable rating stars, and each StarBean's isCheck picks a lit or unlit image.
 * Tapping a lit star unlights it and every star after it. Tapping an unlit star lights it and
 * every star before it. All rows are rebound afterwards.
 */
package com.example.superclean.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.R
import com.example.superclean.bean.StarBean
import com.example.superclean.databinding.ItemStarBinding

class StarAdapter(val context: Context,val list: List<StarBean>) : RecyclerView.Adapter<StarAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val bind = ItemStarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindData(list[position],position)
    }

    /**
     * Declared inner so the click handler can change the adapter's list items and notify the
     * adapter.
     */
    inner class MyViewHolder(val binding: ItemStarBinding): RecyclerView.ViewHolder(binding.root){

        fun bindData(starBean: StarBean, position: Int) {
            if (starBean.isCheck){
                binding.itemStarIv.setImageResource(R.drawable.ic_star_on)
            }else if(!starBean.isCheck){
                binding.itemStarIv.setImageResource(R.drawable.ic_star_off)
            }
            binding.root.setOnClickListener {
                // With five stars and the first three lit, tapping index 1 leaves only index 0
                // lit, and tapping index 3 lights indices 0 to 3.
                if (starBean.isCheck){
                    for (index in list.indices){
                        if (index>=position){
                            list.get(index).isCheck = false
                        }
                    }
                }else if(!starBean.isCheck){
                    for (index in list.indices){
                        if (index<=position){
                            list.get(index).isCheck = true
                        }
                    }
                }
                notifyItemRangeChanged(0,list.size)
            }
        }

    }
}
