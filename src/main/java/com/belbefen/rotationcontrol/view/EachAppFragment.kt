/*
 * Shows a searchable list of installed apps, each with the orientation saved for its package, and
 * lets the user pick one. onViewCreated wires the views and listeners, then builds the app list on
 * an IO thread and hands it to the adapter on the main thread. The adapter keeps the full list,
 * the search query and the show-all flag, and applyFilter turns them into the visible list. Icons
 * are loaded lazily per row and cached on each item. On every resume the fragment checks
 * usage-stats access and shows a permission dialog when it is missing.
 */
package com.belbefen.rotationcontrol.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.rotation.dialog.UsageAccessDialog
import app.orientation.Orientation
import app.orientation.OrientationInfo
import app.control.ForegroundPackageSettings
import app.rotation.ui.EachAppClickHandler
import app.rotation.ui.EachAppComparator
import app.rotation.ui.EachAppFragmentBase
import app.rotation.ui.EachAppMenuProvider
import app.rotation.ui.EachAppSearchListener
import app.rotation.ui.EachAppSwitchListener
import app.rotation.ui.ListUpdateObserver
import app.rotation.ui.NavigationClickListener
import app.rotation.ui.OrientationResultHandler
import app.rotation.ui.SearchTextWatcher
import app.rotation.ui.StateObserver
import app.rotation.util.AdLoader
import app.rotation.util.AdUtils
import app.rotation.permission.OverlayPermissionHelper
import com.belbefen.rotationcontrol.R
import app.binding.ListBinding
import app.binding.ItemRowBinding
import com.belbefen.rotationcontrol.util.autoCleared
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class EachAppFragment : EachAppFragmentBase(R.layout.fragment_each_app) {
    var switchChecked = false

    lateinit var menuSwitch: SwitchCompat

    /**
     * menuSwitch is lateinit, so reading it before it is assigned throws; callers can check this
     * first.
     */
    fun isMenuSwitchReady() = ::menuSwitch.isInitialized

    var adapter: EachAppAdapter by autoCleared()

    var binding: ListBinding by autoCleared()

    val viewModel: EachAppFragmentViewModel by viewModels()

    // AppInfo 一覧を提供する（ラベル・パッケージ名・ランチャー有無）
    private fun queryAppList(context: Context): List<AppInfo> {
        // On API 23 and later MATCH_ALL turns off the platform's filtering of the intent query
        // results; older releases use no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PackageManager.MATCH_ALL else 0
        val packageManager = context.packageManager
        // Every installed package with application info, flagged as not a launcher app; packages
        // whose applicationInfo is null are dropped.
        val installedApps: List<Pair<PackageItemInfo, Boolean>> =
            packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)
                .mapNotNull { it.applicationInfo }
                .map {
                    it to false
                }
        // Activities that answer MAIN with CATEGORY_LAUNCHER, flagged true so they stay visible
        // when show-all is off.
        val launcherApps: List<Pair<PackageItemInfo, Boolean>> =
            packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
                flags,
            )
                .mapNotNull { it.activityInfo }
                .map {
                    it to true
                }
        // Home-screen activities are flagged as launcher apps too, so they also appear in the
        // default filtered list.
        val homeApps: List<Pair<PackageItemInfo, Boolean>> =
            packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) },
                flags,
            )
                .mapNotNull { it.activityInfo }
                .map {
                    it to true
                }
        // Launcher and home entries come first so that distinctBy keeps their launcher flag
        return launcherApps
            .plus(homeApps)
            .plus(installedApps)
            .filter {
                // This app's own package is left out of the list.
                it.first.packageName != context.packageName
            }
            .distinctBy {
                // Only the first entry per package survives. For example, a package with two
                // launcher activities plus its application info yields one row, taken from the
                // first launcher activity and flagged true.
                it.first.packageName
            }
            .map { (appItemInfo, isLauncher) ->
                val appLabel = appItemInfo.loadLabel(packageManager).toString()
                val packageName = appItemInfo.packageName
                // The icon starts as null and is loaded the first time the row is bound.
                AppInfo(appItemInfo, appLabel, packageName, isLauncher)
            }
            .sortedWith(EachAppComparator())
    }

    /**
     * Because this is a data class with a mutable icon, equality and hashing change once the icon
     * is cached.
     */
    data class AppInfo(
        val info: PackageItemInfo,
        val label: String,
        val packageName: String,
        val launcher: Boolean,
        var icon: Drawable? = null,
    )

    class AppViewHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * onAppSelected receives the row's current adapter position and the package name of the tapped
     * app.
     */
    class EachAppAdapter(
        internal val context: Context,
        private val onAppSelected: (Int, String) -> Unit,
    ) : ListAdapter<AppInfo, AppViewHolder>(
            object : DiffUtil.ItemCallback<AppInfo>() {
                /**
                 * Items are the same app when their package names are equal; their contents are
                 * the same only when every field, including the mutable icon, is equal.
                 */
                override fun areItemsTheSame(
                    oldItem: AppInfo,
                    newItem: AppInfo,
                ) = oldItem.packageName == newItem.packageName

                override fun areContentsTheSame(
                    oldItem: AppInfo,
                    newItem: AppInfo,
                ) = oldItem == newItem
            },
        ) {
        // Must be assigned before applyFilter runs, because the submitList callback casts it to
        // RecyclerView.
        lateinit var recyclerView: ViewGroup

        private val inflater = LayoutInflater.from(context)

        // The scope runs icon loads on IO. The SupervisorJob keeps one failing load from
        // cancelling the others.
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // Fallback used when loadIcon yields null. It is created on first use and shared by all
        // rows.
        internal val defaultIcon by lazy {
            ContextCompat.getDrawable(context, R.drawable.ic_launcher_default)!!
        }

        // matchesQuery lowercases only the item's text, so the query can match only when it is
        // itself lowercase.
        var searchQuery: String = ""

        // allApps holds the full query result, and visibleApps holds the last filtered list passed
        // to submitList.
        var allApps: List<AppInfo> = emptyList()
        var visibleApps: List<AppInfo> = emptyList()
        // When false, only entries flagged as launcher or home apps are shown.
        var showAll: Boolean = false

        override fun onBindViewHolder(
            holder: AppViewHolder,
            position: Int,
        ) {
            val binding = holder.binding
            val item = getItem(position)
            // The position is stored in the tag so the async icon load can tell whether this view
            // still shows the same row.
            binding.root.tag = position

            // Icon
            val icon = item.icon
            if (icon != null) {
                binding.appIcon.setImageDrawable(icon)
            } else {
                // No cached icon, so it is loaded on the IO scope and applied on the main thread.
                scope.launch {
                    val loadedIcon = item.info.loadIcon(context.packageManager) ?: defaultIcon
                    withContext(Dispatchers.Main) {
                        // The loaded icon is cached on the item so later binds of the same item
                        // skip loading; the item is a data class, so this also changes its
                        // equality. It is written on the main thread, where the item is bound.
                        item.icon = loadedIcon
                        // Skips the update if the view was recycled meanwhile. For example, a
                        // holder bound at 3 and rebound at 10 has tag 10, so the icon loaded for 3
                        // is not shown.
                        if (binding.root.tag == position) {
                            binding.appIcon.setImageDrawable(loadedIcon)
                        }
                    }
                }
            }

            // Labels / Items
            binding.appName.text = item.label
            binding.appPackage.text = item.packageName

            // Orientation
            val orientation = ForegroundPackageSettings.orientationCache[item.packageName] ?: Orientation.INVALID

            if (orientation != Orientation.INVALID) {
                OrientationInfo.find(orientation)?.let {
                    binding.orientationIcon.setImageResource(it.iconRes)
                    binding.orientationName.setText(it.label)
                }
            } else {
                // Clears both views so a recycled row does not keep the previous app's
                // orientation.
                binding.orientationIcon.setImageResource(0)
                binding.orientationName.text = ""
            }

            // Callback
            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the row was bound. It can
                // be RecyclerView.NO_POSITION if the item was removed.
                onAppSelected(holder.bindingAdapterPosition, item.packageName)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): AppViewHolder {
            val binding = ItemRowBinding.inflate(inflater, parent, false)

            return AppViewHolder(binding)
        }

        // Reflects the latest applyFilter result, which is set before the list diff finishes.
        fun hasVisibleApps(): Boolean = visibleApps.isNotEmpty()

        // For example, the label "Maps" becomes "maps" and matches the query "map"; the package
        // name is checked only when the label fails.
        fun matchesQuery(
            item: AppInfo,
            query: String,
        ): Boolean {
            val lowerLabel = item.label.lowercase(Locale.ENGLISH)
            if (lowerLabel.contains(query)) return true
            val lowerPackage = item.packageName.lowercase(Locale.ENGLISH)
            return lowerPackage.contains(query)
        }

        // With an empty query, the result is every app when showAll is true, otherwise only
        // launcher apps. A non-empty query further keeps only apps whose label or package matches.
        fun applyFilter() {
            val query = searchQuery
            val updated =
                if (query.isEmpty()) {
                    if (showAll) allApps else allApps.filter { it.launcher }
                } else {
                    if (showAll) {
                        allApps.filter { matchesQuery(it, query) }
                    } else {
                        allApps.filter { it.launcher && matchesQuery(it, query) }
                    }
                }

            visibleApps = updated
            // The callback runs after the new list is committed, so the scroll to the top applies
            // to the filtered content.
            submitList(updated) {
                (recyclerView as RecyclerView).scrollToPosition(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // Usage-stats access is checked on every resume, so the dialog reappears until access is
        // granted.
        if (!OverlayPermissionHelper.hasUsageStatsAccess(context)) {
            val fragmentManager = childFragmentManager

            // Showing the dialog after state is saved would throw. The tag check keeps repeated
            // resumes from stacking duplicate dialogs.
            if (!fragmentManager.isStateSaved &&
                fragmentManager.findFragmentByTag("UsageAppPermissionDialog") == null
            ) {
                val dialog = UsageAccessDialog()
                dialog.show(fragmentManager, "UsageAppPermissionDialog")
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val mBinding = ListBinding.bind(view).also { binding = it }

        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL),
        )

        val adapter =
            EachAppAdapter(
                requireContext(),
                onAppSelected = EachAppClickHandler(this@EachAppFragment),
            )

        // Set before any filtering can run, because applyFilter's scroll callback needs it.
        adapter.recyclerView = mBinding.recyclerView

        this@EachAppFragment.adapter = adapter
        mBinding.recyclerView.adapter = adapter

        // The ad placeholder is only filled when ads are enabled for the activity.
        if (AdUtils.isAdEnabled(requireActivity())) {
            AdLoader.load(requireActivity(), "EachAppNB", mBinding.flAdplaceholder)
        }

        mBinding.searchWindow.addTextChangedListener(SearchTextWatcher(this@EachAppFragment))

        mBinding.searchWindow.setOnEditorActionListener(
            EachAppSearchListener(this@EachAppFragment),
        )

        mBinding.showAllCheck.setOnCheckedChangeListener(
            EachAppSwitchListener(this@EachAppFragment),
        )

        mBinding.resetButton.setOnClickListener(
            NavigationClickListener(this@EachAppFragment, 0),
        )

        // The menu provider is removed automatically when the view lifecycle is destroyed.
        requireActivity().addMenuProvider(
            EachAppMenuProvider(this@EachAppFragment),
            viewLifecycleOwner,
        )

        // Handles results posted to the child fragment manager under this key. The listener is
        // bound to the fragment's lifecycle, not the view's.
        val listener: (String, Bundle) -> Unit = OrientationResultHandler(adapter)
        childFragmentManager.setFragmentResultListener(
            "EachAppFragment.REQUEST_KEY_ORIENTATION",
            this@EachAppFragment,
            listener,
        )

        // Both observers use the view lifecycle, so they stop receiving updates when the view is
        // destroyed.
        viewModel.listUpdate.observe(viewLifecycleOwner, ListUpdateObserver(this@EachAppFragment, adapter))
        viewModel.stateUpdate.observe(viewLifecycleOwner, StateObserver(this@EachAppFragment))

        val context = requireContext()
        // The package queries run off the main thread; the list is applied and the progress bar
        // hidden on the main thread. The coroutine is tied to the view's lifecycle, so it is
        // cancelled with the view and never reaches the cleared adapter or binding.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val appList = queryAppList(context)
            withContext(Dispatchers.Main) {
                // allApps must be set before applyFilter, which reads it to build the visible
                // list.
                this@EachAppFragment.adapter.allApps = appList
                this@EachAppFragment.adapter.applyFilter()
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    // Hides the soft keyboard opened for the search field
    fun hideKeyboard() {
        val window = requireActivity().window
        // Hides the IME through the window's insets controller, with the search field as the
        // control view.
        WindowInsetsControllerCompat(window, binding.searchWindow).hide(WindowInsetsCompat.Type.ime())
    }
}
