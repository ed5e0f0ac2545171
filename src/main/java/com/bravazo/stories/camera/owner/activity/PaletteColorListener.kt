/*
 * Once palette generation finishes, colours the activity's background layout with the palette's
 * dominant swatch, then recycles the source bitmap.
 */
package com.bravazo.stories.camera.owner.activity

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.bravazo.stories.util.helperUtils.Logger

class PaletteColorListener(private val bitmap: Bitmap,private  val activity: PreviewActivity):Palette.PaletteAsyncListener{
    override fun onGenerated(palette: Palette?) {
        Logger.log(Thread.currentThread(),"1")
        if(palette!=null){
            Logger.log(Thread.currentThread(),"2")
            val swatch=palette.dominantSwatch
            if(swatch!=null){
                Logger.log(Thread.currentThread(),"6 "+swatch.rgb)

                activity.binding.backgroundLayout
                    .setBackgroundColor(swatch.rgb)
            }
        }

        Logger.log(Thread.currentThread(),"4")

        // The bitmap is recycled on every path, including a null palette or swatch, so it must not
        // be used after this callback.
        bitmap.recycle()
    }
}
