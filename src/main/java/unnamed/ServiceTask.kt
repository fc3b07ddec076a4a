package unnamed

import android.location.Location
import com.ralvedor.database.TempLocationDatabase
import com.ralvedor.entity.LocationRecord
import com.ralvedor.service.ForegroundLocationService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A coroutine task of ForegroundLocationService, picked by kind (R8 merged the service's lambdas into one
 * class; kind 4 is the one the service launches). Kind 4 is the recorder: it takes each accepted fix that
 * LocationDispatcher sends into the service's router channel and stores it as a LocationRecord in
 * TempLocationDatabase, where the record screen reads the route in progress. It ends when the router is closed.
 */
class ServiceTask(
    private val service: ForegroundLocationService,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val dao = TempLocationDatabase.getInstance(service).routesDao()
                for (fix in service.router) {
                    val location = fix as Location
                    dao.insert(LocationRecord().apply {
                        latitude = location.latitude
                        longitude = location.longitude
                        bearing = location.bearing
                        speed = location.speed
                    })
                }
            }
            else -> throw IllegalArgumentException("unknown task kind $kind")
        }
    }
}
