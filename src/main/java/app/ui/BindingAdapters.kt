/*
 * Data binding adapters for remote images, drawables, text colours, rounded button backgrounds,
 * debounced clicks and visibility. A companion object exposes the same functions as JVM statics
 * that delegate to the top-level versions.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import coil.load
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

@BindingAdapter("bindSrcToImage", "bindSrcDefaultToImage", "bindSrcErrorToImage", requireAll = false)
fun loadImage(imageView: ImageView, url: String?, default: Drawable?, error: Drawable?) {
    // With a URL, Coil loads it, showing default while loading and error on failure. Coil's load
    // returns a non-null request handle, so default is set directly only when url is null.
    val target = if (url != null) {
        imageView.load(url) {
            placeholder(default)
            error(error)
        }
    } else {
        null
    }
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
    color ?: return
    // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on other strings. A null string is skipped.
    textView.setTextColor(Color.parseColor(color))
}


@BindingAdapter("bindQMUIDrawableBgColor")
fun setQMUIBgColor(view: View, color: Int?) {
    // The view's background must already be a QMUIRoundButtonDrawable and color must be non-null,
    // or this throws.
    val qmui = view.background as QMUIRoundButtonDrawable
    qmui.setColor(ColorStateList.valueOf(color!!))
}

@BindingAdapter("android:onBindClick")
fun supportViewBindingDebounce(
    view: View,
    click: (() -> Unit)?
) {
    // A null lambda clears the listener. Otherwise each bind makes a new wrapper whose last click
    // time starts at 0, so its first click always passes.
    val clickListener = click?.run { DebouncedClickListener(click) }
    view.setOnClickListener(clickListener)
}

@BindingAdapter("android:onClick")
fun View.setDebouncedOnClick(listener: View.OnClickListener?) {
    // Takes over the android:onClick binding, so every listener bound through it is debounced. A
    // null listener removes the click listener.
    val debouncedListener = listener?.run { DebouncedViewClickListener(listener) }
    setOnClickListener(debouncedListener)
}

@BindingAdapter("isShow")
fun setShow(view: View, visible: Boolean) {
    // Hides with GONE, so the view takes no layout space. setVisibleOrGone lets callers choose
    // INVISIBLE instead.
    view.setVisibleOrGone(View.GONE, visible)
}

fun View.setVisibleOrGone(hiddenVisibility: Int, visible: Boolean) {
    visibility = if (visible) View.VISIBLE else hiddenVisibility
}

/** The adapters above under the class name the bindings call them by. */
object BindingAdapters {
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, default: Drawable?, error: Drawable?) =
        app.ui.loadImage(imageView, url, default, error)

    @JvmStatic
    fun setImageDrawableFromRes(imageView: ImageView, drawableId: Int?) = app.ui.setImageDrawableFromRes(imageView, drawableId)

    @JvmStatic
    fun setTextColorFromString(textView: TextView, color: String?) = app.ui.setTextColorFromString(textView, color)

    @JvmStatic
    fun setQMUIBgColor(view: View, color: Int?) = app.ui.setQMUIBgColor(view, color)

    @JvmStatic
    fun setDebouncedOnClick(view: View, listener: View.OnClickListener?) = view.setDebouncedOnClick(listener)

    @JvmStatic
    fun setShow(view: View, visible: Boolean) = app.ui.setShow(view, visible)

    @JvmStatic
    fun setVisibleOrGone(view: View, hiddenVisibility: Int, visible: Boolean) = view.setVisibleOrGone(hiddenVisibility, visible)
}
