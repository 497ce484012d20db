/*
 * Builds a scrolling-style settings page as a vertical LinearLayout of controls bound to values of
 * a Config: seek bars, toggle switches, check boxes, paged value pickers, colour buttons and
 * headers. A subclass calls createContainer first, then the add methods; each inflates a row,
 * labels and indents it through setupLabel, registers a ConfigBinding in updaters and appends the
 * row to container. Switches also create VisibilityGroup nodes tied to a Condition, forming a tree
 * whose roots live in sections and whose views are the rows passed in as parent. applyConfig sends
 * the config to the native side and, in mode 0, refreshes every binding and then every root node.
 * indentLevel is shared state read at row-creation time, so increaseIndent and decreaseIndent
 * calls must be balanced around the rows they affect.
 */
package app.settings.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.viewpager.widget.ViewPager
import com.jaltarex.livewallpapers.ui.custom.viewpager.ViewPagerArrowIndicator
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import com.magicfluids.jaltarex.livewallpaper.R
import bindings.WallpaperItemBinding
import androidx.core.content.res.ResourcesCompat
import app.util.ViewBindings
import app.ads.intercept.UiClickListener
import holders.ColorRowHolder
import spinner.ArrowClickListener
import spinner.ArrowPageListener
import spinner.ValuePagerAdapter

/**
 * Abstract base for one settings page; subclasses supply the title and decide which rows to add
 * and in what order.
 */
