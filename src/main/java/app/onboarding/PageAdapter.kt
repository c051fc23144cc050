/*
 * Gives ViewPager2 one new fragment per page and passes each page to it as a parcelable argument.
 * Only position 0 also gets the init flag, so only the first page's fragment runs its start
 * action. VideoPage implements Parcelable by hand, writing header then text and reading them back
 * in that same order.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter(
    val pages: List<VideoPage>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment {
        val state = position
        return OnboardingPagerFragment2().apply {
            arguments = Bundle().apply {
                putParcelable("page", pages[state])
                if (state == 0) {
                    putBoolean("init", true)
                }
            }
        }
    }

    /**
     * Equality and hash both use header and text. For example, hash = header.hashCode() * 31 +
     * text.hashCode(), so pages with equal fields are equal and hash alike.
     */
    class VideoPage(@JvmField val header: String, @JvmField val text: String) : Parcelable {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is VideoPage -> return false
                header != other.header -> return false
                text != other.text -> return false
            }
            return true
        }

        override fun hashCode(): Int {
            return header.hashCode().times(31) + text.hashCode()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(header)
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VideoPage> {
                // Reads must follow the write order. The non-null assertions throw if the parcel
                // holds null where header or text is expected.
                override fun createFromParcel(parcel: Parcel) = VideoPage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<VideoPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun toString() = "VideoPage(header=$header, text=$text)"
    }
}
