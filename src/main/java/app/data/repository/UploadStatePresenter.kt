/*
 * Shares upload events through one BehaviorSubject: showItem pushes an event and items exposes the
 * same subject, so a new subscriber first gets the latest event, then each later one.
 */
package app.data.repository

import app.update.UpdateEvent
import base.BaseApiCaller
import schedulers.SchedulerProvider
import app.upload.view.UploadListView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class UploadStatePresenter(
  schedulerProvider: SchedulerProvider,
  val stateRelay: BehaviorSubject<UpdateEvent>
) : BaseApiCaller(schedulerProvider),
    UploadListView {
  override val items: Observable<UpdateEvent> get() = stateRelay

  override fun showItem(item: UpdateEvent) {
    stateRelay.onNext(item)
  }
}
