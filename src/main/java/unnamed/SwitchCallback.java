/*
 * Single-argument function whose behavior is chosen by kind when invoked, using the two objects
 * captured at construction plus the call's argument. Several kinds insert a row through a DAO's
 * insertAdapter on the supplied SQLiteConnection. Others run UPDATE statements on workspec, finish
 * a profile edit or an email OTP step in the UI, update a connection entry after an I/O failure,
 * remove a posted runnable, or cancel a job and deliver a result. The remaining kinds pass first,
 * second and the argument to static helpers and return their result; any kind outside 0 to 28
 * takes the default branch.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTypeConverters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.entity.LocationRecord;
import com.rayo.routerecorder.R;

import java.io.IOException;
import java.util.List;

import yads.b76;
import yads.g76;
import yads.i36;
import yads.j36;
import yads.u66;

public final class SwitchCallback implements Function1 {
    /**
     * Selects the branch in invoke; first and second are cast to the types that branch expects, so
     * a mismatched pair fails with ClassCastException only when invoked.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchCallback(int kind, Object obj1, Object obj2) {
        this.kind = kind;
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Stays null unless the listener's fragment is hosted by a RecordRouteActivity.
        RecordRouteActivity activity = null;
        Object obj1;
        switch (i) {
            case 0: {
                DependencyDao dao = (DependencyDao)this.first;
                Dependency row = (Dependency)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                // getClass() throws NullPointerException on a null connection before any insert is
                // attempted.
                connection.getClass();
                dao.insertAdapter.insert(connection, row);
                // Branches with no value to return give Unit.INSTANCE, as Kotlin Function1 callers
                // expect.
                obj1 = Unit.INSTANCE;
                break;
            }
            case 1: {
                EditProfileDialog profileDialog = (EditProfileDialog)this.first;
                String userName = (String)this.second;
                String message = (String)obj;
                Unit unitValue = Unit.INSTANCE;
                message.getClass();
                // All UI work is skipped if the dialog is no longer added, but Unit is still
                // returned.
                if (profileDialog.isAdded()) {
                    Dialog progressDialog = profileDialog.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    MapPrefs.put(userName, "pref_user_name");
                    Editable text = ((DialogEditProfileBinding)profileDialog.getBinding()).detailInput.getText();
                    String detail;
                    if (text != null) {
                        detail = text.toString();
                    } else {
                        detail = null;
                    }
                    // Null input text becomes an empty string, so updateProfile never receives a
                    // null detail.
                    profileDialog.updateProfile(userName, detail == null ? "" : detail);
                    // A blank message is replaced by the localized success string before the toast
                    // is shown.
                    if (StringsKt.isBlank(message)) {
                        message = profileDialog.getString(R.string.edit_profile_success);
                        message.getClass();
                    }
                    Toast.makeText(profileDialog.requireContext(), message, Toast.LENGTH_SHORT).show();
                    DispatchAdapter listener = profileDialog.listener;
                    if (listener != null) {
                        // Kind 9 means the listener wraps a RecordRouteActivity directly, whose
                        // login UI is refreshed unconditionally; any other kind wraps a
                        // BaseFragment, and its activity is refreshed only if it is a
                        // RecordRouteActivity and SyncApiRepository reports a login.
                        switch (listener.kind) {
                            case 9: {
                                RecordRouteActivity recordRouteActivity = (RecordRouteActivity)listener.delegate;
                                int defaultMode = RecordRouteActivity.defaultMode;
                                recordRouteActivity.updateLoginUi(true, false);
                                break;
                            }
                            default: {
                                Activity activity2 = ((BaseFragment)listener.delegate).getMActivity();
                                if (activity2 instanceof RecordRouteActivity) {
                                    activity = (RecordRouteActivity)activity2;
                                }
                                if (activity != null && SyncApiRepository.isLoggedIn()) {
                                    activity.updateLoginUi(true, false);
                                }
                                break;
                            }
                        }
                    }
                    // Dismissing with state loss allowed avoids an IllegalStateException if the
                    // host has already saved its state.
                    profileDialog.dismissAllowingStateLoss();
                }
                obj1 = unitValue;
                break;
            }
            case 2: {
                EmailAuthFragment fragment = (EmailAuthFragment)this.first;
                String email = (String)this.second;
                String message = (String)obj;
                Regex regexValidator = EmailAuthFragment.PASSWORD_PATTERN;
                // A null message throws here, before the progress dialog is dismissed.
                message.getClass();
                fragment.dismissProgress();
                // The email is kept for the OTP step before the mode switch; a blank message shows
                // no toast.
                fragment.otpEmail = email;
                if (!StringsKt.isBlank(message)) {
                    fragment.showToast(message);
                }
                fragment.applyMode(AuthStep.OTP_VERIFICATION);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 3: {
                ConnectionHolder holder = (ConnectionHolder)this.first;
                ConnectionEntry entry = (ConnectionEntry)this.second;
                ((IOException)obj).getClass();
                // Locking on the holder keeps the entry's failure update from interleaving with
                // other code synchronized on the same holder.
                synchronized (holder) {
                    entry.onIoFailure();
                }
                obj1 = Unit.INSTANCE;
                break;
            }
            case 4: {
                HandlerDispatcher dispatcher = (HandlerDispatcher)this.first;
                PendingRunnable runnable = (PendingRunnable)this.second;
                Throwable cause = (Throwable)obj;
                // Whatever the Throwable, the runnable is removed from the handler's queue so it
                // will not run later if still pending.
                dispatcher.handler.removeCallbacks(runnable);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 5:
                // Kinds 5 to 7 pass the captured Hd instance, the second value and the
                // InMobiNative argument to the Hd.a overload chosen by the second value's static
                // type.
                obj1 = Hd.a((Hd)this.first, (com.inmobi.media.tm)this.second, (InMobiNative)obj);
                break;
            case 6:
                obj1 = Hd.a((Hd)this.first, (InMobiAdRequestStatus)this.second, (InMobiNative)obj);
                break;
            case 7:
                obj1 = Hd.a((Hd)this.first, (AdMetaInfo)this.second, (InMobiNative)obj);
                break;
            case 8: {
                LocationRecordDao dao = (LocationRecordDao)this.first;
                LocationRecord record = (LocationRecord)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                connection.getClass();
                // Returns the value from insertAndReturnId instead of Unit, so callers get the
                // inserted row's id.
                obj1 = dao.insertAdapter.insertAndReturnId(connection, record);
                break;
            }
            case 9: {
                Job job = (Job)this.first;
                ResultSink sink = (ResultSink)this.second;
                CallResult result = (CallResult)obj;
                // The job is cancelled before the result is passed on; sink must be a
                // ResultChannel or the cast fails.
                job.cancel(null);
                ((ResultChannel)sink).accept(result);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 10: {
                PreferenceDao dao = (PreferenceDao)this.first;
                Preference row = (Preference)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                connection.getClass();
                // Kinds 0, 10, 11, 12, 15 and 16 follow this same pattern, each with its own DAO
                // and row type.
                dao.insertAdapter.insert(connection, row);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 11: {
                SystemIdDao dao = (SystemIdDao)this.first;
                SystemIdInfo row = (SystemIdInfo)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                connection.getClass();
                dao.insertAdapter.insert(connection, row);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 12: {
                WorkNameDao dao = (WorkNameDao)this.first;
                WorkName row = (WorkName)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                connection.getClass();
                dao.insertAdapter.insert(connection, row);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 13: {
                WorkInfo.State state = (WorkInfo.State)this.first;
                String id = (String)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                connection.getClass();
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                int changedRows;
                try {
                    // The state enum is stored as its integer code from WorkTypeConverters.
                    statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                    statement.bindText(2, id);
                    statement.step();
                    changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
                // The changed-row count read from the connection after the step is boxed and
                // returned as the function's result.
                obj1 = changedRows;
                break;
            }
            case 14: {
                Data output = (Data)this.first;
                String id2 = (String)this.second;
                SQLiteConnection connection2 = (SQLiteConnection)obj;
                connection2.getClass();
                SQLiteStatement statement2 = connection2.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    Data empty = Data.EMPTY;
                    // The output Data is serialized to a byte array and stored as a blob.
                    statement2.bindBlob(1, Data.toByteArrayInternalV1(output));
                    statement2.bindText(2, id2);
                    statement2.step();
                } finally {
                    statement2.close();
                }
                obj1 = Unit.INSTANCE;
                break;
            }
            case 15: {
                WorkTagDao dao = (WorkTagDao)this.first;
                WorkTag row = (WorkTag)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                connection.getClass();
                dao.insertAdapter.insert(connection, row);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 16: {
                WorkProgressDao dao = (WorkProgressDao)this.first;
                WorkProgress row = (WorkProgress)this.second;
                SQLiteConnection connection = (SQLiteConnection)obj;
                connection.getClass();
                dao.insertAdapter.insert(connection, row);
                obj1 = Unit.INSTANCE;
                break;
            }
            case 17:
                // Kinds 17 and 21 unbox the argument as a Long, so a null argument throws
                // NullPointerException.
                obj1 = yads.a91.a((yads.jj2)this.first, (DisplayMetrics)this.second, ((Long)obj).longValue());
                break;
            case 18:
                obj1 = b76.a((b76)this.first, (Function1)this.second, (u66)obj);
                break;
            case 19:
                obj1 = yads.bv3.a((Context)this.first, (String)this.second, (String)obj);
                break;
            case 20:
                obj1 = com.monetization.ads.mediation.appopenad.c.a((yads.s03)this.first, (yads.m24)this.second, (yads.q74)obj);
                break;
            case 21:
                obj1 = yads.c62.a((yads.c62)this.first, (yads.m62)this.second, ((Long)obj).longValue());
                break;
            case 22:
                obj1 = yads.ex.a((yads.hx)this.first, (yads.ex)this.second, (Throwable)obj);
                break;
            case 23:
                obj1 = g76.a((g76)this.first, (String)this.second, (u66)obj);
                break;
            case 24:
                obj1 = yads.hk1.a((yads.hk1)this.first, (Function1)this.second, (Editable)obj);
                break;
            case 25:
                obj1 = yads.ii1.a((yads.ii1)this.first, (yads.yi1)this.second, (yads.vi1)obj);
                break;
            case 26:
                obj1 = j36.a((Ref.ObjectRef)this.first, (i36)this.second, (u66)obj);
                break;
            case 27:
                obj1 = yads.jv1.a((Function1)this.first, (yads.iu3)this.second, (yads.hd3)obj);
                break;
            case 28:
                obj1 = yads.qw.a((yads.tw)this.first, (yads.qw)this.second, (Throwable)obj);
                break;
            default:
                // Covers every kind without its own case, passing first as an Integer and second
                // uncast.
                obj1 = yads.sy0.a((Integer)this.first, this.second, (List)obj);
                break;
        }
        return obj1;
    }
}
