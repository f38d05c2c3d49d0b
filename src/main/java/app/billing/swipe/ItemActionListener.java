/*
 * Callbacks for list rows: a tap on a row view and a tap on its Lottie animation, each with the
 * item position.
 */
package app.billing.swipe;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

public interface ItemActionListener {
   void onItemClick(@NotNull View view, int position);

   void onAnimationTap(@NotNull LottieAnimationView animationView, int position);
}
