/*
 * Records survey shown, accepted and declined events for a stored form id, and answers the user's
 * choice with a BackCommand and, for a start action, a survey URI. Call setFormId first, because
 * every analytics call is skipped while the stored id is null.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.survey

import android.net.Uri
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.action.BackCommand
import events.EventBus
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSurveyDto
import javax.inject.Inject
import logging.Logger2

class SurveyViewModel @Inject constructor() : ViewModel() {
  private var formId: String? = null

  fun trackSurveyShown() {
    formId?.let {
      AnalyticsTracker.trackSurveyInvitation(it)
    }
  }

  /**
   * A null or empty actionURL counts as a decline. Otherwise the URI is built from the formId
   * argument, not the stored field, and is null when that argument is null or empty.
   */
  fun onSurveyItemSelected(
    item: ConfigurationSurveyDto.SurveyActionDto,
    formId: String?,
  ) {
    if (item.actionURL.isNullOrEmpty()) {
      Logger2.instance.debug("Survey - Selected item: Button 'No grazie'")
      declineSurvey()
    } else {
      Logger2.instance.debug("Survey - Selected item: Button 'Inizia'")
      markSurveyStarted()
      val surveyUri = buildSurveyUri(item.actionURL, formId)
      EventBus.navigationEvent().p(BackCommand())
      (EventBus.openUrlEvent().p(surveyUri))
      // The early return keeps the trailing BackCommand from being issued a second time.
      return
    }
    EventBus.navigationEvent().p(BackCommand())
  }

  fun onCloseSurvey() {
    Logger2.instance.debug("Survey - Selected item: Close survey")
    declineSurvey()
    EventBus.navigationEvent().p(BackCommand())
  }

  fun setFormId(formId: String?) {
    this.formId = formId
  }

  private fun declineSurvey() {
    formId?.let {
      AnalyticsTracker.trackSurveyDecline(it)
    }
  }

  private fun markSurveyStarted() {
    formId?.let {
      AnalyticsTracker.trackSurveyAccept(it)
    }
  }

  private fun buildSurveyUri(
    actionURL: String?,
    formId: String?,
  ): Uri? =
    if (!actionURL.isNullOrEmpty() && !formId.isNullOrEmpty()) {
      // Every placeholder occurrence is replaced, so "s/{formId}/x" with formId "42" gives
      // "s/42/x".
      Uri.parse(actionURL.replace("{formId}", formId))
    } else {
      null
    }
}
