package app.payment.viewmodel

/** The shared instance TimelineViewModel.setTimelineData takes up; it holds nothing that caller reads. */
object DiscoverySlideAdapter
