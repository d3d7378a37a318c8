package com.torrinex.blue.feedback

import feedback.FeedbackTextProvider
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * Exposes the text provider so the activity can build the feedback URL.
 */
internal class FeedbackViewModel(
    schedulerProvider: SchedulerProvider,
    val feedbackUrlProvider: FeedbackTextProvider
) : DisposableViewModel(schedulerProvider)
