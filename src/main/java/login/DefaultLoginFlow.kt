package login

import app.connect.model.ConnectSession
import app.server.settings.ServerSettingsStore
import callables.CallableItem
import company2.CompanyRepository
import currency.CurrencyRateRepository
import document.metadata.DocumentMetadataContract
import integration.data.Integration
import integration.data.IntegrationDataManager
import integration.data.IntegrationDataSync
import reactive.Item
import scheduling.Schedulers
import session.components.AppTypeListener
import storage.MetadataDao

class DefaultLoginFlow(private val integrationDataSync: IntegrationDataSync,
											 private val serverSettingsStore: ServerSettingsStore,
											 private val companyRepository: CompanyRepository,
											 private val currencyRateRepository: CurrencyRateRepository,
											 private val documentMetadataContract: DocumentMetadataContract,
											 private val metadataDao: MetadataDao,
											 private val appTypeListener: AppTypeListener,
											 private val integrationDataManager: IntegrationDataManager,
											 private val companyLoginFlow: CompanyLoginFlow) : LoginFlow {

	override fun run(session: ConnectSession): Item {
		// Only Galnolix sessions go through company login first; all others sync the session
		// directly.
		return if (session.appId == Integration.GALNOLIX.id) {
			val appId = session.appId
			// andThen starts the sync by appId only after company login completes; CallableItem
			// defers the sync call until then.
			companyLoginFlow.run(session)
					.subscribeOn(Schedulers.IO)
					.andThen(CallableItem({ integrationDataSync.sync(appId) }, 1))
		} else {
			CallableItem({ integrationDataSync.sync(session) }, 1)
					.subscribeOn(Schedulers.IO)
		}
	}
}
