/*
 * Shows a list of colour values as tappable swatches and reports which colour was tapped. The base
 * list adapter gets the diff callback and executors, calls createBinding to inflate each row, and
 * then calls bind to draw that row's colour and attach its click handler. The only state kept is
 * the binding component and the optional callback, both passed in through the constructor.
 */
package com.bravazo.stories.camera.owner.adapter

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutColorPickerItemBinding
import com.bravazo.stories.util.DataBoundListAdapter
import com.bravazo.stories.util.helperUtils.AppExecutors

class ColorPickerAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors, private val onColorClick: ((Int) -> Unit)?
) : DataBoundListAdapter<Int, LayoutColorPickerItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Int>() {
        /**
         * The colour Int is both the identity and the content, so two entries with the same colour
         * count as the same item; when only an item's position changes, the diff sees a move
         * rather than a change.
         */
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun createBinding(parent: ViewGroup): LayoutColorPickerItemBinding {
        return DataBindingUtil.inflate<LayoutColorPickerItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_color_picker_item, parent, false, dataBindingComponent
        )
    }

    override fun bind(binding: LayoutColorPickerItemBinding, item: Int, position: Int) {
        // The colour disc is sized 20 by 20 pixels in the item's colour; once it becomes a view
        // background, its bounds are reset to fit the view.
        val biggerCircle = ShapeDrawable(OvalShape()).apply {
            intrinsicHeight = 20
            intrinsicWidth = 20
            bounds = Rect(0, 0, 20, 20)
            paint.color = item
        }

        val smallerCircle = ShapeDrawable(OvalShape()).apply {
            intrinsicHeight = 5
            intrinsicWidth = 5
            bounds = Rect(0, 0, 5, 5)
            paint.color = Color.WHITE
            // In LayerDrawable's default nesting mode, this padding insets every later layer, so
            // the coloured disc sits 5 pixels in from each edge of the white disc.
            setPadding(5, 5, 5, 5)
        }

        // Layers are drawn in array order, so the white disc is drawn first and the coloured disc
        // on top, which leaves a white ring around the colour.
        val layers = arrayOf<Drawable>(
            smallerCircle, biggerCircle
        )

        val layerDrawable = LayerDrawable(layers)

        binding.colorPickerView.background = layerDrawable

        // When onColorClick is null, a tap still happens but reports nothing.
        binding.root.setOnClickListener {
            onColorClick?.invoke(item)
        }

    }


}
