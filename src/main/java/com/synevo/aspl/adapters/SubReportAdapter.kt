/*
 * Shows a fixed list of SubReportModel rows in a RecyclerView, copying each item's number, name,
 * time and date straight into its row. Tapping a row's detail view opens DetailAct and passes that
 * item's id as the "userid" extra. The list is set in the constructor, and no method here replaces
 * it or notifies changes.
 */
package com.synevo.aspl.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevo.aspl.R
import com.synevo.aspl.activitys.DetailAct
import com.synevo.aspl.activitys.ViewSubReportAct
import com.synevo.aspl.model.SubReportModel

class SubReportAdapter(
    private var moviesList: List<SubReportModel>,
    var requireActivity: ViewSubReportAct
) : RecyclerView.Adapter<SubReportAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_detail:TextView = view.findViewById(R.id.tv_detail)
        var tv_number: TextView = view.findViewById(R.id.tv_number)
        var tv_name: TextView = view.findViewById(R.id.tv_name)
        var tv_time: TextView = view.findViewById(R.id.tv_time)
        var tv_date: TextView = view.findViewById(R.id.tv_date)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lay_subreport_list, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * The time label puts its tag after the value, e.g. "10:30 -: Time". The click listener keeps
     * the item bound at this position, and each later bind replaces it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val items = moviesList[position]
        holder.tv_number.text = items.suspect_number
        holder.tv_name.text = items.name
        holder.tv_time.text = items.time+" -: Time"
        holder.tv_date.text = "Date :- "+items.date
        holder.tv_detail.setOnClickListener {
            val intent = Intent(requireActivity, DetailAct::class.java)
            intent.putExtra("userid", items.id)
            requireActivity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return moviesList.size
    }
}
