/*
 * Shows one story page whose progress bar and touch input are driven by a StoryViewModel shared
 * with the parent fragment. onCreateView reads the story and position arguments, binds them, wires
 * a StoryTouchHandler gesture detector to the touch container, and observes positionLiveData to
 * pause, reset or select this page. The progress view reports its start back through onStoryStart,
 * which sets resumeProgress. From then on, onResume and each finger lift restart the animation
 * that pauses or presses stopped. onDestroyView releases the animator and clears cachedViews.
 */
package app.stories2

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.stories.StoryPageListener
import app.story.StoryViewModel
import app.ui.binding.StoryContentBinding
import com.lorrania.mva10.framework.stories.models.Story
import com.lorrania.mva10.framework.stories.ui.components.storycontent.StoryProgressCustomView
import hi.StoryUiState
import resources.ViewIds

abstract class StoryPageFragment : Fragment(), StoryPageListener {
    lateinit var binding: StoryContentBinding
    /**
     * Scoped to the parent fragment, so every page inside it shares one positionLiveData and
     * currentStory; requireParentFragment throws if this fragment is not nested.
     */
    protected val viewModel by viewModels<StoryViewModel>(ownerProducer = { requireParentFragment() })
    private var story: Story? = null
    private var position: Int = 0
    /**
     * Stays false until the progress view calls onStoryStart, so before that neither onResume nor
     * a finger lift starts the animation.
     */
    private var resumeProgress = false
    val cachedViews: MutableMap<Any?, Any?> =
        mutableMapOf<Any?, Any?>() // Cached views

    open fun clearCachedViews() {
        cachedViews.clear()
    }

    companion object {
        private val cache: HashMap<Any?, Any?> = HashMap()

        fun getCache() = cache
    }


    abstract fun onPageSelected()


    /**
     * Every page receives each PageSelected, and only the one whose own position matches reacts;
     * for example, the fragment at position 2 ignores PageSelected(1).
     */
    private fun handleUiState(it: StoryUiState?) {
        when (it) {
            is StoryUiState.Paused -> binding.storyProgressView.pauseAnimation()
            is StoryUiState.Reset -> {
                binding.storyProgressView.resetProgress()
            }

            is StoryUiState.PageSelected -> {
                val currentPageIndex = it.position
                if (currentPageIndex == this.position) {
                    onPageSelected()
                }
            }

            else -> {
            }
        }
    }


    private fun onTouch(
        gestureDetector: GestureDetector,
        v: View?,
        event: MotionEvent?,
    ): Boolean {
        // The detector sees every event first, so its press-pause and tap handling run before the
        // lift check below.
        gestureDetector.onTouchEvent(event)
        if (event != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    // Resumes an animation paused by a long press (onShowPress), but only once the
                    // story has started.
                    if (resumeProgress) binding.storyProgressView.playAnimation()
                }
            }
        }
        // Consuming every event keeps the rest of the gesture flowing to this listener and the
        // detector.
        return true
    }


    override fun onStoryStart() {
        resumeProgress = true
        // Without a story argument nothing is reported as viewed, though resumeProgress is still
        // set.
        story?.let {
            viewModel.currentStory?.onStoryViewed(it, position)
        }
    }

    override fun onStoryResume() {
        StoryPageListener.StoryPageListenerDefaults.defaults(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing bundle leaves story null and position 0; a bundle without "position" also
        // yields 0 from getInt.
        arguments?.let { args ->
            story = args.getParcelable("story")
            position = args.getInt("position")
        }
        binding = StoryContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.header = viewModel.currentStory
        // Registers this fragment for the progress view's start and resume callbacks.
        binding.storyProgressView.setOnStoryProgressListener(this)
        binding.story = story
        binding.position = position

        val touchHandler = StoryTouchHandler(story, position)
        val storyProgressView: StoryProgressCustomView = binding.storyProgressView
        val gestureDetector = touchHandler.createGestureDetector(
            context, storyProgressView, viewModel.currentStory
        )
        // Bound to viewLifecycleOwner so the observer is dropped together with the view and never
        // touches a stale binding.
        viewModel.positionLiveData.observe(this.viewLifecycleOwner, ::handleUiState)
        binding.root.findViewById<LinearLayout>(ViewIds.touchContainer)
            .setOnTouchListener { v, event -> onTouch(gestureDetector, v, event) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.storyProgressView.releaseAnimator()
        clearCachedViews() // Clear cached views
    }

    override fun onPause() {
        super.onPause()
        // Stops progress while the fragment is not in the foreground; onResume only restarts it if
        // the story already started.
        binding.storyProgressView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (resumeProgress) binding.storyProgressView.playAnimation()
    }


}
