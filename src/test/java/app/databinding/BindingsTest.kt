package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import co.peldator.android.DataBinderMapperImpl
import co.peldator.android.R
import co.peldator.android.databinding.FragmentDeviceDeletedBinding
import co.peldator.android.databinding.FragmentIdtgHistoryPagerBinding
import co.peldator.android.databinding.FragmentSelvaRoListBinding
import co.peldator.android.databinding.ItemVirusMoreBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The binding classes over the layouts written for them, and the mapper that DataBindingUtil finds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    @Test
    fun countSetAsTheScanScreenDoesIsShownAfterRebind() {
        // AntivirusScanProcessFragment: ItemVirusMoreBinding.inflate(...).apply { count = itemsLeft }
        val binding = ItemVirusMoreBinding(null, inflate(R.layout.item_virus_more)).apply { count = 3 }
        binding.executePendingBindings()
        val text = (binding.root as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals(binding.root.resources.getString(R.string.antivirus_scan_result_more_items, 3), text.text.toString())
        assertEquals(3, binding.count)
    }

    @Test
    fun theResolutionCenterListBindsBeforeItsCountIsSet() {
        // SelvaRoListFragment sets count only from a threats card, so an expired licence's card leaves it unset.
        val binding = FragmentSelvaRoListBinding.bind(inflate(R.layout.fragment_resolution_center_list))
        binding.executePendingBindings()
        assertEquals(binding.root.resources.getQuantityString(R.plurals.resolution_center_list_title, 0), binding.emptyText.text.toString())
    }

    @Test
    fun taggedAndIdViewsOfALayoutReachTheBinding() {
        val root = inflate(R.layout.fragment_idtg_history_pager)
        val binding = FragmentIdtgHistoryPagerBinding(null, root)
        assertSame(root, binding.root)
        assertNotNull(binding.appBar)
        assertNotNull(binding.tabLayout)
        assertNotNull(binding.recyclerView)
        assertNotNull(binding.titleLabel)
        // The tags that led the binding to its views are cleared once it holds them.
        assertNull(root.tag)
        assertSame(binding, root.getTag(R.id.dataBinding))
    }

    @Test
    fun mappedLayoutOfTheSmallProgressCardHoldsItsBindingsViews() {
        val binding = CounterActionBinding(null, inflate(R.layout.layout_recommendation_progress_small))
        assertNotNull(binding.lottieAnim)
        assertNotNull(binding.btnCancel)
        assertNotNull(binding.txtSpforseModeCommitmentInfo)
    }

    @Test
    fun viewBindingFindsTheButtonsItsScreenUses() {
        val binding = FragmentDeviceDeletedBinding.bind(inflate(R.layout.fragment_device_deleted))
        assertNotNull(binding.btnGoAccount)
        assertNotNull(binding.btnMore)
    }

    @Test
    fun everyMappedLayoutInflatesThroughDataBindingUtilIntoItsBinding() {
        val layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        assertEquals(135, layouts.size())
        for (i in 0 until layouts.size()) {
            val layout = layouts.keyAt(i)
            // Layouts that host fragments (the activities', the dashboard's quick actions) are inflated by their hosts
            // (StartTest, HomeFromStartTest).
            val name = inflater.context.resources.getResourceEntryName(layout)
            if (name.startsWith("activity_") || name == "fragment_dashboard") continue
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(binding.root.resources.getResourceEntryName(layout), binding)
        }
    }
}
