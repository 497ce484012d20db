/*
 * Builds the color settings page from a mode spinner, one section per color mode and a few shared
 * controls. Each mode section is a VisibilityGroup made by addNode from an IntCondition on the
 * mode value, and every control of that section is registered with it. The palette rows built by
 * addColorRows store their check boxes and buttons in the four arrays. refreshItems later reads
 * those arrays to show or hide each color button by its enable flag. createContainer itself calls
 * refreshItems once at the end, so the buttons match the config as soon as the page is built.
 */
package app.settings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.NativeInterface
import com.magicfluids.jaltarex.livewallpaper.R
import holders.ColorRowHolder

class ColorSettingsPage(
    config: Config,
    context: Context,
    nativeInterface: NativeInterface?
) : BaseConfigPage(config, context, nativeInterface) {
    // Color rows: check boxes and color buttons
    val colorButtons = arrayOfNulls<Button>(6)
    /**
     * The dual arrays hold three slots, so the palette-with-background section gets three rows
     * against the plain palette's six.
     */
    val dualColorButtons = arrayOfNulls<Button>(3)
    val colorCheckBoxes = arrayOfNulls<CheckBox>(6)
    val dualColorCheckBoxes = arrayOfNulls<CheckBox>(3)
    /**
     * These are base IDs: row i reads ConfigID.values at the base ordinal plus i. The enum must
     * therefore keep six COLOR_ACTIVE and six COLOR entries, and three entries each for
     * DCOLOR_ACTIVE and DCOLOR, in consecutive order.
     */
    val activeColorId = ConfigID.COLOR_ACTIVE0
    val activeDualColorId = ConfigID.DCOLOR_ACTIVE0
    val dualColorBaseId = ConfigID.DCOLOR0
    val colorBaseId = ConfigID.COLOR0

    /**
     * Every increaseIndent is paired with a decreaseIndent at the end of its section, because the
     * left margins below are computed from indentLevel. The method returns container!!, so
     * super.createContainer must leave container set.
     */
    override fun createContainer(): LinearLayout {
        super.createContainer()
        val colorSelectId = ConfigID.COLOR_OPTION
        val colorMode = config.getIntVal(colorSelectId)
        // The spinner has a null group, so it is not tied to any mode. Its option indexes 0, 1, 2,
        // 4 and 5 match the IntCondition values used below; index 3 has no section on this page.
        addSpinner(
            colorMode, context.getString(R.string.text_color_mode), arrayOf(
                context.getString(R.string.text_random_colors),
                context.getString(R.string.text_color_palette),
                context.getString(R.string.text_palette_with_background),
                context.getString(R.string.text_triply_colors),
                context.getString(R.string.text_color_scale),
                context.getString(R.string.text_magic_palette)
            ), null
        )

        // Random colors
        var mode = config.getIntVal(colorSelectId)
        // The mode value is read again before each section, and the group is passed to each
        // control added to that section.
        var group = addNode(IntCondition(mode, 0), null)
        increaseIndent()
        var configItem = config.getFloatVal(ConfigID.RANDOM_SATURATION)
        addFloatSeekBar(
            configItem,
            context.getString(R.string.text_color_saturation),
            group
        )
        decreaseIndent()

        // Color Palette
        mode = config.getIntVal(colorSelectId)
        group = addNode(IntCondition(mode, 1), null)
        increaseIndent()
        // Six rows, whose enable flags start at COLOR_ACTIVE0 and whose colors start at COLOR0.
        addColorRows(colorCheckBoxes, colorButtons, activeColorId, colorBaseId, group)
        decreaseIndent()

        // Palette with background
        mode = config.getIntVal(colorSelectId)
        group = addNode(IntCondition(mode, 2), null)
        increaseIndent()
        // Three rows, based on DCOLOR_ACTIVE0 and DCOLOR0.
        addColorRows(dualColorCheckBoxes, dualColorButtons, activeDualColorId, dualColorBaseId, group)
        var id = ConfigID.BACKGROUND_COLOR
        var value = config.getIntVal(id)
        var text = context.getString(R.string.text_background_color)
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent, and only its button is used from here on.
        val baseColorContainer = inflater.inflate(R.layout.config_base_color_button, null, false)
        var button =
            baseColorContainer.findViewById<Button>(R.id.colorButton) ?: throw NullPointerException(
                "Missing required view with ID: ${baseColorContainer.resources.getResourceName(
                    R.id.colorButton
                )}"
            )
        val baseColorFrame = baseColorContainer as LinearLayout
        addButton(button, value, text, group)
        // At indent level 1 the left margin is 14; at level 2 it is 28. The cast requires the
        // button's layout params to be LinearLayout params.
        if (indentLevel > 0) {
            val params = button.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = indentLevel * 14
            button.layoutParams = params
        }
        // The button is detached from whatever parent it has at this point, because Android throws
        // when a view that already has a parent is added to another one.
        val parent = button.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(button)
        }
        container?.addView(button)
        decreaseIndent()

        //Color  Scale
        mode = config.getIntVal(colorSelectId)
        // The color-scale section for mode 4. Its own group is kept as mainGroup, because group is
        // reused below for the switch.
        var mainGroup = addNode(IntCondition(mode,4), null)
        increaseIndent()
        var boolId = ConfigID.MULTI_COLOR_DOUBLE
        var boolVal = config.getBoolVal(boolId)
        group = addSwitch(boolVal, context.getString(R.string.text_double_palette), mainGroup)
        val child = inflater.inflate(R.layout.layout_color_scale, null as ViewGroup?, false)
        var button0 = child.findViewById<Button>(R.id.colorScaleButton00) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton00)}")
        var button1 = child.findViewById<Button>(R.id.colorScaleButton01) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton01)}")
        var button2 = child.findViewById<Button>(R.id.colorScaleButton02) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton02)}")
        var button3 = child.findViewById<Button>(R.id.colorScaleButton03) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton03)}")
        var button4 = child.findViewById<Button>(R.id.colorScaleButton10) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton10)}")
        var button5 = child.findViewById<Button>(R.id.colorScaleButton11) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton11)}")
        var button6 = child.findViewById<Button>(R.id.colorScaleButton12) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton12)}")
        var button7 = child.findViewById<Button>(R.id.colorScaleButton13) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButton13)}")
        var button8 = child.findViewById<Button>(R.id.colorScaleButtonBackgr) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleButtonBackgr)}")
        child as LinearLayout
        var secondPalette = child.findViewById<LinearLayout>(R.id.colorScaleSecondPalette) ?: throw NullPointerException(
            "Missing required view with ID: ${child.resources.getResourceName(R.id.colorScaleSecondPalette)}")
        group.views.add(secondPalette)
        // MULTI_COLOR0 is the background button. MULTI_COLOR1 to 4 are the first palette from low
        // to full, and MULTI_COLOR5 to 8 are the second.
        id = ConfigID.MULTI_COLOR0
        value = config.getIntVal(id)
        text = context.getString(R.string.text_background_color)
        addButton(button8, value, text, null)
        id = ConfigID.MULTI_COLOR1
        value = config.getIntVal(id)
        text = context.getString(R.string.text_1_low)
        addButton(button0, value, text, null)
        id = ConfigID.MULTI_COLOR2
        value = config.getIntVal(id)
        text = context.getString(R.string.text_1_med)
        addButton(button1, value, text, null)
        id = ConfigID.MULTI_COLOR3
        value = config.getIntVal(id)
        text = context.getString(R.string.text_1_high)
        addButton(button2, value, text, null)
        id = ConfigID.MULTI_COLOR4
        value = config.getIntVal(id)
        text = context.getString(R.string.text_1_full)
        addButton(button3, value, text, null)
        id = ConfigID.MULTI_COLOR5
        value = config.getIntVal(id)
        text = context.getString(R.string.text_2_low)
        addButton(button4, value, text, null)
        id = ConfigID.MULTI_COLOR6
        value = config.getIntVal(id)
        text = context.getString(R.string.text_2_med)
        addButton(button5, value, text, null)
        id = ConfigID.MULTI_COLOR7
        value = config.getIntVal(id)
        text = context.getString(R.string.text_2_high)
        addButton(button6, value, text, null)
        id = ConfigID.MULTI_COLOR8
        value = config.getIntVal(id)
        text = context.getString(R.string.text_2_full)
        addButton(button7, value, text, null)
        // The child is added to the container only once, after all nine of its buttons are bound.
        container?.addView(child)
        mainGroup.views.add(child)
        boolId = ConfigID.CARTOON_COLORS
        val cartoonColors = config.getBoolVal(boolId)
        addCheckBox(
            cartoonColors, context.getString(R.string.text_cartoon_colors), mainGroup
        )
        decreaseIndent()

        // Magic Palette
        mode = config.getIntVal(colorSelectId)
        // The magic-palette section for mode 5: four float seek bars and one check box, all in
        // this group.
        group = addNode(IntCondition(mode,5), null)
        increaseIndent()
        var magicCoeff = config.getFloatVal(ConfigID.MAGIC_PALETTE_G)
        addFloatSeekBar(
            magicCoeff,
            context.getString(R.string.text_magic_1),
            group
        )
        magicCoeff = config.getFloatVal(ConfigID.MAGIC_PALETTE_B)
        addFloatSeekBar(
            magicCoeff,
            context.getString(R.string.text_magic_2),
            group
        )
        magicCoeff = config.getFloatVal(ConfigID.MAGIC_PALETTE_BASE_SHIFT)
        addFloatSeekBar(
            magicCoeff,
            context.getString(R.string.text_color_shift),
            group
        )
        magicCoeff = config.getFloatVal(ConfigID.MAGIC_PALETTE_BASE_SHIFT_SPEED)
        addFloatSeekBar(
            magicCoeff,
            context.getString(R.string.text_shift_speed), group
        )
        var check = config.getBoolVal(ConfigID.MAGIC_PALETTE_BLACK_BACKGR)
        addCheckBox(
            check, context.getString(R.string.text_black_background),
            group
        )
        decreaseIndent()

        //Common parameters
        mode = config.getIntVal(colorSelectId)
        var colorChange = config.getIntVal(ConfigID.COLOR_CHANGE)
        val text2 = context.getString(R.string.text_color_change)
        // The color-change spinner's group is built from ValueNotFivePredicate over the mode
        // value, not from an IntCondition.
        addSpinner(
            colorChange, text2, arrayOf(
                context.getString(R.string.text_on_click),
                context.getString(R.string.text_continuously)
            ), addNode(ValueNotFivePredicate(mode), null)
        )
        check = config.getBoolVal(ConfigID.INVERT_COLORS)
        // Invert colors has a null group, so it is not tied to any mode.
        addCheckBox(
            check, context.getString(R.string.text_invert_colors),
            null
        )
        check = config.getBoolVal(ConfigID.OVERBRIGHT_COLORS)
        // The overbright check box's group is built from ValueAtMostOnePredicate over the mode
        // value. Its label is a literal string rather than a resource.
        addCheckBox(
            check, "Overbright colors", addNode(ValueAtMostOnePredicate(mode), null)
        )
        // This call runs after all rows exist, so every color button already matches its enable
        // flag when the page is shown.
        refreshItems()
        return container!!
    }

    override fun getTitle():String
        = "Colors"

    /**
     * The base refresh runs first, then both palettes recompute their button visibility.
     */
    override fun refreshItems() {
        super.refreshItems()
        refreshColorRows(colorCheckBoxes, colorButtons,activeColorId)
        refreshColorRows(dualColorCheckBoxes, dualColorButtons, activeDualColorId)
    }

    /**
     * Builds one check box and color button row per slot of boxs and stores the views back into
     * boxs and buttons. activeId is the first enable flag and colorId the first color; row i uses
     * the IDs i places after them. Each row is added to the container and to group.
     */
    fun addColorRows(
        boxs:Array<CheckBox?>,
        buttons:Array<Button?>,
        activeId:ConfigID,
        colorId:ConfigID,
        group:VisibilityGroup,
    ) {
        // The loop runs once per slot of boxs, so the array size decides how many rows are built:
        // six or three here.
        for (i in boxs.indices) {
            // A fresh row layout is inflated on every pass so that no views are shared between
            // rows.
            val rowRaw = LayoutInflater.from(context).inflate(R.layout.config_checked_color_button, null, false)
            val box = rowRaw.findViewById<CheckBox>(R.id.checkColorButton) ?: throw NullPointerException(
                "Missing required view with ID: ${rowRaw.resources.getResourceName(
                    R.id.checkColorButton
                )}"
            )
            val button = rowRaw.findViewById<Button>(R.id.colorButton) ?: throw NullPointerException(
                "Missing required view with ID: ${rowRaw.resources.getResourceName(
                    R.id.colorButton
                )}"
            )
            val row = ColorRowHolder(
                rowRaw as LinearLayout,
                box,
                button,
                3
            )
            // The views are written back into the caller's arrays, which refreshColorRows reads
            // later.
            boxs[i] = box
            buttons[i] = button
            // The check box is indented by indentLevel times 14, the same rule used for the
            // background button.
            if (indentLevel * 14 > 0) {
                var params = boxs[i]!!.layoutParams as LinearLayout.LayoutParams
                params.leftMargin = indentLevel * 14
                boxs[i]!!.layoutParams = params
            }
            container?.addView(row.root)
            if (boxs[i] != null) {
                // For example, with activeId COLOR_ACTIVE0 and i = 2, this picks the entry two
                // ordinals after COLOR_ACTIVE0.
                val activeFlagId = ConfigID.values[activeId.ordinal + i]
                val boolConfigItem = config.getBoolVal(activeFlagId)
                // The binding is added to updaters, which ties the check box to its boolean config
                // item.
                updaters.add(CheckBoxBinding(boxs[i]!!, boolConfigItem, this))
                boxs[i]!!.isAllCaps = false
            }
            // The color is found the same way as the flag, at colorId's ordinal plus i.
            val intConfigItem = config.getIntVal(ConfigID.values[colorId.ordinal + i])
            addButton(
                buttons[i]!!, intConfigItem,
                "Color " + (i + 1), null
            )
            // The row root, not just the button, joins the group, so the check box and the button
            // share its visibility.
            group.views.add(row.root)
        }
    }

    /**
     * Shows row i's color button only while the flag at activeId plus i is set. Check boxes stay
     * enabled, so each color can be turned on and off. Slots that are still null are skipped.
     */
    fun refreshColorRows(boxs:Array<CheckBox?>, buttons:Array<Button?>, activeId:ConfigID) {
        for (i in boxs.indices) {
            config.getBool(activeId.ordinal + i)

        }
        for (i in boxs.indices) {
            // The flag is read by raw index, activeId's ordinal plus i, which matches the ConfigID
            // offsets used in addColorRows.
            val enabled = config.getBool(activeId.ordinal + i)
            boxs[i]?.setEnabled(true)
            // A cleared flag sets INVISIBLE rather than GONE, so the button keeps its space and
            // the row layout does not shift.
            buttons[i]?.setVisibility(if (enabled) View.VISIBLE else View.INVISIBLE)
        }
    }

}
