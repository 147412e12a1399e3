package hi

/**
 * What the story pages do next, as StoryPageFragment reads it from the shared positionLiveData:
 * pause or reset the progress, or start the page at the selected position.
 */
sealed class StoryUiState {
    object Paused : StoryUiState()

    object Reset : StoryUiState()

    class PageSelected(val position: Int) : StoryUiState()
}