abstract class BaseConfigPage(
    @JvmField
    protected val config: Config,
    @JvmField
    val context: Context,
    @JvmField
    protected val nativeInterface: NativeInterface?
) {
    @JvmField
    var configIntValue: Config.IntVal? = null
    /**
     * Read when a row is built: each level adds 14 to the left margin and takes 2 dip off a 15 dip
     * text size, so level 2 gives margin 28 and 11 dip text.
     */
    protected var indentLevel = 0
    /**
     * Every bound control, refreshed in insertion order by refreshItems.
     */
    protected val updaters = ArrayList<ConfigBinding>()
    /**
     * Only root VisibilityGroup nodes; nodes created with a parent are reachable through that
     * parent's children instead.
     */
    private val sections = ArrayList<VisibilityGroup>()
    /**
     * Becomes true once createContainer has built the layout.
     */
    @JvmField
    protected var initialized = false
    /**
     * Target of every addView in the add methods; while it is null, rows are built and bound but
     * never shown.
     */
    @JvmField
    var container: LinearLayout? = null

    abstract fun getTitle() : String

    protected fun increaseIndent(){
        indentLevel += 1
    }

    protected fun decreaseIndent(){
        indentLevel -= 1
    }

    open fun getIcon() : Drawable?{
        return null
    }

    /**
     * The row is labelled with a null parent, so no VisibilityGroup will list it.
     */
    protected fun addSeekBar(int: Config.IntVal, label: String){
        val binding = ColorRowHolder.inflate(LayoutInflater.from(context))
        val labelView = binding.textView as TextView
        setupLabel(binding.root, labelView, label, null)

        val seekBar = binding.seekBar as SeekBar
        updaters += IntSeekBinding(this).also {
            it.seekBar = seekBar
            it.intValue = int
            // Gives six positions, 0 through 5. This row is never linked to a VisibilityGroup.
            seekBar.max = 5
            seekBar.setOnSeekBarChangeListener(IntSeekListener(it))
        }
        container?.addView(binding.root)
    }

    /**
     * Attaches the new node under parent, or keeps it as a root in sections when parent is null,
     * and returns it so later rows can name it as their parent.
     */
    protected fun addNode(condition: Condition, parent: VisibilityGroup?) : VisibilityGroup {
        val node = VisibilityGroup(condition)
        if(parent != null){
            parent.children += node
        }else{
            sections += node
        }
        return node
    }

    /**
     * Same row layout as addSeekBar, but bound to a FloatVal through PercentSeekBinding and listed
     * in parent's views when parent is given.
     */
    protected fun addFloatSeekBar(percent: Config.FloatVal, label: String, parent: VisibilityGroup?){
        val binding = ColorRowHolder.inflate(LayoutInflater.from(context))
        val labelView = binding.textView as TextView

        setupLabel(binding.root, labelView, label, parent)

        val seekBar = binding.seekBar as SeekBar
        updaters += PercentSeekBinding(this).also {
            it.seekBar = seekBar
            it.percentValue = percent
            seekBar.setOnSeekBarChangeListener(PercentSeekListener(it));
        }
        container?.addView(binding.root)
    }

    /**
     * The switch row itself goes into parent's views; the returned node holds the Condition on
     * bool and becomes the parent for rows that depend on this switch.
     */
    protected fun addSwitch(bool: Config.BoolVal, label: String, parent:VisibilityGroup?) : VisibilityGroup {
        addSwitchView(bool, label, parent)
        return addNode(BoolCondition(bool), parent)
    }

    private fun addSwitchView(bool: Config.BoolVal, label: String, parent: VisibilityGroup?){
        val view = LayoutInflater.from(context).inflate(R.layout.config_switch, null, false)
        // Fails early with the resource name of the missing id when the layout lacks the switch or
        // label view.
        val switchButton = ViewBindings.findChildViewById(R.id.switchButton, view) as ToggleButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.switchButton))
        val textView = ViewBindings.findChildViewById(R.id.textView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        val binding = ColorRowHolder(view as LinearLayout, switchButton, textView, 6)

        setupLabel(binding.root, textView, label, parent)

        switchButton.isEnabled = true
        switchButton.isAllCaps = false

        // A ToggleButton here and a CheckBox in addCheckBox share CheckBoxBinding.
        updaters += CheckBoxBinding(switchButton, bool, this)
        container?.addView(binding.root)
    }

    /**
     * Returns the row's root layout so the caller can adjust it further; no VisibilityGroup node
     * is created.
     */
    protected fun addCheckBox(bool: Config.BoolVal, label: String, parent: VisibilityGroup?) : LinearLayout {
        val view = LayoutInflater.from(context).inflate(R.layout.config_checkbox, null, false)
        val checkBox = ViewBindings.findChildViewById(R.id.switchButton, view) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.switchButton))
        val textView = ViewBindings.findChildViewById(R.id.textView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        val binding = ColorRowHolder(view as LinearLayout, checkBox, textView, 2)

        setupLabel(binding.root, textView, label, parent)
        checkBox.isEnabled = true;
        checkBox.isAllCaps = false
        updaters += CheckBoxBinding(checkBox, bool, this)
        container?.addView(binding.root)
        return binding.root
    }

    /**
     * Shows values as pages of a ViewPager; the selected page is tied to intVal through
     * ViewPagerBinding.
     */
    protected fun addSpinner(intVal: Config.IntVal, label: String, values: Array<String>, parent: VisibilityGroup?){
        val view = LayoutInflater.from(context).inflate(R.layout.config_spinner, null, false)
        val arrowIndicator = ViewBindings.findChildViewById(R.id.spinner_indicator, view) as ViewPagerArrowIndicator?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.spinner_indicator))
        val textView = ViewBindings.findChildViewById(R.id.textView, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        val viewPager = ViewBindings.findChildViewById(R.id.viewPager, view) as ViewPager?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager))
        val binding = WallpaperItemBinding(view as LinearLayout, arrowIndicator, textView, viewPager, 0)

        setupLabel(binding.root, textView, label, parent)

        updaters += ViewPagerBinding(this).also {
            it.viewPager =viewPager
            it.pageIndex = intVal
            val pagerContext = viewPager.context
            val adapter = ValuePagerAdapter()
            adapter.values = values
            adapter.inflater = pagerContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            viewPager.adapter = adapter
            // TabSelectListener reports page changes back to the binding.
            viewPager.addOnPageChangeListener(TabSelectListener(it))
        }
        // The left arrow is wired with 0 and the right arrow with 1.
        arrowIndicator.leftArrow?.setOnClickListener(
            ArrowClickListener(arrowIndicator, viewPager, 0)
        )
        arrowIndicator.rightArrow?.setOnClickListener(
            ArrowClickListener(arrowIndicator, viewPager, 1)
        )
        // Keeps the arrow indicator in step when the page changes by swiping.
        viewPager.addOnPageChangeListener(ArrowPageListener(arrowIndicator, viewPager))
        arrowIndicator.gravity = Gravity.CENTER_VERTICAL
        // Rebuilds the indicator's children as left arrow, first child, right arrow; weight 1 lets
        // that child take the space between the arrows.
        val label = arrowIndicator.getChildAt(0)
        arrowIndicator.removeViewAt(0)
        (label.layoutParams as LinearLayout.LayoutParams).apply{
            weight = 1f
            label.layoutParams = this
        }
        arrowIndicator.addView(arrowIndicator.leftArrow)
        arrowIndicator.addView(label)
        arrowIndicator.addView(arrowIndicator.rightArrow)
        // Sets the arrows for the pager's initial page.
        arrowIndicator.updateArrowVisibility(viewPager)
        container?.addView(binding.root)
    }

    /**
     * The button is never added to container; the caller places it, and this only binds it, sets
     * its label and indented text size and lists it in parent's views.
     */
    protected fun addButton(button: Button, intVal: Config.IntVal, label: String, parent: VisibilityGroup?){
        updaters += ColorButtonBinding(this).also{
            it.colorButton = button
            it.colorValue = intVal
            button.setOnClickListener(UiClickListener(1, this, it))
        }
        button.text = label
        if(indentLevel > 0){
            // At indent 1 this gives 13 dip; at indent 0 the button keeps its own size.
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 15F - indentLevel * 2)
        }
        if(parent != null){
            parent?.views?.add(button)
        }
    }

    /**
     * When type is true the text is sized one level deeper, so at indent 1 it is 11 dip instead of
     * 13, while the left margin still uses the current level. container must already exist,
     * because its context is read with a non-null assertion.
     */
    protected fun addHeader(label: String, type: Boolean, paddingTop: Int, parent: VisibilityGroup){
        val typeFace = ResourcesCompat.getFont(
            container!!.context,
            R.font.poppin_medium
        )
        val header = TextView(context)
        header.text = label
        header.setPadding(8, 16, 8, 16)
        var fontSize = 15 - 2 * indentLevel
        if(type){
            // Size the text as if it sat one indent level deeper
            increaseIndent()
            fontSize = 15 - 2 * indentLevel
            decreaseIndent()
        }
        header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        header.isAllCaps = false
        header.maxLines = 1
        header.isSingleLine = true
        // Added before its layoutParams are read: adding to a LinearLayout assigns
        // LinearLayout.LayoutParams, which the cast below needs.
        container?.addView(header)
        (header.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = 4 + paddingTop
            bottomMargin = 4
            leftMargin = indentLevel * 14
            header.layoutParams = this
        }
        parent.views += header
        header.typeface = typeFace
    }

    /**
     * container is the whole row, not the page container; it is the view registered with parent.
     */
    protected fun setupLabel(container: LinearLayout, label: TextView, labelString: String?, parent: VisibilityGroup?){
        label.setPadding(8, 16, 8, 16)
        label.text = labelString
        label.isAllCaps = false
        // At indent 0 the label keeps its inflated size and position.
        if(indentLevel > 0){
            // Create a horizontal LinearLayout
            val horizontalLayout = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0, // Width: 0, sized by weight
                    LinearLayout.LayoutParams.WRAP_CONTENT
                    , .5f
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // Add indent (left margin) based on indentLevel
            val indentAmount = indentLevel * 14

            (label.layoutParams as LinearLayout.LayoutParams).apply{
                leftMargin = indentAmount
                label.layoutParams = this
            }

            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 15F - indentLevel * 2)

            // Reparent the label into the horizontalLayout
            val parent = label.parent as ViewGroup
            // The wrapper is inserted at the label's old index so the row keeps its child order.
            val index = parent.indexOfChild(label)
            parent.removeView(label)

            // Add label to the new horizontalLayout
            horizontalLayout.addView(label)

            // Add the horizontalLayout to the parent at the same index
            parent.addView(horizontalLayout, index)

        }
        // Here parent is again the VisibilityGroup parameter; the row root is registered so the
        // group can show or hide it.
        if(parent != null){
            parent?.views?.add(container)
        }
    }

    /**
     * Any mode other than 0 only pushes the config and leaves the controls as they are.
     */
    open fun applyConfig(mode: Int){
        nativeInterface?.updateConfig(config);
        if (mode == 0) {
            refreshItems()
        }
    }

    /**
     * Bindings are refreshed before the nodes, so visibility is evaluated after the controls show
     * the current values.
     */
    protected open fun refreshItems(){
        for (updater in updaters) {
            updater.refresh();
        }
        refreshNodes()
    }

    protected open fun refreshNodes(){
        sections.forEach { it.refresh() }
    }

    /**
     * Each call makes a new container and replaces the previous one; rows added earlier stay in
     * the old layout.
     */
    open fun createContainer(): LinearLayout {
        container = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
        container?.orientation = LinearLayout.VERTICAL
        initialized = true
        return container!!;
    }

    companion object{
        @JvmStatic
        fun addSwitchRoot(configPage: BaseConfigPage, bool: Config.BoolVal, label: String) : VisibilityGroup{
            configPage.addSwitchView(bool, label, null)
            return configPage.addNode(BoolCondition(bool), null)
        }
    }
}
