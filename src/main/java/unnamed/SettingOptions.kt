/*
 * Written for the build: the option chips of LocationUpdateSettingsDialog, which the first commit
 * names but lacks.
 * - SettingType: which list a chip belongs to, and so its unit (seconds or metres).
 * - SettingOptionAdapter: one chip per option, the selected one marked; a tap selects it and hands
 *   the value to the dialog. It is also the adapter DelayedTask's case 0 calls ChipAdapter
 *   (chipSpacing, chipWidth).
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rayo.routerecorder.R

enum class SettingType(val labelRes: Int) {
    INTERVAL(R.string.setting_option_seconds),
    DISPLACEMENT(R.string.setting_option_meters),
}

class SettingOptionAdapter(
    private val type: SettingType,
    private val options: List<Int>,
    private var selectedValue: Int,
    private val onSelected: (Int) -> Unit,
) : RecyclerView.Adapter<SettingOptionAdapter.ChipHolder>() {
    @JvmField var chipSpacing = 0
    @JvmField var chipWidth = 0

    class ChipHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting_option, parent, false) as TextView)

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val value = options[position]
        val chip = holder.chip
        chip.text = chip.context.getString(type.labelRes, value)
        chip.isSelected = value == selectedValue
        chip.alpha = if (value == selectedValue) 1f else 0.6f
        val params = chip.layoutParams as ViewGroup.MarginLayoutParams
        if (chipWidth > 0) params.width = chipWidth
        params.marginEnd = if (position < options.size - 1) chipSpacing else 0
        chip.layoutParams = params
        chip.setOnClickListener {
            selectedValue = value
            onSelected(value)
            notifyDataSetChanged()
        }
    }
}
