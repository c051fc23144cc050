/*
 * Shows the device-deleted layout and hands both of its buttons to DeviceDeletedClickListener,
 * each built with this fragment and an index: 0 for btnGoAccount and 1 for btnMore. One listener
 * type serves both buttons, and the index tells them apart.
 */
package co.peldator.android.ui.managedevice

import android.os.Bundle
import android.view.View
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import co.peldator.android.R
import co.peldator.android.databinding.FragmentDeviceDeletedBinding
import license.BaseLicenseFragment
import license.DeviceDeletedClickListener

class DeviceDeletedFragment : BaseLicenseFragment(R.layout.fragment_device_deleted) {

    /**
     * The binding is built from the inflated view with FragmentDeviceDeletedBinding::bind, so it
     * is read only from onViewCreated, once the view exists.
     */
    private val bind by viewBindingDelegate(FragmentDeviceDeletedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.btnGoAccount.setOnClickListener(
            DeviceDeletedClickListener(this, 0)
        )

        bind.btnMore.setOnClickListener(
            DeviceDeletedClickListener(this, 1)
        )
    }
}
