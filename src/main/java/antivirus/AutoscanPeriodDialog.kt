/*
 * A bottom sheet for choosing how often auto-scan runs. Each schedule interval is a page in a
 * ViewPager2 that shows a Lottie animation, with a TabLayout linked to the pager. Swiping is
 * turned off, so the page changes only through the tabs or in code. The pager first opens on the
 * current period. When a page is selected, its animation replays and the chosen period is passed
 * to onPeriodSelected. The callback is registered after the first page is set, so opening the
 * dialog reports nothing.
 */
package antivirus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing.repository.DeferredCallback
import co.peldator.android.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import app.databinding.LottieBinding
import app.repository.ScheduleInterval

class AutoscanPeriodDialog(context: Context, period: ScheduleInterval) : BottomSheetDialog(context) {

    /**
     * Left null, selections change the page but are not reported.
     */
    var onPeriodSelected: ((period: ScheduleInterval) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_autoscan_period)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)

        // This order fixes the pages and tabs: 0 is DISABLED, 1 is WEEKLY, 2 is DAILY.
        // onPageSelected indexes this same list by position, so the two must stay in step.
        val autoscanPeriodList = listOf(
            AutoscanPeriodUI(ScheduleInterval.DISABLED),
            AutoscanPeriodUI(ScheduleInterval.WEEKLY),
            AutoscanPeriodUI(ScheduleInterval.DAILY)
        )
        val viewPager = findViewById<ViewPager2>(R.id.pager)

        viewPager?.run {
            adapter = AutoscanPeriodAdapter().apply {
                submitList(autoscanPeriodList)
            }
            tabLayout?.let {
                TabLayoutMediator(
                    it,
                    this,
                    DeferredCallback(autoscanPeriodList, context)

                ).attach()
            }
            // Keeps all three pages laid out, so findViewByPosition in onPageSelected can find any
            // selected page instead of returning null.
            offscreenPageLimit = 3
            isUserInputEnabled = false
        }

        // Every ScheduleInterval value appears in the list, so the index is found. It jumps
        // without animation to that page.
        viewPager?.setCurrentItem(autoscanPeriodList.indexOfFirst { it.period == period }, false)

        viewPager?.let { it ->
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // ViewPager2 hosts its pages in an inner RecyclerView at child index 0
                    val page = (it[DEFAULT_INDEX] as? RecyclerView)
                        ?.layoutManager
                        ?.findViewByPosition(position)
                    (page as? LottieAnimationView)?.run {
                        playAnimation()
                    }
                    // The position indexes the list that was submitted to the adapter, so it maps
                    // straight back to the period.
                    onPeriodSelected?.invoke(autoscanPeriodList[position].period)
                }
            })
        }
    }

    /**
     * The when has no else branch, so a new ScheduleInterval value will not compile until it gets
     * a name here.
     */
    fun periodName(period: ScheduleInterval) = when (period) {
        ScheduleInterval.DISABLED -> "Never"
        ScheduleInterval.DAILY -> "Daily"
        ScheduleInterval.WEEKLY -> "Weekly"
    }

    data class AutoscanPeriodUI(
        val period: ScheduleInterval,
    )

    class AutoscanPeriodAdapter :
        BaseBindingAdapter<AutoscanPeriodUI, LottieBinding>(BackgroundExecutor.executor, DiffCallback()) {
        /**
         * The asset numbers follow page order rather than enum order: DISABLED uses 1, WEEKLY uses
         * 2, DAILY uses 3.
         */
        override fun bind(holder: LottieBinding, item: AutoscanPeriodUI) {
            holder.animationView.run {
                setAnimation(
                    when (item.period) {
                        ScheduleInterval.DISABLED -> "anim_autoscan_1.json"
                        ScheduleInterval.DAILY -> "anim_autoscan_3.json"
                        ScheduleInterval.WEEKLY -> "anim_autoscan_2.json"
                    }
                )
                playAnimation()
            }
        }

        override fun createBinding(parent: ViewGroup): LottieBinding {
            // attachToParent is false because the RecyclerView adds the item view to the parent
            // itself.
            return LottieBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
