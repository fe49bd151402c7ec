/*
 * Shows the current speed in an oval badge, updated from navigation progress, and switches to a
 * speeding look when a shared view model reports speeding. When the context is an
 * AppCompatActivity, the constructor subscribes to that view model, whose navigation LiveData
 * calls onNavigationInit. That method registers a progress listener, which onAttachedToWindow adds
 * again and onDetachedFromWindow removes. Each progress update writes the speed and reschedules a
 * runnable that sets the text to "0", so the display drops to zero when updates stop for longer
 * than resetDelay.
 */
package ai.garvevel.navigation.ui.view;

import ai.garvevel.navigation.core.location.reckoning.SpeedUtils;
import ai.garvevel.navigation.core.navigation.GarvevelNav;
import ai.garvevel.navigation.core.navigator.LegProgress;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.navigator.ProgressChangeListener;
import ai.garvevel.navigation.core.navigator.StepProgress;
import ai.garvevel.navigation.core.tunnel.TunnelAuthority;
import ai.garvevel.navigation.ui.NavigationViewModel;
import ai.garvevel.navigation.ui.R;
import ai.garvevel.navigation.ui.listeners.NavigationInitListener;
import ai.garvevel.navigation.ui.utils.ViewUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public class CurrentSpeedometerView extends ConstraintLayout implements NavigationInitListener {
    private AppCompatTextView speedTextView;
    private TextView unitTextView;
    private GradientDrawable backgroundDrawable;

    private ScaleAnimation speedingAnimation;
    private boolean animationEnabled;
    private boolean speeding;
    /**
     * Milliseconds before a shown speed is reset; -1 means not yet computed, and it is set once,
     * on the first progress update.
     */
    private long resetDelay = -1;

    /**
     * Created in initViews on the constructing thread's looper; it carries only the pending reset
     * runnable.
     */
    private Handler handler;

    /**
     * The navigation this view listens to, and its listener there, so that both can be let go.
     */
    private GarvevelNav nav;
    private ProgressChangeListener progressChangeListener;

    private final Observer<Boolean> speedingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged (Boolean speeding) {
            // Colors are applied again on every change, but the animation starts only when the
            // value moves from not speeding to speeding.
            updateSpeeding(speeding);
            if (CurrentSpeedometerView.this.speeding == speeding) {
                return;
            }
            CurrentSpeedometerView.this.speeding = speeding;
            if (speeding) {
                startSpeedingAnimation();
            }
        }
    };

    private final Observer<GarvevelNav> navObserver = new Observer<GarvevelNav>() {
        @Override
        public void onChanged(GarvevelNav navigation) {
            CurrentSpeedometerView.this.onNavigationInit(navigation);
        }
    };

    private final Runnable resetSpeedRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only when no progress update arrived within resetDelay after the one that
            // scheduled it.
            speedTextView.setText("0");
        }
    };

    public CurrentSpeedometerView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the current listener whenever the view is attached, restoring it after
        // onDetachedFromWindow removed it; with no navigation yet, nothing happens.
        if (nav != null) {
            nav.addProgressChangeListener(progressChangeListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Dropping pending callbacks keeps the reset runnable from touching the view after it
            // leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
        // A detached view (its activity destroyed) no longer follows the navigation.
        if (nav != null) {
            nav.removeProgressChangeListener(progressChangeListener);
        }
    }

    /**
     * Replaces the listener set on the navigation given before, so a navigation given again is
     * listened to once.
     */
    @Override
    public void onNavigationInit(final GarvevelNav nav) {
        if (this.nav != null) {
            this.nav.removeProgressChangeListener(progressChangeListener);
        }
        this.nav = nav;
        progressChangeListener = new ProgressChangeListener() {
            @Override
            public void onProgressChange(Location location, NavProgress navProgress) {
                if (resetDelay == -1) {
                    // Example: an interval of 1000 gives a delay of 1500 ms, half a second of
                    // slack past the next expected update.
                    resetDelay = nav.getLocationIntervalForSpeedometer() + 500L;
                }
                // Each update cancels the pending reset first, so at most one reset is queued.
                handler.removeCallbacksAndMessages(null);
                boolean isInTunnel = TunnelAuthority.isInTunnel(location, navProgress);
                // A location whose provider equals this fixed class name is treated as a
                // dead-reckoned position.
                boolean isDeadReckoning = "ai.garvevel.navigation.core.location.reckoning.GarveVelDeadReckoningRouteConverter"
                        .equals(location.getProvider());
                // Zero is shown when the fusion engine's sensor check is on and reports stopping,
                // but not in a tunnel or for dead-reckoned fixes, where the location's own speed
                // is used instead.
                if (nav.getFusionLocationEngine().isSensorStoppingCheckingEnabled() && nav.getFusionLocationEngine().isStopping() && !isInTunnel && !isDeadReckoning) {
                    speedTextView.setText(SpeedUtils.getSpeedStr(0.0));
                } else {
                    speedTextView.setText(SpeedUtils.getSpeedStr(location.getSpeed()));
                }
                LegProgress currentLegProgress = navProgress.currentLegProgress;
                if (currentLegProgress != null) {
                    StepProgress currentStepProgress = currentLegProgress.currentStepProgress;
                    // The unit is set and the reset scheduled only while a current step exists;
                    // without one the last speed stays shown with no reset pending.
                    if (currentStepProgress != null && currentStepProgress.currentStep != null) {
                        unitTextView.setText("km/h");
                        handler.postDelayed(resetSpeedRunnable, resetDelay);
                    }
                }
            }
        };
        nav.addProgressChangeListener(progressChangeListener);
    }

    public CurrentSpeedometerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CurrentSpeedometerView(@NonNull Context context, @Nullable AttributeSet attrs, int styleRes) {
        super(context, attrs, styleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below find them.
        View container = LayoutInflater.from(context).inflate(R.layout.nav_current_speed_meter_layout, this);
        speedTextView = container.findViewById(R.id.tv_current_speed);
        unitTextView = container.findViewById(R.id.tv_speed_unit);

        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(ViewUtils.getCurrentSpeedBackgroundColor(context));
        backgroundDrawable.setShape(GradientDrawable.OVAL);

        setBackgroundDrawable(backgroundDrawable);

        int currentSpeedTextColor = ViewUtils.getCurrentSpeedTextColor(context);
        speedTextView.setTextColor(currentSpeedTextColor);

        int currentSpeedUnitTextColor = ViewUtils.getCurrentSpeedUnitTextColor(context);
        unitTextView.setTextColor(currentSpeedUnitTextColor);

        handler = new Handler();

        setElevation(3f);

        // Speeding and navigation updates reach this view only through the activity's view model;
        // in any other context onNavigationInit must be called directly. Both observers follow the
        // activity's lifecycle.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            NavigationViewModel viewModel = new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                    .get(NavigationViewModel.class);
            viewModel.speedingLiveData.observe(activity, speedingObserver);
            viewModel.garvevelNavLiveData.observe(activity, navObserver);
        }
    }

    private void updateSpeeding(boolean speeding) {
        if (speeding) {
            setBackgroundResource(R.drawable.nav_speedometer_current_speeding_shape);
        } else {
            setBackgroundDrawable(backgroundDrawable);
        }
        // While speeding, text is white on the speeding shape; otherwise the theme or saved colors
        // return along with the oval background built in initViews.
        speedTextView.setTextColor(speeding ? getResources().getColor(android.R.color.white) : ViewUtils.getCurrentSpeedTextColor(getContext()));
        unitTextView.setTextColor(!speeding ? ViewUtils.getCurrentSpeedUnitTextColor(getContext()) : getResources().getColor(android.R.color.white));

    }

    private void startSpeedingAnimation() {
        // Returns at once while animationEnabled is false, its initial value, and does not restart
        // an animation that is still running.
        if (!animationEnabled) {
            return;
        }
        if (speedingAnimation != null && !speedingAnimation.hasEnded()) {
            return;
        }
        // Scales to half size around the view's bottom-right corner in pixels; REVERSE with one
        // repeat shrinks over 2000 ms and grows back over another 2000 ms.
        speedingAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, getWidth(), getHeight());
        speedingAnimation.setRepeatMode(Animation.REVERSE);
        speedingAnimation.setDuration(2000);
        speedingAnimation.setRepeatCount(1);
        setAnimation(speedingAnimation);
        speedingAnimation.start();
    }
}
