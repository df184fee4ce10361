/*
 * Drives the notification settings screen: it reads and writes notification and do-not-disturb
 * values in the preferences repository and passes the results to the injected settings view. When
 * do-not-disturb is toggled, it expands or collapses the time-frame layout with a height
 * animation. It compares the stored state against the edited state to decide whether the apply
 * button is enabled. The same view reference is used by every method, so onDestroy nulls it, and
 * the delayed hide callback checks for null before using it.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.NotificationsSettingsScope;
import com.alreto.aimprosoftchat.mvp.models.MobileSettingsView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPNotificationsSettingsView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

@NotificationsSettingsScope
public class NotificationsSettingsPresenter extends BaseUserActivityPresenterImpl {
  private final PreferencesRepository mPreferences;
  private final CompositeDisposable compositeDisposable;
  private MVPNotificationsSettingsView settingsView;

  @Inject
  public NotificationsSettingsPresenter(final ChatroomsRepository chatroomsRepository,
                                        final CurrentUserRepository currentUserRepository,
                                        final MVPNotificationsSettingsView settingsView,
                                        final PreferencesRepository mPreferences,
                                        final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                        final NetworkProvider network) {
    super(chatroomsRepository, network, currentUserRepository, observeCurrentUserUseCase);
    setBaseStatusView(settingsView);
    this.settingsView = settingsView;
    this.mPreferences = mPreferences;
    compositeDisposable = new CompositeDisposable();
  }

  public void prepareNotificationsState() {
    settingsView.setPushNotificationsState();
  }

  /**
   * Three cases: switched on by the user (not initial state) shows the divider and time frame with
   * an expand animation; switched on while restoring initial state shows them at once without
   * animating; switched off hides the divider and collapses the layout, and the time frame itself
   * is hidden later by the collapse listener.
   */
  public void dndSwitched(boolean isChecked, RelativeLayout dndTimeFrameSettingView, boolean isInitDnDState) {
    if (isChecked && !isInitDnDState) {
      settingsView.setDividerVisibility(View.VISIBLE);
      settingsView.dndTimeFrameVisibility(View.VISIBLE);
      showLayoutAnimation(dndTimeFrameSettingView);
    } else if (isChecked) {
      settingsView.setDividerVisibility(View.VISIBLE);
      settingsView.dndTimeFrameVisibility(View.VISIBLE);
    } else {
      settingsView.setDividerVisibility(View.GONE);
      hideLayoutAnimation(dndTimeFrameSettingView);
    }
  }

  /**
   * Collapses the layout from its current measured height to zero over 350 ms; for example, with
   * an initial height of 200 px, at interpolated time 0.25 the height is 200 - 50 = 150.
   */
  private void hideLayoutAnimation(RelativeLayout view) {
    final int initialHeight = view.getMeasuredHeight();

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The last frame is skipped, so the height stays at the final value from the previous
        // frame.
        if (interpolatedTime == 1) {
          return;
        } else {
          ViewGroup.LayoutParams params = view.getLayoutParams();
          params.height = initialHeight - (int) (initialHeight * interpolatedTime);
          view.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // Marks the time frame GONE 500 ms after the start, after the 350 ms collapse has run; the
        // null check covers a presenter destroyed within that delay.
        new Handler().postDelayed(() -> {
          if (settingsView != null) {
            settingsView.dndTimeFrameVisibility(View.GONE);
          }
        }, 500);
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    animation.setDuration(350);
    view.startAnimation(animation);
  }

  /**
   * Measures the view at its parent's exact width with unbounded height to find its natural
   * height, then grows it from zero to that height over 350 ms.
   */
  private void showLayoutAnimation(RelativeLayout view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = view.getMeasuredHeight();

    // Height must be zero before the view becomes visible, or it would flash at full size before
    // the first frame.
    view.getLayoutParams().height = 0;
    view.setVisibility(View.VISIBLE);

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Intermediate frames scale the measured height (200 px at time 0.5 gives 100), and the
        // last frame switches to WRAP_CONTENT so later content changes can still resize the view.
        view.getLayoutParams().height = interpolatedTime == 1
          ? ViewGroup.LayoutParams.WRAP_CONTENT
          : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setDuration(350);

    view.startAnimation(animation);
  }

  public void isDnDEnabled() {
    // The key and the false default match what saveSettings writes, so a fresh install shows the
    // switch off.
    boolean isEnabled = mPreferences.getBoolean("notDisturbEnabled", false);
    settingsView.setDndSwitchState(isEnabled);
  }

  public void saveSettings(MobileSettingsView mobileSettings,
                           boolean isLight,
                           boolean idVibrate,
                           boolean isDND,
                           long secondsFrom,
                           long secondsTo) {
    // With null settings the stored activity value is left as it was; the other values are always
    // written.
    if (mobileSettings != null) {
      mPreferences.updateData("activityForNotification", mobileSettings.getActivityForNotification());
    }

    mPreferences.updateData(mPreferences.getContract().NOTIFICATIONS_LIGHTS, isLight);
    mPreferences.updateData(mPreferences.getContract().NOTIFICATIONS_VIBRATE, idVibrate);
    mPreferences.updateData("notDisturbEnabled", isDND);
    mPreferences.updateData("notDisturbFrom", secondsFrom);
    mPreferences.updateData("notDisturbTo", secondsTo);
  }

  /**
   * Splits the stored start and end offsets, in seconds, into hours and minutes; for example 27000
   * seconds gives 7 hours and (27000 % 3600) / 60 = 30 minutes. Missing values default to 0, which
   * is 0:00.
   */
  public void prepareSavedDnDTime() {
    long secondsFrom = mPreferences.getLong("notDisturbFrom", 0L);
    long secondsTo = mPreferences.getLong("notDisturbTo", 0L);

    int hoursFrom = (int) secondsFrom / 3600;
    int hoursTo = (int) secondsTo / 3600;
    int minutesFrom = (int) (secondsFrom % 3600) / 60;
    int minutesTo = (int) (secondsTo % 3600) / 60;

    settingsView.setSavedDnDTime(secondsFrom, secondsTo, hoursFrom, hoursTo, minutesFrom, minutesTo);
  }

  /**
   * Enables the apply button only when something differs: the state lists are compared element by
   * element, plus both time bounds. If either list is null nothing is changed.
   */
  public void checkState(ArrayList<Boolean> defaultStateArray,
                         long defaultSecondsFrom,
                         long defaultSecondsTo,
                         ArrayList<Boolean> newStateArray,
                         long secondsFrom,
                         long secondsTo) {
    if (defaultStateArray != null && newStateArray != null) {
      setApplyButtonState(defaultStateArray.equals(newStateArray)
        && defaultSecondsFrom == secondsFrom
        && defaultSecondsTo == secondsTo);
    }
  }

  public void setApplyButtonState(boolean isStateEquals) {
    if (isStateEquals) {
      settingsView.disableApplyButton();
    } else {
      settingsView.enableApplyButton();
    }
  }

  public boolean isProfileHasChanges(ImageView applyView) {
    // Returns true when the apply icon currently shows the disabled check drawable, found by
    // comparing drawable constant states rather than drawable instances.
    return applyView.getDrawable().getConstantState().equals(applyView.getContext().getResources().getDrawable(R.drawable.ic_menu_disable_check).getConstantState());
  }

  /**
   * Nulling the view here stops the pending delayed callback from touching a destroyed screen.
   */
  public void onDestroy() {
    super.dispose();
    if (settingsView != null) {
      settingsView = null;
    }
    compositeDisposable.clear();
  }
}
