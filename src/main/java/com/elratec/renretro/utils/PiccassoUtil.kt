/*
 * Loads images into ImageViews with Glide, from either a drawable resource id or a string source.
 * Most overloads skip the call when the view or the source is null, and the string overloads also
 * skip blank strings. When loading with the view's own context throws IllegalArgumentException,
 * several overloads retry with the BaseActivity stored by setActivity. Until setActivity has been
 * called, that retry does nothing.
 */
package com.elratec.renretro.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity

object PiccassoUtil {

    /**
     * Set only through setActivity. While it is null, every catch branch below skips loading
     * silently.
     */
    private var activity: BaseActivity? = null

    fun showImage(tag: String, res: Int?, imageView: ImageView?) {
        if (imageView != null && res != null) {
            try {
                Glide.with(imageView.context).load(res).into(imageView)
            } catch (e: IllegalArgumentException) {
                activity?.run {
                    Glide.with(this).load(res).into(imageView)
                }
            }
        }
    }

    fun showImage(tag: String, res: String?, imageView: ImageView?, context: Context) {
        if (imageView != null && res != null) {
            // equals("", true) rejects the empty string. The trim below also rejects strings made
            // only of characters <= ' ', so "  \n" trims to length 0 and nothing loads.
            if (!res.equals("",true)) {
                if (res.trim {
                    it <= ' '
                    }.length > 0) {
                    // Uses the passed context rather than the view's. It skips the memory cache,
                    // so each call decodes again, shows R.drawable.characters until the image
                    // arrives, and turns off the fade.
                    Glide.with(context).load(res).skipMemoryCache(true)
                            .placeholder(R.drawable.characters).dontAnimate().into(imageView)
                }
            }
        }
    }

    fun showImage(tag: String, res: String?, imageView: ImageView?) {
        if (imageView != null && res != null) {
            if (!res.equals("",true)) {
                if (res.trim {
                    it <= ' '
                    }.length > 0) {
                    // Above API 23 the fallback also checks isDestroyed before it uses the stored
                    // activity. At or below that level it falls back without the check.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        try {
                            Glide.with(imageView.context).load(res).into(imageView)
                        } catch (e: IllegalArgumentException) {
                            activity?.run {
                                if (!isDestroyed) {
                                    Glide.with(this).load(res).into(imageView)
                                }
                            }
                        }
                    } else {
                        try {
                            Glide.with(imageView.context).load(res).into(imageView)
                        } catch (e: IllegalArgumentException) {
                            activity?.run {
                                Glide.with(this).load(res).into(imageView)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * This overload skips blank strings but has no try/catch fallback, so a Glide exception
     * reaches the caller.
     */
    fun showImage(tag: String, res: String?, imageView: ImageView?, placeHolder: Int) {
        if (imageView != null && res != null) {
            if (res.trim {
                it <= ' '
                }.length > 0) {
                Glide.with(imageView.context).load(res).placeholder(placeHolder).into(imageView)
            }
        }
    }

    /**
     * This overload has no null or blank checks.
     */
    fun showImage(tag: String, res: String, imageView: ImageView, drawable: Drawable)  {
        Glide.with(imageView.context).load(res).placeholder(drawable).into(imageView)
    }

    /**
     * Replaces any earlier activity. It must run before the fallbacks can load anything.
     */
    fun setActivity(activity: BaseActivity) {
        PiccassoUtil.activity = activity
    }
}
