/*
 * Implements all three ViewPager page-change callbacks as no-ops, for places that need a listener
 * but ignore page events.
 */
package app.adapters

import androidx.viewpager.widget.ViewPager

class EmptyPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
