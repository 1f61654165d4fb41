package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.b
import k4.m
import r4.k
import z8.a_2

/**
 * requireAll = false lets a layout set any of the three attributes; the ones it leaves out arrive
 * as null.
 */
@BindingAdapter("bindSrcToImage", "bindSrcDefaultToImage", "bindSrcErrorToImage", requireAll = false)
fun loadImage(imageView: ImageView, url: String?, default: Drawable?, error: Drawable?) {
    // A null url starts no request, which leaves target null.
    val target = if (url != null) {
        val context = imageView.context
        k.c(
            context,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
        )
        val retriever = b.a(context).e
        // Picks the request manager of the fragment or activity holding the view, else of the application
        val requestManager = if (Looper.myLooper() != Looper.getMainLooper()) {
            retriever.c(imageView.context.applicationContext)
        } else {
            k.c(imageView.context, "Unable to obtain a request manager for a view without a Context")
            val activity = m.a(imageView.context)
            if (activity == null) {
                retriever.c(imageView.context.applicationContext)
            } else if (activity is FragmentActivity) {
                val viewToFragment = retriever.c
                // The map is cleared before it is filled and again after the walk, so it holds no
                // views between calls.
                viewToFragment.clear()
                m.b(activity.supportFragmentManager.fragments, viewToFragment)
                val content = activity.findViewById<View>(android.R.id.content)
                var fragment: Fragment? = null
                var current: View = imageView
                // Walks up from the image view until a view mapped to a fragment is found,
                // stopping at the activity content root or at a parent that is not a View.
                while (current != content) {
                    fragment = viewToFragment[current]
                    if (fragment != null || current.parent !is View) {
                        break
                    }
                    current = current.parent as View
                }
                viewToFragment.clear()
                if (fragment != null) {
                    k.c(
                        fragment.context,
                        "You cannot start a load on a fragment before it is attached or after it is destroyed"
                    )
                    // Off the main thread only the fragment's application context is passed on,
                    // not its lifecycle.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        retriever.c(fragment.context!!.applicationContext)
                    } else {
                        if (fragment.activity != null) {
                            retriever.d.a(fragment.activity)
                        }
                        val childFragmentManager = fragment.childFragmentManager
                        val fragmentContext = fragment.context!!
                        val glide = b.a(fragmentContext.applicationContext)
                        val lifecycle = fragment.lifecycle
                        val visible = fragment.isVisible
                        retriever.e.a(fragmentContext, glide, lifecycle, childFragmentManager, visible)
                    }
                } else {
                    // No enclosing fragment was found, so the activity itself is used.
                    retriever.d(activity)
                }
            } else {
                retriever.c(imageView.context.applicationContext)
            }
        }
        requestManager.n(url).p(default).k(error).G(imageView)
    } else {
        null
    }
    // Reached with a null url, so the default drawable is set directly.
    if (target == null) {
        imageView.setImageDrawable(default)
    }
}

@BindingAdapter("bindDrawableToImageView")
fun setImageDrawableFromRes(imageView: ImageView, drawableId: Int?) {
    // A null id leaves the current drawable unchanged.
    drawableId ?: return
    imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, drawableId))
}

@BindingAdapter("bindTextColor")
fun setTextColorFromString(textView: TextView, color: String?) {
    // Null keeps the current colour; parseColor accepts forms such as "#RRGGBB" and throws
    // IllegalArgumentException on anything else.
    color ?: return
    textView.setTextColor(Color.parseColor(color))
}


@BindingAdapter("bindQMUIDrawableBgColor")
fun setQMUIBgColor(view: View, color: Int?) {
    // The view's background must already be an a_2 and color must be non-null, or this throws.
    val qmui = view.background as a_2
    qmui.setColor(ColorStateList.valueOf(color!!))
}

@BindingAdapter("android:onBindClick", "interval", requireAll = false)
fun supportViewBindingDebounce(
    view: View,
    click: (() -> Unit)?
) {
    // A null click clears any existing listener.
    val clickListener = click?.run { DebouncedClickListener(click) }
    view.setOnClickListener(clickListener)
}

/**
 * Binding android:onClick here puts every bound listener behind the 500 ms debounce; null clears
 * the listener.
 */
@BindingAdapter("android:onClick", "interval", requireAll = false)
fun View.setDebouncedOnClick(listener: View.OnClickListener?) {
    val debouncedListener = listener?.run { DebouncedViewClickListener(listener) }
    setOnClickListener(debouncedListener)
}

@BindingAdapter("isShow", "showAnim", "hideAnim", "duration", requireAll = false)
fun setShow(view: View, visible: Boolean) {
    // Hidden means GONE here, so the view gives up its layout space.
    view.setVisibleOrGone(View.GONE, visible)
}

/**
 * Applies hiddenVisibility only when visible is false; View.INVISIBLE would keep the layout space.
 */
fun View.setVisibleOrGone(hiddenVisibility: Int, visible: Boolean) {
    visibility = if (visible) View.VISIBLE else hiddenVisibility
}
