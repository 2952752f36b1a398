/*
 * Builds a settings screen from its layout and keeps it in step with a shared view model.
 * onViewCreated first binds every required view by hand, failing fast if any is missing. It then
 * attaches click listeners, fills a four-column grid with one orientation button per
 * OrientationInfo item, and observes the view model's LiveData states. Last, it registers
 * listeners for color-picker and dialog results. The binding, notificationSample and
 * orientationViews fields are filled there, so anything that reads them depends on onViewCreated
 * having run.
 */
package com.belbefen.rotationcontrol.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.createViewModelLazy
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import androidx.appcompat.content.res.AppCompatResources
import app.ads.ClickListener
import com.belbefen.rotationcontrol.R
import app.binding.PanelBinding
import app.binding.SettingsBinding
import com.belbefen.rotationcontrol.view.view.SwitchMenuView
import app.rotation.util.AdLoader
import common.NavigationClickListener
import app.rotation.ui.adjustOrientation
import app.rotation.analytics.CrashlyticsBridge
import app.rotation.dialog.IconShapeResultListener
import app.rotation.util.AdUtils
import com.belbefen.rotationcontrol.util.autoCleared
import kotlinx.coroutines.launch
import listeners.ResetThemeListener
import app.orientation.OrientationInfo
import picker.ColorPickerResult
import app.rotation.ui.AppSettingsClickListener
import ui.ButtonRowClickListener
import app.rotation.ui.DetailedSettingsFragmentBase
import app.rotation.ui.DetailedSettingsIntListener
import app.rotation.ui.DetailedSettingsOptionAction
import app.rotation.ui.DetailedSettingsOptionListener
import app.rotation.ui.DetailedSettingsPrefAction
import app.rotation.ui.DetailedSettingsResetAction
import app.rotation.ui.DetailedSettingsToggleAction
import app.rotation.ui.FragmentClickListener
import ui.ControlObserver
import ui.IconShapeObserver
import ui.LayoutObserver
import ui.MenuObserver
import app.rotation.ui.MultiClickListener
import app.rotation.ui.NotificationSettingsClickListener
import ui.OrientationAction
import app.rotation.ui.OrientationButtonsBinder
import ui.OrientationClickListener
import app.rotation.ui.OrientationHelpClickListener
import ui.OrientationObserver
import ui.PluggedObserver
import app.rotation.ui.ResetDialogClickListener
import ui.ResetLayoutAction
import ui.ShapeAction
import ui.ThemeObserver
import ui.ToggleClickListener
import app.rotation.ui.ViewClickListener
import widgets.OrientationButton

/**
 * Fragment whose layout resource is handed to the base class; the root of that layout must be a
 * LinearLayout for onViewCreated's cast to succeed.
 */
