package unnamed

/**
 * Written for the build (the first commit lacks it): what the home screens' host activity
 * (RecordRouteActivity) answers: whether it navigates with a NavController (its lateinit
 * navController, which it never sets).
 */
interface ActivityActions {
    fun getNavController(): Boolean
}
