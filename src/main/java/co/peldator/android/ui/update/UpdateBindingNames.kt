// The names the identity update screen reads its binding's views under (StatusSummaryBinding:
// appCompatTextView29-31 and btnNotNow by id, the title and top button by tag).
package co.peldator.android.ui.update

import app.databinding.BaseFeatureBinding
import feature.FeatureViewModel

val BaseFeatureBinding.appCompatTextView32 get() = titleText
val BaseFeatureBinding.appCompatTextView30 get() = hintText
val BaseFeatureBinding.appCompatTextView29 get() = subtitleText
val BaseFeatureBinding.appCompatTextView31 get() = priceText
val BaseFeatureBinding.btnTop get() = secondaryButton
val BaseFeatureBinding.btnNotNow get() = primaryButton
var BaseFeatureBinding.vm: FeatureViewModel?
    get() = viewModel
    set(value) = setViewModel(value)
