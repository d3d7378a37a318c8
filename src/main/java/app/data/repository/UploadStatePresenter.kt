package app.data.repository

import app.update.UpdateEvent
import base.BaseApiCaller
import schedulers.SchedulerProvider
import app.upload.view.UploadListView

class UploadStatePresenter(
  schedulerProvider: SchedulerProvider,
  val stateRelay: to.a_2<UpdateEvent>
) : BaseApiCaller(schedulerProvider),
    UploadListView {
  override val items: xn.m_2<UpdateEvent>
    get() = stateRelay

  /**
   * Pushes the event into stateRelay, the same relay exposed as items.
   */
  override fun showItem(item: UpdateEvent) {
    stateRelay.c(item)
  }
}
