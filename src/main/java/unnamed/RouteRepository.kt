package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralvedor.dao.RoutesDao
import com.ralvedor.database.AppDatabase

/**
 * Written for the build: the screens' view model of the saved routes, over the Room DAO.
 */
class RouteRepository(application: Application) : AndroidViewModel(application) {
    val routeDao: RoutesDao = AppDatabase.getDatabase(application).routesDao()
}