class DetailedSettingsFragment :
    DetailedSettingsFragmentBase(R.layout.fragment_detailed_settings) {
    /**
     * Assigned in onViewCreated; every binding.content access below depends on that assignment
     * having run first.
     */
    var binding: PanelBinding by autoCleared()
    /**
     * Built in onViewCreated from the notification sample frame; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationSample: OrientationButtonsBinder
    /**
     * Stays null until onViewCreated builds the orientation buttons; it then holds the same list
     * that is added to the grid.
     */
    var orientationViews: ArrayList<OrientationButton>? = null
    val pendingViews = ArrayList<OrientationButton>()

    /**
     * The cast always succeeds because Fragment implements ViewModelStoreOwner; lazy defers it
     * until the view model is first requested.
     */
    private val owner = lazy { this as ViewModelStoreOwner }
    /**
     * The view model's store, extras and factory all come from this fragment. Fragment implements
     * HasDefaultViewModelProviderFactory, so the fragment's own defaults are used and neither
     * fallback is taken.
     */
    private val viewModelLazy = createViewModelLazy(
        DetailedSettingsFragmentViewModel::class,
        { owner.value.viewModelStore },
        {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )
    /**
     * Launches adjustOrientation on the repository scope, which may run it after this method
     * returns.
     */
    override fun onStart() {
        super.onStart()
        // The first getViewModel call creates the view model; later calls return the same
        // instance.
        val viewModel = getViewModel()
        viewModel.preferenceRepository.scope.launch {
            viewModel.adjustOrientation()
        }
    }

    /**
     * Throws ClassCastException if the root view is not a LinearLayout.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        view as LinearLayout
        // Builds, but does not throw, the exception for an absent view; it names the resource so a
        // broken layout is easy to trace.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        val content = ViewBindings.findChildViewById<View>(view, R.id.content)
            ?: throw missingView(view, R.id.content)
        // Views of the content layout; every one of them must be present.
        fun <V : View> child(id: Int): V =
            ViewBindings.findChildViewById<V>(content, id) ?: throw missingView(content, id)
        val autoRotateWarning = child<SwitchMenuView>(R.id.auto_rotate_warning)
        val background = child<ConstraintLayout>(R.id.background)
        val backgroundSelected = child<ConstraintLayout>(R.id.background_selected)
        val base = child<ConstraintLayout>(R.id.base)
        val caution = child<TextView>(R.id.caution)
        val checkHolder = child<GridLayout>(R.id.check_holder)
        val colorSettings = child<LinearLayout>(R.id.color_settings)
        val contentRoot = content as LinearLayout
        val foreground = child<ConstraintLayout>(R.id.foreground)
        val foregroundSelected = child<ConstraintLayout>(R.id.foreground_selected)
        // The result is discarded; the call only enforces that the view exists, throwing
        // otherwise.
        child<Guideline>(R.id.guideline)
        val helpLayout = child<ImageView>(R.id.help_layout)
        val iconShape = child<ConstraintLayout>(R.id.icon_shape)
        val iconShapeDescription = child<TextView>(R.id.icon_shape_description)
        val iconShapeIcon = child<ImageView>(R.id.icon_shape_icon)
        child<TextView>(R.id.icon_shape_title)
        child<TextView>(R.id.label_foreground)
        val notificationPrivacy = child<SwitchMenuView>(R.id.notification_privacy)
        val pluggedOrientation = child<ConstraintLayout>(R.id.plugged_orientation)
        child<TextView>(R.id.plugged_orientation_description)
        val pluggedOrientationIcon = child<ImageView>(R.id.plugged_orientation_icon)
        val pluggedOrientationName = child<TextView>(R.id.plugged_orientation_name)
        child<TextView>(R.id.plugged_orientation_title)
        val resetLayout = child<TextView>(R.id.reset_layout)
        val resetTheme = child<TextView>(R.id.reset_theme)
        val sampleBackground = child<ImageView>(R.id.sample_background)
        val sampleBackgroundSelected = child<ImageView>(R.id.sample_background_selected)
        val sampleBase = child<ImageView>(R.id.sample_base)
        val sampleForeground = child<ImageView>(R.id.sample_foreground)
        val sampleForegroundSelected = child<ImageView>(R.id.sample_foreground_selected)
        val showSettingsOnNotification = child<SwitchMenuView>(R.id.show_settings_on_notification)
        val systemApp = child<ConstraintLayout>(R.id.system_app)
        child<TextView>(R.id.system_app_description)
        child<TextView>(R.id.system_app_title)
        val systemNotification = child<ConstraintLayout>(R.id.system_notification)
        child<TextView>(R.id.system_notification_description)
        child<TextView>(R.id.system_notification_title)
        val useBlankIconForNotification = child<SwitchMenuView>(R.id.use_blank_icon_for_notification)
        val useIconBackground = child<SwitchMenuView>(R.id.use_icon_background)
        // Arguments are positional, so their order must match SettingsBinding's constructor
        // parameters exactly.
        val settingsBinding = SettingsBinding(
            autoRotateWarning,
            background,
            backgroundSelected,
            base,
            caution,
            checkHolder,
            colorSettings,
            contentRoot,
            foreground,
            foregroundSelected,
            helpLayout,
            iconShape,
            iconShapeDescription,
            iconShapeIcon,
            notificationPrivacy,
            pluggedOrientation,
            pluggedOrientationIcon,
            pluggedOrientationName,
            resetLayout,
            resetTheme,
            sampleBackground,
            sampleBackgroundSelected,
            sampleBase,
            sampleForeground,
            sampleForegroundSelected,
            showSettingsOnNotification,
            systemApp,
            systemNotification,
            useBlankIconForNotification,
            useIconBackground
        )
        // The ad placeholder and the notification sample are looked up under the root view, not
        // under content.
        val flAdplaceholder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_adplaceholder)
            ?: throw missingView(view, R.id.fl_adplaceholder)
        val notificationSampleFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.notification_sample)
            ?: throw missingView(view, R.id.notification_sample)
        // Everything after this point reaches views through binding, so this assignment must come
        // first.
        binding = PanelBinding(
            settingsBinding,
            flAdplaceholder,
            notificationSampleFrame
        )
        // Wraps the notification sample frame; its buttonRows are wired just below.
        notificationSample = OrientationButtonsBinder(binding.notificationSample)
        // Reset-theme and reset-layout share a listener class and differ only in the integer, 1
        // here and 0 on resetLayout.
        binding.content.resetTheme.setOnClickListener(
            ResetDialogClickListener(this, 1)
        )
        // Each row gets its own listener that holds that row's binding, so a click knows which row
        // was pressed.
        for (viewsBinding in notificationSample.buttonRows) {
            viewsBinding.buttonView.setOnClickListener(
                ButtonRowClickListener(
                    this,
                    viewsBinding
                )
            )
        }

        // Each OrientationInfo item becomes one button carrying its orientation, icon and label.
        // Each button's click listener receives both the fragment and that button.
        val buttons = OrientationInfo.items
            .map { option ->
                OrientationButton(requireContext()).apply {
                    setOrientation(option.orientation)
                    setIcon(option.iconRes)
                    setText(option.label)
                    setOnClickListener(OrientationClickListener(this@DetailedSettingsFragment, this))
                }
            } as ArrayList<OrientationButton>
        orientationViews = buttons
        // Four buttons per row; the columns share the width equally.
        buttons.forEachIndexed { index, orientationButton ->
            val rowSpec = GridLayout.spec(
                index / 4,
                1,
                GridLayout.FILL,
                0f
            )
            // Row is index / 4 and column is index % 4. For example, index 5 goes to row 1, column
            // 1, and index 3 to row 0, column 3. Column weight 1f spreads spare width evenly.
            val columnSpec = GridLayout.spec(
                index % 4,
                1,
                GridLayout.FILL,
                1f
            )
            val layoutParams = GridLayout.LayoutParams(rowSpec, columnSpec)
            // A width of 0 lets the column weight alone set each button's width, not its measured
            // content.
            layoutParams.width = 0
            // Every button gets the same fixed height in pixels, taken from the customize_height
            // dimension.
            layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.customize_height)
            // Buttons are added in list order, so the grid follows the order of
            // OrientationInfo.items.
            binding.content.checkHolder.addView(orientationButton, layoutParams)
        }
        binding.content.resetLayout.setOnClickListener(
            ResetDialogClickListener(
                this,
                0
            )
        )
        binding.content.helpLayout.setOnClickListener(
            OrientationHelpClickListener(
                this
            )
        )
        // Each listener gets the fragment plus an integer. The same class is reused on different
        // views, and the integer is what separates them.
        binding.content.useIconBackground.setOnClickListener(
            FragmentClickListener(
                this,
                0
            )
        )
        binding.content.iconShape.setOnClickListener(
            NavigationClickListener(
                this,
                1
            )
        )
        binding.content.useBlankIconForNotification.setOnClickListener(
            ViewClickListener(
                this,
                0
            )
        )
        binding.content.showSettingsOnNotification.setOnClickListener(
            ToggleClickListener(
                this,
                0
            )
        )
        // pluggedOrientation and autoRotateWarning share MultiClickListener and are told apart
        // only by 1 versus 0.
        binding.content.pluggedOrientation.setOnClickListener(
            MultiClickListener(
                this,
                1
            )
        )
        binding.content.autoRotateWarning.setOnClickListener(
            MultiClickListener(
                this,
                0
            )
        )
        binding.content.notificationPrivacy.setOnClickListener(
            ClickListener(
                this,
                1
            )
        )
        binding.content.systemApp.setOnClickListener(
            AppSettingsClickListener(
                this
            )
        )
        binding.content.systemNotification.setOnClickListener(
            NotificationSettingsClickListener(
                this
            )
        )
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. A new
        // observer is attached each time the view is created again.
        getViewModel().orientationState.observe(
            viewLifecycleOwner,
            OrientationObserver(this)
        )
        getViewModel().iconShapeState.observe(
            viewLifecycleOwner,
            IconShapeObserver(this)
        )
        // The ad loads into the root-level placeholder only when ads are enabled for the activity;
        // otherwise the frame is left empty.
        if (AdUtils.isAdEnabled(requireActivity())) {
            AdLoader.load(requireActivity(), "DetailedSetNB", binding.flAdplaceholder)
        }
        getViewModel().pluggedState.observe(
            viewLifecycleOwner,
            PluggedObserver(this)
        )
        // One drawable instance becomes the background of all five sample views. If getDrawable
        // returns null, those backgrounds are cleared.
        AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.bg_sample
        ).also { drawable ->
            binding.content.sampleForeground.background = drawable
            binding.content.sampleBackground.background = drawable
            binding.content.sampleForegroundSelected.background = drawable
            binding.content.sampleBackgroundSelected.background = drawable
            binding.content.sampleBase.background = drawable
        }
        getViewModel().themeState.observe(
            viewLifecycleOwner,
            ThemeObserver(this)
        )
        getViewModel().layoutState.observe(
            viewLifecycleOwner,
            LayoutObserver(this)
        )
        getViewModel().controlSettings.observe(viewLifecycleOwner, ControlObserver(this))
        getViewModel().menuSettings.observe(viewLifecycleOwner, MenuObserver(this))
        // Each request key maps one color slot to its listener; a picker must send its result
        // under exactly the same key for it to arrive here.
        ColorPickerResult.listen(
            this,
            "DetailedSettingsFragment.REQUEST_KEY_FOREGROUND",
            DetailedSettingsIntListener(this)
        )
        ColorPickerResult.listen(
            this,
            "DetailedSettingsFragment.REQUEST_KEY_BACKGROUND",
            DetailedSettingsOptionListener(this)
        )
        ColorPickerResult.listen(
            this,
            "DetailedSettingsFragment.REQUEST_KEY_FOREGROUND_SELECTED",
            DetailedSettingsToggleAction(this)
        )
        ColorPickerResult.listen(
            this,
            "DetailedSettingsFragment.REQUEST_KEY_BACKGROUND_SELECTED",
            DetailedSettingsOptionAction(this)
        )
        ColorPickerResult.listen(
            this,
            "DetailedSettingsFragment.REQUEST_KEY_BASE",
            DetailedSettingsPrefAction(this)
        )
        // The owner is the fragment, not its view. When the view is recreated, a new registration
        // replaces the old one for the same key, since the FragmentManager keeps one listener per
        // key.
        childFragmentManager.setFragmentResultListener(
            "DetailedSettingsFragment.REQUEST_KEY_RESET_THEME",
            this,
            ResetThemeListener(DetailedSettingsResetAction(this))
        )
        childFragmentManager.setFragmentResultListener(
            "DetailedSettingsFragment.REQUEST_KEY_RESET_LAYOUT",
            this,
            ResetThemeListener(ResetLayoutAction(this))
        )
        childFragmentManager.setFragmentResultListener(
            "DetailedSettingsFragment.REQUEST_KEY_SHAPE",
            this,
            IconShapeResultListener(ShapeAction(this))
        )
        // Orientation results pass through CrashlyticsBridge before reaching OrientationAction.
        childFragmentManager.setFragmentResultListener(
            "DetailedSettingsFragment.REQUEST_KEY_ORIENTATION",
            this,
            CrashlyticsBridge(OrientationAction(this))
        )
    }

    /**
     * Splits an ARGB color between the tint and the image alpha. For 0x80FF0000, the filter gets
     * opaque 0xFFFF0000 and the image alpha becomes 0x80, which is 128.
     */
    fun applyTint(
        view: ImageView,
        color: Int,
    ) {
        // OR-ing in 0xFF000000 forces the filter color fully opaque, so transparency comes only
        // from setImageAlpha.
        view.setColorFilter(0xFF000000.toInt() or color)
        // Takes the top byte as alpha; ushr with the 0xFF mask keeps the result in 0 to 255 even
        // for negative ints.
        view.setImageAlpha(color ushr 24 and 0xFF)
    }

    /**
     * Exposes the lazily created view model, so each caller shares one instance.
     */
    fun getViewModel(): DetailedSettingsFragmentViewModel = viewModelLazy.value
}
