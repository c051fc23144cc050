// The name the onboarding page uses for SingleItemBinding's setItem.
package app.onboarding

import app.databinding.SingleItemBinding

fun SingleItemBinding.setTexts(page: PageAdapter.VideoPage) = setItem(page)
