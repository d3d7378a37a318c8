package app.data.repository

import api.custom.CustomTextProvider
import app.custom.CustomTextRepository
import app.customtext.CustomTextMapper
import app.remote.CustomTextApi2
import com.torrinex.blue.domain.custom.model.CustomText
import base.BaseApiCaller
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Single

class CustomTextPresenter(
        scheduler: SchedulerProvider,
        val customTextRepository: CustomTextProvider,
        val customTextCache: CustomTextMapper,
        val customTextSource: CustomTextRepository
) : BaseApiCaller(scheduler), CustomTextApi2 {

    /**
     * Each mapped list goes to customTextSource.update first; update's return value is discarded
     * and the original list is what gets emitted.
     */
    override fun loadCustomTexts(): Single<List<CustomText>> =
            customTextRepository.customTexts.map(customTextCache::mapCustomTexts)
                    .map { texts ->
                        customTextSource.update(texts).run {
                            texts
                        }
                    }
                    .subscribeOn(ioScheduler())

    /**
     * Reads customTextSource, which loadCustomTexts fills; null when no text has this
     * key.
     */
    override fun findCustomText(key: String): CustomText? =
            customTextSource.findByKey(key)
}
