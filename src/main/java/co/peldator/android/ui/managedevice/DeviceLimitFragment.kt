/*
 * Shows the device-limit-reached layout and wires its two buttons to DeviceLimitClickListener,
 * passing this fragment with index 0 for btnGoAccount and 1 for btnMore. One listener type handles
 * both buttons, told apart by that number.
 */
package co.peldator.android.ui.managedevice

import android.os.Bundle
import android.view.View
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import co.peldator.android.R
import co.peldator.android.databinding.FragmentDeviceLimitReachedBinding
import license.BaseLicenseFragment
import license.DeviceLimitClickListener

class DeviceLimitFragment : BaseLicenseFragment(R.layout.fragment_device_limit_reached) {

    /**
     * The binding is built from the inflated view with FragmentDeviceLimitReachedBinding::bind, so
     * it is touched only in onViewCreated, after the view exists.
     */
    private val bind by viewBindingDelegate(FragmentDeviceLimitReachedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.btnGoAccount.setOnClickListener(
            DeviceLimitClickListener(this, 0)
        )

        bind.btnMore.setOnClickListener(
            DeviceLimitClickListener(this, 1)
        )
    }
}
