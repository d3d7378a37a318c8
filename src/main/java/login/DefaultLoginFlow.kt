/*
 * Runs the login for a ConnectSession as a Completable that works on the io scheduler. Galnolix
 * sessions first go through the injected company login flow and then run a SwitchCompanyTask built
 * from this object and the session's app id; every other session runs a single callable instead.
 * The many injected repositories and stores are held as public properties and passed along only
 * through this instance.
 */
package login

import app.connect.model.ConnectSession
import app.server.settings.ServerSettingsStore
import com.google.firebase.heartbeatinfo.c_2
import company2.CompanyRepository
import currency.CurrencyRateRepository
import document.metadata.DocumentMetadataContract
import integration.data.Integration
import integration.data.IntegrationDataManager
import integration.data.IntegrationDataSync
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import session.components.AppTypeListener
import storage.MetadataDao

class DefaultLoginFlow(val integrationDataSync: IntegrationDataSync,
											 val serverSettingsStore: ServerSettingsStore,
											 val companyRepository: CompanyRepository,
											 val currencyRateRepository: CurrencyRateRepository,
											 val documentMetadataContract: DocumentMetadataContract,
											 val metadataDao: MetadataDao,
											 val appTypeListener: AppTypeListener,
											 val integrationDataManager: IntegrationDataManager,
											 private val companyLoginFlow: CompanyLoginFlow) : LoginFlow {

	override fun run(session: ConnectSession): Completable {
		// Only Galnolix sessions go through company login first; all others sync the session
		// directly.
		return if (session.appId == Integration.GALNOLIX.id) {
			// Read once and handed to the switch task, which andThen subscribes only after company
			// login completes; if company login errors, the task never runs and the error is
			// passed on.
			val appId = session.appId
			companyLoginFlow.run(session)
					.subscribeOn(Schedulers.io())
					.andThen(Completable.fromCallable(SwitchCompanyTask(this, appId)))
		} else {
			Completable.fromCallable(c_2(this, session))
					.subscribeOn(Schedulers.io())
		}
	}
}
