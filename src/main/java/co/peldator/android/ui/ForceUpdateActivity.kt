/*
 * Shows the force-update screen and, when the launching intent supplies them, fills its texts from
 * the EXTRA_KEY_UPDATE_TITLE and EXTRA_KEY_UPDATE_SUBTITLE extras. Both buttons get a
 * ForceUpdateClickListener that tells them apart by index.
 */
package co.peldator.android.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.ForceUpdateClickListener
import app.databinding.BaseActionBinding
import co.peldator.android.R
import androidx.appcompat.app.AppCompatActivity
import app.player.makeStatusBarTransparent

/**
 * Activity shown when a force update is required
 */
class ForceUpdateActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BaseActionBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_force_update)
        val titleText = intent.getStringExtra("EXTRA_KEY_UPDATE_TITLE")
        // A missing extra leaves the layout's own text in place, so the screen can be started
        // without any extras.
        if (titleText != null) {
            binding.bodyText.text = titleText
        }
        val subtitleText = intent.getStringExtra("EXTRA_KEY_UPDATE_SUBTITLE")
        if (subtitleText != null) {
            binding.titleText.text = subtitleText
        }
        // Unlike DeviceRootedActivity, here the secondary button gets index 0 and the primary gets
        // index 1.
        binding.secondaryButton.setOnClickListener(ForceUpdateClickListener(this, INITIAL_INDEX))
        binding.primaryButton.setOnClickListener(ForceUpdateClickListener(this, INITIAL_INDEX + 1))
        makeStatusBarTransparent(this)
    }
}
