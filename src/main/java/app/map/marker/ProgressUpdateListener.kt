/*
 * Copies each animator frame's value, which must be a Float, into the Lottie view's progress, so
 * the animator drives its playback.
 */
package app.map.marker

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

class ProgressUpdateListener(private val view: LottieAnimationView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        view.progress = valueAnimator?.animatedValue as Float
    }
}
