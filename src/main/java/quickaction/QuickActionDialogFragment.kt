/*
 * Shows a QuickAction passed in the arguments as a bottom sheet dialog and reports a dismiss
 * reason to a listener when it closes. onCreateView builds a QuickActionViewModel from the
 * QuickAction, then binds the header, icons and colours and observes the model's LiveData so
 * visibility and layout follow its state. A show listener sets the sheet's height limit, minimum
 * height, hideability and back-key handling once the BottomSheetDialog exists. The click handlers,
 * the drag callback and the back-key listener record a DismissReason in the view model, and
 * onDismiss reads it back. The optional view factory is not in the arguments, so it passes through
 * QuickAction.instances across state saves.
 */
package quickaction

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.permission.PermissionCallback
import app.resources.Defaults
import app.resources.Dimen
import app.resources.Id
import app.resources.LayoutIds

/**
 * Bottom sheet dialog that shows a [QuickAction] and reports to its dismiss listener
 * why it was dismissed.
 */
internal class QuickActionDialogFragment : BottomSheetDialogFragment() {

    /**
     * On first access, reads the serialized QuickAction from the arguments and casts it, so the
     * fragment must be created through newInstance or given that argument some other way.
     */
    private val quickActionDelegate = lazy { arguments?.getSerializable("quick_action_key") as QuickAction }
    private val quickAction by quickActionDelegate

    /**
     * Set only in onCreateView, so setTitle, setEnabledState and setSecondaryEnabled throw
     * UninitializedPropertyAccessException if called before the view exists.
     */
    lateinit var quickActionViewModel: QuickActionViewModel

    /**
     * Public map cleared by clearCache when the view is destroyed, so entries last for one view
     * lifetime.
     */
    @JvmField
    val cache = mutableMapOf<String, Any?>()

    /**
     * Builds the optional body view; restored from QuickAction.instances after a state save.
     */
    private var customContent: QuickActionViewFactory? = null
    private var permissionHandler: PermissionCallback? = null
    /**
     * Called from onDismiss with the reason recorded in the view model.
     */
    private var onDismissListener: ((reason: DismissReason) -> Unit)? = null
    /**
     * Called when the secondary icon is clicked, not the close icon.
     */
    private var onCloseIconClick: ((QuickActionDialogFragment) -> Unit)? = null

    fun setEnabledState(isDismissed: Boolean) {
        quickActionViewModel.setDismissed(isDismissed)
    }

    fun setSecondaryEnabled(isPinned: Boolean) {
        quickActionViewModel.setPinned(isPinned)
    }

    fun setOnCloseIconClick(listener: ((QuickActionDialogFragment) -> Unit)?) {
        onCloseIconClick = listener
    }

    fun setOnDismissListener(listener: ((reason: DismissReason) -> Unit)?) {
        onDismissListener = listener
    }

