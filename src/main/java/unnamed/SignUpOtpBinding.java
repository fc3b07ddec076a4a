/*
 * Holds typed references to the views of a sign-up and one-time-code screen, looked up from a root
 * view. A static table gives each view id a slot number, and the constructor passes it to
 * mapBindings with 35 slots and casts chosen slots into the public fields. A dirty-flag word
 * records pending work. The constructor sets it before calling invalidateAll, hasPendingBindings
 * reports whether it is non-zero, and executeBindings only clears it without changing any view.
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

public final class SignUpOtpBinding extends DataBindingBase {
  public final EditText etConfirmPassword;

  public final EditText etEmail;

  public final EditText etName;

  public final EditText etOtp1;

  public final EditText etOtp2;

  public final EditText etOtp3;

  public final EditText etOtp4;

  public final EditText etOtp5;

  public final EditText etOtp6;

  public final EditText etPassword;

  public final FrameLayout groupConfirmPassword;

  public final FrameLayout groupEmail;

  public final LinearLayout groupFooterSwitch;

  public final FrameLayout groupName;

  public final LinearLayout groupOrDivider;

  public final LinearLayout groupOtp;

  public final LinearLayout groupOtpResend;

  public final LinearLayout groupOtpTimer;

  public final FrameLayout groupPassword;

  public final ImageView ivHeaderIcon;

  public final TextView tvBackToSignIn;

  public final TextView tvFooterAction;

  public final TextView tvFooterPrompt;

  public final TextView tvForgotPassword;

  public final TextView tvOtpEmail;

  public final TextView tvOtpTimer;

  public final TextView tvResendOtp;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final ImageView btnBack;

  public final TextView btnPrimary;

  public final ImageView btnToggleConfirmPassword;

  public final ImageView btnTogglePassword;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. The table uses slots 1 to
   * 34 and leaves out slot 0, which the constructor reads on its own as a FrameLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit set of pending work, where zero means nothing is pending; after construction it is read
   * and written inside synchronized(this).
   */
  private long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.headerIcon, 2);
    sViewsWithIds.put(R.id.ivHeaderIcon, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvSubtitle, 5);
    sViewsWithIds.put(R.id.tvOtpEmail, 6);
    sViewsWithIds.put(R.id.groupName, 7);
    sViewsWithIds.put(R.id.etName, 8);
    sViewsWithIds.put(R.id.groupEmail, 9);
    sViewsWithIds.put(R.id.etEmail, 10);
    sViewsWithIds.put(R.id.groupPassword, 11);
    sViewsWithIds.put(R.id.etPassword, 12);
    sViewsWithIds.put(R.id.btnTogglePassword, 13);
    sViewsWithIds.put(R.id.groupConfirmPassword, 14);
    sViewsWithIds.put(R.id.etConfirmPassword, 15);
    sViewsWithIds.put(R.id.btnToggleConfirmPassword, 16);
    sViewsWithIds.put(R.id.tvForgotPassword, 17);
    sViewsWithIds.put(R.id.groupOtp, 18);
    sViewsWithIds.put(R.id.etOtp1, 19);
    sViewsWithIds.put(R.id.etOtp2, 20);
    sViewsWithIds.put(R.id.etOtp3, 21);
    sViewsWithIds.put(R.id.etOtp4, 22);
    sViewsWithIds.put(R.id.etOtp5, 23);
    sViewsWithIds.put(R.id.etOtp6, 24);
    sViewsWithIds.put(R.id.btnPrimary, 25);
    sViewsWithIds.put(R.id.groupOtpResend, 26);
    sViewsWithIds.put(R.id.groupOtpTimer, 27);
    sViewsWithIds.put(R.id.tvOtpTimer, 28);
    sViewsWithIds.put(R.id.tvResendOtp, 29);
    sViewsWithIds.put(R.id.groupOrDivider, 30);
    sViewsWithIds.put(R.id.groupFooterSwitch, 31);
    sViewsWithIds.put(R.id.tvFooterPrompt, 32);
    sViewsWithIds.put(R.id.tvFooterAction, 33);
    sViewsWithIds.put(R.id.tvBackToSignIn, 34);
  }

  public SignUpOtpBinding(View rootView) {
    super(rootView, 0, null);
    // The size 35 covers slot 0 and every index in the table up to 34, so a view added to the
    // table with a higher index needs this count raised.
    final Object[] bindings = mapBindings(rootView, 35, sViewsWithIds);
    // Each cast expects the view in that slot to have the field's type; if the layout uses another
    // type, construction throws ClassCastException.
    this.etConfirmPassword = (EditText) bindings[15];
    this.etEmail = (EditText) bindings[10];
    this.etName = (EditText) bindings[8];
    this.etOtp1 = (EditText) bindings[19];
    this.etOtp2 = (EditText) bindings[20];
    this.etOtp3 = (EditText) bindings[21];
    this.etOtp4 = (EditText) bindings[22];
    this.etOtp5 = (EditText) bindings[23];
    this.etOtp6 = (EditText) bindings[24];
    this.etPassword = (EditText) bindings[12];
    this.groupConfirmPassword = (FrameLayout) bindings[14];
    this.groupEmail = (FrameLayout) bindings[9];
    this.groupFooterSwitch = (LinearLayout) bindings[31];
    this.groupName = (FrameLayout) bindings[7];
    this.groupOrDivider = (LinearLayout) bindings[30];
    this.groupOtp = (LinearLayout) bindings[18];
    this.groupOtpResend = (LinearLayout) bindings[26];
    this.groupOtpTimer = (LinearLayout) bindings[27];
    this.groupPassword = (FrameLayout) bindings[11];
    this.ivHeaderIcon = (ImageView) bindings[3];
    this.tvBackToSignIn = (TextView) bindings[34];
    this.tvFooterAction = (TextView) bindings[33];
    this.tvFooterPrompt = (TextView) bindings[32];
    this.tvForgotPassword = (TextView) bindings[17];
    this.tvOtpEmail = (TextView) bindings[6];
    this.tvOtpTimer = (TextView) bindings[28];
    this.tvResendOtp = (TextView) bindings[29];
    this.tvSubtitle = (TextView) bindings[5];
    this.tvTitle = (TextView) bindings[4];
    this.btnBack = (ImageView) bindings[1];
    this.btnPrimary = (TextView) bindings[25];
    this.btnToggleConfirmPassword = (ImageView) bindings[16];
    this.btnTogglePassword = (ImageView) bindings[13];
    // The value -1 sets every bit, and it is replaced by 1 under the lock below before
    // invalidateAll runs.
    this.mDirtyFlags = -1L;
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding key, so code holding only the
    // view can fetch it with getTag.
    rootView.setTag(R.id.dataBinding, this);
    // Sets bit 0 under the instance lock, marking the binding as having pending work.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending: 0x1 right after construction gives true, and 0 after
      // executeBindings gives false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears every flag and touches no view, so hasPendingBindings returns false until some
      // other code sets a bit again.
      mDirtyFlags = 0;
    }
  }
}
