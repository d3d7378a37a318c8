/*
 * Holds a row's data binding so the adapter can reach it when binding.
 */
package app.company.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractRadioOptionBinding

class CompanyViewHolder(val binding: AbstractRadioOptionBinding) :
    RecyclerView.ViewHolder(binding.root)
