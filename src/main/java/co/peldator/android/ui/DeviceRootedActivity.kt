/*
 * Shows the rooted-device screen from activity_device_rooted and gives each button its own
 * DeviceRootedClickListener, which tells the buttons apart only by the index passed in.
 */
package co.peldator.android.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.DeviceRootedClickListener
import app.databinding.VpnStatusBaseBinding
import co.peldator.android.R
import androidx.appcompat.app.AppCompatActivity
import app.player.makeStatusBarTransparent

class DeviceRootedActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: VpnStatusBaseBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_device_rooted)
        // The primary button gets index 0 and the secondary button gets index 1, so the listener's
        // handling depends on this pairing.
        binding.primaryButton.setOnClickListener(DeviceRootedClickListener(this, INITIAL_INDEX))
        binding.secondaryButton.setOnClickListener(DeviceRootedClickListener(this, INITIAL_INDEX + 1))
        makeStatusBarTransparent(this)
    }
}
