package app.chat.list

// Type 2 of ChatAnimationUpdater, moved out verbatim: R8 merged ExoPlayer's time bar scrubber
// animation (com.google.android.exoplayer2.ui.b_2, private DefaultTimeBar fields) into it; nothing
// in the app calls it. Kept out of the build (left-out.txt).

    constructor(timeBar: com.google.android.exoplayer2.ui.b_2) : this(2, timeBar)

            else -> {
                val timeBar = target as com.google.android.exoplayer2.ui.b_2
                timeBar.V = animation.animatedValue as Float
                timeBar.invalidate(timeBar.a)
            }
