/*
 * Abstract data-binding base for a screen of frames, images, an animation and a root layout. The
 * constructor takes the full set of views and the framework's localFieldCount, hands the first
 * three arguments to ViewDataBinding, and keeps a subset of the views in public final fields. The
 * presenter field is the only mutable state, and it holds the screen's CircleViewModel once a
 * caller sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ramotion.fluidslider.FluidSlider;

import app.map.marker.CircleViewModel;

public abstract class MainBinding extends ViewDataBinding {
    public final Button button;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout centerFrame;
    public final FrameLayout startFrame;
    public final FrameLayout endFrame;
    public final FrameLayout innerFrame;
    public final FrameLayout outerFrame;
    public final ImageView backgroundImage;

    public final LottieAnimationView animationView;
    public final ImageView closeImage;
    public final ImageView infoImage;
    public final ConstraintLayout rootLayout;

    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public CircleViewModel presenter;

    /**
     * Fourteen views are kept: the button, the nine FrameLayouts, errorImage, animationView,
     * closeImage, infoImage and rootLayout. The frames are taken in order vLL through vOO, and
     * they fill leftFrame, rightFrame, topFrame, bottomFrame, centerFrame, startFrame, endFrame,
     * innerFrame and outerFrame in that order. Every other view argument is accepted without being
     * stored.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, View scrim,
                          Button button,ConstraintLayout actionsLayout, FrameLayout vLL, FrameLayout vRR, FrameLayout vTT, FrameLayout vBB, FrameLayout vCC, FrameLayout vStart, FrameLayout vEnd, FrameLayout vII, FrameLayout vOO, ConstraintLayout detailsLayout, ConstraintLayout editLayout, ImageView editImage, ImageView historyImage, ImageView errorImage, LottieAnimationView animationView, ConstraintLayout footerLayout, EditText searchText, ImageView closeImage, FluidSlider fluidSlider, ImageView infoImage, ConstraintLayout listLayout, ConstraintLayout rootLayout, View sep, TextView addressText, TextView placeText, TextView tvTime, TextView tvDate, TextView tvTrack, TextView nameText, TextView addrText, TextView cityText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.leftFrame = vLL;
        this.rightFrame = vRR;
        this.topFrame = vTT;
        this.bottomFrame = vBB;
        this.centerFrame = vCC;
        this.startFrame = vStart;
        this.endFrame = vEnd;
        this.innerFrame = vII;
        this.outerFrame =vOO;
        // The backgroundImage field is filled from the errorImage argument, not from a separate
        // background view.
        this.backgroundImage = errorImage;

        this.animationView = animationView;
        this.closeImage = closeImage;
        this.infoImage = infoImage;
        this.rootLayout = rootLayout;
    }

}