    fun setTitle(title: String) {
        quickActionViewModel.setTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Defaults.quickActionDialogStyle)
    }

    /**
     * Order matters: the factory is restored before it is inflated, and the view model is created
     * before bindViews and observeViewModel read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.quickActionDialog, container, false)
        restoreCustomContent(quickAction)
        quickActionViewModel = QuickActionViewModel(quickAction)
        bindViews(view)
        observeViewModel(view)
        inflateCustomContent(view, customContent, inflater, container)
        setupDialog(quickAction, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply { window?.setWindowAnimations(Defaults.quickActionDialogAnimation) }
    }

    /**
     * Whatever set the reason before this point wins: the close icon, a drag to hidden or the back
     * key. An outside touch records none, so the listener gets whatever getDismissReasonOrOther
     * returns then.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(quickActionViewModel.getDismissReasonOrOther())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHandler?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreCustomContent(quickAction)
    }

    /**
     * The factory cannot go into the Bundle, so it is put into the shared QuickAction.instances
     * map under the action's id. Nothing is stored when the id is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        quickAction.id?.apply {
            QuickAction.instances[this] = customContent
        }
    }

    /**
     * Each read removes the entry, so only the first call after a save finds it. Later calls, such
     * as the one in onViewStateRestored after onCreateView, leave customContent as it is.
     */
    private fun restoreCustomContent(quickAction: QuickAction) {
        val id = quickAction.id
        if (id != null && QuickAction.instances.containsKey(id)) {
            customContent = QuickAction.instances[id] as QuickActionViewFactory?
            QuickAction.instances.remove(id)
        }
    }

    private fun bindViews(view: View) {
        quickActionViewModel.getTitleState().observe(viewLifecycleOwner) {
            bindTitle(view, it)
        }
        quickActionViewModel.getCustomHeader().observe(viewLifecycleOwner) {
            bindCustomView(view, it)
        }
        // One resolved colour tints the title text and both icons, and SRC_IN keeps each icon's
        // shape while replacing its colour.
        val color = ContextCompat.getColor(view.context, quickActionViewModel.getDialogIconColor())
        view.findViewById<LinearLayout>(Id.quickActionMainView).setBackgroundResource(quickActionViewModel.getDialogBackgroundColor())
        view.findViewById<TextView>(Id.quickActionTitle).setTextColor(color)
        val blendMode = PorterDuff.Mode.SRC_IN
        view.findViewById<ImageView>(Id.quickActionCloseIcon).apply {
            setColorFilter(color, blendMode)
        }
        view.findViewById<ImageView>(Id.quickActionCloseIcon).setOnClickListener(::onCloseClicked)
        view.findViewById<ImageView>(Id.quickActionSecondaryIcon).apply {
            setColorFilter(color, blendMode)
        }
        view.findViewById<ImageView>(Id.quickActionSecondaryIcon).setOnClickListener(::onCustomButtonClick)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * each new view gets fresh observers.
     */
    private fun observeViewModel(view: View) {
        quickActionViewModel.getPinned().observe(viewLifecycleOwner) {
            setCloseIconVisibility(view, it)
        }
        quickActionViewModel.getActionItem().observe(viewLifecycleOwner) {
            onLayoutChanged(view, this, it)
        }
        quickActionViewModel.getVisible().observe(viewLifecycleOwner) {
            setTitleVisibility(view, it)
        }
        quickActionViewModel.getCloseIcon().observe(viewLifecycleOwner) {
            setIconVisibility(view, it)
        }
        quickActionViewModel.getHeaderVisibility().observe(viewLifecycleOwner) {
            setContainerVisibility(view, it)
        }
        quickActionViewModel.getTopViewVisibility().observe(viewLifecycleOwner) {
            updateMainLayoutVisibility(view, this, it)
        }
    }

    private fun setupDialog(quickAction: QuickAction, view: View) {
        // The BottomSheetDialog's container view exists only once the dialog is shown, so the
        // sheet is set up here and not in onCreateView.
        dialog?.setOnShowListener {
            onDialogShow(quickAction, this, view, it)
        }
    }

    /**
     * Adds the view created by [customContent], if any, to the content container.
     */
    private fun inflateCustomContent(
        view: View,
        customContent: QuickActionViewFactory?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        // Nothing is added when there is no factory or when createView returns null.
        customContent?.let {
            it.createView(inflater, container, this)?.let { action ->
                if (quickActionViewModel.getShowCloseIcon()) {
                    // When the view model reports a close icon, the content container's start and
                    // end margins are set to 0 in place.
                    val params = view.findViewById<FrameLayout>(
                        Id.quickActionContentContainer
                    ).layoutParams as LinearLayout.LayoutParams

                    params.apply {
                        marginStart = 0
                        marginEnd = 0
                    }
                }
                // For a dialog that cannot be closed, only the container's bottom padding is
                // cleared, and the other three sides keep their values.
                if (!quickActionViewModel.isCloseable()) {
                    view.findViewById<FrameLayout>(Id.quickActionContentContainer).apply {
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            0
                        )
                    }
                }
                view.findViewById<FrameLayout>(Id.quickActionContentContainer).addView(action)
            }
        }
    }

    fun clearCache() {
        cache.clear()
    }

    /**
     * Records the reason before dismiss so onDismiss reports the close icon.
     */
    private fun onCloseClicked(view: View) {
        quickActionViewModel.setDismissReason(DismissReason.ON_CLOSE_ICON_CLICKED)
        dismiss()
    }

    private fun onCustomButtonClick(view: View) {
        onCloseIconClick?.invoke(this)
    }

    companion object {
        private fun onLayoutChanged(view: View, fragment: QuickActionDialogFragment, action: QuickActionItem) {}

        /**
         * A non-null header is added to its container and given the fixed header height, and the
         * default header is hidden. With null, the custom container is hidden and the default
         * header is shown.
         */
        private fun bindCustomView(view: View, action: QuickActionData?) {
            action?.let {
                val customView = it.view
                view.findViewById<FrameLayout>(Id.quickActionCustomHeaderContainer).apply {
                    addView(customView)
                }
                customView.layoutParams = customView.layoutParams.apply {
                    height = customView.resources.getDimensionPixelOffset(Dimen.quickActionCustomHeaderHeight)
                }
                view.findViewById<FrameLayout>(Id.quickActionCustomHeaderContainer).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(Id.quickActionDefaultHeader).visibility = View.GONE
            } ?: run {
                view.findViewById<FrameLayout>(Id.quickActionCustomHeaderContainer).visibility = View.GONE
                view.findViewById<LinearLayout>(Id.quickActionDefaultHeader).visibility = View.VISIBLE
            }
        }

        private fun setTitleVisibility(view: View, isVisible: Boolean) {
            view.findViewById<TextView>(Id.quickActionHeaderText).visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        private fun setIconVisibility(view: View, isVisible: Boolean) {
            view.findViewById<ImageView>(Id.quickActionCloseIcon).visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        private fun setContainerVisibility(view: View, isVisible: Boolean) {
            view.findViewById<ConstraintLayout>(Id.quickActionHeader).visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        private fun bindTitle(view: View, title: String?) {
            view.findViewById<TextView>(Id.quickActionTitle).text = title
        }

        private fun updateMainLayoutVisibility(
            view: View,
            fragment: QuickActionDialogFragment,
            state: Boolean
        ) {
            // When true, the top view is shown and the main view gets the top-margin dimension, or
            // 0 if the fragment has no context. When false, both the top view and the margin are
            // removed.
            if (state) {
                view.findViewById<View>(Id.quickActionTopView).visibility = View.VISIBLE
                fragment.setMainMarginTop(
                    view.findViewById<LinearLayout>(Id.quickActionMainView),
                    fragment.context?.resources?.getDimension(Dimen.quickActionTopMargin)?.toInt() ?: 0
                )
            } else {
                view.findViewById<View>(Id.quickActionTopView).visibility = View.GONE
                fragment.setMainMarginTop(view.findViewById<LinearLayout>(Id.quickActionMainView), 0)
            }
        }

        private fun setCloseIconVisibility(view: View, visibility: Boolean) {
            view.findViewById<ImageView>(Id.quickActionSecondaryIcon).visibility = if (visibility) View.VISIBLE else View.GONE
        }

        /**
         * Passing the QuickAction through the arguments keeps it available when the fragment is
         * recreated.
         */
        fun newInstance(quickAction: QuickAction): QuickActionDialogFragment {
            return QuickActionDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("quick_action_key", quickAction)
                arguments = bundle
            }
        }

        @JvmStatic
        fun onItemClicked(action: QuickActionItem, view: View) {
            // Does nothing when the item has no callback.
            action.callback?.invoke()
        }

        private fun onDialogShow(
            quickAction: QuickAction,
            fragment: QuickActionDialogFragment,
            view: View,
            it: DialogInterface?
        ) {
            (it as BottomSheetDialog).findViewById<FrameLayout>(Id.bottomSheetContainer)?.also { bsl ->
                bsl.background = null
                // Full physical screen metrics are read first. On Android R and later they are
                // read again from the context's display when one is attached.
                val displayMetrics = DisplayMetrics()
                val wm = bsl.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getRealMetrics(displayMetrics)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bsl.context.display?.getRealMetrics(displayMetrics)
                }
                val height = displayMetrics.heightPixels
                // Caps the sheet at a fraction of the screen height and never more than the
                // screen. With a height of 2000 px, dimAmount 0.6 gives 1200, while 1.5 gives
                // 3000, which is capped to 2000.
                val maxHeight = height.coerceAtMost((height * quickAction.dimAmount).toInt())

                BottomSheetBehavior.from<FrameLayout>(bsl).setMaxHeight(maxHeight)
                // A negative offset skips this step. With offset 0.25 on a 2000 px screen, the
                // main view's minimum height becomes 500 px.
                if (quickAction.offset >= 0.0) {
                    val displayRatio = quickAction.offset
                    val offsetPx = fragment.resources.displayMetrics.heightPixels * displayRatio
                    view.findViewById<LinearLayout>(Id.quickActionMainView).minimumHeight = offsetPx.toInt()
                }

                it.setCanceledOnTouchOutside(quickAction.dismissOnClick)

                BottomSheetBehavior.from<FrameLayout>(bsl).apply {
                    // Only a hideable sheet can be dragged to STATE_HIDDEN, which the callback
                    // below records as a drag dismissal.
                    setHideable(quickAction.draggable)
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                fragment.quickActionViewModel.setDismissReason(DismissReason.ON_DIALOG_DRAGGED_TO_DISMISS)
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
                // Returning false leaves the back key to the dialog's default handling, which
                // dismisses it. The reason is recorded on key release, before that dismissal.
                it.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        fragment.quickActionViewModel.setDismissReason(DismissReason.ON_BACK_PRESSED)
                    }
                    false
                }
            }
        }
    }

    /**
     * Keeps the left, right and bottom margins and replaces only the top one. Assigning
     * layoutParams back asks for a new layout so the change shows.
     */
    private fun setMainMarginTop(target: View, topMargin: Int) {
        val mainLayoutMarginParams = (target.findViewById<LinearLayout>(Id.quickActionMainView).layoutParams as LinearLayout.LayoutParams)

        mainLayoutMarginParams.setMargins(
            mainLayoutMarginParams.leftMargin,
            topMargin,
            mainLayoutMarginParams.rightMargin,
            mainLayoutMarginParams.bottomMargin
        )

        target.layoutParams = mainLayoutMarginParams
    }
}
