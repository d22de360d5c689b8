/*
 * Fills a RecyclerView with one inflated item_empty row per string in the list and binds no data,
 * so only the list's size changes what is shown.
 */
package com.example.superclean.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.R

class EmptyAdapter(val context: Context,val list:List<String>) : RecyclerView.Adapter<EmptyAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_empty,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Rows are fixed layouts, so a recycled view needs no reset.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }

    class MyViewHolder(val view: View): RecyclerView.ViewHolder(view)

}
