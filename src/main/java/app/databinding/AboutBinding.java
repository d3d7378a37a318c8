/*
 * Abstract data-binding base for an about screen, holding two text views and four buttons. The
 * constructor stores each of these views once in a final field, and a separate view-model field is
 * left for later assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.about.content.AboutViewModel;

public abstract class AboutBinding extends ViewDataBinding {
  public final TextView versionText;

  public final TextView licenseText;

  public final Button feedbackButton;

  public final Button termsButton;

  public final Button licensesButton;

  public final Button rateButton;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public AboutViewModel viewModel;

  public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionText, TextView licenseText, TextView disclaimerText, Button feedbackButton,
      Button termsButton, Button licensesButton, Button rateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
    this.licenseText = licenseText;
    this.feedbackButton = feedbackButton;
    this.termsButton = termsButton;
    this.licensesButton = licensesButton;
    this.rateButton = rateButton;
  }
}
