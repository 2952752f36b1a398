/*
 * Makes a WebView join touch-driven vertical nested scrolling in a CoordinatorLayout. onTouchEvent
 * records the down point, starts a nested scroll once a drag passes the touch slop, offers each
 * later move delta to the parent, and stops on release, always passing the event on to the WebView
 * too. Starting and stopping flip the Behavior's pause flag, so the Behavior mirrors app bar
 * movement into the page only between drags.
 */
package com.belbefen.rotationcontrol.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class NestedScrollingWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs, 0),
    NestedScrollingChild {
    private var behavior: Behavior? = null
    private var initialTouchY: Float = 0f
    private var lastTouchY: Float = 0f
    private var isNestedScrolling: Boolean = false
    /**
     * Pixels a finger must travel from the down point before nested scrolling starts.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var appBarLayout: AppBarLayout? = null

    /**
     * Every NestedScrollingChild override delegates here, with TYPE_TOUCH wherever a type is
     * passed.
     */
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)
    /**
     * Reused for each move; index 1 receives how much of the pre-scroll the parent took.
     */
    private val scrollConsumed = IntArray(2)

    init {
        setNestedScrollingEnabled(true)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
    ): Boolean = nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)

    override fun hasNestedScrollingParent(): Boolean =
        nestedScrollingHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollingHelper.isNestedScrollingEnabled

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Behavior stays null unless the layout params carry this class's Behavior, and then
        // pausing is a no-op.
        val params = layoutParams as? CoordinatorLayout.LayoutParams
        behavior = params?.behavior as? Behavior
        (parent as? ViewGroup)?.let { group ->
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is AppBarLayout) {
                    appBarLayout = child
                    break
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Need to store initialTouchY for nested scrolling
                initialTouchY = event.rawY
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (isNestedScrolling) {
                    // Need to reset state after nested scrolling
                    stopNestedScroll()
                    isNestedScrolling = false
                }
                // Runs on every release, even a plain tap; e.g. height 200 expands at bottom 120
                // and collapses at bottom 100 or less.
                appBarLayout?.let {
                    it.setExpanded(
                        it.bottom > it.height / 2,
                    )
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Nested scrolling is only driven by a single finger
                if (event.pointerCount != 1) {
                    // Tracking Y here stops the return to one finger from producing one large
                    // jump.
                    lastTouchY = event.rawY

                    return super.onTouchEvent(event)
                }

                if (isNestedScrolling) {
                    // Already in nested scrolling state, so the scroll is
                    // offered to the parent before the web view handles the event
                    val dy = (lastTouchY - event.rawY).toInt()

                    // dy is positive when the finger moves up, e.g. last 500 and now 470 give 30;
                    // if the parent takes 20, then 20 is reported consumed and 10 unconsumed.
                    dispatchNestedPreScroll(0, dy, scrollConsumed, null)

                    // scrollConsumed[1] now contains the amount of consumed scrolling
                    dispatchNestedScroll(0, scrollConsumed[1], 0, dy - scrollConsumed[1], null)

                    lastTouchY = event.rawY

                    return super.onTouchEvent(event)
                }

                // Slop is measured from the down point, not the last move; the crossing move
                // dispatches nothing and deltas begin on the next one.
                if (abs(initialTouchY - event.rawY) > touchSlop) {
                    isNestedScrolling = true
                    // We entered nested scrolling state, so notify the parents
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                }

                lastTouchY = event.rawY

                return super.onTouchEvent(event)
            }
        }

        // ACTION_DOWN also reaches here, so the first move's delta starts from the touch-down
        // position.
        lastTouchY = event.rawY

        return super.onTouchEvent(event)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        // Pausing keeps onDependentViewChanged from also scrolling the page while the app bar
        // reacts to dispatched deltas.
        behavior?.isScrollPaused = true
        return nestedScrollingHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    override fun stopNestedScroll() {
        // On release this runs before the snap, so the Behavior follows that app bar movement.
        behavior?.isScrollPaused = false
        nestedScrollingHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean = nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean = nestedScrollingHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
        offsetInWindow,
    )

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * Lays the web view out under the app bar and, when unpaused, scrolls its page by however far
     * the app bar's bottom moved.
     */
    class Behavior(
        context: Context,
        attrs: AttributeSet?,
    ) : AppBarLayout.ScrollingViewBehavior(context, attrs) {
        /**
         * Starts paused, so app bar moves before the first stopNestedScroll only update
         * lastBottom.
         */
        internal var isScrollPaused = true
        internal var lastBottom: Int = 0

        override fun onDependentViewChanged(parent: CoordinatorLayout, view: View, dependency: View): Boolean {
            if (!isScrollPaused) {
                // Outside nested scrolling, follow the dependency's movement
                val diff = dependency.bottom - lastBottom
                // e.g. bottom going 200 to 150 gives diff -50, lowering scrollY by 50.
                view.scrollBy(0, diff)
            }

            // Recorded even while paused, so moves made during a drag are not replayed after
            // resuming.
            lastBottom = dependency.bottom

            // The superclass result is dropped; this method always returns false.
            super.onDependentViewChanged(parent, view, dependency)

            return false
        }
    }
}
