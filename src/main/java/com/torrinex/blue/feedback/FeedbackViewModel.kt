/*
 * Hilt view model that only hands the feedback text provider to the activity and passes the
 * scheduler provider on to its base class.
 */
package com.torrinex.blue.feedback

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import feedback.FeedbackTextProvider
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

@HiltViewModel
internal class FeedbackViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val feedbackUrlProvider: FeedbackTextProvider
) : DisposableViewModel(schedulerProvider)
