/*
 * Fragment for one onboarding page. It inflates its binding in onCreateView, then in onViewCreated
 * binds the page texts taken from its arguments. If the arguments hold the init flag, it clears
 * the flag and posts an action to the view. The action therefore runs later on the UI thread, not
 * inside onViewCreated.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.SingleItemBinding
import app.dispatch2.ActionRunnable

class OnboardingPagerFragment2 : Fragment() {

    /**
     * Set in onCreateView. Reading it before then throws.
     */
    lateinit var bind: SingleItemBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bind = SingleItemBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            val texts: PageAdapter.VideoPage? = arguments.getParcelable("page")

            texts?.let {
                bind.setTexts(it)
            }

            // The "init" flag is consumed only once
            if (arguments.getBoolean("init", false)) {
                arguments.putBoolean("init", false)
                view.post(ActionRunnable(this))
            }
        }
    }

    companion object {
        const val zero = 0
    }
}
