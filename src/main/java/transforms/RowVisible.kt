package transforms

import stats.PersonalStatsViewModel.FeatureStatItem

/** A personal-stats card shows its second row only when its feature has a second item. */
object SecondRowVisible : (Array<FeatureStatItem>) -> Boolean {
    override fun invoke(items: Array<FeatureStatItem>) = items.size > 1
}

/** The third row likewise, for a third item. */
object ThirdRowVisible : (Array<FeatureStatItem>) -> Boolean {
    override fun invoke(items: Array<FeatureStatItem>) = items.size > 2
}
