/*
 * Written for the build: the binding of dialog_email_auth under the name and fields EmailAuthFragment
 * and com.ralvedor.DataBinderMapperImpl use (the older SignUpOtpBinding binds the same layout under
 * other field names). Shaped as the data-binding compiler shapes a binding with no variables.
 * backButton is the "back to sign in" link, the view forgotLink also names.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rayo.routerecorder.R;

public final class EmailAuthBinding extends DataBindingBase {
  public final ImageView closeButton;
  public final ImageView headerIcon;
  public final ImageView helpButton;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView otpEmailText;
  public final FrameLayout createOnlySection;
  public final EditText emailInput;
  public final FrameLayout passwordSection;
  public final EditText passwordInput;
  public final FrameLayout confirmSection;
  public final EditText confirmPasswordInput;
  public final TextView resetSection;
  public final TextView signInOnlySection;
  public final TextView otpHint;
  public final LinearLayout otpSection;
  public final EditText otp1;
  public final EditText otp2;
  public final EditText otp3;
  public final EditText otp4;
  public final EditText otp5;
  public final EditText otp6;
  public final TextView primaryButton;
  public final TextView resendButton;
  public final LinearLayout resendRow;
  public final TextView resendTimerText;
  public final LinearLayout signInFooter;
  public final LinearLayout footerSection;
  public final TextView haveAccountText;
  public final TextView switchModeLink;
  public final TextView forgotLink;
  public final TextView backButton;

  /**
   * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
   * left for the root FrameLayout, so the ids take slots 1 to 31. For example, R.id.etEmail maps
   * to slot 8, and the constructor casts slot 8 to EditText and stores it as emailInput.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.ivHeaderIcon, 2);
    sViewsWithIds.put(R.id.btnHelp, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvSubtitle, 5);
    sViewsWithIds.put(R.id.tvOtpEmail, 6);
    sViewsWithIds.put(R.id.groupName, 7);
    sViewsWithIds.put(R.id.etEmail, 8);
    sViewsWithIds.put(R.id.groupPassword, 9);
    sViewsWithIds.put(R.id.etPassword, 10);
    sViewsWithIds.put(R.id.groupConfirmPassword, 11);
    sViewsWithIds.put(R.id.etConfirmPassword, 12);
    sViewsWithIds.put(R.id.tvPasswordRule, 13);
    sViewsWithIds.put(R.id.tvForgotPassword, 14);
    sViewsWithIds.put(R.id.tvOtpHint, 15);
    sViewsWithIds.put(R.id.groupOtp, 16);
    sViewsWithIds.put(R.id.etOtp1, 17);
    sViewsWithIds.put(R.id.etOtp2, 18);
    sViewsWithIds.put(R.id.etOtp3, 19);
    sViewsWithIds.put(R.id.etOtp4, 20);
    sViewsWithIds.put(R.id.etOtp5, 21);
    sViewsWithIds.put(R.id.etOtp6, 22);
    sViewsWithIds.put(R.id.btnPrimary, 23);
    sViewsWithIds.put(R.id.tvResendOtp, 24);
    sViewsWithIds.put(R.id.groupOtpTimer, 25);
    sViewsWithIds.put(R.id.tvOtpTimer, 26);
    sViewsWithIds.put(R.id.groupOrDivider, 27);
    sViewsWithIds.put(R.id.groupFooterSwitch, 28);
    sViewsWithIds.put(R.id.tvFooterPrompt, 29);
    sViewsWithIds.put(R.id.tvFooterAction, 30);
    sViewsWithIds.put(R.id.tvBackToSignIn, 31);
  }

  public EmailAuthBinding(View rootView) {
    super(rootView, 0, null);
    // The size 32 is slot 0 plus the 31 mapped slots. A new view needs a new entry in
    // sViewsWithIds with the next index, this size raised to that index plus one, and a matching
    // field assignment below.
    final Object[] bindings = mapBindings(rootView, 32, sViewsWithIds);
    // Each cast must match the view type in the layout. A mismatch throws ClassCastException here,
    // when the binding is built.
    this.closeButton = (ImageView) bindings[1];
    this.headerIcon = (ImageView) bindings[2];
    this.helpButton = (ImageView) bindings[3];
    this.titleText = (TextView) bindings[4];
    this.subtitleText = (TextView) bindings[5];
    this.otpEmailText = (TextView) bindings[6];
    this.createOnlySection = (FrameLayout) bindings[7];
    this.emailInput = (EditText) bindings[8];
    this.passwordSection = (FrameLayout) bindings[9];
    this.passwordInput = (EditText) bindings[10];
    this.confirmSection = (FrameLayout) bindings[11];
    this.confirmPasswordInput = (EditText) bindings[12];
    this.resetSection = (TextView) bindings[13];
    this.signInOnlySection = (TextView) bindings[14];
    this.otpHint = (TextView) bindings[15];
    this.otpSection = (LinearLayout) bindings[16];
    this.otp1 = (EditText) bindings[17];
    this.otp2 = (EditText) bindings[18];
    this.otp3 = (EditText) bindings[19];
    this.otp4 = (EditText) bindings[20];
    this.otp5 = (EditText) bindings[21];
    this.otp6 = (EditText) bindings[22];
    this.primaryButton = (TextView) bindings[23];
    this.resendButton = (TextView) bindings[24];
    this.resendRow = (LinearLayout) bindings[25];
    this.resendTimerText = (TextView) bindings[26];
    this.signInFooter = (LinearLayout) bindings[27];
    this.footerSection = (LinearLayout) bindings[28];
    this.haveAccountText = (TextView) bindings[29];
    this.switchModeLink = (TextView) bindings[30];
    this.forgotLink = (TextView) bindings[31];
    // No slot is read for backButton. It is the same object as forgotLink, the view in slot 31
    // (tvBackToSignIn), so a click listener set on either field lands on that one view.
    this.backButton = forgotLink;
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so code that starts from the
    // view can reach this binding object.
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The layout declares no binding variables, so there is never anything waiting to be bound.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
