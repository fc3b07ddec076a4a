/*
 * Shows a bottom sheet for naming and annotating one stop, driven entirely by its arguments
 * bundle. onCreateView binds the required views into StopDetailsBinding, onViewCreated fills them
 * and wires the listeners, and onDestroyView drops the binding and any open dialog. Any dismissal
 * that is not a configuration change posts the stop_details_cancelled fragment result with a copy
 * of the arguments.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.rayo.routerecorder.R
import java.util.Date

class StopDetailsSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being non-null
     * through !!.
     */
    @JvmField var binding: StopDetailsBinding? = null
    @JvmField var activeDialog: AlertDialog? = null
    /**
     * Guards onDismiss so the cancel result is sent at most once per instance.
     */
    @JvmField var cancelled = false
    private val stopNumber: Int by lazy {
        requireArguments().getInt("stop_number", 1)
    }
    val editMode: Boolean by lazy {
        requireArguments().getBoolean("edit_mode", false)
    }
    /** Name shown as the hint and used when the initial name is empty. */
    val defaultName: String by lazy {
        // For example, stop_number 3 with no default_name gives Stop 3, and a missing stop_number
        // counts as 1.
        requireArguments().getString("default_name") ?: "Stop $stopNumber"
    }

    override fun getTheme(): Int = R.style.StopSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.bottom_sheet_stop_details, container, false)
        // Fails on the first missing view, naming its resource.
        fun <T : View> required(id: Int): T = v.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        binding = StopDetailsBinding(
            root = v as android.widget.LinearLayout,
            btnStopClose = required<ImageView>(R.id.btnStopClose),
            btnStopDelete = required<MaterialButton>(R.id.btnStopDelete),
            btnStopSave = required<MaterialButton>(R.id.btnStopSave),
            etStopName = required<EditText>(R.id.etStopName),
            etStopNote = required<EditText>(R.id.etStopNote),
            tvStopBadge = required<TextView>(R.id.tvStopBadge),
            tvStopSheetTitle = required<TextView>(R.id.tvStopSheetTitle),
            tvStopTime = required<TextView>(R.id.tvStopTime)
        )
        return v
    }

    override fun onDestroyView() {
        // Dismiss any open dialog before the views are released.
        activeDialog?.dismiss()
        activeDialog = null
        binding = null
        super.onDestroyView()
    }

    /** Any dismissal other than a configuration change reports a cancel to the parent, once. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // parentFragmentManager throws when the fragment is not attached, so a detached sheet
        // skips reporting.
        if (cancelled || !isAdded) return
        // A rotation dismisses and recreates the sheet, which does not count as a cancel.
        if (activity?.isChangingConfigurations == true) return
        cancelled = true
        // The parent gets its own copy of the arguments, including stop_number, with the result.
        parentFragmentManager.setFragmentResult(
            "stop_details_cancelled",
            Bundle(requireArguments())
        )
    }

    /** Resizes for the keyboard and opens the sheet fully expanded. */
    override fun onStart() {
        super.onStart()
        val bs = dialog as? BottomSheetDialog ?: return

        // ADJUST_RESIZE shrinks the window above the keyboard instead of letting it cover the
        // fields, and STATE_HIDDEN keeps the keyboard closed when the sheet opens.
        bs.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        bs.behavior.isDraggable = true
        bs.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()

        binding!!.tvStopBadge.text = stopNumber.toString()
        // -1 marks a missing timestamp and yields null text, which the visibility check below then
        // hides.
        val millis = args.getLong("created_at", -1L)
        binding!!.tvStopTime.text = if (millis == -1L) null else {
            val wall = Date(millis)
            // A stop from today shows only the time, in the device's 12- or 24-hour format; older
            // stops show a medium date with a short time.
            if (DateUtils.isToday(millis)) {
                DateFormat.getTimeFormat(requireContext()).format(wall)
            } else {
                java.text.DateFormat.getDateTimeInstance(
                    java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT
                ).format(wall)
            }
        }
        binding!!.tvStopTime.isVisible = !binding!!.tvStopTime.text.isNullOrEmpty()
        // Outside edit mode, the title, the save button and the delete button's visibility stay as
        // the layout defines them.
        if (editMode) {
            binding!!.tvStopSheetTitle.setText(R.string.title_edit_stop)
            binding!!.btnStopSave.setText(R.string.save)
            binding!!.btnStopSave.setIconResource(R.drawable.ic_stop_save_check)
            binding!!.btnStopDelete.isVisible = true
            binding!!.btnStopDelete.setOnClickListener(StopDetailsClickListener(this, 0))
        }

        if (savedInstanceState == null) {
            // Fill the fields only on first creation; restored state keeps the user's edits.
            val initialName = args.getString("initial_name")?.trim().orEmpty()
            binding!!.etStopName.setText(initialName.ifEmpty { defaultName })
            binding!!.etStopNote.setText(
                args.getString("initial_note")?.trim().orEmpty()
            )
        }
        // The hint is set on every creation because it is not part of the restored state.
        binding!!.etStopName.hint = defaultName

        // Listeners are attached again for each new view, since the old views are released in
        // onDestroyView.
        binding!!.etStopName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onNameFocusChanged(v, hasFocus) }
        binding!!.etStopName.setOnEditorActionListener { v, actionId, event -> onNameEditorAction(v, actionId, event) }

        binding!!.btnStopClose.setOnClickListener(StopDetailsClickListener(this, 1))
        binding!!.btnStopSave.setOnClickListener(StopDetailsClickListener(this, 2))
    }

    /** Written for the build: a name field still holding the default name is selected whole on focus, so typing replaces it. */
    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        val field = v as EditText
        if (hasFocus && field.text.toString() == defaultName) field.selectAll()
    }

    /** Written for the build: Done on the name field moves on to the note. */
    private fun onNameEditorAction(v: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (actionId != android.view.inputmethod.EditorInfo.IME_ACTION_DONE) return false
        binding?.etStopNote?.requestFocus()
        return true
    }
}
