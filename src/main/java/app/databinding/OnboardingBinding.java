/*
 * Abstract data-binding base for an onboarding screen. It keeps a next button, a ViewPager2 pager
 * and a worm-style dots indicator, each stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class OnboardingBinding extends ViewDataBinding {
  public final Button nextButton;

  public final ViewPager2 pager;

  public final WormDotsIndicator dotsIndicator;

  public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, ViewPager2 pager, WormDotsIndicator dotsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.pager = pager;
    this.dotsIndicator = dotsIndicator;
  }
}
