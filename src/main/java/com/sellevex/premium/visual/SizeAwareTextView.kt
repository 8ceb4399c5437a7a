package com.sellevex.premium.visual

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import java.lang.ref.WeakReference

/**
 * The AutoSizeTextView doesn't provide an API to set the text size uniformly across multiple
 * TextViews when the sizes are different.  This adds functionality for [Binder].  It uses a call
 * to [TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes] when multiple TextViews need to
 * have a compatible size set.  It should be invoked where all the Views are instantiated.  Ideally
 * [SizeAwareTextView]s should be children of the same View, but is not required.
 *
 *  @see [Binder]
 */
class SizeAwareTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr)

    /**  Receives notification of text size changes.  */
    interface OnTextSizeChangedListener {

        /**
         * Called when the compatible text size changes for a [SizeAwareTextView] that is bound.
         */
        fun onTextSizeChanged(view: SizeAwareTextView, textSize: Float)
    }

    /**
     * Bind [SizeAwareTextView]s that you want to have a uniform text size. These Views may
     * contain
     * different font styles or values but should be in a relative size to each other.  The smallest
     * supported TextSize will be set to
     * smallest.  If you change what you are displaying in these views,
     * it's possible for the TextViews to be asymmetrically different sizes. It will only set the
     * text size to
     * the uniform size if the current size is different and bigger than smallest.
     */
    class Binder {
        private val textViews = arrayListOf<WeakReference<SizeAwareTextView>>()

        /**
         * Adds a [SizeAwareTextView] to bind.
         */
        fun add(textView: SizeAwareTextView): Binder {
            // Duplicates are not checked, so adding the same view twice stores two references.
            textViews.add(WeakReference(textView))
            return this
        }

        /**
         *  Removes a given [SizeAwareTextView] from the bound [SizeAwareTextView]s.
         */
        fun remove(textView: SizeAwareTextView): Binder {
            val toRemove = arrayListOf<WeakReference<SizeAwareTextView>>()
            for (weakRef in textViews) {
                val value = weakRef.get()
                // References whose view has been cleared are dropped in the same pass.
                if (value == null || value == textView) {
                    toRemove.add(weakRef)
                }
            }
            textViews.removeAll(toRemove)
            return this
        }

        /**
         *  Removes all the [SizeAwareTextView]s that are bound.
         */
        fun clear(): Binder {
            textViews.clear()
            return this
        }

        /**
         *  Binds a list of [SizeAwareTextView]s set as a uniform size.
         */
        fun bind(): Binder {
            // This set is fixed when bind() runs, so views added later are not resized by this
            // listener until bind() is called again.
            val finalList = textViews.toSet()
            val commonListener: OnTextSizeChangedListener =
                object : OnTextSizeChangedListener {
                    override fun onTextSizeChanged(view: SizeAwareTextView, textSize: Float) {
                        for (weakRef in finalList) {
                            val viewToChange = weakRef.get()
                            // The reporting view is skipped so it never presets itself.
                            if (viewToChange != null && viewToChange != view) {
                                // Views only ever shrink: one already at or below the reported
                                // size is left alone, so the group settles on the smallest size.
                                // Example: views at 40px and 32px; the 32px report presets the
                                // 40px view to 32px. The float is truncated, so 31.7 becomes 31.
                                if (viewToChange.textSize != view.textSize && viewToChange.textSize > textSize) {
                                    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                                        viewToChange,
                                        intArrayOf(textSize.toInt()),
                                        TypedValue.COMPLEX_UNIT_PX
                                    )
                                }
                            }
                        }
                    }
                }
            for (weakRef in textViews) {
                weakRef.get()?.onTextSizeChangedListener = commonListener
            }
            return this
        }

        /**
         *  Unbinds any [SizeAwareTextView]s bound to this [Binder].
         */
        fun unbind(): Binder {
            for (weakRef in textViews) {
                // Only the listener is detached. Sizes already preset on the views stay as they
                // are.
                weakRef.get()?.onTextSizeChangedListener = null
            }
            return this
        }
    }

    /**  Set a listener for whenever the text size changes. Nb called in ondraw  */
    var onTextSizeChangedListener: OnTextSizeChangedListener? = null
    /**
     * Starting at 0 means the first draw with a nonzero size always reports.
     */
    private var lastTextSize = 0f
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reports only on a real change. A view shrunk by the listener reports once on its next
        // draw and then stays quiet, which keeps the views from looping.
        if (lastTextSize != textSize) {
            lastTextSize = textSize
            onTextSizeChangedListener?.onTextSizeChanged(this, lastTextSize)
        }
    }
}
